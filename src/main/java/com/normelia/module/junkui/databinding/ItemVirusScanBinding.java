/*
 * Wraps the views of a virus scan item: an image, four texts and two nested RelativeLayouts under
 * a RelativeLayout root. bind looks up all seven children in order, stopping at the first absent
 * one with a NullPointerException that names its resource, and only then wraps the root. The
 * inflate overloads inflate the layout, optionally add it to a parent and return bind's result;
 * getRoot returns the root.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ItemVirusScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemVirusScanBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView scanImage, @NonNull TextView scanProgressText,
      @NonNull TextView scanStatusText, @NonNull TextView scanActionText,
      @NonNull RelativeLayout scanProgressLayout, @NonNull TextView scanTitleText,
      @NonNull RelativeLayout scanContentLayout) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemVirusScanBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      // scanImage is assigned to an AppCompatImageView, so the view with this id must be of that
      // type or a subclass, or the assignment throws ClassCastException.
      id = ViewIds.scanImage;
      AppCompatImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = ViewIds.scanProgressText;
      TextView scanProgressText = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressText == null) {
        break missingId;
      }

      id = ViewIds.scanStatusText;
      TextView scanStatusText = ViewBindings.findChildViewById(rootView, id);
      if (scanStatusText == null) {
        break missingId;
      }

      id = ViewIds.scanActionText;
      TextView scanActionText = ViewBindings.findChildViewById(rootView, id);
      if (scanActionText == null) {
        break missingId;
      }

      // The nested layouts are looked up like any other child; scanProgressLayout is checked after
      // scanActionText, so with both missing the message names scanActionText.
      id = ViewIds.scanProgressLayout;
      RelativeLayout scanProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanProgressLayout == null) {
        break missingId;
      }

      id = ViewIds.scanTitleText;
      TextView scanTitleText = ViewBindings.findChildViewById(rootView, id);
      if (scanTitleText == null) {
        break missingId;
      }

      id = ViewIds.scanContentLayout;
      RelativeLayout scanContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (scanContentLayout == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; the root still must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new ItemVirusScanBinding((RelativeLayout) rootView, scanImage, scanProgressText,
          scanStatusText, scanActionText, scanProgressLayout, scanTitleText, scanContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemVirusScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirusScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout attributes become parameters for that
    // parent, and adding it separately keeps the root as the returned view; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(LayoutIds.itemVirusScan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
