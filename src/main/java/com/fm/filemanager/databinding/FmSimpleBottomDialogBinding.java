/*
 * Binds the fm_simple_bottom_dialog layout, a RelativeLayout root that must hold two Buttons,
 * three TextViews and a nested RelativeLayout. inflate builds the view tree, optionally attaches
 * it, and calls bind. bind fetches the six children in the order they are listed and stops at the
 * first one missing, reporting that ID's resource name in a NullPointerException. A binding
 * therefore exists only for a tree where every required ID resolves.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.R;

public final class FmSimpleBottomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmSimpleBottomDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSure, @NonNull TextView tvCleanStatus,
      @NonNull TextView tvCleanWaring, @NonNull TextView tvUseSpace,
      @NonNull RelativeLayout tvUseSpaceLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmSimpleBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSimpleBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; because attach is false, root is the dialog's
    // RelativeLayout, and a true attachToParent requires parent to be non-null.
    View root = inflater.inflate(R.layout.fm_simple_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmSimpleBottomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so when a lookup breaks out, id is the first
    // missing view in this order. For example, if both tvCleanStatus and tvUseSpace are absent,
    // only tvCleanStatus is reported.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_sure;
      Button buttonSure = ViewBindings.findChildViewById(rootView, id);
      if (buttonSure == null) {
        break missingId;
      }

      id = R.id.tvCleanStatus;
      TextView tvCleanStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanStatus == null) {
        break missingId;
      }

      id = R.id.tvCleanWaring;
      TextView tvCleanWaring = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanWaring == null) {
        break missingId;
      }

      id = R.id.tvUseSpace;
      TextView tvUseSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvUseSpace == null) {
        break missingId;
      }

      // The lookup result is assigned to a RelativeLayout, so a view with this ID of another type
      // throws ClassCastException here instead of reaching the missing-ID message.
      id = R.id.tvUseSpaceLayout;
      RelativeLayout tvUseSpaceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvUseSpaceLayout == null) {
        break missingId;
      }

      return new FmSimpleBottomDialogBinding((RelativeLayout) rootView, buttonCancel, buttonSure,
          tvCleanStatus, tvCleanWaring, tvUseSpace, tvUseSpaceLayout);
    }
    // Reached only through a break, and converts the recorded ID to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
