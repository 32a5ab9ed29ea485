/*
 * View binding for the dashboard app-widget layout: bind checks that fourteen views of fixed types
 * exist under the root, covering the container, memory, storage and CPU text, icons and progress
 * images, two button rows and title and time text. It throws naming the first missing one. Only
 * the root is kept and exposed through getRoot.
 */
package com.normelia.module.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.widgetres.IdRes2;
import ease.widgetres.LayoutRes2;

public final class DashboardAppwidgetProviderBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Only rootView is stored; the other arguments are received but not kept as fields.
    */
   private DashboardAppwidgetProviderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout widgetContainer, @NonNull TextView memoryText, @NonNull ImageView memoryIcon, @NonNull ImageView memoryProgress, @NonNull TextView storageText, @NonNull ImageView storageIcon, @NonNull ImageView storageProgress, @NonNull TextView cpuText, @NonNull ImageView cpuIcon, @NonNull ImageView cpuProgress, @NonNull LinearLayout boostButton, @NonNull LinearLayout cleanButton, @NonNull TextView titleText, @NonNull TextView timeText) {
      this.rootView = rootView;
   }

   /**
    * Each lookup is cast to its expected type, so a view with the right id but another class
    * throws ClassCastException rather than the missing-view error.
    */
   @NonNull
   public static DashboardAppwidgetProviderBinding bind(@NonNull View rootView) {
      // Lookups run in a fixed order and each assigns id first. When the chain stops, id is the
      // first view not found.
      int id = IdRes2.widget_container;
      LinearLayout widgetContainer = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
      if (widgetContainer != null) {
         id = IdRes2.memory_text;
         TextView memoryText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (memoryText != null) {
            id = IdRes2.memory_icon;
            ImageView memoryIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (memoryIcon != null) {
               id = IdRes2.memory_progress;
               ImageView memoryProgress = (ImageView)ViewBindings.findChildViewById(rootView, id);
               if (memoryProgress != null) {
                  id = IdRes2.storage_text;
                  TextView storageText = (TextView)ViewBindings.findChildViewById(rootView, id);
                  if (storageText != null) {
                     id = IdRes2.storage_icon;
                     ImageView storageIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                     if (storageIcon != null) {
                        id = IdRes2.storage_progress;
                        ImageView storageProgress = (ImageView)ViewBindings.findChildViewById(rootView, id);
                        if (storageProgress != null) {
                           id = IdRes2.cpu_text;
                           TextView cpuText = (TextView)ViewBindings.findChildViewById(rootView, id);
                           if (cpuText != null) {
                              id = IdRes2.cpu_icon;
                              ImageView cpuIcon = (ImageView)ViewBindings.findChildViewById(rootView, id);
                              if (cpuIcon != null) {
                                 id = IdRes2.cpu_progress;
                                 ImageView cpuProgress = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                 if (cpuProgress != null) {
                                    id = IdRes2.boost_button;
                                    LinearLayout boostButton = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                    if (boostButton != null) {
                                       id = IdRes2.clean_button;
                                       LinearLayout cleanButton = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                                       if (cleanButton != null) {
                                          id = IdRes2.title_text;
                                          TextView titleText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                          if (titleText != null) {
                                             id = IdRes2.time_text;
                                             TextView timeText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                             if (timeText != null) {
                                                // Reached only after all fourteen views were found;
                                                // the root must be a RelativeLayout or the cast
                                                // throws.
                                                return new DashboardAppwidgetProviderBinding((RelativeLayout)rootView, widgetContainer, memoryText, memoryIcon, memoryProgress, storageText, storageIcon, storageProgress, cpuText, cpuIcon, cpuProgress, boostButton, cleanButton, titleText, timeText);
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // For example, if memory_icon is absent, the chain stops after memory_text and the message
      // reads "Missing required view with ID: " followed by the package name and
      // ":id/memory_icon".
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @NonNull
   public static DashboardAppwidgetProviderBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DashboardAppwidgetProviderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated without attaching; with attachToParent true the root is added by hand, which
      // needs a non-null parent.
      View root = inflater.inflate(LayoutRes2.dashboard_appwidget_provider, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return this.rootView;
   }
}
