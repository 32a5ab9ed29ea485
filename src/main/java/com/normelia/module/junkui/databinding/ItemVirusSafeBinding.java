/*
 * Wraps the views of the itemVirusSafe layout, a button, an icon and two texts under a
 * RelativeLayout root. bind looks up each of the four by id and throws a NullPointerException
 * naming the first one absent; the inflate overloads inflate the layout, optionally add it to a
 * parent and finish with bind, while getRoot returns the root.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ItemVirusSafeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemVirusSafeBinding(@NonNull RelativeLayout rootView, @NonNull Button safeButton,
      @NonNull ImageView iconImage, @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemVirusSafeBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Checks run button, icon, description, title; that order decides which id a layout missing
      // several views reports.
      id = ViewIds.safeButton;
      Button safeButton = ViewBindings.findChildViewById(rootView, id);
      if (safeButton == null) {
        break missingId;
      }

      id = ViewIds.iconImage;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = ViewIds.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemVirusSafeBinding((RelativeLayout) rootView, safeButton, iconImage, descText,
          titleText);
    }
    // id holds the last assigned id, which is the one whose lookup returned null, and
    // getResourceName turns it into a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemVirusSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirusSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation, but attaching is done separately so
    // the result is the layout root.
    View root = inflater.inflate(LayoutIds.itemVirusSafe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
