/*
 * Wraps the inflated activity_junk_clean layout, a LinearLayout that must contain one frame view.
 * inflate creates the tree and passes it to bind. bind returns the binding once the frame is found
 * and throws with the frame's resource name when it is not.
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

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

public final class ActivityJunkCleanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityJunkCleanBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frame) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJunkCleanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJunkCleanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching below needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.activity_junk_clean, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJunkCleanBinding bind(@NonNull View rootView) {
    // With a single required view there is no labeled block; the null check throws directly.
    int id = ViewIds.junk_clean_frame;
    FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
    if (frame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ActivityJunkCleanBinding((LinearLayout) rootView, frame);
  }
}
