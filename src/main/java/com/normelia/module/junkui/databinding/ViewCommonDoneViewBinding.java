/*
 * Binds the common "done" layout, a LinearLayout root holding a loading progress bar, a
 * cooling-time text view from the easyview library and a content text. inflate creates the root
 * and hands it to bind. bind checks the three children in order and either returns a binding
 * around the root or throws a NullPointerException naming the first missing resource.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyTextView;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ViewCommonDoneViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewCommonDoneViewBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbLoading, @NonNull EasyTextView tvCoolingTime,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommonDoneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCommonDoneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the root is attached afterwards, and only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.view_common_done_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCommonDoneViewBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // The labeled block ends at the first null lookup with id still set to that child. If
    // pb_loading exists but tv_cooling_time does not, tv_done_content is never checked and the
    // message names tv_cooling_time.
    missingId: {
      id = ViewIds.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = ViewIds.tv_cooling_time;
      // The view with this id must be an EasyTextView, since the generic lookup returns it as that
      // type.
      EasyTextView tvCoolingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCoolingTime == null) {
        break missingId;
      }

      id = ViewIds.tv_done_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The content text comes from tv_done_content. The cast requires the root to be a
      // LinearLayout.
      return new ViewCommonDoneViewBinding((LinearLayout) rootView, pbLoading, tvCoolingTime,
          tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
