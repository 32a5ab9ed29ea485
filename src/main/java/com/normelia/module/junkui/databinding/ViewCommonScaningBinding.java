/*
 * Binds the shared scanning layout, a RelativeLayout root with four title text views and a
 * progress bar. inflate creates the root, attaches it to parent only on request, and passes it to
 * bind. bind looks up the five children from v_title1 through v_title_progress in order, and the
 * first absent one stops the lookups and is named in the thrown exception. getRoot gives back the
 * root for the caller to display.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ViewCommonScaningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewCommonScaningBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView vTitle1, @NonNull AppCompatTextView vTitle2,
      @NonNull AppCompatTextView vTitle3, @NonNull AppCompatTextView vTitle4,
      @NonNull ProgressBar vTitleProgress) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonScaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonScaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent supplies only layout params. The explicit addView
    // attaches the root when requested.
    View root = inflater.inflate(LayoutIds.view_common_scaning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonScaningBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each break leaves id at the child that failed. For example, with v_title1 and v_title2
    // present but v_title3 absent, v_title4 and v_title_progress are skipped and the message names
    // v_title3.
    missingId: {
      id = ViewIds.v_title1;
      // The four title lookups expect AppCompatTextView, so each titled view in the layout must be
      // that class or a subclass.
      AppCompatTextView vTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (vTitle1 == null) {
        break missingId;
      }

      id = ViewIds.v_title2;
      AppCompatTextView vTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (vTitle2 == null) {
        break missingId;
      }

      id = ViewIds.v_title3;
      AppCompatTextView vTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (vTitle3 == null) {
        break missingId;
      }

      id = ViewIds.v_title4;
      AppCompatTextView vTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (vTitle4 == null) {
        break missingId;
      }

      id = ViewIds.v_title_progress;
      ProgressBar vTitleProgress = ViewBindings.findChildViewById(rootView, id);
      if (vTitleProgress == null) {
        break missingId;
      }

      // Reached only after all five children are found. Casting requires the layout's top view to
      // be a RelativeLayout.
      return new ViewCommonScaningBinding((RelativeLayout) rootView, vTitle1, vTitle2, vTitle3,
          vTitle4, vTitleProgress);
    }
    // getResourceName maps the stored id to a readable "package:id/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
