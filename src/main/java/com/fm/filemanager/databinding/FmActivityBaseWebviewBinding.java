/*
 * Binds the base web-view screen layout to code. inflate builds the view tree from the layout
 * resource and hands its root to bind. bind looks up the web view and then the toolbar, and binds
 * the toolbar through its own binding before constructing this object. A missing view stops the
 * process with a NullPointerException that names its resource ID.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.Ids;
import ease.res.Layouts;

public final class FmActivityBaseWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FmActivityBaseWebviewBinding(@NonNull LinearLayout rootView, @NonNull WebView main,
      @NonNull FmViewToolbarBinding toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmActivityBaseWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so the parent only supplies layout
    // parameters; attaching happens below, and parent must then be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(Layouts.fm_activity_base_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmActivityBaseWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the return. id still holds the ID
    // that was not found, and the code after the block reports it.
    missingId: {
      id = Ids.main;
      WebView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = Ids.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its inner views are bound by
      // FmViewToolbarBinding.bind on that subtree.
      FmViewToolbarBinding binding_toolbar = FmViewToolbarBinding.bind(toolbar);

      return new FmActivityBaseWebviewBinding((LinearLayout) rootView, main, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
