/*
 * Binds the scan-progress layout: a LinearLayout root holding a title and path text, a loading
 * view, a RelativeLayout and a round-corner progress bar from an external library. inflate creates
 * the views and passes the root to bind, which requires all five children. A binding with getRoot
 * is returned, or bind throws for the first child it cannot locate.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.zalroren.resources.view.ProgressLoadingView;

import ease.resource.LayoutIds;
import ease.resource.ViewIds;

public final class JunkScanLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private JunkScanLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView scanTitleText, @NonNull TextView scanPathText,
      @NonNull ProgressLoadingView scanLoadingView, @NonNull RelativeLayout scanProgressLayout,
      @NonNull RoundCornerProgressBar scanProgressBar) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false means the returned view is the new root, with layout parameters from the
    // parent if one is given.
    View root = inflater.inflate(LayoutIds.junk_scan_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkScanLayoutBinding bind(@NonNull View rootView) {
    // Reports the first missing child view by its resource name.
    int id;
    missingId: {
      // The title must be an AppCompatTextView; a plain TextView with this id would fail the cast
      // at this assignment, while the path view below accepts any TextView.
      AppCompatTextView scanTitleText = ViewBindings.findChildViewById(rootView, ViewIds.scan_title_text);
      if (scanTitleText == null) {
        id = ViewIds.scan_title_text;
        break missingId;
      }

      TextView scanPathText = ViewBindings.findChildViewById(rootView, ViewIds.scan_path_text);
      if (scanPathText == null) {
        id = ViewIds.scan_path_text;
        break missingId;
      }

      // The loading view is looked up before the progress container and bar, so a missing loading
      // view is the one named even when later views are also absent.
      ProgressLoadingView scanLoadingView = ViewBindings.findChildViewById(rootView, ViewIds.scan_loading_view);
      if (scanLoadingView == null) {
        id = ViewIds.scan_loading_view;
        break missingId;
      }

      RelativeLayout scanProgressLayout = ViewBindings.findChildViewById(rootView, ViewIds.scan_progress_layout);
      if (scanProgressLayout == null) {
        id = ViewIds.scan_progress_layout;
        break missingId;
      }

      // The bar is found anywhere below the root, not only inside the progress container; the
      // lookup does not check nesting.
      RoundCornerProgressBar scanProgressBar = ViewBindings.findChildViewById(rootView, ViewIds.scan_progress_bar);
      if (scanProgressBar == null) {
        id = ViewIds.scan_progress_bar;
        break missingId;
      }

      // The LinearLayout cast on the root runs only after all five child checks pass.
      return new JunkScanLayoutBinding((LinearLayout) rootView,      scanTitleText,      scanPathText,      scanLoadingView,      scanProgressLayout,      scanProgressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
