/*
 * Inflates the activity_virus_scan layout and binds its LinearLayout root once the one required
 * child, a FrameLayout container, is found. Both inflate overloads hand the new view to bind. bind
 * throws a NullPointerException naming the container id when that child is absent. Only the root
 * is kept, for getRoot.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ActivityVirusScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityVirusScanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout virusScanContainer) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVirusScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVirusScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(LayoutIds.activity_virus_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVirusScanBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump straight to the error path below with id still
    // set.
    missingId: {
      id = ViewIds.virus_scan_container;
      FrameLayout virusScanContainer = ViewBindings.findChildViewById(rootView, id);
      if (virusScanContainer == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws.
      return new ActivityVirusScanBinding((LinearLayout) rootView, virusScanContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
