/*
 * Binds the shared empty-state layout, a ConstraintLayout root holding one required ImageView.
 * inflate creates the views and passes the root to bind. bind returns a binding with getRoot, or
 * throws if the image is missing.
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

import ease.resource.LayoutIds;
import ease.resource.ViewIds;

public final class JunkCommonEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JunkCommonEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView emptyImage) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkCommonEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkCommonEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root itself; the parent, when given,
    // only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.junk_common_empty, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkCommonEmptyBinding bind(@NonNull View rootView) {
    // Reports the first missing child view by its resource name.
    int id;
    missingId: {
      // The search covers only descendants of the root, so the image must sit below it, not be the
      // root.
      ImageView emptyImage = ViewBindings.findChildViewById(rootView, ViewIds.empty_image);
      if (emptyImage == null) {
        id = ViewIds.empty_image;
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after the
      // image check has passed.
      return new JunkCommonEmptyBinding((ConstraintLayout) rootView,      emptyImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
