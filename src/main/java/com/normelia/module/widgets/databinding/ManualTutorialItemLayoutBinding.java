/*
 * Binds the manual_tutorial_item_layout layout, a CardView root holding one tutorial step
 * (heading, long text, image and step number), to a typed object. inflate builds the view and
 * hands it to bind; bind can also wrap a view already inflated, for example one being reused. bind
 * requires all four children and keeps every one of them as a public final field, so callers can
 * fill in a step without further lookups.
 */
package com.normelia.module.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resources.IdRes2;
import ease.resources.LayoutRes2;

public final class ManualTutorialItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The four step views are set once in the constructor and, given bind's checks, are non-null for
   * the life of the binding.
   */
  @NonNull
  public final TextView ptStepHeadingTV;

  @NonNull
  public final TextView ptStepLongTV;

  @NonNull
  public final ImageView ptStepIV;

  @NonNull
  public final TextView ptStepNumTV;

  /**
   * Unlike the other bindings here, every view passed in is stored, in the same order bind finds
   * them.
   */
  private ManualTutorialItemLayoutBinding(@NonNull CardView rootView,
      @NonNull TextView ptStepHeadingTV, @NonNull TextView ptStepLongTV,
      @NonNull ImageView ptStepIV, @NonNull TextView ptStepNumTV) {
    this.rootView = rootView;
    this.ptStepHeadingTV = ptStepHeadingTV;
    this.ptStepLongTV = ptStepLongTV;
    this.ptStepIV = ptStepIV;
    this.ptStepNumTV = ptStepNumTV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ManualTutorialItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManualTutorialItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached with the parent's layout params; the addView that follows
    // attaches it when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(LayoutRes2.manual_tutorial_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManualTutorialItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reset before each lookup, so a missing heading is reported before any later view is
    // checked; with heading and long text present but no image, IdRes2.ptStepIV is named.
    missingId: {
      id = IdRes2.ptStepHeadingTV;
      TextView ptStepHeadingTV = ViewBindings.findChildViewById(rootView, id);
      if (ptStepHeadingTV == null) {
        break missingId;
      }

      id = IdRes2.ptStepLongTV;
      TextView ptStepLongTV = ViewBindings.findChildViewById(rootView, id);
      if (ptStepLongTV == null) {
        break missingId;
      }

      id = IdRes2.ptStepIV;
      ImageView ptStepIV = ViewBindings.findChildViewById(rootView, id);
      if (ptStepIV == null) {
        break missingId;
      }

      id = IdRes2.ptStepNumTV;
      TextView ptStepNumTV = ViewBindings.findChildViewById(rootView, id);
      if (ptStepNumTV == null) {
        break missingId;
      }

      // The cast to CardView relies on the layout's root type; a different root fails here.
      return new ManualTutorialItemLayoutBinding((CardView) rootView, ptStepHeadingTV, ptStepLongTV,
          ptStepIV, ptStepNumTV);
    }
    // getResourceName maps the failed id to its resource name so the exception shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
