/*
 * Wraps the splash text layout for typed access. inflate turns the layout resource into a view
 * tree and hands it to bind. bind checks that both text children exist before it builds the
 * binding, and only the root LinearLayout is kept for getRoot.
 */
package com.normelia.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pithy.clean.expert.hw.R;

public final class LayoutSplashTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutSplashTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutRoot, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params, and the addView
    // below does the attaching once.
    View root = inflater.inflate(R.layout.layout_splash_text, parent, false);
    if (attachToParent) {
      // Passing true with a null parent throws here, so callers must supply a parent whenever they
      // ask to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id always holds the lookup being tried, so any break leaves the missing view's id for the
    // error message.
    missingId: {
      // A root that is not a LinearLayout fails this cast with ClassCastException before any child
      // lookup.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSplashTextBinding((LinearLayout) rootView, layoutRoot, tvDesc, tvTitle);
    }
    // For example, a layout without tvTitle ends up here with the full resource name of that id in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
