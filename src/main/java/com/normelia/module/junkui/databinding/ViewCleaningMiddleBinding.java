/*
 * Binds the middle section of the cleaning screen, a LinearLayout root that must contain a message
 * text, an icon and the frame around that icon. Both inflate overloads reach bind. bind looks up
 * the children in message, icon, frame order and wraps the root once all three are present.
 * Otherwise it throws, naming the first absent id.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ViewCleaningMiddleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCleaningMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMessage, @NonNull AppCompatImageView ivIcon,
      @NonNull FrameLayout flIcon) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCleaningMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCleaningMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from the parent without
    // attaching it. The following addView handles attaching.
    View root = inflater.inflate(LayoutIds.view_cleaning_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCleaningMiddleBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // On a failed lookup, id keeps the value just assigned. If tv_message and iv_cleaning_icon are
    // found but fl_icon is not, the exception names fl_icon.
    missingId: {
      id = ViewIds.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.iv_cleaning_icon;
      // The lookup is generic, so the result is typed by the variable; the view behind
      // iv_cleaning_icon must be an AppCompatImageView or a subclass of it.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewCleaningMiddleBinding((LinearLayout) rootView, tvMessage, ivIcon, flIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
