/*
 * Wraps the inflated activity_apk_manager layout after making sure five required child views exist
 * inside it. Both inflate overloads inflate the layout and pass the resulting tree to bind. bind
 * looks up the IDs in a fixed order and hands the included empty-state layout to its own binding
 * class. It then either builds the binding around the ConstraintLayout root or throws, naming the
 * first ID it could not find.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

public final class ActivityApkManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only bind calls this constructor, and only after every view argument has been found non-null.
   */
  private ActivityApkManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull JunkCommonEmptyBinding junkCommonEmpty, @NonNull ProgressBar progressBar,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApkManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root is inflated without parent layout parameters and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApkManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters while
    // attaching is left to the check below. When attachToParent is true the parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(LayoutIds.activity_apk_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApkManagerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the ID just
    // searched. So when several views are absent, only the first one in this order is reported.
    missingId: {
      id = ViewIds.junk_common_empty;
      View junkCommonEmpty = ViewBindings.findChildViewById(rootView, id);
      if (junkCommonEmpty == null) {
        break missingId;
      }
      // The included layout's root view is passed to its own binding class before the next lookup
      // runs.
      JunkCommonEmptyBinding junkCommonEmptyBinding = JunkCommonEmptyBinding.bind(junkCommonEmpty);

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ActivityApkManagerBinding((ConstraintLayout) rootView, junkCommonEmptyBinding,
          progressBar, tabLayout, toolbar, viewPager);
    }
    // getResourceName turns the numeric ID into its package:type/entry form. For example, a
    // missing view pager produces a message ending in view_pager instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
