/*
 * Binds the file-explorer screen layout with a RelativeLayout root. bind checks ten views in a
 * fixed order: the add and sort buttons, the empty-folder container, the breadcrumb scroller and
 * its item row, the main content frame, a text view, the scrim, the slide-up menu and the toolbar.
 * The slide-up menu and the toolbar are included layouts, so each is passed to its own binding's
 * bind before the outer object is built. The first missing view ends the search with a
 * NullPointerException naming that ID.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ease.res.Ids;
import ease.res.Layouts;

public final class FmActivityFileExplorerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmActivityFileExplorerBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton btnAdd, @NonNull LinearLayout btnSort,
      @NonNull FrameLayout flNoFileViewContainer, @NonNull HorizontalScrollView hscrollBreadcrumbList,
      @NonNull LinearLayout llBreadcrumbItemContainer, @NonNull FrameLayout mainContent,
      @NonNull TextView postsTxt, @NonNull View scrimView,
      @NonNull FmViewFileOperationMenuBinding slideUpLayout, @NonNull FmViewToolbarBinding toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmActivityFileExplorerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmActivityFileExplorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so that parent only supplies layout parameters; attaching is done by
    // addView below. A true attachToParent with a null parent fails there with a
    // NullPointerException.
    View root = inflater.inflate(Layouts.fm_activity_file_explorer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmActivityFileExplorerBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in order and stop at the first null. For example, if btn_sort is absent,
    // btn_add has already been found, id stays Ids.btn_sort at the break, and the error names
    // btn_sort.
    missingId: {
      id = Ids.btn_add;
      FloatingActionButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = Ids.btn_sort;
      LinearLayout btnSort = ViewBindings.findChildViewById(rootView, id);
      if (btnSort == null) {
        break missingId;
      }

      id = Ids.fl_no_file_view_container;
      FrameLayout flNoFileViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (flNoFileViewContainer == null) {
        break missingId;
      }

      id = Ids.hscroll_breadcrumb_list;
      HorizontalScrollView hscrollBreadcrumbList = ViewBindings.findChildViewById(rootView, id);
      if (hscrollBreadcrumbList == null) {
        break missingId;
      }

      id = Ids.ll_breadcrumb_item_container;
      LinearLayout llBreadcrumbItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBreadcrumbItemContainer == null) {
        break missingId;
      }

      id = Ids.main_content;
      FrameLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = Ids.posts_txt;
      TextView postsTxt = ViewBindings.findChildViewById(rootView, id);
      if (postsTxt == null) {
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
      // The slide-up menu is bound here, before the toolbar lookup, so any failure inside the menu
      // binding happens before the toolbar is checked.
      FmViewFileOperationMenuBinding binding_slideUpLayout = FmViewFileOperationMenuBinding.bind(slideUpLayout);

      id = Ids.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      FmViewToolbarBinding binding_toolbar = FmViewToolbarBinding.bind(toolbar);

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new FmActivityFileExplorerBinding((RelativeLayout) rootView, btnAdd, btnSort,
          flNoFileViewContainer, hscrollBreadcrumbList, llBreadcrumbItemContainer, mainContent,
          postsTxt, scrimView, binding_slideUpLayout, binding_toolbar);
    }
    // getResourceName turns the integer ID into its full resource name, so the message reads as a
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
