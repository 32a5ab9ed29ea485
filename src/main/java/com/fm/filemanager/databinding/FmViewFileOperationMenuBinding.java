/*
 * Binds the fm_view_file_operation_menu layout, a RelativeLayout root that must contain eleven
 * children: a FrameLayout, five ImageViews, two LinearLayouts and three TextViews. The inflate
 * overloads build the tree, optionally attach it to a parent, and pass the root to bind. bind
 * resolves the children one at a time in a fixed order and aborts at the first ID that does not
 * resolve. It then reports that ID by resource name, so a binding is returned only when all eleven
 * are present.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.R;

public final class FmViewFileOperationMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmViewFileOperationMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout chExpand, @NonNull ImageView more, @NonNull ImageView multiSelect,
      @NonNull ImageView paste, @NonNull ImageView search, @NonNull ImageView selectAll,
      @NonNull LinearLayout pasteLayout, @NonNull LinearLayout selectAllLayout,
      @NonNull TextView tvMore, @NonNull TextView tvPaste, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmViewFileOperationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmViewFileOperationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but with attach false the menu's root is returned;
    // attaching is done afterwards, so attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_view_file_operation_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmViewFileOperationMenuBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block turns any missing child into a single exit path; id is updated before
    // each lookup, so it always holds the view that failed.
    missingId: {
      // Lookups run in this order, so with several IDs absent the earliest one is reported. For
      // instance, a layout missing both paste and tv_more reports paste.
      id = R.id.chExpand;
      FrameLayout chExpand = ViewBindings.findChildViewById(rootView, id);
      if (chExpand == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.multi_select;
      ImageView multiSelect = ViewBindings.findChildViewById(rootView, id);
      if (multiSelect == null) {
        break missingId;
      }

      id = R.id.paste;
      ImageView paste = ViewBindings.findChildViewById(rootView, id);
      if (paste == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.select_all;
      ImageView selectAll = ViewBindings.findChildViewById(rootView, id);
      if (selectAll == null) {
        break missingId;
      }

      // The two layout lookups are typed as LinearLayout; a view of another type under these IDs
      // fails with ClassCastException at assignment rather than with the missing-ID message.
      id = R.id.paste_layout;
      LinearLayout pasteLayout = ViewBindings.findChildViewById(rootView, id);
      if (pasteLayout == null) {
        break missingId;
      }

      id = R.id.select_all_layout;
      LinearLayout selectAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectAllLayout == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_paste;
      TextView tvPaste = ViewBindings.findChildViewById(rootView, id);
      if (tvPaste == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed, and the root must be a RelativeLayout or
      // this cast throws.
      return new FmViewFileOperationMenuBinding((RelativeLayout) rootView, chExpand, more,
          multiSelect, paste, search, selectAll, pasteLayout, selectAllLayout, tvMore, tvPaste,
          tvSelectAll);
    }
    // Converts the recorded numeric ID into its package:type/entry resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
