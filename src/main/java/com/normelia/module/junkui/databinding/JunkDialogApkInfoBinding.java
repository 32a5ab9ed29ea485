/*
 * Binds the APK-info dialog layout: a LinearLayout root holding two buttons, two images and five
 * text views. inflate builds the dialog content and passes its root to bind, which checks all nine
 * children one after another. bind returns a binding whose getRoot gives the dialog root, or
 * throws for the first child not found.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resource.LayoutIds;
import ease.resource.ViewIds;

public final class JunkDialogApkInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JunkDialogApkInfoBinding(@NonNull LinearLayout rootView, @NonNull Button apkCancelButton,
      @NonNull Button apkConfirmButton, @NonNull ImageView apkStatusImage, @NonNull ImageView iconImage,
      @NonNull TextView apkNameText, @NonNull TextView apkPackageText, @NonNull TextView apkSizeText,
      @NonNull TextView apkTimeText, @NonNull TextView apkVersionText) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkDialogApkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkDialogApkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the new root, not the parent, comes back and can
    // be passed to bind.
    View root = inflater.inflate(LayoutIds.junk_dialog_apk_info, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent; attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkDialogApkInfoBinding bind(@NonNull View rootView) {
    // Reports the first missing child view by its resource name.
    int id;
    missingId: {
      // Both buttons are checked before any image or text, so a layout lacking the cancel button
      // fails with that id even if later views are also missing.
      Button apkCancelButton = ViewBindings.findChildViewById(rootView, ViewIds.apk_cancel_button);
      if (apkCancelButton == null) {
        id = ViewIds.apk_cancel_button;
        break missingId;
      }

      Button apkConfirmButton = ViewBindings.findChildViewById(rootView, ViewIds.apk_confirm_button);
      if (apkConfirmButton == null) {
        id = ViewIds.apk_confirm_button;
        break missingId;
      }

      ImageView apkStatusImage = ViewBindings.findChildViewById(rootView, ViewIds.apk_status_image);
      if (apkStatusImage == null) {
        id = ViewIds.apk_status_image;
        break missingId;
      }

      // icon_image is also required by the toast-permission layout; each lookup searches only this
      // root's subtree, so the match is the one inside this dialog.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, ViewIds.icon_image);
      if (iconImage == null) {
        id = ViewIds.icon_image;
        break missingId;
      }

      // The five text views follow in name, package, size, time, version order; as an example, if
      // only apk_time_text is absent, the first six lookups succeed and the message names
      // apk_time_text.
      TextView apkNameText = ViewBindings.findChildViewById(rootView, ViewIds.apk_name_text);
      if (apkNameText == null) {
        id = ViewIds.apk_name_text;
        break missingId;
      }

      TextView apkPackageText = ViewBindings.findChildViewById(rootView, ViewIds.apk_package_text);
      if (apkPackageText == null) {
        id = ViewIds.apk_package_text;
        break missingId;
      }

      TextView apkSizeText = ViewBindings.findChildViewById(rootView, ViewIds.apk_size_text);
      if (apkSizeText == null) {
        id = ViewIds.apk_size_text;
        break missingId;
      }

      TextView apkTimeText = ViewBindings.findChildViewById(rootView, ViewIds.apk_time_text);
      if (apkTimeText == null) {
        id = ViewIds.apk_time_text;
        break missingId;
      }

      TextView apkVersionText = ViewBindings.findChildViewById(rootView, ViewIds.apk_version_text);
      if (apkVersionText == null) {
        id = ViewIds.apk_version_text;
        break missingId;
      }

      // The root cast is last, so a root that is not a LinearLayout throws ClassCastException only
      // after all nine children were found.
      return new JunkDialogApkInfoBinding((LinearLayout) rootView,      apkCancelButton,      apkConfirmButton,      apkStatusImage,      iconImage,      apkNameText,      apkPackageText,      apkSizeText,      apkTimeText,      apkVersionText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
