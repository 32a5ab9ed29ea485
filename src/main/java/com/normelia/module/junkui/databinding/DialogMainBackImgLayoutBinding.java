/*
 * Inflates the dialog_main_back_img_layout layout and binds its ConstraintLayout root once its
 * single ImageView child is found. DialogMainBackBinding calls bind on this class for the included
 * view, so a missing image surfaces as this class's exception.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class DialogMainBackImgLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogMainBackImgLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mainBackImg) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainBackImgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainBackImgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only if asked, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_main_back_img_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainBackImgLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A missing image breaks out with id still set, for the message below.
    missingId: {
      id = ViewIds.main_back_img;
      ImageView mainBackImg = ViewBindings.findChildViewById(rootView, id);
      if (mainBackImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogMainBackImgLayoutBinding((ConstraintLayout) rootView, mainBackImg);
    }
    // Only reached when main_back_img is absent, so id always names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
