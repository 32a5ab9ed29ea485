/*
 * Wraps the views of a holder item whose root is a LinearLayout: bind checks six descendants by
 * id, and the inflate overloads inflate the layout, optionally add it to a parent and then call
 * bind. Unlike the other views, main is the root itself, so it cannot be reported missing; getRoot
 * returns that same LinearLayout.
 */
package com.normelia.module.junkui.databinding;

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

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ItemViewHolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemViewHolderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView holderDescText, @NonNull ImageView holderIconImage,
      @NonNull TextView holderLabelText, @NonNull LinearLayout holderTextLayout,
      @NonNull TextView holderTitleText, @NonNull RelativeLayout holderIconLayout) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemViewHolderBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int viewId;
    missingId: {
      // Casting the root first means a root of another type fails with ClassCastException before
      // any child is looked up, and main needs no lookup because it is the root.
      LinearLayout main = (LinearLayout) rootView;
      // viewId keeps the id of the current lookup; if holderDescText is found but holderIconImage
      // is not, the break leaves holderIconImage's id there for the message.
      viewId = ViewIds.holderDescText;
      TextView holderDescText = ViewBindings.findChildViewById(rootView, viewId);
      if (holderDescText == null) {
        break missingId;
      }

      viewId = ViewIds.holderIconImage;
      ImageView holderIconImage = ViewBindings.findChildViewById(rootView, viewId);
      if (holderIconImage == null) {
        break missingId;
      }

      viewId = ViewIds.holderLabelText;
      TextView holderLabelText = ViewBindings.findChildViewById(rootView, viewId);
      if (holderLabelText == null) {
        break missingId;
      }

      viewId = ViewIds.holderTextLayout;
      LinearLayout holderTextLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (holderTextLayout == null) {
        break missingId;
      }

      viewId = ViewIds.holderTitleText;
      TextView holderTitleText = ViewBindings.findChildViewById(rootView, viewId);
      if (holderTitleText == null) {
        break missingId;
      }

      viewId = ViewIds.holderIconLayout;
      RelativeLayout holderIconLayout = ViewBindings.findChildViewById(rootView, viewId);
      if (holderIconLayout == null) {
        break missingId;
      }

      return new ItemViewHolderBinding((LinearLayout) rootView, main, holderDescText,
          holderIconImage, holderLabelText, holderTextLayout, holderTitleText, holderIconLayout);
    }
    // The message is built from the resource name, so a missing holderTitleText reports its
    // package:type/entry name rather than a number.
    String resName = rootView.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resName));
  }

  @NonNull
  public static ItemViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent without attaching so its layout parameters fit parent
    // and the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(LayoutIds.itemViewHolder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
