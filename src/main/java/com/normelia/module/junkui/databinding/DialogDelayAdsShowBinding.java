/*
 * Inflates the dialog_delay_ads_show layout and checks for its button, message and title views.
 * These are exposed as public final fields alongside the LinearLayout root. A caller gets either a
 * fully populated instance from inflate or bind, or an exception. The constructor is private and
 * called only from bind after every lookup has returned non-null, so no field is ever null.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class DialogDelayAdsShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the delay_ads_button id and assigned once in the constructor.
   */
  @NonNull
  public final Button delayAdsButton;

  @NonNull
  public final TextView delayAdsMessage;

  @NonNull
  public final TextView delayAdsTitle;

  private DialogDelayAdsShowBinding(@NonNull LinearLayout rootView, @NonNull Button delayAdsButton,
      @NonNull TextView delayAdsMessage, @NonNull TextView delayAdsTitle) {
    this.rootView = rootView;
    this.delayAdsButton = delayAdsButton;
    this.delayAdsMessage = delayAdsMessage;
    this.delayAdsTitle = delayAdsTitle;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDelayAdsShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelayAdsShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached afterwards only when asked. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(LayoutIds.dialog_delay_ads_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelayAdsShowBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order button, message, title, and the first null breaks out with id
    // still naming that view.
    missingId: {
      id = ViewIds.delay_ads_button;
      Button delayAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (delayAdsButton == null) {
        break missingId;
      }

      id = ViewIds.delay_ads_message;
      TextView delayAdsMessage = ViewBindings.findChildViewById(rootView, id);
      if (delayAdsMessage == null) {
        break missingId;
      }

      id = ViewIds.delay_ads_title;
      TextView delayAdsTitle = ViewBindings.findChildViewById(rootView, id);
      if (delayAdsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new DialogDelayAdsShowBinding((LinearLayout) rootView, delayAdsButton,
          delayAdsMessage, delayAdsTitle);
    }
    // Only reached after a break, so id is always a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
