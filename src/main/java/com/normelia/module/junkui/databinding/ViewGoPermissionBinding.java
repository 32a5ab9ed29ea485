/*
 * Binds the permission-guide layout, a RelativeLayout root that must contain a guide click button,
 * a top frame, a linear container and a Lottie search animation. Both inflate overloads reach
 * bind. bind looks up the four children in that order and wraps the root when all are present;
 * otherwise it throws, naming the first missing id.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.zalroren.resources.view.GuideClickButton;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ViewGoPermissionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewGoPermissionBinding(@NonNull RelativeLayout rootView,
      @NonNull GuideClickButton btClick, @NonNull FrameLayout flTop,
      @NonNull LinearLayout llAuthorizeAddNow, @NonNull LottieAnimationView vSearchAni) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params. The
    // following addView decides whether it is actually attached.
    View root = inflater.inflate(LayoutIds.view_go_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoPermissionBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The labeled block exits at the first missing child with id set to it. If bt_click and fl_top
    // exist but ll_authorize_add_now does not, v_search_ani is never looked up and the message
    // names ll_authorize_add_now.
    missingId: {
      id = ViewIds.bt_click;
      // The generic lookup types the result by its variable, so the view under bt_click must be a
      // GuideClickButton from the resources module.
      GuideClickButton btClick = ViewBindings.findChildViewById(rootView, id);
      if (btClick == null) {
        break missingId;
      }

      id = ViewIds.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = ViewIds.ll_authorize_add_now;
      LinearLayout llAuthorizeAddNow = ViewBindings.findChildViewById(rootView, id);
      if (llAuthorizeAddNow == null) {
        break missingId;
      }

      id = ViewIds.v_search_ani;
      LottieAnimationView vSearchAni = ViewBindings.findChildViewById(rootView, id);
      if (vSearchAni == null) {
        break missingId;
      }

      // Reached after all four lookups succeed. The root must be a RelativeLayout for the cast to
      // succeed.
      return new ViewGoPermissionBinding((RelativeLayout) rootView, btClick, flTop,
          llAuthorizeAddNow, vSearchAni);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
