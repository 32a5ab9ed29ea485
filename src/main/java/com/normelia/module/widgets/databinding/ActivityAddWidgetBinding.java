/*
 * View binding for the add-widget screen. It finds four included sub-layouts and a toolbar under
 * the root view, wraps each included layout in its own binding, and fails fast naming the first
 * missing view. The inflate methods inflate the layout and then delegate to bind.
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

public final class ActivityAddWidgetBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;
   /**
    * Each of the four included-layout fields is a binding for the view of that include, created in
    * bind.
    */
   @NonNull
   public final LayoutDashboardBinding dashboardLayout;
   @NonNull
   public final IncludeLayoutIconWidgetBinding iconWidgetLayout;
   @NonNull
   public final LayoutListWidgetBinding listWidgetLayout;
   @NonNull
   public final LayoutManuallyAddWidgetBinding manualAddLayout;
   @NonNull
   public final Toolbar toolbar;

   private ActivityAddWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutDashboardBinding dashboardLayout, @NonNull IncludeLayoutIconWidgetBinding iconWidgetLayout, @NonNull LayoutListWidgetBinding listWidgetLayout, @NonNull LayoutManuallyAddWidgetBinding manualAddLayout, @NonNull Toolbar toolbar) {
      this.rootView = rootView;
      this.dashboardLayout = dashboardLayout;
      this.iconWidgetLayout = iconWidgetLayout;
      this.listWidgetLayout = listWidgetLayout;
      this.manualAddLayout = manualAddLayout;
      this.toolbar = toolbar;
   }

   /**
    * Views are looked up in a fixed order, and id always holds the last id tried. Whichever lookup
    * fails first is therefore the one named in the exception.
    */
   @NonNull
   public static ActivityAddWidgetBinding bind(@NonNull View rootView) {
      int id = IdRes2.dashboard_layout;
      View child = ViewBindings.findChildViewById(rootView, id);
      if (child != null) {
         LayoutDashboardBinding dashboardLayout = LayoutDashboardBinding.bind(child);
         id = IdRes2.icon_widget_layout;
         child = ViewBindings.findChildViewById(rootView, id);
         if (child != null) {
            IncludeLayoutIconWidgetBinding iconWidgetLayout = IncludeLayoutIconWidgetBinding.bind(child);
            id = IdRes2.list_widget_layout;
            child = ViewBindings.findChildViewById(rootView, id);
            if (child != null) {
               LayoutListWidgetBinding listWidgetLayout = LayoutListWidgetBinding.bind(child);
               id = IdRes2.manual_add_layout;
               child = ViewBindings.findChildViewById(rootView, id);
               if (child != null) {
                  LayoutManuallyAddWidgetBinding manualAddLayout = LayoutManuallyAddWidgetBinding.bind(child);
                  id = IdRes2.toolbar;
                  Toolbar toolbar = (Toolbar)ViewBindings.findChildViewById(rootView, id);
                  if (toolbar != null) {
                     // The cast requires the layout root to be a ConstraintLayout; another root
                     // type throws ClassCastException.
                     return new ActivityAddWidgetBinding((ConstraintLayout)rootView, dashboardLayout, iconWidgetLayout, listWidgetLayout, manualAddLayout, toolbar);
                  }
               }
            }
         }
      }

      // getResourceName gives a name of the form package:type/entry, for example "...:id/toolbar"
      // when only the toolbar is missing.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static ActivityAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root gets no layout params from a parent.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static ActivityAddWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches here; when attachToParent is true the root is added by hand, so
      // parent must then be non-null.
      View root = inflater.inflate(LayoutRes2.activity_add_widget, parent, false);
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
