/*
 * Wraps the inflated activity_noti_ori layout after confirming its thirteen required child views,
 * among them a recycler, two view stubs and two included layouts. Both inflate overloads inflate
 * the layout and call bind. bind looks up each ID in a fixed order and wraps the action bar with
 * NotiActionBarBinding and the done view with BatterySaverDoneViewBinding. It then either returns
 * the binding around the RelativeLayout root or throws naming the first missing view.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

public final class ActivityNotiOriBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only bind calls this constructor, passing views it has already checked for null.
   */
  private ActivityNotiOriBinding(@NonNull RelativeLayout rootView, @NonNull Button button,
      @NonNull CheckBox checkBox, @NonNull FrameLayout frame, @NonNull RelativeLayout notiLayout,
      @NonNull RelativeLayout layoutPrimary, @NonNull RelativeLayout layoutSecondary,
      @NonNull RecyclerView recycler, @NonNull TextView textPrimary,
      @NonNull TextView textSecondary, @NonNull NotiActionBarBinding actionBar,
      @NonNull BatterySaverDoneViewBinding doneView, @NonNull ViewStub stubPrimary,
      @NonNull ViewStub stubSecondary) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotiOriBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotiOriBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root the parent's layout
    // parameters. The attach step below needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_noti_ori, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotiOriBinding bind(@NonNull View rootView) {
    int id;
    // Checks stop at the first missing view, and the ID held in id at that moment decides the
    // error message. For example, a layout lacking both stubs reports only noti_ori_stub_primary.
    missingId: {
      id = ViewIds.noti_button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.noti_check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = ViewIds.noti_frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = ViewIds.noti_layout;
      // The noti_layout ID is also required by ActivityNotiWhiteBinding, so both layouts must keep
      // a view under it.
      RelativeLayout notiLayout = ViewBindings.findChildViewById(rootView, id);
      if (notiLayout == null) {
        break missingId;
      }

      id = ViewIds.noti_ori_layout_primary;
      RelativeLayout layoutPrimary = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrimary == null) {
        break missingId;
      }

      id = ViewIds.noti_ori_layout_secondary;
      RelativeLayout layoutSecondary = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecondary == null) {
        break missingId;
      }

      id = ViewIds.noti_ori_recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = ViewIds.noti_ori_text_primary;
      TextView textPrimary = ViewBindings.findChildViewById(rootView, id);
      if (textPrimary == null) {
        break missingId;
      }

      id = ViewIds.noti_ori_text_secondary;
      TextView textSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textSecondary == null) {
        break missingId;
      }

      id = ViewIds.noti_action_bar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      // The action bar is an include; its root is handed to NotiActionBarBinding.bind before the
      // done view is looked up.
      NotiActionBarBinding notiActionBarBinding = NotiActionBarBinding.bind(actionBar);

      id = ViewIds.noti_ori_done_view;
      View doneView = ViewBindings.findChildViewById(rootView, id);
      if (doneView == null) {
        break missingId;
      }
      // Wrapped by the same done-view binding class that ActivityBatterySaverBinding uses for its
      // own done view.
      BatterySaverDoneViewBinding batterySaverDoneViewBinding = BatterySaverDoneViewBinding.bind(doneView);

      id = ViewIds.noti_ori_stub_primary;
      // ViewStubs leave the tree once inflated, so both stub checks pass only if bind runs before
      // either stub is inflated.
      ViewStub stubPrimary = ViewBindings.findChildViewById(rootView, id);
      if (stubPrimary == null) {
        break missingId;
      }

      id = ViewIds.noti_ori_stub_secondary;
      ViewStub stubSecondary = ViewBindings.findChildViewById(rootView, id);
      if (stubSecondary == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the layout's root is not a RelativeLayout.
      return new ActivityNotiOriBinding((RelativeLayout) rootView, button, checkBox, frame,
          notiLayout, layoutPrimary, layoutSecondary, recycler, textPrimary, textSecondary,
          notiActionBarBinding, batterySaverDoneViewBinding, stubPrimary, stubSecondary);
    }
    // id still names the lookup that broke out, and getResourceName turns it into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
