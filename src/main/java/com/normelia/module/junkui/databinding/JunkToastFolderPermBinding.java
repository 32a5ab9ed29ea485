/*
 * Binds the folder-permission toast layout: a ConstraintLayout root with one required TextView.
 * inflate builds the toast view and passes the root to bind. bind casts the root, looks up the
 * text view, and returns a binding with getRoot or throws naming the missing id.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resource.LayoutIds;
import ease.resource.ViewIds;

public final class JunkToastFolderPermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JunkToastFolderPermBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout folderPermLayout, @NonNull TextView folderPermText) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkToastFolderPermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkToastFolderPermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the call return the inflated root; attaching is done by hand below
    // when asked for.
    View root = inflater.inflate(LayoutIds.junk_toast_folder_perm, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkToastFolderPermBinding bind(@NonNull View rootView) {
    // Reports the first missing child view by its resource name.
    int id;
    missingId: {
      // The root itself serves as the folder layout through a cast, since findChildViewById looks
      // only through descendants; a non-ConstraintLayout root throws ClassCastException before the
      // text lookup runs.
      ConstraintLayout folderPermLayout = (ConstraintLayout) rootView;

      TextView folderPermText = ViewBindings.findChildViewById(rootView, ViewIds.folder_perm_text);
      if (folderPermText == null) {
        // The id is recorded only on this failure path, which is the only path reaching the throw.
        id = ViewIds.folder_perm_text;
        break missingId;
      }

      return new JunkToastFolderPermBinding((ConstraintLayout) rootView,      folderPermLayout,      folderPermText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
