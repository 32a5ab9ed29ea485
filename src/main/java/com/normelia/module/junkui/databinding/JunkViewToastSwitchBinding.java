/*
 * Binds a switch row layout: a RelativeLayout root with two images, a nested RelativeLayout, two
 * text views and a divider View. inflate builds the row and passes its root to bind, which
 * requires all six children in a fixed order. A binding with getRoot results, or bind throws
 * naming the first missing child.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resource.LayoutIds;
import ease.resource.ViewIds;

public final class JunkViewToastSwitchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private JunkViewToastSwitchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView switchIconImage,
      @NonNull ImageView switchToggleImage, @NonNull RelativeLayout switchLayout, @NonNull TextView switchTitleText,
      @NonNull TextView switchSummaryText, @NonNull View switchDividerView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkViewToastSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkViewToastSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated root itself, which bind needs; the parent only
    // contributes layout parameters.
    View root = inflater.inflate(LayoutIds.junk_view_toast_switch, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkViewToastSwitchBinding bind(@NonNull View rootView) {
    // Reports the first missing child view by its resource name.
    int id;
    missingId: {
      // The two images are checked before the container and texts; for example, with
      // switch_toggle_image and switch_summary_text both absent, only switch_toggle_image is
      // named.
      ImageView switchIconImage = ViewBindings.findChildViewById(rootView, ViewIds.switch_icon_image);
      if (switchIconImage == null) {
        id = ViewIds.switch_icon_image;
        break missingId;
      }

      ImageView switchToggleImage = ViewBindings.findChildViewById(rootView, ViewIds.switch_toggle_image);
      if (switchToggleImage == null) {
        id = ViewIds.switch_toggle_image;
        break missingId;
      }

      // The switch container is found anywhere under the root; whether the other views sit inside
      // it is not checked.
      RelativeLayout switchLayout = ViewBindings.findChildViewById(rootView, ViewIds.switch_layout);
      if (switchLayout == null) {
        id = ViewIds.switch_layout;
        break missingId;
      }

      TextView switchTitleText = ViewBindings.findChildViewById(rootView, ViewIds.switch_title_text);
      if (switchTitleText == null) {
        id = ViewIds.switch_title_text;
        break missingId;
      }

      TextView switchSummaryText = ViewBindings.findChildViewById(rootView, ViewIds.switch_summary_text);
      if (switchSummaryText == null) {
        id = ViewIds.switch_summary_text;
        break missingId;
      }

      // Typed as plain View, so any class with this id satisfies the lookup; only a missing view
      // fails.
      View switchDividerView = ViewBindings.findChildViewById(rootView, ViewIds.switch_divider_view);
      if (switchDividerView == null) {
        id = ViewIds.switch_divider_view;
        break missingId;
      }

      // The RelativeLayout cast on the root is the last step, reached only when all six children
      // were found.
      return new JunkViewToastSwitchBinding((RelativeLayout) rootView,      switchIconImage,      switchToggleImage,      switchLayout,      switchTitleText,      switchSummaryText,      switchDividerView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
