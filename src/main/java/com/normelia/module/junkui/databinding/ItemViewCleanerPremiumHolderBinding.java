/*
 * Wraps the views of a premium holder item whose root is a ConstraintLayout. bind looks up four
 * required children by id and stops at the first missing one with a NullPointerException naming
 * it; the inflate overloads inflate the layout, optionally add it to a parent and then call bind,
 * and getRoot returns the root.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ItemViewCleanerPremiumHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemViewCleanerPremiumHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView premiumIconImage, @NonNull TextView premiumDescText,
      @NonNull ImageView premiumEndImage, @NonNull TextView premiumTitleText) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemViewCleanerPremiumHolderBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several children are missing only the first is
      // reported, premiumIconImage before premiumDescText and so on.
      id = ViewIds.premiumIconImage;
      ImageView premiumIconImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumIconImage == null) {
        break missingId;
      }

      id = ViewIds.premiumDescText;
      TextView premiumDescText = ViewBindings.findChildViewById(rootView, id);
      if (premiumDescText == null) {
        break missingId;
      }

      id = ViewIds.premiumEndImage;
      ImageView premiumEndImage = ViewBindings.findChildViewById(rootView, id);
      if (premiumEndImage == null) {
        break missingId;
      }

      id = ViewIds.premiumTitleText;
      TextView premiumTitleText = ViewBindings.findChildViewById(rootView, id);
      if (premiumTitleText == null) {
        break missingId;
      }

      return new ItemViewCleanerPremiumHolderBinding((ConstraintLayout) rootView, premiumIconImage,
          premiumDescText, premiumEndImage, premiumTitleText);
    }
    // getResourceName renders the id stored before the failed lookup as a package:type/entry name,
    // giving a readable message instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemViewCleanerPremiumHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into parameters for any
    // container, so the caller sets them when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewCleanerPremiumHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach false so layout parameters suit parent while the method still
    // returns the inflated root.
    View root = inflater.inflate(LayoutIds.itemViewCleanerPremiumHolder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
