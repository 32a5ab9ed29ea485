/*
 * Binds the notification settings popup layout, whose LinearLayout root must hold an action text
 * view and a content container. inflate builds the root and always goes through bind, which looks
 * up the two children and then reuses the root itself as the third constructor view. A missing
 * child ends in a NullPointerException that names its resource.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class NotiSettingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NotiSettingPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView btAction,
      @NonNull LinearLayout llContent, @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiSettingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiSettingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. The explicit addView
    // attaches when attachToParent is true.
    View root = inflater.inflate(LayoutIds.noti_setting_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiSettingPopupBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = ViewIds.bt_action;
      TextView btAction = ViewBindings.findChildViewById(rootView, id);
      if (btAction == null) {
        break missingId;
      }

      id = ViewIds.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The root view serves as vRoot, so no lookup happens for it and id still holds ll_content.
      // Only the two lookups above can lead to the error path.
      LinearLayout vRoot = (LinearLayout) rootView;

      // Both the first and last arguments are the same root view cast to LinearLayout. Any other
      // root type throws ClassCastException here.
      return new NotiSettingPopupBinding((LinearLayout) rootView, btAction, llContent, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
