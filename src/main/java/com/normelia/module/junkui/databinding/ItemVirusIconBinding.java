/*
 * Wraps a two-image icon layout rooted in a RelativeLayout: bind requires a background and a
 * foreground image among its descendants, and the inflate overloads inflate the layout and pass it
 * to bind. ItemVirusDetailBinding also calls bind on an included view, so that view must match
 * this layout.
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

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ItemVirusIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemVirusIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iconBackgroundImage, @NonNull ImageView iconForegroundImage) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemVirusIconBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // The background image is checked first, so with both images missing the error names
      // iconBackgroundImage.
      id = ViewIds.iconBackgroundImage;
      ImageView iconBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (iconBackgroundImage == null) {
        break missingId;
      }

      id = ViewIds.iconForegroundImage;
      ImageView iconForegroundImage = ViewBindings.findChildViewById(rootView, id);
      if (iconForegroundImage == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; an included view whose root differs
      // throws ClassCastException here.
      return new ItemVirusIconBinding((RelativeLayout) rootView, iconBackgroundImage,
          iconForegroundImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemVirusIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirusIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the result; the optional addView that follows needs
    // a non-null parent.
    View root = inflater.inflate(LayoutIds.itemVirusIcon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
