/*
 * Wraps the icon_quick_clean_widget layout, a LinearLayout root with an image and a label, in a
 * typed binding object. inflate builds the view and passes it to bind, while bind alone attaches
 * to an existing view. bind fails fast when either child is absent, and the result holds only the
 * root.
 */
package com.normelia.module.widgets.databinding;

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

import ease.resources.IdRes2;
import ease.resources.LayoutRes2;

public final class IconQuickCleanWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * image and title only prove the layout is complete; they are not kept as fields.
   */
  private IconQuickCleanWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconQuickCleanWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconQuickCleanWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; the manual addView below
    // does that, so a null parent is valid only with attachToParent false.
    View root = inflater.inflate(LayoutRes2.icon_quick_clean_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconQuickCleanWidgetBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the lookup in progress, so an early break reports the first child not
    // found: image first, then label.
    missingId: {
      id = IdRes2.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = IdRes2.label;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a different root type fails here with
      // a ClassCastException.
      return new IconQuickCleanWidgetBinding((LinearLayout) rootView, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
