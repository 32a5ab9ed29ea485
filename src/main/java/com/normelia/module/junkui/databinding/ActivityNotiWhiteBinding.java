/*
 * Wraps the inflated activity_noti_white layout once a layout, a recycler and a toolbar are found
 * inside it. inflate creates the tree and hands it to bind. bind checks these three IDs in order
 * and returns the binding, or throws with the resource name of the first one missing.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

public final class ActivityNotiWhiteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityNotiWhiteBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout notiLayout, @NonNull RecyclerView recycler,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotiWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotiWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Attaching happens below and then
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_noti_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotiWhiteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so a missing noti_layout is reported even if the recycler and toolbar are
      // absent too. The same ID is required by ActivityNotiOriBinding.
      id = ViewIds.noti_layout;
      RelativeLayout notiLayout = ViewBindings.findChildViewById(rootView, id);
      if (notiLayout == null) {
        break missingId;
      }

      id = ViewIds.noti_white_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Here the toolbar is a Toolbar widget found directly, whereas some other screens wrap an
      // included toolbar layout with ViewToolbarBinding.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityNotiWhiteBinding((RelativeLayout) rootView, notiLayout, recycler,
          toolbar);
    }
    // Reached only through a break; id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
