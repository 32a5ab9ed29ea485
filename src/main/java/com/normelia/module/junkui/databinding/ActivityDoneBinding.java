/*
 * Wraps the inflated activity_done layout after checking that it contains a done view, a frame, a
 * toolbar and a view stub. bind looks these up in order. It also uses the RelativeLayout root
 * itself as the ad container view, so that view needs no lookup. A missing view makes bind throw
 * with that view's resource name; otherwise the binding is built around the root.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

public final class ActivityDoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityDoneBinding(@NonNull RelativeLayout rootView, @NonNull View doneView,
      @NonNull RelativeLayout rlAdContainer, @NonNull FrameLayout frame,
      @NonNull Toolbar toolbar, @NonNull ViewStub stub) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout parameters only; the attach step below runs only when asked
    // for and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_done, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This lookup runs first, so a missing done view is reported before any other view is
      // checked.
      id = ViewIds.done_view;
      View doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }

      // The root layout is itself one of the bound views.
      RelativeLayout rlAdContainer = (RelativeLayout) rootView;

      id = ViewIds.done_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ViewIds.done_stub;
      // A ViewStub removes itself from the tree once it is inflated. So bind must run on a tree
      // whose stub has not yet been inflated, or this lookup fails and bind throws.
      ViewStub stub = ViewBindings.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      // rootView and rlAdContainer refer to the same object; both go through the RelativeLayout
      // cast.
      return new ActivityDoneBinding((RelativeLayout) rootView, doneView, rlAdContainer, frame,
          toolbar, stub);
    }
    // Reached only through a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
