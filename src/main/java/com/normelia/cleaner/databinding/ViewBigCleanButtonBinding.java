/*
 * Binds a layout whose root view is itself a WaveView, so no child lookups are needed. inflate
 * builds the view tree from the resource and passes it to bind. bind casts the root and stores it
 * in both rootView and waveView, which refer to the same object.
 */
package com.normelia.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.normelia.cleaner.view.waveview.WaveView;
import com.pithy.clean.expert.hw.R;

public final class ViewBigCleanButtonBinding implements ViewBinding {
  @NonNull
  private final WaveView rootView;

  @NonNull
  public final WaveView waveView;

  private ViewBigCleanButtonBinding(@NonNull WaveView rootView, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public WaveView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBigCleanButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBigCleanButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.view_big_clean_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBigCleanButtonBinding bind(@NonNull View rootView) {
    // This check makes a null root fail with a NullPointerException naming rootView instead of
    // failing at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    WaveView waveView = (WaveView) rootView;
    return new ViewBigCleanButtonBinding((WaveView) rootView, waveView);
  }
}
