/*
 * Binds the file-list fragment layout, a FrameLayout holding a recycler view and an included
 * empty-folder view. bind finds the recycler first and then the empty-folder root, which it binds
 * through FmNoFileViewBinding before building this object. Either lookup failing ends bind with a
 * NullPointerException naming the missing ID.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.Ids;
import ease.res.Layouts;

public final class FmFragmentFileListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FmFragmentFileListBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView listFiles, @NonNull FmNoFileViewBinding tvEmptyFolder) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmFragmentFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmFragmentFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach the view, so parent only shapes its layout parameters. When
    // attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(Layouts.fm_fragment_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmFragmentFileListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The list is found under the ID recycler_files, even though the field name matches the
      // list_files ID that the activity's file list uses.
      id = Ids.recycler_files;
      RecyclerView listFiles = ViewBindings.findChildViewById(rootView, id);
      if (listFiles == null) {
        break missingId;
      }

      id = Ids.tv_empty_folder;
      View tvEmptyFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFolder == null) {
        break missingId;
      }
      // The included empty-folder layout is bound from the view found under tv_empty_folder, so
      // its inner views are resolved inside that subtree.
      FmNoFileViewBinding binding_tvEmptyFolder = FmNoFileViewBinding.bind(tvEmptyFolder);

      // The fragment layout's root must be a FrameLayout, or this cast throws ClassCastException.
      return new FmFragmentFileListBinding((FrameLayout) rootView, listFiles, binding_tvEmptyFolder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
