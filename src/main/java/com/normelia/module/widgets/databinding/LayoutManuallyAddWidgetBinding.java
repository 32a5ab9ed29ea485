/*
 * Wraps the layout_manually_add_widget layout, a CardView root, in a typed binding that exposes a
 * single text view. inflate creates the view and passes it to bind, and bind can also adopt an
 * existing view. bind needs one image and three texts to exist before building the object, and
 * throws naming the first one missing.
 */
package com.normelia.module.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resources.IdRes2;
import ease.resources.LayoutRes2;

public final class LayoutManuallyAddWidgetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only exposed child; the other three views are needed for bind to succeed but are not
   * reachable afterwards.
   */
  @NonNull
  public final TextView widgetTV3;

  /**
   * The parameter order is IV1, TV3, TV1, TV2, matching bind's lookup order, not the number order;
   * only widgetTV3 is stored.
   */
  private LayoutManuallyAddWidgetBinding(@NonNull CardView rootView, @NonNull ImageView widgetIV1,
      @NonNull TextView widgetTV3, @NonNull TextView widgetTV1, @NonNull TextView widgetTV2) {
    this.rootView = rootView;
    this.widgetTV3 = widgetTV3;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutManuallyAddWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutManuallyAddWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutRes2.layout_manually_add_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutManuallyAddWidgetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks run widgetIV1, widgetTV3, widgetTV1, widgetTV2; if only widgetTV1 were absent, the
      // loop breaks there with id set to IdRes2.widgetTV1.
      id = IdRes2.widgetIV1;
      ImageView widgetIV1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetIV1 == null) {
        break missingId;
      }

      id = IdRes2.widgetTV3;
      TextView widgetTV3 = ViewBindings.findChildViewById(rootView, id);
      if (widgetTV3 == null) {
        break missingId;
      }

      id = IdRes2.widgetTV1;
      TextView widgetTV1 = ViewBindings.findChildViewById(rootView, id);
      if (widgetTV1 == null) {
        break missingId;
      }

      id = IdRes2.widgetTV2;
      TextView widgetTV2 = ViewBindings.findChildViewById(rootView, id);
      if (widgetTV2 == null) {
        break missingId;
      }

      // The root must be a CardView; another root type fails this cast even though every child was
      // found.
      return new LayoutManuallyAddWidgetBinding((CardView) rootView, widgetIV1, widgetTV3,
          widgetTV1, widgetTV2);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
