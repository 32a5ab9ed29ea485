/*
 * View binding for the add-widget guide dialog, exposing its close button and message text. It
 * finds both under the root, throws naming the first one missing, and wraps the root, which must
 * be a FrameLayout. AddWidgetGuideDialog reads these two fields to wire the close action and set
 * the styled message.
 */
package com.normelia.module.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.widgetres.IdRes2;
import ease.widgetres.LayoutRes2;

public final class DialogAddWidgetGuideBinding implements ViewBinding {
   @NonNull
   public final Button closeButton;
   @NonNull
   public final TextView messageView;
   @NonNull
   private final FrameLayout rootView;

   private DialogAddWidgetGuideBinding(@NonNull FrameLayout rootView, @NonNull Button closeButton, @NonNull TextView messageView) {
      this.rootView = rootView;
      this.closeButton = closeButton;
      this.messageView = messageView;
   }

   /**
    * close_button is checked before message_view, so if both are missing only close_button is
    * named in the exception.
    */
   @NonNull
   public static DialogAddWidgetGuideBinding bind(@NonNull View rootView) {
      int id = IdRes2.close_button;
      Button closeButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (closeButton != null) {
         id = IdRes2.message_view;
         TextView messageView = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (messageView != null) {
            // The casts here and in the lookups throw ClassCastException if the root or a child
            // has another class.
            return new DialogAddWidgetGuideBinding((FrameLayout)rootView, closeButton, messageView);
         }
      }

      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static DialogAddWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DialogAddWidgetGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Uses the same layout resource that AddWidgetGuideDialog passes to its base class.
      // attachToParent true adds the root by hand, so parent must then be non-null.
      View root = inflater.inflate(LayoutRes2.dialog_add_widget_guide, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
      return this.rootView;
   }
}
