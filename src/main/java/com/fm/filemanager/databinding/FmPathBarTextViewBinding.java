/*
 * Binds the fm_path_bar_text_view layout, whose root is itself a single TextView, so there are no
 * children to look up. inflate creates the view and passes it to bind, which null-checks it, casts
 * it and wraps it.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ease.res.R;

public final class FmPathBarTextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private FmPathBarTextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPathBarTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPathBarTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that inflate returns the TextView itself; parent is only needed
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_path_bar_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPathBarTextViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The inflated root must be a TextView, or this cast throws ClassCastException.
    return new FmPathBarTextViewBinding((TextView) rootView);
  }
}
