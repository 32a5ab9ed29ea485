/*
 * Binds the bottom input dialog layout, which has a title, a text input and left and right buttons
 * under a RelativeLayout root. inflate creates the view tree, and bind looks up the left button,
 * right button, title and input field in that order. The first view that cannot be found stops
 * bind with a NullPointerException carrying that view's resource name, and the binding is built
 * only when all four are present.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.Ids;
import ease.res.Layouts;

public final class FmDialogBottomInputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmDialogBottomInputBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnRight, @NonNull TextView dialogTitle, @NonNull EditText edtInput) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmDialogBottomInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmDialogBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout parameters. The later
    // addView call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(Layouts.fm_dialog_bottom_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmDialogBottomInputBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching. A break then leaves exactly the missing
    // ID in id for the message below; for example, a missing edt_input is reported only after both
    // buttons and the title were found.
    missingId: {
      id = Ids.btn_left;
      Button btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = Ids.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = Ids.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = Ids.edt_input;
      EditText edtInput = ViewBindings.findChildViewById(rootView, id);
      if (edtInput == null) {
        break missingId;
      }

      // The cast to RelativeLayout holds only if that is the layout's root type; otherwise it
      // throws ClassCastException.
      return new FmDialogBottomInputBinding((RelativeLayout) rootView, btnLeft, btnRight,
          dialogTitle, edtInput);
    }
    // getResourceName gives the ID's full resource name, so the failure points at the view that is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
