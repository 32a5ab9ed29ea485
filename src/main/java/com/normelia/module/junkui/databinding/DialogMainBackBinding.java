/*
 * Inflates the dialog_main_back layout and binds its ConstraintLayout root after it finds an
 * included image sub-layout and two text views. The include is located first and passed straight
 * to DialogMainBackImgLayoutBinding.bind. If that include lacks its image, the failure comes from
 * the nested bind before the title or message is checked. Any lookup that returns null here breaks
 * to the shared error path.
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

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class DialogMainBackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DialogMainBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull DialogMainBackImgLayoutBinding mainBackImgLayout, @NonNull TextView backTitle,
      @NonNull TextView backMessage) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMainBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMainBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and addView attaches the view when requested and
    // needs a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_main_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMainBackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.main_back_img_layout;
      View mainBackImgLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainBackImgLayout == null) {
        break missingId;
      }
      // The nested bind throws with main_back_img's name if that child is missing, and the
      // exception is not caught here.
      DialogMainBackImgLayoutBinding mainBackImgLayoutBinding =
          DialogMainBackImgLayoutBinding.bind(mainBackImgLayout);

      id = ViewIds.back_title;
      TextView backTitle = ViewBindings.findChildViewById(rootView, id);
      if (backTitle == null) {
        break missingId;
      }

      id = ViewIds.back_message;
      TextView backMessage = ViewBindings.findChildViewById(rootView, id);
      if (backMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new DialogMainBackBinding((ConstraintLayout) rootView, mainBackImgLayoutBinding,
          backTitle, backMessage);
    }
    // id is the last lookup assigned, the one that found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
