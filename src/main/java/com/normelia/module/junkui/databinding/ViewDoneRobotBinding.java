/*
 * Binds the completion layout whose RelativeLayout root holds a single Lottie animation view.
 * inflate creates the root and sends it to bind, which checks for v_robot_ani and wraps the root,
 * or throws a NullPointerException naming that id when the view is absent.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ViewDoneRobotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewDoneRobotBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView vRobotAni) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDoneRobotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDoneRobotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching happens through addView when
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_done_robot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDoneRobotBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Only one child is checked, so on failure id always holds v_robot_ani and the message names
    // it.
    missingId: {
      id = ViewIds.v_robot_ani;
      LottieAnimationView vRobotAni = ViewBindings.findChildViewById(rootView, id);
      if (vRobotAni == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout.
      return new ViewDoneRobotBinding((RelativeLayout) rootView, vRobotAni);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
