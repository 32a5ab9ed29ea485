/*
 * Inflates the phone boost screen and confirms that six required child views exist before it wraps
 * the RelativeLayout root. Callers either use one of the two inflate overloads or pass an inflated
 * view to bind, and both paths end in bind. bind looks the children up in a fixed order and throws
 * on the first one it cannot find. The binding keeps only the root view, which getRoot returns.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ActivityPhoneBoostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityPhoneBoostBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView phone_boost_animation,
      @NonNull LinearLayout phone_boost_layout, @NonNull RelativeLayout phone_boost_main,
      @NonNull RelativeLayout rl_ads_native_top_fullscreen,
      @NonNull ConstraintLayout rl_ads_native_small_fullscreen, @NonNull TextView remind1,
      @NonNull TextView remind2) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached, so the parent only supplies layout params, and it is added
   * afterwards when asked. parent must be non-null whenever attachToParent is true, or addView
   * throws.
   */
  @NonNull
  public static ActivityPhoneBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_phone_boost, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneBoostBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = ViewIds.phone_boost_animation;
      LottieAnimationView phoneBoostAnimation = ViewBindings.findChildViewById(rootView, id);
      if (phoneBoostAnimation == null) {
        break missingId;
      }

      id = ViewIds.phone_boost_layout;
      LinearLayout phoneBoostLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneBoostLayout == null) {
        break missingId;
      }

      // The root itself stands for phone_boost_main, so it is cast instead of searched for below
      // the root. A root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout phoneBoostMain = (RelativeLayout) rootView;

      id = ViewIds.rl_ads_native_top_fullscreen;
      RelativeLayout rlAdsNativeTopFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (rlAdsNativeTopFullscreen == null) {
        break missingId;
      }

      id = ViewIds.rl_ads_native_small_fullscreen;
      ConstraintLayout rlAdsNativeSmallFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (rlAdsNativeSmallFullscreen == null) {
        break missingId;
      }

      id = ViewIds.remind1;
      TextView remind1 = ViewBindings.findChildViewById(rootView, id);
      if (remind1 == null) {
        break missingId;
      }

      id = ViewIds.remind2;
      TextView remind2 = ViewBindings.findChildViewById(rootView, id);
      if (remind2 == null) {
        break missingId;
      }

      return new ActivityPhoneBoostBinding((RelativeLayout) rootView, phoneBoostAnimation,
          phoneBoostLayout, phoneBoostMain, rlAdsNativeTopFullscreen, rlAdsNativeSmallFullscreen,
          remind1, remind2);
    }
    // Reached only by a break. The resource name turns the failing id into a readable message. For
    // example, a layout without remind2 passes the first five checks and throws with that view's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
