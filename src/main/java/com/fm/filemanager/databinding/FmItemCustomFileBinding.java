/*
 * Binds the layout for one custom file row, made of a checkbox, an icon, a text container and
 * three text views under a RelativeLayout root. inflate creates the row view, and bind looks up
 * the six children in order: checkbox, image, container, author text, path text and details text.
 * If any of them is absent, bind throws a NullPointerException naming the first missing ID;
 * otherwise it builds the binding around the row root.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.Ids;
import ease.res.Layouts;

public final class FmItemCustomFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmItemCustomFileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbFile, @NonNull ImageView imgViewFiles,
      @NonNull LinearLayout llTextContainer, @NonNull TextView txtAuthor, @NonNull TextView txtPath,
      @NonNull TextView txtViewFileDetails) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmItemCustomFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmItemCustomFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated without being attached, with parent supplying layout parameters. Passing
    // attachToParent as true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(Layouts.fm_item_custom_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmItemCustomFileBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block before the constructor runs. For example, if
    // txt_path is missing, the checkbox, image, container and author views were found, id is
    // Ids.txt_path, and txt_view_file_details is never looked up.
    missingId: {
      id = Ids.cb_file;
      AppCompatCheckBox cbFile = ViewBindings.findChildViewById(rootView, id);
      if (cbFile == null) {
        break missingId;
      }

      id = Ids.img_view_files;
      ImageView imgViewFiles = ViewBindings.findChildViewById(rootView, id);
      if (imgViewFiles == null) {
        break missingId;
      }

      id = Ids.ll_text_container;
      LinearLayout llTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTextContainer == null) {
        break missingId;
      }

      id = Ids.txt_author;
      TextView txtAuthor = ViewBindings.findChildViewById(rootView, id);
      if (txtAuthor == null) {
        break missingId;
      }

      id = Ids.txt_path;
      TextView txtPath = ViewBindings.findChildViewById(rootView, id);
      if (txtPath == null) {
        break missingId;
      }

      id = Ids.txt_view_file_details;
      TextView txtViewFileDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtViewFileDetails == null) {
        break missingId;
      }

      // All six children must exist before the row binding is built, and the root must be a
      // RelativeLayout or the cast throws.
      return new FmItemCustomFileBinding((RelativeLayout) rootView, cbFile, imgViewFiles,
          llTextContainer, txtAuthor, txtPath, txtViewFileDetails);
    }
    // The integer ID is turned into its resource name so that the error identifies the missing
    // view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
