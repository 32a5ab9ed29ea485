/*
 * Inflates the fm_activity_file_list screen and binds its RelativeLayout root after it finds a
 * RecyclerView, a divider view and three included layouts. The includes are an operation menu, an
 * empty-list view and a toolbar. Each include is bound through that module's own binding class
 * right after it is found. A missing child inside an include therefore throws from the nested bind
 * before the later lookups here run. Plain lookups that return null break to the shared error
 * path, which names the absent id.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fm.filemanager.databinding.FmNoFileViewBinding;
import com.fm.filemanager.databinding.FmViewFileOperationMenuBinding;
import com.fm.filemanager.databinding.FmViewToolbarBinding;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class FmActivityFileListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmActivityFileListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView fileList, @NonNull View fileListDivider,
      @NonNull FmViewFileOperationMenuBinding operationMenu, @NonNull FmNoFileViewBinding noFileView,
      @NonNull FmViewToolbarBinding toolbar) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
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
    // The view is inflated without attaching, so the parent only shapes layout params, and addView
    // attaches it on request. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(LayoutIds.fm_activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmActivityFileListBinding bind(@NonNull View rootView) {
    int id;
    // The order is file list, divider, operation menu, empty view, toolbar, and the first failure
    // stops the rest.
    missingId: {
      id = ViewIds.file_list;
      RecyclerView fileList = ViewBindings.findChildViewById(rootView, id);
      if (fileList == null) {
        break missingId;
      }

      id = ViewIds.file_list_divider;
      // The divider is taken as a plain View, so any view type under that id passes.
      View fileListDivider = ViewBindings.findChildViewById(rootView, id);
      if (fileListDivider == null) {
        break missingId;
      }

      id = ViewIds.fm_view_file_operation_menu;
      View operationMenu = ViewBindings.findChildViewById(rootView, id);
      if (operationMenu == null) {
        break missingId;
      }
      // The nested bind throws with the name of its own missing child, and that exception
      // propagates unchanged.
      FmViewFileOperationMenuBinding operationMenuBinding =
          FmViewFileOperationMenuBinding.bind(operationMenu);

      id = ViewIds.fm_no_file_view;
      View noFileView = ViewBindings.findChildViewById(rootView, id);
      if (noFileView == null) {
        break missingId;
      }
      // This include is bound only after the operation menu has been found and bound.
      FmNoFileViewBinding noFileViewBinding = FmNoFileViewBinding.bind(noFileView);

      id = ViewIds.fm_view_toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is the last lookup, so reaching this line means every required view
      // was found.
      FmViewToolbarBinding toolbarBinding = FmViewToolbarBinding.bind(toolbar);

      // The cast requires the layout root to be a RelativeLayout.
      return new FmActivityFileListBinding((RelativeLayout) rootView, fileList, fileListDivider,
          operationMenuBinding, noFileViewBinding, toolbarBinding);
    }
    // id still holds the id of the lookup that returned null. For example, a missing divider
    // reports file_list_divider, and none of the includes are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
