/*
 * Inflates or wraps the virus-result layout and checks that its eight required children exist
 * before returning a binding. Both inflate overloads go through bind, which looks the children up
 * in a fixed order and either builds the binding or throws, naming the first id it could not find.
 * The root must be a RelativeLayout because bind casts it, and getRoot returns that same view for
 * the caller to place on screen.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class LayoutVirusResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private LayoutVirusResultBinding(@NonNull RelativeLayout rootView, @NonNull TextView btRun,
      @NonNull FrameLayout flAd, @NonNull ImageView ivIconResult, @NonNull RelativeLayout rlList,
      @NonNull RecyclerView rvScan, @NonNull TextView tvResult, @NonNull TextView tvResultDes,
      @NonNull RelativeLayout vBottomContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVirusResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no layout params from a parent until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVirusResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent without attaching. The addView below then attaches only when the caller asks for it.
    View root = inflater.inflate(LayoutIds.layout_virus_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVirusResultBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id just tried. For example, if bt_run and fl_ad are found but iv_icon_result is
    // not, the message names iv_icon_result.
    missingId: {
      id = ViewIds.bt_run;
      TextView btRun = ViewBindings.findChildViewById(rootView, id);
      if (btRun == null) {
        break missingId;
      }

      id = ViewIds.fl_ad;
      FrameLayout flAd = ViewBindings.findChildViewById(rootView, id);
      if (flAd == null) {
        break missingId;
      }

      id = ViewIds.iv_icon_result;
      ImageView ivIconResult = ViewBindings.findChildViewById(rootView, id);
      if (ivIconResult == null) {
        break missingId;
      }

      id = ViewIds.rl_list;
      RelativeLayout rlList = ViewBindings.findChildViewById(rootView, id);
      if (rlList == null) {
        break missingId;
      }

      id = ViewIds.rv_scan;
      RecyclerView rvScan = ViewBindings.findChildViewById(rootView, id);
      if (rvScan == null) {
        break missingId;
      }

      id = ViewIds.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = ViewIds.v_text_right;
      TextView tvResultDes = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDes == null) {
        break missingId;
      }

      id = ViewIds.v_bottom_content;
      RelativeLayout vBottomContent = ViewBindings.findChildViewById(rootView, id);
      if (vBottomContent == null) {
        break missingId;
      }

      // Execution reaches here only when all eight lookups returned a view. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new LayoutVirusResultBinding((RelativeLayout) rootView, btRun, flAd, ivIconResult,
          rlList, rvScan, tvResult, tvResultDes, vBottomContent);
    }
    // getResourceName turns the numeric id into its "package:type/entry" name, so the message
    // reads like "...: package:id/rv_scan" rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
