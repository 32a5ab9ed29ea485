/*
 * Binds the common dialog layout: inflate builds the view tree from ArchLayouts.archCommonDailog,
 * and bind checks that the icon, message, cancel, confirm and title children all exist before
 * creating a binding around the LinearLayout root. If any lookup fails, bind throws a
 * NullPointerException naming the first missing ID instead of returning a partial binding.
 */
package com.normelia.lib.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.archres.ArchIds;
import ease.archres.ArchLayouts;

public final class ArchCommonDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Only the root is stored; the child views arrive here only after bind has found every one of
   * them.
   */
  private ArchCommonDailogBinding(@NonNull LinearLayout root, @NonNull ImageView alertIcon,
      @NonNull TextView alertView, @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull TextView titleText) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArchCommonDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchCommonDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the explicit addView attach, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(ArchLayouts.archCommonDailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchCommonDailogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so the order decides which ID is
    // reported, e.g. with both buttons missing the message names cancelBtn, since it is checked
    // before confirmBtn.
    missingId: {
      id = ArchIds.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = ArchIds.alertView;
      TextView alertView = ViewBindings.findChildViewById(rootView, id);
      if (alertView == null) {
        break missingId;
      }

      id = ArchIds.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = ArchIds.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = ArchIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout.
      return new ArchCommonDailogBinding((LinearLayout) rootView, alertIcon, alertView, cancelBtn,
          confirmBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
