/*
 * Binds the fm_view_main_recent_file layout, whose root is an EasyRelativeLayout from the easyview
 * library holding three ImageViews, a RecyclerView, two RelativeLayouts and a title TextView.
 * inflate builds the tree and calls bind. bind resolves the seven children in order and throws a
 * NullPointerException that names the first missing ID. A layout whose root is a plain
 * RelativeLayout would pass every lookup but fail the final cast.
 */
package com.fm.filemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyRelativeLayout;

import ease.res.R;

public final class FmViewMainRecentFileBinding implements ViewBinding {
  @NonNull
  private final EasyRelativeLayout rootView;

  private FmViewMainRecentFileBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull ImageView buttonMore, @NonNull ImageView icon, @NonNull ImageView imgEmpty,
      @NonNull RecyclerView rvSecondFile, @NonNull RelativeLayout rvSecondFileBoard,
      @NonNull RelativeLayout rvSecondFileLayout, @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FmViewMainRecentFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FmViewMainRecentFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching returns the EasyRelativeLayout root itself;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fm_view_main_recent_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FmViewMainRecentFileBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means a break leaves id on the missing view; e.g. a layout
    // lacking rvSecondFileBoard passes the first four checks and breaks at the fifth.
    missingId: {
      id = R.id.buttonMore;
      ImageView buttonMore = ViewBindings.findChildViewById(rootView, id);
      if (buttonMore == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imgEmpty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.rvSecondFile;
      RecyclerView rvSecondFile = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondFile == null) {
        break missingId;
      }

      id = R.id.rvSecondFileBoard;
      RelativeLayout rvSecondFileBoard = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondFileBoard == null) {
        break missingId;
      }

      id = R.id.rvSecondFileLayout;
      RelativeLayout rvSecondFileLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondFileLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the root to be an EasyRelativeLayout, or a subclass of it, and throws
      // ClassCastException otherwise, even after all children were found.
      return new FmViewMainRecentFileBinding((EasyRelativeLayout) rootView, buttonMore, icon,
          imgEmpty, rvSecondFile, rvSecondFileBoard, rvSecondFileLayout, title);
    }
    // Reached only by a break; getResourceName yields the package:type/entry name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
