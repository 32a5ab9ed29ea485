/*
 * View binding for the one-by-one boost icon widget layout. bind requires a boost icon image and a
 * boost text view under a LinearLayout root and throws naming the first one absent. Only the root
 * is kept.
 */
package com.normelia.module.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.widgetres.IdRes2;
import ease.widgetres.LayoutRes2;

public final class IconBoostWidgetBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   /**
    * Only rootView is stored; the icon and text arguments are not kept as fields.
    */
   private IconBoostWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView boostIcon, @NonNull TextView boostText) {
      this.rootView = rootView;
   }

   /**
    * boost_icon is checked before boost_text, and id is left on the first id not found for the
    * error message.
    */
   @NonNull
   public static IconBoostWidgetBinding bind(@NonNull View rootView) {
      int id = IdRes2.boost_icon;
      ImageView boostIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (boostIcon != null) {
         id = IdRes2.boost_text;
         TextView boostText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (boostText != null) {
            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new IconBoostWidgetBinding((LinearLayout)rootView, boostIcon, boostText);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static IconBoostWidgetBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static IconBoostWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching; attachToParent true adds the root by hand, which needs a
      // non-null parent.
      View root = inflater.inflate(LayoutRes2.icon_boost_widget, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }
}
