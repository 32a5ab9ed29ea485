/*
 * Wraps the authorize-toast layout, whose RelativeLayout root carries no children that the binding
 * requires. inflate creates the root and passes it to bind, which checks only that the root is
 * present before wrapping it.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ease.res.LayoutIds;

public final class ViewAuthorizeToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewAuthorizeToastBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAuthorizeToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAuthorizeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.view_authorize_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAuthorizeToastBinding bind(@NonNull View rootView) {
    // No child ids are checked here, so the only error is a null root, reported with the parameter
    // name as its message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's top view is not a RelativeLayout.
    return new ViewAuthorizeToastBinding((RelativeLayout) rootView);
  }
}
