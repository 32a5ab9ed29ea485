/*
 * Binds the photo selection item layout with the same pattern: inflate loads the layout and calls
 * bind, which confirms that six required child views exist and otherwise throws a
 * NullPointerException naming the missing view's resource id. Only the RelativeLayout root is
 * stored and returned by getRoot.
 */
package com.normelia.photolib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.photo.IdRes2;
import ease.photo.LayoutIds;

public final class ItemPhotoSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemPhotoSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull ImageView ivPic,
      @NonNull RelativeLayout rlCover, @NonNull RelativeLayout rlSelectCbx, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; with attachToParent true the root is added afterwards, which
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.itemPhotoSelect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoSelectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this block carries the last looked-up id to the error path after it.
    missingId: {
      id = IdRes2.itemCheckBox;
      // The checkbox is looked up under IdRes2.itemCheckBox, not a field named checkBox.
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = IdRes2.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = IdRes2.rlCover;
      RelativeLayout rlCover = ViewBindings.findChildViewById(rootView, id);
      if (rlCover == null) {
        break missingId;
      }

      id = IdRes2.rlSelectCbx;
      RelativeLayout rlSelectCbx = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectCbx == null) {
        break missingId;
      }

      id = IdRes2.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = IdRes2.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view.
      return new ItemPhotoSelectBinding((RelativeLayout) rootView, checkBox, ivPic, rlCover,
          rlSelectCbx, tvName, tvNum);
    }
    // The resource name replaces the bare number in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
