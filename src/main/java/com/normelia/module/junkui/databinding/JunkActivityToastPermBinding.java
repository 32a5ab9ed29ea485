/*
 * Binds the toast-permission activity layout, a RelativeLayout root holding an icon ImageView and
 * an inner RelativeLayout. inflate creates the views and hands the root to bind, which looks up
 * both children in a fixed order. bind returns a binding exposing the root through getRoot, or
 * throws for the first child it cannot find.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resource.LayoutIds;
import ease.resource.ViewIds;

public final class JunkActivityToastPermBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private JunkActivityToastPermBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull RelativeLayout toastPermLayout, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkActivityToastPermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkActivityToastPermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, with layout parameters taken
    // from the parent when one is given.
    View root = inflater.inflate(LayoutIds.junk_activity_toast_perm, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkActivityToastPermBinding bind(@NonNull View rootView) {
    // Reports the first missing child view by its resource name.
    int id;
    missingId: {
      // Children are checked in order, icon first: if both children are absent, the message names
      // icon_image and the second lookup never runs.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, ViewIds.icon_image);
      if (iconImage == null) {
        id = ViewIds.icon_image;
        break missingId;
      }

      RelativeLayout toastPermLayout = ViewBindings.findChildViewById(rootView, ViewIds.toast_perm_layout);
      if (toastPermLayout == null) {
        id = ViewIds.toast_perm_layout;
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a root of the
      // wrong type could raise ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      return new JunkActivityToastPermBinding((RelativeLayout) rootView, iconImage, toastPermLayout, rootLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
