/*
 * Binds the inflated view_wx_scaning layout, whose root is a CoordinatorLayout, to a typed holder.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or call bind directly on a view they already have. bind resolves every required child by
 * id in a fixed order and turns four included groups into their own nested bindings. It fails with
 * a NullPointerException naming the first id it cannot find, and once built the object hands back
 * only the root view.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

/**
 * Instances come only from bind, since the constructor is private, so every instance has passed
 * the full set of lookups.
 */
public final class ViewWxScaningBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; set once in the constructor and never changed.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  private ViewWxScaningBinding(@NonNull CoordinatorLayout rootView, @NonNull CardView cardGroup1,
      @NonNull ViewImgScaningBinding imgGroup11, @NonNull CardView cardGroup2,
      @NonNull ViewCommonScaningBinding commonGroup21, @NonNull CardView cardGroup3,
      @NonNull ViewCommonScaningBinding commonGroup31, @NonNull ProgressBar pbScaning,
      @NonNull CardView cardGroup4, @NonNull ViewCommonScaningBinding commonGroup4,
      @NonNull CardView cardGroup5, @NonNull ViewImgScaningBinding imgGroup51,
      @NonNull CardView cardGroup6, @NonNull ViewCommonScaningBinding commonGroup61,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvDesc,
      @NonNull RelativeLayout rlScanningContent, @NonNull RelativeLayout rlScanningFinish,
      @NonNull AppBarLayout cardHead, @NonNull RelativeLayout bannerAdLayout,
      @NonNull TextView tvBtn, @NonNull NestedScrollView rlScrollView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ViewWxScaningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWxScaningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // handled separately below, so false is given here in every case.
    View root = inflater.inflate(LayoutIds.view_wx_scaning, parent, false);
    // When attaching, the root is added to the parent before binding, so if bind throws, the view
    // stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view, inflated here or elsewhere, as long as it is a CoordinatorLayout holding
   * every id below; children are looked up under rootView, not in the whole window.
   */
  @NonNull
  public static ViewWxScaningBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code with id still
    // holding the id that failed, and reaching the return inside means every view was found.
    // Lookups run in the order written, so if card_group3 and tv_title are both absent, only
    // card_group3 is reported.
    missingId: {
      id = ViewIds.card_group1;
      CardView cardGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup1 == null) {
        break missingId;
      }

      // The included group is first found as a plain View and then handed to
      // ViewImgScaningBinding.bind, which checks its own children; a failure there comes out of
      // that call, not from this block.
      id = ViewIds.img_group1;
      View viewGroup11 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup11 == null) {
        break missingId;
      }
      ViewImgScaningBinding imgGroup11 = ViewImgScaningBinding.bind(viewGroup11);

      id = ViewIds.card_group2;
      CardView cardGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup2 == null) {
        break missingId;
      }

      id = ViewIds.common_group2;
      View viewGroup21 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup21 == null) {
        break missingId;
      }
      // Same pattern for the common group: this method checks only that the container exists, and
      // ViewCommonScaningBinding.bind handles what is inside it.
      ViewCommonScaningBinding commonGroup21 = ViewCommonScaningBinding.bind(viewGroup21);

      id = ViewIds.card_group3;
      CardView cardGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup3 == null) {
        break missingId;
      }

      id = ViewIds.common_group3;
      View viewGroup31 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup31 == null) {
        break missingId;
      }
      ViewCommonScaningBinding commonGroup31 = ViewCommonScaningBinding.bind(viewGroup31);

      id = ViewIds.pb_scaning;
      ProgressBar pbScaning = ViewBindings.findChildViewById(rootView, id);
      if (pbScaning == null) {
        break missingId;
      }

      id = ViewIds.card_group4;
      CardView cardGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup4 == null) {
        break missingId;
      }

      id = ViewIds.common_group4;
      View viewGroup4 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup4 == null) {
        break missingId;
      }
      ViewCommonScaningBinding commonGroup4 = ViewCommonScaningBinding.bind(viewGroup4);

      id = ViewIds.card_group5;
      CardView cardGroup5 = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup5 == null) {
        break missingId;
      }

      id = ViewIds.img_group5;
      View viewGroup51 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup51 == null) {
        break missingId;
      }
      ViewImgScaningBinding imgGroup51 = ViewImgScaningBinding.bind(viewGroup51);

      id = ViewIds.card_group6;
      CardView cardGroup6 = ViewBindings.findChildViewById(rootView, id);
      if (cardGroup6 == null) {
        break missingId;
      }

      id = ViewIds.common_group6;
      View viewGroup61 = ViewBindings.findChildViewById(rootView, id);
      if (viewGroup61 == null) {
        break missingId;
      }
      ViewCommonScaningBinding commonGroup61 = ViewCommonScaningBinding.bind(viewGroup61);

      id = ViewIds.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ViewIds.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = ViewIds.rl_scanning_content;
      RelativeLayout rlScanningContent = ViewBindings.findChildViewById(rootView, id);
      if (rlScanningContent == null) {
        break missingId;
      }

      id = ViewIds.rl_scanning_finish;
      RelativeLayout rlScanningFinish = ViewBindings.findChildViewById(rootView, id);
      if (rlScanningFinish == null) {
        break missingId;
      }

      id = ViewIds.card_head;
      AppBarLayout cardHead = ViewBindings.findChildViewById(rootView, id);
      if (cardHead == null) {
        break missingId;
      }

      id = ViewIds.banner_ad_layout;
      RelativeLayout bannerAdLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerAdLayout == null) {
        break missingId;
      }

      id = ViewIds.tv_btn;
      TextView tvBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBtn == null) {
        break missingId;
      }

      id = ViewIds.rl_scroll_view;
      NestedScrollView rlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rlScrollView == null) {
        break missingId;
      }

      // The cast needs rootView to be a CoordinatorLayout; a view of another type passes every
      // lookup and then fails here with a ClassCastException.
      return new ViewWxScaningBinding((CoordinatorLayout) rootView, cardGroup1, imgGroup11,
          cardGroup2, commonGroup21, cardGroup3, commonGroup31, pbScaning, cardGroup4,
          commonGroup4, cardGroup5, imgGroup51, cardGroup6, commonGroup61, tvTitle, tvDesc,
          rlScanningContent, rlScanningFinish, cardHead, bannerAdLayout, tvBtn, rlScrollView);
    }
    // Converts the numeric id into its resource name so the message says which view is missing
    // rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either every view or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
