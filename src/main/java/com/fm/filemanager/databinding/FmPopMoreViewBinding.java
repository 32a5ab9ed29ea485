/*
 * Wraps the fm_pop_more_view layout, a LinearLayout root with no child views looked up, in a
 * ViewBinding. The inflate overloads build the tree and pass its root to bind, which checks the
 * root for null, casts it and wraps it.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ease.res.R;

public final class FmPopMoreViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FmPopMoreViewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmPopMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmPopMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so the LinearLayout root is returned;
    // attachToParent set to true with a null parent throws.
    View root = inflater.inflate(R.layout.fm_pop_more_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmPopMoreViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FmPopMoreViewBinding((LinearLayout) rootView);
  }
}
