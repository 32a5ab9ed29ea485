/*
 * Wraps the views of an app manager screen under a RelativeLayout root: an action button, a
 * toolbar, a content frame and layout, a RecyclerView, and an included empty-state view bound
 * through JunkCommonEmptyBinding. bind checks each by id in a fixed order and throws a
 * NullPointerException naming the first absent one; the inflate overloads inflate the layout,
 * optionally add it to a parent and call bind.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.normelia.module.apkmanager.KnifeLightButton;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class JunkActivityAppManagerFinalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private JunkActivityAppManagerFinalBinding(@NonNull RelativeLayout rootView,
      @NonNull KnifeLightButton actionButton, @NonNull JunkCommonEmptyBinding emptyView,
      @NonNull FrameLayout contentFrame, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout contentLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
  }

  @NonNull
  public static JunkActivityAppManagerFinalBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = ViewIds.actionButton;
      // actionButton must be a KnifeLightButton or a subclass, since the lookup result is assigned
      // to that type.
      KnifeLightButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, before contentFrame and the later
      // children are checked, so an exception from JunkCommonEmptyBinding.bind surfaces before
      // their checks run.
      JunkCommonEmptyBinding emptyBinding = JunkCommonEmptyBinding.bind(emptyView);

      id = ViewIds.contentFrame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new JunkActivityAppManagerFinalBinding((RelativeLayout) rootView, actionButton,
          emptyBinding, contentFrame, recyclerView, contentLayout, toolbar);
    }
    // id is the last one assigned, for example toolbar when every other view was found but the
    // toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static JunkActivityAppManagerFinalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkActivityAppManagerFinalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root; attachToParent true then adds it
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.junkActivityAppManagerFinal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
