/*
 * Wraps the inflated activity_permission layout after confirming five child views: a
 * GuideClickButton, two image views, a text view and a plain view. The inflate overloads feed the
 * inflated tree to bind. bind looks up the IDs in that order and returns the binding around the
 * LinearLayout root, or throws naming the first ID not found.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroren.resources.view.GuideClickButton;

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull GuideClickButton guideClickButton, @NonNull ImageView image,
      @NonNull AppCompatImageView compatImage, @NonNull TextView text, @NonNull View permissionView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets it supply layout parameters. A true attachToParent
    // with a null parent fails at addView below.
    View root = inflater.inflate(LayoutIds.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below breaks out of this block on null, leaving id set to the ID that failed.
    missingId: {
      id = ViewIds.guide_click_button;
      // The result is cast to GuideClickButton at this assignment, so a different view class under
      // this ID throws ClassCastException rather than reaching the missing-ID path.
      GuideClickButton guideClickButton = ViewBindings.findChildViewById(rootView, id);
      if (guideClickButton == null) {
        break missingId;
      }

      id = ViewIds.permission_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = ViewIds.permission_compat_image;
      AppCompatImageView compatImage = ViewBindings.findChildViewById(rootView, id);
      if (compatImage == null) {
        break missingId;
      }

      id = ViewIds.permission_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = ViewIds.permission_view;
      // Typed only as View, so any widget class under this ID satisfies the check.
      View permissionView = ViewBindings.findChildViewById(rootView, id);
      if (permissionView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityPermissionBinding((LinearLayout) rootView, guideClickButton, image,
          compatImage, text, permissionView);
    }
    // Converts the failing numeric ID into its resource name; for example, a missing
    // permission_text view is reported by that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
