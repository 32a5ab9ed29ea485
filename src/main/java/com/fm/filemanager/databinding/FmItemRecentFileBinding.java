/*
 * Binds the fm_item_recent_file layout, a RelativeLayout root holding a RecyclerView with ID
 * content and TextViews with IDs label and nav_button. The inflate overloads build the tree and
 * hand its root to bind. bind looks up the required children in a fixed order and throws on the
 * first one that is absent, so only a layout carrying all three IDs yields a binding.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.R;

public final class FmItemRecentFileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FmItemRecentFileBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView content,
      @NonNull TextView label, @NonNull TextView navButton) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmItemRecentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmItemRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root, not parent; a true attachToParent
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fm_item_recent_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmItemRecentFileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the missing view; for example, a
    // layout without label passes the first check and breaks at the second with id equal to
    // R.id.label.
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.nav_button;
      TextView navButton = ViewBindings.findChildViewById(rootView, id);
      if (navButton == null) {
        break missingId;
      }

      return new FmItemRecentFileBinding((RelativeLayout) rootView, content, label, navButton);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/label rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
