/*
 * Wraps the stripe_clean_appwidget_provider layout, a RelativeLayout root, in a typed binding that
 * exposes only the root. inflate creates the view and passes it to bind, or bind is applied to an
 * existing view. bind checks the same six ids in the same order as the battery stripe binding, but
 * under different local names, and throws on the first one missing.
 */
package com.normelia.module.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resources.IdRes2;
import ease.resources.LayoutRes2;

public final class StripeCleanAppwidgetProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The constructor checks nothing itself and keeps only rootView; the six children matter only
   * because bind refuses to construct without them.
   */
  private StripeCleanAppwidgetProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView image,
      @NonNull ImageView infinity, @NonNull TextView title,
      @NonNull TextView value, @NonNull TextView footer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeCleanAppwidgetProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeCleanAppwidgetProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching is done afterwards by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(LayoutRes2.stripe_clean_appwidget_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeCleanAppwidgetProviderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id on the first absent child; a
      // layout lacking only the title reports IdRes2.title.
      id = IdRes2.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = IdRes2.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // infinity is bound to IdRes2.statusImage, the id that the battery stripe binding reads as
      // chargerImage.
      id = IdRes2.statusImage;
      ImageView infinity = ViewBindings.findChildViewById(rootView, id);
      if (infinity == null) {
        break missingId;
      }

      id = IdRes2.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes2.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // footer comes from IdRes2.label, the same id the icon bindings use for their title text.
      id = IdRes2.label;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      return new StripeCleanAppwidgetProviderBinding((RelativeLayout) rootView, container, image,
          infinity, title, value, footer);
    }
    // The exception names the resource behind id, which is the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
