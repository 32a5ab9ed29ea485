/*
 * Binds the inflated virus_detail_dialog layout, whose root is a RelativeLayout, to a typed
 * holder. The inflate methods create the layout and pass it to bind, while bind can also be called
 * on an existing view. Fourteen children, from btn_ensure through the seven tv_fix_info views to
 * tv_name, are looked up by id in a fixed order. The first one missing stops the lookups and is
 * reported by resource name in a NullPointerException.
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

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

/**
 * Only bind can create an instance, because the constructor is private.
 */
public final class VirusDetailDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VirusDetailDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnEnsure,
      @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull RelativeLayout rlDetail,
      @NonNull TextView tvBrief, @NonNull TextView tvDetail, @NonNull TextView tvFixInfoFirst,
      @NonNull TextView tvFixInfoFive, @NonNull TextView tvFixInfoFour,
      @NonNull TextView tvFixInfoSecond, @NonNull TextView tvFixInfoSeventh,
      @NonNull TextView tvFixInfoSix, @NonNull TextView tvFixInfoThird, @NonNull TextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirusDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirusDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching is done by addView below
    // when requested.
    View root = inflater.inflate(LayoutIds.virus_detail_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, or the cast at the end throws ClassCastException after all
   * lookups succeed.
   */
  @NonNull
  public static VirusDetailDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Each break leaves id set to the lookup that failed, so the code after the block reports that
    // view; a full pass returns from inside.
    missingId: {
      id = ViewIds.btn_ensure;
      Button btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = ViewIds.rl_detail;
      RelativeLayout rlDetail = ViewBindings.findChildViewById(rootView, id);
      if (rlDetail == null) {
        break missingId;
      }

      id = ViewIds.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = ViewIds.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // The seven fix-info lookups run in the order written (first, five, four, second, seventh,
      // six, third), which decides which missing one is reported first.
      id = ViewIds.tv_fix_info_first;
      TextView tvFixInfoFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFixInfoFirst == null) {
        break missingId;
      }

      id = ViewIds.tv_fix_info_five;
      TextView tvFixInfoFive = ViewBindings.findChildViewById(rootView, id);
      if (tvFixInfoFive == null) {
        break missingId;
      }

      id = ViewIds.tv_fix_info_four;
      TextView tvFixInfoFour = ViewBindings.findChildViewById(rootView, id);
      if (tvFixInfoFour == null) {
        break missingId;
      }

      id = ViewIds.tv_fix_info_second;
      TextView tvFixInfoSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvFixInfoSecond == null) {
        break missingId;
      }

      id = ViewIds.tv_fix_info_seventh;
      TextView tvFixInfoSeventh = ViewBindings.findChildViewById(rootView, id);
      if (tvFixInfoSeventh == null) {
        break missingId;
      }

      id = ViewIds.tv_fix_info_six;
      TextView tvFixInfoSix = ViewBindings.findChildViewById(rootView, id);
      if (tvFixInfoSix == null) {
        break missingId;
      }

      id = ViewIds.tv_fix_info_third;
      TextView tvFixInfoThird = ViewBindings.findChildViewById(rootView, id);
      if (tvFixInfoThird == null) {
        break missingId;
      }

      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new VirusDetailDialogBinding((RelativeLayout) rootView, btnEnsure, ivBack, ivIcon,
          rlDetail, tvBrief, tvDetail, tvFixInfoFirst, tvFixInfoFive, tvFixInfoFour,
          tvFixInfoSecond, tvFixInfoSeventh, tvFixInfoSix, tvFixInfoThird, tvName);
    }
    // getResourceName gives the readable resource name used in the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Either every view is found or this exception is thrown; no half-filled binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
