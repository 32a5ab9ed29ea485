/*
 * Binds the fm_no_file_view layout, whose RelativeLayout root must contain an ImageView with ID
 * imageView. inflate builds the tree without attaching it, attaches it by hand if asked, and then
 * calls bind. bind either returns a binding or throws a NullPointerException naming the missing
 * ID.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.R;

public final class FmNoFileViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmNoFileViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmNoFileViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmNoFileViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach set to false so that it returns the root itself. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.fm_no_file_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmNoFileViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, a break here always means imageView was not found under the
    // root.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException rather than
      // the missing-ID error.
      return new FmNoFileViewBinding((RelativeLayout) rootView, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
