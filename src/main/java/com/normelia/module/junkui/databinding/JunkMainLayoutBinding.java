/*
 * Binds the main junk screen layout: a RelativeLayout root holding a custom guide button, a
 * FrameLayout, a nested RelativeLayout, a RecyclerView and a plain View. inflate builds the tree
 * and hands its root to bind. bind checks the five children in order and returns a binding with
 * getRoot, or throws naming the first absent one.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalroren.resources.view.GuideClickButton;

import ease.resource.LayoutIds;
import ease.resource.ViewIds;

public final class JunkMainLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private JunkMainLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull GuideClickButton guideButton, @NonNull FrameLayout mainFrame, @NonNull RelativeLayout mainContentLayout,
      @NonNull RecyclerView junkList, @NonNull View mainBottomView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated root as the return value; attaching is done by hand
    // when requested.
    View root = inflater.inflate(LayoutIds.junk_main_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkMainLayoutBinding bind(@NonNull View rootView) {
    // Reports the first missing child view by its resource name.
    int id;
    missingId: {
      // The guide button's type comes from another package; a view with this id that is not a
      // GuideClickButton throws ClassCastException at this assignment rather than being treated as
      // missing.
      GuideClickButton guideButton = ViewBindings.findChildViewById(rootView, ViewIds.guide_button);
      if (guideButton == null) {
        id = ViewIds.guide_button;
        break missingId;
      }

      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, ViewIds.main_frame);
      if (mainFrame == null) {
        id = ViewIds.main_frame;
        break missingId;
      }

      RelativeLayout mainContentLayout = ViewBindings.findChildViewById(rootView, ViewIds.main_content_layout);
      if (mainContentLayout == null) {
        id = ViewIds.main_content_layout;
        break missingId;
      }

      // The RecyclerView lookup comes after the frame and content layout, so a missing frame is
      // reported first even if the list is missing too.
      RecyclerView junkList = ViewBindings.findChildViewById(rootView, ViewIds.junk_list);
      if (junkList == null) {
        id = ViewIds.junk_list;
        break missingId;
      }

      // Declared as plain View, so any view class carrying this id passes; only its absence fails.
      View mainBottomView = ViewBindings.findChildViewById(rootView, ViewIds.main_bottom_view);
      if (mainBottomView == null) {
        id = ViewIds.main_bottom_view;
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs after every child has been found.
      return new JunkMainLayoutBinding((RelativeLayout) rootView,      guideButton,      mainFrame,      mainContentLayout,      junkList,      mainBottomView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
