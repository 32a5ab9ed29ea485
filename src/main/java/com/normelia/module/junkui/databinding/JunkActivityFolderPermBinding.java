/*
 * Binds the folder-permission activity layout, whose root is a ConstraintLayout with one required
 * TextView below it. Callers use either inflate overload: each builds the view tree from the
 * layout resource and passes its root to bind. bind checks that the text view is present, then
 * either returns a binding whose getRoot gives back that root, or throws naming the missing id.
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

public final class JunkActivityFolderPermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private JunkActivityFolderPermBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout folderPermLayout,
      @NonNull TextView folderPermText) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JunkActivityFolderPermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JunkActivityFolderPermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters, while
    // the call still returns the inflated root rather than the parent; attaching, if wanted, is
    // done by hand just below.
    View root = inflater.inflate(LayoutIds.junk_activity_folder_perm, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so a null parent with that flag throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JunkActivityFolderPermBinding bind(@NonNull View rootView) {
    // Reports the first missing child view by its resource name.
    int id;
    missingId: {
      // findChildViewById searches only the root's descendants, so the root layout is obtained by
      // a cast; a root of another type throws ClassCastException here, before any child lookup.
      ConstraintLayout folderPermLayout = (ConstraintLayout) rootView;

      // The id is set before the lookup so that the throw after the block can name it if the break
      // is taken.
      id = ViewIds.folder_perm_text;
      TextView folderPermText = ViewBindings.findChildViewById(rootView, id);
      if (folderPermText == null) {
        break missingId;
      }

      return new JunkActivityFolderPermBinding(        (ConstraintLayout) rootView,      folderPermLayout,      folderPermText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
