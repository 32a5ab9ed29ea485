/*
 * View binding for the manual tutorial screen. It binds two item layouts of the same type and a
 * toolbar found under the root, and throws naming the first view that is missing. The inflate
 * methods inflate the layout and pass the root to bind.
 */
package com.normelia.module.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.widgetres.IdRes2;
import ease.widgetres.LayoutRes2;

public final class ActivityManualTurorialBinding implements ViewBinding {
   /**
    * firstItemLayout and secondItemLayout both use ManualTutorialItemLayoutBinding, so they expose
    * the same views from two separate includes.
    */
   @NonNull
   public final ManualTutorialItemLayoutBinding firstItemLayout;
   @NonNull
   public final ManualTutorialItemLayoutBinding secondItemLayout;
   @NonNull
   private final ConstraintLayout rootView;
   @NonNull
   public final Toolbar toolbar;

   private ActivityManualTurorialBinding(@NonNull ConstraintLayout rootView, @NonNull ManualTutorialItemLayoutBinding firstItemLayout, @NonNull ManualTutorialItemLayoutBinding secondItemLayout, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.firstItemLayout = firstItemLayout;
      this.secondItemLayout = secondItemLayout;
      this.toolbar = toolbar;
   }

   /**
    * Checks first item, second item, then toolbar, leaving id on the first one not found for the
    * error message.
    */
   @NonNull
   public static ActivityManualTurorialBinding bind(@NonNull View rootView) {
      int id = IdRes2.first_item_layout;
      View child = ViewBindings.findChildViewById(rootView, id);
      if (child != null) {
         ManualTutorialItemLayoutBinding firstItemLayout = ManualTutorialItemLayoutBinding.bind(child);
         id = IdRes2.second_item_layout;
         child = ViewBindings.findChildViewById(rootView, id);
         if (child != null) {
            ManualTutorialItemLayoutBinding secondItemLayout = ManualTutorialItemLayoutBinding.bind(child);
            id = IdRes2.toolbar;
            Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
            if (toolbar != null) {
               // The root must be a ConstraintLayout, or the cast throws ClassCastException.
               return new ActivityManualTurorialBinding((ConstraintLayout)rootView, firstItemLayout, secondItemLayout, toolbar);
            }
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityManualTurorialBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityManualTurorialBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Not attached during inflation; attachToParent true adds the root by hand, so parent must
      // then be non-null.
      View root = inflater.inflate(LayoutRes2.activity_manual_turorial, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}
