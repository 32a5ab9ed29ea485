/*
 * Binds the notification action-bar layout, whose RelativeLayout root must contain three children
 * found by id in the order left, right, right text. inflate creates the root, attaches it to
 * parent only on request, and hands it to bind. bind either returns a binding that wraps the root
 * or throws for the first child it cannot find.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class NotiActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NotiActionBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout vLeft,
      @NonNull RelativeLayout vRight, @NonNull TextView vTextRight) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout params; attaching happens
    // separately through addView.
    View root = inflater.inflate(LayoutIds.noti_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiActionBarBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each failed lookup breaks out with id left at that child. If v_left and v_right exist but
    // v_text_right does not, the thrown message names v_text_right.
    missingId: {
      id = ViewIds.v_left;
      RelativeLayout vLeft = ViewBindings.findChildViewById(rootView, id);
      if (vLeft == null) {
        break missingId;
      }

      id = ViewIds.v_right;
      RelativeLayout vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      id = ViewIds.v_text_right;
      TextView vTextRight = ViewBindings.findChildViewById(rootView, id);
      if (vTextRight == null) {
        break missingId;
      }

      // All three children were found. Casting the root requires the layout's top view to be a
      // RelativeLayout.
      return new NotiActionBarBinding((RelativeLayout) rootView, vLeft, vRight, vTextRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
