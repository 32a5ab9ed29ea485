/*
 * Inflates the dialog_main_back_button_layout layout and binds its LinearLayout root once its left
 * and right buttons are found. The left button is checked before the right, so a layout missing
 * both reports only back_left_button. Callers reach bind through either inflate overload or with a
 * view they inflated themselves, and only the root is kept.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class DialogMainBackButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogMainBackButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button backLeftButton, @NonNull Button backRightButton) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainBackButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainBackButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards on request, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.dialog_main_back_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainBackButtonLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups share this block, and a null result breaks out with id set to that button's id.
    missingId: {
      id = ViewIds.back_left_button;
      Button backLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (backLeftButton == null) {
        break missingId;
      }

      id = ViewIds.back_right_button;
      Button backRightButton = ViewBindings.findChildViewById(rootView, id);
      if (backRightButton == null) {
        break missingId;
      }

      // This cast requires a LinearLayout root.
      return new DialogMainBackButtonLayoutBinding((LinearLayout) rootView, backLeftButton,
          backRightButton);
    }
    // The resource name of the failing id forms the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
