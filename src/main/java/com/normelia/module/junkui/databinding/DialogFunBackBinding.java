/*
 * Inflates the dialog_fun_back layout and checks for two buttons and two text views before it
 * wraps the LinearLayout root. bind checks the left button, right button, title and message in
 * that order, and the first one absent is named in a NullPointerException. The same
 * back_left_button and back_right_button ids are also looked up by
 * DialogMainBackButtonLayoutBinding. Each binding searches only below its own root, so the two
 * never see each other's views. Only the root is kept.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class DialogFunBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogFunBackBinding(@NonNull LinearLayout rootView, @NonNull Button backLeftButton,
      @NonNull Button backRightButton, @NonNull TextView backTitle,
      @NonNull TextView backMessage) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFunBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFunBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added manually if attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_fun_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFunBackBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that a break leaves it pointing at the missing view.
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

      id = ViewIds.back_title;
      TextView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.back_message;
      TextView backMessage = ViewBindings.findChildViewById(rootView, id);
      if (backMessage == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root.
      return new DialogFunBackBinding((LinearLayout) rootView, backLeftButton, backRightButton,
          backTitle, backMessage);
    }
    // For example, a layout lacking back_message passes three checks and reports that name here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
