/*
 * Inflates the battery_saver_done_view layout and binds its LinearLayout root once four required
 * children are found: an image, a RelativeLayout and two TextViews. bind checks them in that order
 * and reports only the first missing one, as a NullPointerException carrying its resource name.
 * Only the root is kept, and getRoot exposes it.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class BatterySaverDoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private BatterySaverDoneViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView batteryDoneImage, @NonNull RelativeLayout batteryDoneLayout,
      @NonNull TextView batteryDoneTitle, @NonNull TextView batteryDoneDesc) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatterySaverDoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatterySaverDoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, so the parent contributes layout params, and it is
    // attached below when requested. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(LayoutIds.battery_saver_done_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatterySaverDoneViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id naming the absent view.
    missingId: {
      id = ViewIds.battery_done_image;
      AppCompatImageView batteryDoneImage = ViewBindings.findChildViewById(rootView, id);
      if (batteryDoneImage == null) {
        break missingId;
      }

      id = ViewIds.battery_done_layout;
      RelativeLayout batteryDoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (batteryDoneLayout == null) {
        break missingId;
      }

      id = ViewIds.battery_done_title;
      TextView batteryDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (batteryDoneTitle == null) {
        break missingId;
      }

      id = ViewIds.battery_done_desc;
      TextView batteryDoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (batteryDoneDesc == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new BatterySaverDoneViewBinding((LinearLayout) rootView, batteryDoneImage,
          batteryDoneLayout, batteryDoneTitle, batteryDoneDesc);
    }
    // The id left from the failing step becomes the message. For example, a missing title passes
    // the image and layout checks and reports battery_done_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
