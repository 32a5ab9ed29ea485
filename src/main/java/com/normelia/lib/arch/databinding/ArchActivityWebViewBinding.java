/*
 * Binds the web-view activity layout: inflate builds the view tree from
 * ArchLayouts.archActivityWebView, and bind finds the toolbar and BridgeWebView children by their
 * ArchIds and keeps them in public final fields next to the FrameLayout root. Both inflate
 * overloads end in bind, so a binding is returned only when both children were found; otherwise
 * bind throws with the resource name of the first ID it could not find.
 */
package com.normelia.lib.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.phoenixsky.jsbridge.view.BridgeWebView;

import ease.archres.ArchIds;
import ease.archres.ArchLayouts;

public final class ArchActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BridgeWebView webView;

  private ArchActivityWebViewBinding(@NonNull FrameLayout root, @NonNull Toolbar toolbar,
      @NonNull BridgeWebView webView) {
    this.root = root;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArchActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, and the
    // addView below does any attaching; passing true therefore needs a non-null parent.
    View root = inflater.inflate(ArchLayouts.archActivityWebView, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labelled block sends every failed lookup to one error path with id still holding the ID
    // being searched, e.g. with the toolbar found but no web view, id equals ArchIds.webView when
    // the message is built.
    missingId: {
      id = ArchIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ArchIds.webView;
      BridgeWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a FrameLayout.
      return new ArchActivityWebViewBinding((FrameLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
