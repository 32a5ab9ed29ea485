/*
 * Binds the file-list screen layout with a RelativeLayout root. bind finds the recycler list and
 * the scrim, then three included layouts: the slide-up operation menu, the empty-folder view and
 * the toolbar. Each included layout is bound through its own binding class as soon as its root is
 * found. Any missing view ends the search with a NullPointerException naming its resource ID.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.Ids;
import ease.res.Layouts;

public final class FmActivityFileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmActivityFileListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView listFiles, @NonNull View scrimView,
      @NonNull FmViewFileOperationMenuBinding slideUpLayout,
      @NonNull FmNoFileViewBinding tvEmptyFolder, @NonNull FmViewToolbarBinding toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the parent is used only for layout parameters. When
    // attachToParent is true, parent must be non-null or the addView call throws.
    View root = inflater.inflate(Layouts.fm_activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmActivityFileListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a single exit for every failed lookup: break skips the return,
    // and id keeps the value that was searched for last.
    missingId: {
      id = Ids.list_files;
      RecyclerView listFiles = ViewBindings.findChildViewById(rootView, id);
      if (listFiles == null) {
        break missingId;
      }

      id = Ids.scrim_view;
      View scrimView = ViewBindings.findChildViewById(rootView, id);
      if (scrimView == null) {
        break missingId;
      }

      id = Ids.slide_up_layout;
      View slideUpLayout = ViewBindings.findChildViewById(rootView, id);
      if (slideUpLayout == null) {
        break missingId;
      }
      FmViewFileOperationMenuBinding binding_slideUpLayout = FmViewFileOperationMenuBinding.bind(slideUpLayout);

      id = Ids.tv_empty_folder;
      View tvEmptyFolder = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyFolder == null) {
        break missingId;
      }
      // The empty-folder view is an included layout, so the view found under tv_empty_folder is
      // used as the root for FmNoFileViewBinding.bind.
      FmNoFileViewBinding binding_tvEmptyFolder = FmNoFileViewBinding.bind(tvEmptyFolder);

      id = Ids.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      FmViewToolbarBinding binding_toolbar = FmViewToolbarBinding.bind(toolbar);

      // The root must be a RelativeLayout for this cast to succeed.
      return new FmActivityFileListBinding((RelativeLayout) rootView, listFiles, scrimView,
          binding_slideUpLayout, binding_tvEmptyFolder, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
