/*
 * Binds the intro layout shown for the notification white-list, checking that its RelativeLayout
 * root holds an icon, a content text, an inner layout and an intro text. inflate produces the root
 * and defers to bind. bind performs the four lookups in a fixed order and returns a binding around
 * the root, or throws for the first id it does not find.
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

public final class NotiWhiteIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private NotiWhiteIntroBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull RelativeLayout v, @NonNull TextView vIntroText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotiWhiteIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotiWhiteIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed here only informs layout params; the root is attached afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.noti_white_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotiWhiteIntroBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The ids looked up differ from the local names. For example, the ImageView comes from
    // iv_intro_icon and the RelativeLayout v comes from v_intro_layout. If the icon is found but
    // tv_intro_content is missing, id stops at tv_intro_content and the message reports it.
    missingId: {
      id = ViewIds.iv_intro_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.tv_intro_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.v_intro_layout;
      RelativeLayout v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = ViewIds.v_intro_text;
      TextView vIntroText = ViewBindings.findChildViewById(rootView, id);
      if (vIntroText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The root must be a RelativeLayout for the
      // cast to pass.
      return new NotiWhiteIntroBinding((RelativeLayout) rootView, ivIcon, tvContent, v,
          vIntroText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
