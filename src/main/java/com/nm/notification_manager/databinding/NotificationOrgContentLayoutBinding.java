/*
 * View binding for the organizer content layout. inflate builds the layout and hands its root to
 * bind, which checks that every required child view is present before wrapping the root. Only the
 * RelativeLayout root is kept, reachable through getRoot.
 */
package com.nm.notification_manager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.notimanager.Ids;
import ease.notimanager.Layouts;

public final class NotificationOrgContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Child views arrive only after bind has found each of them; the instance keeps just the root.
   */
  private NotificationOrgContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView barItem0, @NonNull ImageView barItem1, @NonNull ImageView barItem2,
      @NonNull ImageView barItem3, @NonNull ImageView barItem4, @NonNull ImageView barItem5,
      @NonNull LinearLayout btnInstalledApps, @NonNull LinearLayout btnPinned,
      @NonNull TextView columnDefaultText, @NonNull ImageView columnIcon,
      @NonNull FrameLayout filterButton, @NonNull TextView mTvToday, @NonNull TextView mTvTotal) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationOrgContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationOrgContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not the parent; it
    // is then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(Layouts.notification_org_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationOrgContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, and the first null result breaks out of
    // this labeled block with that ID still set. For example, if btn_pinned is absent, the checks
    // stop there and the later lookups are skipped.
    missingId: {
      id = Ids.bar_item0;
      ImageView barItem0 = ViewBindings.findChildViewById(rootView, id);
      if (barItem0 == null) {
        break missingId;
      }

      id = Ids.bar_item1;
      ImageView barItem1 = ViewBindings.findChildViewById(rootView, id);
      if (barItem1 == null) {
        break missingId;
      }

      id = Ids.bar_item2;
      ImageView barItem2 = ViewBindings.findChildViewById(rootView, id);
      if (barItem2 == null) {
        break missingId;
      }

      id = Ids.bar_item3;
      ImageView barItem3 = ViewBindings.findChildViewById(rootView, id);
      if (barItem3 == null) {
        break missingId;
      }

      id = Ids.bar_item4;
      ImageView barItem4 = ViewBindings.findChildViewById(rootView, id);
      if (barItem4 == null) {
        break missingId;
      }

      id = Ids.bar_item5;
      ImageView barItem5 = ViewBindings.findChildViewById(rootView, id);
      if (barItem5 == null) {
        break missingId;
      }

      id = Ids.btn_installed_apps;
      LinearLayout btnInstalledApps = ViewBindings.findChildViewById(rootView, id);
      if (btnInstalledApps == null) {
        break missingId;
      }

      id = Ids.btn_pinned;
      LinearLayout btnPinned = ViewBindings.findChildViewById(rootView, id);
      if (btnPinned == null) {
        break missingId;
      }

      id = Ids.column_default_text;
      TextView columnDefaultText = ViewBindings.findChildViewById(rootView, id);
      if (columnDefaultText == null) {
        break missingId;
      }

      id = Ids.column_icon;
      ImageView columnIcon = ViewBindings.findChildViewById(rootView, id);
      if (columnIcon == null) {
        break missingId;
      }

      id = Ids.filter_button;
      FrameLayout filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = Ids.m_tv_today;
      TextView mTvToday = ViewBindings.findChildViewById(rootView, id);
      if (mTvToday == null) {
        break missingId;
      }

      id = Ids.m_tv_total;
      TextView mTvTotal = ViewBindings.findChildViewById(rootView, id);
      if (mTvTotal == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new NotificationOrgContentLayoutBinding((RelativeLayout) rootView, barItem0, barItem1,
          barItem2, barItem3, barItem4, barItem5, btnInstalledApps, btnPinned, columnDefaultText,
          columnIcon, filterButton, mTvToday, mTvTotal);
    }
    // Reached only through a break, so id holds the first missing view's ID, and getResourceName
    // turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
