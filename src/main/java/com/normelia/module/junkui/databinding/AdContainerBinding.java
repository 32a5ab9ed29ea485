/*
 * Inflates the ad_container layout and wraps its FrameLayout root without looking up any children.
 * Both inflate overloads end in bind, so the null guard and the cast apply to every path.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ease.res.LayoutIds;

public final class AdContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private AdContainerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only on request, and attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.ad_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdContainerBinding bind(@NonNull View rootView) {
    // The guard makes a null view fail at once with the message "rootView". Without it, the
    // binding would be built around a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout throws ClassCastException.
    return new AdContainerBinding((FrameLayout) rootView);
  }
}
