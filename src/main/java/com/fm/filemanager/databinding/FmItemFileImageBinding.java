/*
 * Binds the layout for an image grid item, with a checkbox, a square image view, a title and a
 * colour overlay container under a RelativeLayout root. inflate produces the item view and passes
 * it to bind. bind checks the four views in that order and throws a NullPointerException naming
 * the first one it cannot find. Only a complete item yields a binding.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroren.resources.view.SquareImageView;

import ease.res.Ids;
import ease.res.Layouts;

public final class FmItemFileImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmItemFileImageBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbFile, @NonNull SquareImageView imgImageView,
      @NonNull TextView txtTitle, @NonNull RelativeLayout rlColorOverlay) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmItemFileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmItemFileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout parameters come from parent at this point. Attaching is done separately by
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layouts.fm_item_file_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmItemFileImageBinding bind(@NonNull View rootView) {
    int id;
    // If rl_color_overlay is missing, the first three views are found, id ends as
    // Ids.rl_color_overlay, and that is the name reported.
    missingId: {
      id = Ids.cb_file;
      AppCompatCheckBox cbFile = ViewBindings.findChildViewById(rootView, id);
      if (cbFile == null) {
        break missingId;
      }

      id = Ids.img_image_view;
      // The image is found as a SquareImageView, so the view with this ID must be of that class.
      SquareImageView imgImageView = ViewBindings.findChildViewById(rootView, id);
      if (imgImageView == null) {
        break missingId;
      }

      id = Ids.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = Ids.rl_color_overlay;
      RelativeLayout rlColorOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rlColorOverlay == null) {
        break missingId;
      }

      // The item root must be a RelativeLayout for this cast to succeed; any other root type
      // throws ClassCastException.
      return new FmItemFileImageBinding((RelativeLayout) rootView, cbFile, imgImageView, txtTitle,
          rlColorOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
