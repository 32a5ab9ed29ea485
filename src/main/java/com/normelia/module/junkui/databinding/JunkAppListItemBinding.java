/*
 * Binds one row of the app list: a RelativeLayout root with a check box, an icon, three text views
 * and two nested RelativeLayouts. inflate builds the row and calls bind, which requires all seven
 * children to be present. A successful bind yields a binding whose getRoot returns the row;
 * otherwise bind throws naming the first absent id.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resource.LayoutIds;
import ease.resource.ViewIds;

public final class JunkAppListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private JunkAppListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox appCheckBox, @NonNull AppCompatImageView appIcon, @NonNull TextView appNameText,
      @NonNull TextView appDescText, @NonNull RelativeLayout appItemLayout, @NonNull RelativeLayout appContentLayout,
      @NonNull TextView appSizeText) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkAppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkAppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated row, not the parent, is returned and handed to
    // bind; the parent only provides layout parameters.
    View root = inflater.inflate(LayoutIds.junk_app_list_item, parent, false);
    if (attachToParent) {
      // Attaching only when asked leaves a list adapter free to inflate with a parent but without
      // adding the row, and a null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkAppListItemBinding bind(@NonNull View rootView) {
    // Reports the first missing child view by its resource name.
    int id;
    missingId: {
      // Each lookup goes through findChildViewById, whose generic return is cast to the declared
      // type at this assignment, so a view carrying this id but of another class throws
      // ClassCastException instead of reaching the null check.
      AppCompatCheckBox appCheckBox = ViewBindings.findChildViewById(rootView, ViewIds.app_check_box);
      if (appCheckBox == null) {
        id = ViewIds.app_check_box;
        break missingId;
      }

      // Lookups run in a fixed order and stop at the first miss: with app_icon and app_size_text
      // both missing, the message names only app_icon.
      AppCompatImageView appIcon = ViewBindings.findChildViewById(rootView, ViewIds.app_icon);
      if (appIcon == null) {
        id = ViewIds.app_icon;
        break missingId;
      }

      TextView appNameText = ViewBindings.findChildViewById(rootView, ViewIds.app_name_text);
      if (appNameText == null) {
        id = ViewIds.app_name_text;
        break missingId;
      }

      TextView appDescText = ViewBindings.findChildViewById(rootView, ViewIds.app_desc_text);
      if (appDescText == null) {
        id = ViewIds.app_desc_text;
        break missingId;
      }

      RelativeLayout appItemLayout = ViewBindings.findChildViewById(rootView, ViewIds.app_item_layout);
      if (appItemLayout == null) {
        id = ViewIds.app_item_layout;
        break missingId;
      }

      RelativeLayout appContentLayout = ViewBindings.findChildViewById(rootView, ViewIds.app_content_layout);
      if (appContentLayout == null) {
        id = ViewIds.app_content_layout;
        break missingId;
      }

      TextView appSizeText = ViewBindings.findChildViewById(rootView, ViewIds.app_size_text);
      if (appSizeText == null) {
        id = ViewIds.app_size_text;
        break missingId;
      }

      // The root cast happens last, so it runs only once all seven children have been found.
      return new JunkAppListItemBinding((RelativeLayout) rootView, appCheckBox, appIcon, appNameText, appDescText,
          appItemLayout, appContentLayout, appSizeText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
