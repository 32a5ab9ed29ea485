/*
 * Binds the custom sort dialog layout with a RelativeLayout root. bind checks twelve views in a
 * fixed order: the done button, the title, a series of option text views, two option containers, a
 * subtitle and the footer container. The first view that is not found stops bind with a
 * NullPointerException naming its resource ID. Only when every view is found does bind construct
 * the binding.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.Ids;
import ease.res.Layouts;

public final class FmDialogCustomSortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmDialogCustomSortBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
      @NonNull TextView dialogTitle, @NonNull TextView optionCustomSort,
      @NonNull TextView optionHeader2, @NonNull LinearLayout optionLayout1,
      @NonNull TextView optionSortAscending, @NonNull TextView optionSortDescending,
      @NonNull TextView optionSortType, @NonNull TextView optionSortingOrder,
      @NonNull LinearLayout optionLayout2, @NonNull TextView optionSubtitle,
      @NonNull RelativeLayout footerLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmDialogCustomSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmDialogCustomSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters during inflation. Attaching happens afterwards
    // through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(Layouts.fm_dialog_custom_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmDialogCustomSortBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in declaration order and stop at the first null. For example, if
    // option_sort_type is missing, the two earlier sort-order views have already been found, id is
    // Ids.option_sort_type at the break, and neither option_sorting_order nor anything after it is
    // checked.
    missingId: {
      // The done button is the view with the ID btn_right, the same ID name used by the right
      // button in the bottom input dialog.
      id = Ids.btn_right;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = Ids.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = Ids.option_custom_sort;
      TextView optionCustomSort = ViewBindings.findChildViewById(rootView, id);
      if (optionCustomSort == null) {
        break missingId;
      }

      id = Ids.option_header2;
      TextView optionHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (optionHeader2 == null) {
        break missingId;
      }

      id = Ids.option_layout1;
      LinearLayout optionLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout1 == null) {
        break missingId;
      }

      id = Ids.option_sort_ascending;
      TextView optionSortAscending = ViewBindings.findChildViewById(rootView, id);
      if (optionSortAscending == null) {
        break missingId;
      }

      id = Ids.option_sort_descending;
      TextView optionSortDescending = ViewBindings.findChildViewById(rootView, id);
      if (optionSortDescending == null) {
        break missingId;
      }

      id = Ids.option_sort_type;
      TextView optionSortType = ViewBindings.findChildViewById(rootView, id);
      if (optionSortType == null) {
        break missingId;
      }

      id = Ids.option_sorting_order;
      TextView optionSortingOrder = ViewBindings.findChildViewById(rootView, id);
      if (optionSortingOrder == null) {
        break missingId;
      }

      // option_layout2 is looked up after the four sort option texts, although it is passed right
      // after them in the constructor; the order of lookups alone decides which missing ID is
      // reported.
      id = Ids.option_layout2;
      LinearLayout optionLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout2 == null) {
        break missingId;
      }

      id = Ids.option_subtitle;
      TextView optionSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (optionSubtitle == null) {
        break missingId;
      }

      // footer_layout is the last required view, so it is reported only when all eleven views
      // before it were found.
      id = Ids.footer_layout;
      RelativeLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout.
      return new FmDialogCustomSortBinding((RelativeLayout) rootView, btnDone, dialogTitle,
          optionCustomSort, optionHeader2, optionLayout1, optionSortAscending, optionSortDescending,
          optionSortType, optionSortingOrder, optionLayout2, optionSubtitle, footerLayout);
    }
    // This line is reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
