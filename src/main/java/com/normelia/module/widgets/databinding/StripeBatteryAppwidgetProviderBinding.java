/*
 * Wraps the stripe_battery_appwidget_provider layout, a RelativeLayout root, in a typed binding.
 * inflate creates the view and passes it to bind, which also works on an existing view. bind
 * requires a container, two images and three texts in a fixed order and throws on the first
 * missing one. The resulting object exposes only the root.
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

public final class StripeBatteryAppwidgetProviderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six children are taken in to prove the layout is complete but are not stored; callers
   * reach them only through getRoot.
   */
  private StripeBatteryAppwidgetProviderBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView image,
      @NonNull ImageView chargerImage, @NonNull TextView title,
      @NonNull TextView percent, @NonNull TextView time) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StripeBatteryAppwidgetProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StripeBatteryAppwidgetProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the following addView does, so attachToParent true is
    // valid only with a non-null parent.
    View root = inflater.inflate(LayoutRes2.stripe_battery_appwidget_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StripeBatteryAppwidgetProviderBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is container, image, status image, title, value, label; id keeps the current
    // one, so with only the value view missing, IdRes2.value is reported.
    missingId: {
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

      // chargerImage is the view with IdRes2.statusImage; the same id is read as infinity by the
      // clean stripe binding.
      id = IdRes2.statusImage;
      ImageView chargerImage = ViewBindings.findChildViewById(rootView, id);
      if (chargerImage == null) {
        break missingId;
      }

      id = IdRes2.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // percent is read from IdRes2.value and, below, time from IdRes2.label, so those generic ids
      // carry the battery fields.
      id = IdRes2.value;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = IdRes2.label;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new StripeBatteryAppwidgetProviderBinding((RelativeLayout) rootView, container, image,
          chargerImage, title, percent, time);
    }
    // id still holds the lookup that broke out of the block; its resource name goes into the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
