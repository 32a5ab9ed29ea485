/*
 * Binds the layout_list_widget layout, a ConstraintLayout root, to a typed object that exposes
 * three text views and two optional stripe containers. inflate produces the view and hands it to
 * bind, which can also be used on an existing view. bind requires five children in order and
 * throws on the first missing one; the constructor then fetches the stripe views by a separate,
 * unchecked lookup.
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

public final class LayoutListWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemTextSizeTV;

  @NonNull
  public final TextView itemTextQtyTV;

  @NonNull
  public final TextView detailText;

  /**
   * Typed as plain View and looked up in the constructor, not in bind, so their presence is not
   * among bind's required checks.
   */
  @NonNull
  public final View stripeCleanLayout, stripeBatteryLayout;

  private LayoutListWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemTextSizeTV, @NonNull ImageView itemIconIV,
      @NonNull TextView itemTextQtyTV, @NonNull ImageView widgetArrowIV,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.itemTextSizeTV = itemTextSizeTV;
    this.itemTextQtyTV = itemTextQtyTV;
    this.detailText = detailText;
    // findViewById searches from the root after the required children have been found; an absent
    // id does not make bind throw.
    this.stripeCleanLayout = rootView.findViewById(IdRes2.stripeCleanLayout);
    this.stripeBatteryLayout = rootView.findViewById(IdRes2.stripeBatteryLayout);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutListWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutListWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.layout_list_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutListWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is size text, icon, quantity text, arrow, detail text; id is set before
    // each, so the first failure decides the reported name.
    missingId: {
      id = IdRes2.itemTextSizeTV;
      TextView itemTextSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (itemTextSizeTV == null) {
        break missingId;
      }

      id = IdRes2.itemIconIV;
      ImageView itemIconIV = ViewBindings.findChildViewById(rootView, id);
      if (itemIconIV == null) {
        break missingId;
      }

      // itemTextQtyTV comes from the view with IdRes2.tempSectionTitle, so that id, not a
      // quantity-named one, is what must exist.
      id = IdRes2.tempSectionTitle;
      TextView itemTextQtyTV = ViewBindings.findChildViewById(rootView, id);
      if (itemTextQtyTV == null) {
        break missingId;
      }

      id = IdRes2.widgetArrowIV;
      ImageView widgetArrowIV = ViewBindings.findChildViewById(rootView, id);
      if (widgetArrowIV == null) {
        break missingId;
      }

      // detailText is bound to IdRes2.itemText, the same id another binding here uses for its item
      // text.
      id = IdRes2.itemText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new LayoutListWidgetBinding((ConstraintLayout) rootView, itemTextSizeTV, itemIconIV,
          itemTextQtyTV, widgetArrowIV, detailText);
    }
    // The message is built from the resource name of the id whose lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
