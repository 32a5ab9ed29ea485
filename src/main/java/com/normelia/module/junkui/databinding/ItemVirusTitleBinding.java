/*
 * Wraps a title row made of an icon and a text under a RelativeLayout root: bind checks that both
 * children exist, and the inflate overloads inflate the layout, optionally add it to a parent and
 * then call bind.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ItemVirusTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemVirusTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView titleIconImage, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemVirusTitleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // The icon is checked before the text, so a layout missing both reports titleIconImage.
      id = ViewIds.titleIconImage;
      ImageView titleIconImage = ViewBindings.findChildViewById(rootView, id);
      if (titleIconImage == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemVirusTitleBinding((RelativeLayout) rootView, titleIconImage, titleText);
    }
    // Reached only after a break, when id holds the absent view's id; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemVirusTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout parameters from inflation and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirusTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the inflated root is returned; the optional addView needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.itemVirusTitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
