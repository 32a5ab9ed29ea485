/*
 * Wraps the inflated activity_battery_saver layout once its twelve required child views are
 * confirmed present. The inflate overloads create the tree and hand it to bind. bind looks up each
 * ID in turn and wraps the included toolbar and done view with their own binding classes. It then
 * either returns a binding around the RelativeLayout root or throws with the resource name of the
 * first view it could not find.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroren.resources.view.RippleView;
import com.zalroren.resources.view.WaterLevelView;

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

public final class ActivityBatterySaverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Private, so an instance only comes from bind, which has already checked every argument for
   * null.
   */
  private ActivityBatterySaverBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frame, @NonNull AppCompatImageView compatImage,
      @NonNull ImageView imagePrimary, @NonNull ImageView imageSecondary,
      @NonNull RelativeLayout layoutPrimary, @NonNull RelativeLayout layoutSecondary,
      @NonNull ViewToolbarBinding toolbar, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary, @NonNull BatterySaverDoneViewBinding doneView,
      @NonNull WaterLevelView waterLevelView, @NonNull RippleView rippleView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatterySaverBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatterySaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build the root's layout parameters here; whether to
    // attach is decided separately below.
    View root = inflater.inflate(LayoutIds.activity_battery_saver, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; a true flag with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatterySaverBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first miss. For example, if both the
    // primary and secondary images are absent, only battery_saver_image_primary reaches the error
    // message.
    missingId: {
      id = ViewIds.battery_saver_frame;
      // The lookup's generic result is cast to the declared type. A view with this ID but a
      // different class throws ClassCastException instead of breaking out to the missing-ID path.
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.battery_saver_compat_image;
      AppCompatImageView compatImage = ViewBindings.findChildViewById(rootView, id);
      if (compatImage == null) {
        break missingId;
      }

      id = ViewIds.battery_saver_image_primary;
      ImageView imagePrimary = ViewBindings.findChildViewById(rootView, id);
      if (imagePrimary == null) {
        break missingId;
      }

      id = ViewIds.battery_saver_image_secondary;
      ImageView imageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (imageSecondary == null) {
        break missingId;
      }

      id = ViewIds.battery_saver_layout_primary;
      RelativeLayout layoutPrimary = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrimary == null) {
        break missingId;
      }

      id = ViewIds.battery_saver_layout_secondary;
      RelativeLayout layoutSecondary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondary == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // The toolbar is an included layout, so it is fetched as a plain View and then wrapped by
      // ViewToolbarBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ViewToolbarBinding viewToolbarBinding = ViewToolbarBinding.bind(toolbar);

      id = ViewIds.battery_saver_text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = ViewIds.battery_saver_text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = ViewIds.battery_saver_done_view;
      View doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }
      // The done view follows the same pattern: it is wrapped by its own binding class before the
      // water level and ripple views are checked.
      BatterySaverDoneViewBinding batterySaverDoneViewBinding = BatterySaverDoneViewBinding.bind(doneView);

      id = ViewIds.water_level_view;
      WaterLevelView waterLevelView = ViewBindings.findChildViewById(rootView, id);
      if (waterLevelView == null) {
        break missingId;
      }

      id = ViewIds.ripple_view;
      RippleView rippleView = ViewBindings.findChildViewById(rootView, id);
      if (rippleView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a RelativeLayout.
      return new ActivityBatterySaverBinding((RelativeLayout) rootView, frame, compatImage,
          imagePrimary, imageSecondary, layoutPrimary, layoutSecondary, viewToolbarBinding,
          textPrimary, textSecondary, batterySaverDoneViewBinding, waterLevelView, rippleView);
    }
    // id still holds the ID of the lookup that broke out, so the message names exactly that view's
    // resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
