/*
 * Binds the view-binding test layout: inflate builds it from ArchLayouts.archLayoutViewbindingTest
 * and bind confirms that the testButton child exists before wrapping the ConstraintLayout root. A
 * missing button makes bind throw with that ID's resource name.
 */
package com.normelia.lib.arch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.archres.ArchIds;
import ease.archres.ArchLayouts;

public final class ArchLayoutViewbindingTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Only the root is kept; the button is passed in once bind has found it.
   */
  private ArchLayoutViewbindingTestBinding(@NonNull ConstraintLayout root,
      @NonNull Button testButton) {
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ArchLayoutViewbindingTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArchLayoutViewbindingTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens in the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(ArchLayouts.archLayoutViewbindingTest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArchLayoutViewbindingTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On a failed lookup, the break leaves id set to the ID that was not found, and the shared
    // error path after the block reports it.
    missingId: {
      id = ArchIds.testButton;
      Button testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a ConstraintLayout.
      return new ArchLayoutViewbindingTestBinding((ConstraintLayout) rootView, testButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
