/*
 * Binds the inflated wx_junk_pic_tips_dialog layout, rooted in a RelativeLayout, to a typed holder
 * with two AppCompatButton and two AppCompatTextView children. inflate creates the layout and
 * calls bind. bind finds the four views by id in order and throws a NullPointerException naming
 * the first absent one.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

public final class WxJunkPicTipsDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private WxJunkPicTipsDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton dialogCancel, @NonNull AppCompatButton dialogOk,
      @NonNull AppCompatTextView dialogSum, @NonNull AppCompatTextView dialogTip) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WxJunkPicTipsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WxJunkPicTipsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when asked for, happens by addView after inflation rather than through the
    // inflater.
    View root = inflater.inflate(LayoutIds.wx_junk_pic_tips_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a RelativeLayout root holding dialog_cancel, dialog_ok, dialog_sum and dialog_tip;
   * the order of the checks decides which missing id gets reported.
   */
  @NonNull
  public static WxJunkPicTipsDialogBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // Breaking out keeps id at the failed lookup for the error message below.
    missingId: {
      id = ViewIds.dialog_cancel;
      AppCompatButton dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = ViewIds.dialog_ok;
      AppCompatButton dialogOk = ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = ViewIds.dialog_sum;
      AppCompatTextView dialogSum = ViewBindings.findChildViewById(rootView, id);
      if (dialogSum == null) {
        break missingId;
      }

      id = ViewIds.dialog_tip;
      AppCompatTextView dialogTip = ViewBindings.findChildViewById(rootView, id);
      if (dialogTip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a RelativeLayout.
      return new WxJunkPicTipsDialogBinding((RelativeLayout) rootView, dialogCancel, dialogOk,
          dialogSum, dialogTip);
    }
    // The readable resource name replaces the numeric id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
