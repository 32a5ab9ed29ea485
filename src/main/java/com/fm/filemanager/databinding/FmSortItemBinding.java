/*
 * Binds the fm_sort_item layout, a FrameLayout root that must contain a TextView with ID
 * tv_sort_name. inflate creates the tree and hands it to bind, which returns a binding only when
 * that child is found and throws a NullPointerException naming the ID otherwise.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.R;

public final class FmSortItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FmSortItemBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSortName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmSortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmSortItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the FrameLayout root comes back; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fm_sort_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmSortItemBinding bind(@NonNull View rootView) {
    int id;
    // A single required child means the only way to reach the code after this block is a missing
    // tv_sort_name.
    missingId: {
      id = R.id.tv_sort_name;
      TextView tvSortName = ViewBindings.findChildViewById(rootView, id);
      if (tvSortName == null) {
        break missingId;
      }

      // A root of any type other than FrameLayout throws ClassCastException here.
      return new FmSortItemBinding((FrameLayout) rootView, tvSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
