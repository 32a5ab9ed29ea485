/*
 * Binds a button layout: a RelativeLayout root holding a Button and an ImageView. inflate creates
 * the views and passes the root to bind, which checks both children in order. bind returns a
 * binding whose getRoot gives the root, or throws for the first child missing.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resource.LayoutIds;
import ease.resource.ViewIds;

public final class JunkViewKnifeLightButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private JunkViewKnifeLightButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button knifeButton, @NonNull ImageView knifeLightImage) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkViewKnifeLightButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkViewKnifeLightButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned view is its root; the parent, if present,
    // only supplies layout parameters.
    View root = inflater.inflate(LayoutIds.junk_view_knife_light_button, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkViewKnifeLightButtonBinding bind(@NonNull View rootView) {
    // Reports the first missing child view by its resource name.
    int id;
    missingId: {
      // The button is checked first: if both children are missing, the message names knife_button
      // and the image is never looked up.
      Button knifeButton = ViewBindings.findChildViewById(rootView, ViewIds.knife_button);
      if (knifeButton == null) {
        id = ViewIds.knife_button;
        break missingId;
      }

      // The image lookup searches the whole subtree of the root, so nesting inside the button's
      // container does not matter.
      ImageView knifeLightImage = ViewBindings.findChildViewById(rootView, ViewIds.knife_light_image);
      if (knifeLightImage == null) {
        id = ViewIds.knife_light_image;
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only after both children are found.
      return new JunkViewKnifeLightButtonBinding((RelativeLayout) rootView,      knifeButton,      knifeLightImage);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
