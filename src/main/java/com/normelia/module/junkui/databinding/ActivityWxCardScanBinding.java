/*
 * Inflates the activity_wx_card_scan screen and binds its RelativeLayout root along with two
 * included sub-layouts and a toolbar. bind finds each included view and passes it at once to that
 * layout's own bind. A missing child inside an include therefore fails there, with its own id,
 * before the toolbar check runs. A missing include view or toolbar breaks out to the shared error
 * path, which names the absent id.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ActivityWxCardScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityWxCardScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewWxCleaningBinding wxCleaning, @NonNull ViewWxScaningBinding wxScaning,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxCardScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxCardScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the explicit addView attaches the view when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_wx_card_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxCardScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.view_wx_cleaning;
      View wxCleaning = ViewBindings.findChildViewById(rootView, id);
      if (wxCleaning == null) {
        break missingId;
      }
      // The nested bind throws on its own if its required children are missing, and that exception
      // propagates unchanged.
      ViewWxCleaningBinding wxCleaningBinding = ViewWxCleaningBinding.bind(wxCleaning);

      id = ViewIds.view_wx_scaning;
      View wxScaning = ViewBindings.findChildViewById(rootView, id);
      if (wxScaning == null) {
        break missingId;
      }
      ViewWxScaningBinding wxScaningBinding = ViewWxScaningBinding.bind(wxScaning);

      id = ViewIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityWxCardScanBinding((RelativeLayout) rootView, wxCleaningBinding,
          wxScaningBinding, toolbar);
    }
    // id holds the last lookup id assigned, which is always the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
