/*
 * Wraps the layout_dashboard layout, a ConstraintLayout root with an icon and a text, in a typed
 * binding. inflate creates the view and passes it to bind; bind can also adopt an existing view.
 * Both children must exist, but only the text is kept for callers.
 */
package com.normelia.module.widgets.databinding;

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

import ease.resources.IdRes2;
import ease.resources.LayoutRes2;

public final class LayoutDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child view exposed; the layout's icon is checked in bind but not kept.
   */
  @NonNull
  public final TextView itemText;

  /**
   * itemIicon is taken in only so bind can require it; the constructor drops it.
   */
  private LayoutDashboardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView itemIicon,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.layout_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up under IdRes2.itemIcon; if it is missing, id stays at that value and
      // the text is never looked up.
      id = IdRes2.itemIcon;
      ImageView itemIicon = ViewBindings.findChildViewById(rootView, id);
      if (itemIicon == null) {
        break missingId;
      }

      id = IdRes2.itemText;
      TextView itemText = ViewBindings.findChildViewById(rootView, id);
      if (itemText == null) {
        break missingId;
      }

      return new LayoutDashboardBinding((ConstraintLayout) rootView, itemIicon, itemText);
    }
    // id holds whichever of the two lookups failed, so the message names the icon or the text,
    // never both.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
