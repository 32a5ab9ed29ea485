/*
 * Binds the fm_view_toolbar layout, whose root is the framework android.widget.Toolbar, not the
 * AppCompat one. It requires twelve children: an AppCompatCheckBox, five ImageView buttons, three
 * RelativeLayouts and three TextView titles. inflate builds the tree and passes the root to bind,
 * which resolves each child in a fixed order. bind throws a NullPointerException naming the first
 * ID that is absent, so only a complete layout produces a binding.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.R;

public final class FmViewToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private FmViewToolbarBinding(@NonNull Toolbar rootView, @NonNull AppCompatCheckBox allSelect,
      @NonNull RelativeLayout allSelectLayout, @NonNull ImageView btnSearch,
      @NonNull ImageView btnShare, @NonNull ImageView btnDelete, @NonNull ImageView btnCopy,
      @NonNull ImageView btnMore, @NonNull RelativeLayout line, @NonNull RelativeLayout titleLayout,
      @NonNull TextView toolbarAllTitle, @NonNull TextView toolbarLeftTitle,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static FmViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the Toolbar root is returned rather than parent; a true attachToParent
    // with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.fm_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmViewToolbarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when any lookup yields null the break leaves id naming
    // that view, and later IDs are never checked.
    missingId: {
      id = R.id.all_select;
      // The result is assigned to AppCompatCheckBox, so an all_select view that is some other kind
      // of checkbox throws ClassCastException here instead of reporting a missing ID.
      AppCompatCheckBox allSelect = ViewBindings.findChildViewById(rootView, id);
      if (allSelect == null) {
        break missingId;
      }

      id = R.id.all_select_layout;
      RelativeLayout allSelectLayout = ViewBindings.findChildViewById(rootView, id);
      if (allSelectLayout == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      ImageView btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      // line and titleLayout are typed as RelativeLayout; a view of another type under either ID
      // throws ClassCastException when assigned.
      id = R.id.line;
      RelativeLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar_all_title;
      TextView toolbarAllTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAllTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_left_title;
      TextView toolbarLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Every child resolved; the root must be an android.widget.Toolbar, so an AppCompat Toolbar
      // root would fail this cast.
      return new FmViewToolbarBinding((Toolbar) rootView, allSelect, allSelectLayout, btnSearch,
          btnShare, btnDelete, btnCopy, btnMore, line, titleLayout, toolbarAllTitle,
          toolbarLeftTitle, toolbarTitle);
    }
    // Turns the first missing ID into its package:type/entry resource name; e.g. a layout without
    // btn_copy reports a name ending in id/btn_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
