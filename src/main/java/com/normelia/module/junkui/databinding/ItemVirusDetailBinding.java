/*
 * Wraps the views of a virus detail item rooted in a RelativeLayout, including a nested icon
 * section. bind finds six views by id, then finds the virusIcon view and binds it through
 * ItemVirusIconBinding.bind, so the icon's own children are checked too; a missing view ends in a
 * NullPointerException naming it. The inflate overloads inflate the layout, optionally attach it,
 * and call bind.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.res.LayoutIds;
import ease.res.ViewIds;

public final class ItemVirusDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemVirusDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button virusActionButton, @NonNull RelativeLayout virusDetailLayout,
      @NonNull TextView virusInfoText, @NonNull TextView descText,
      @NonNull TextView virusNameText, @NonNull TextView virusTypeText,
      @NonNull ItemVirusIconBinding virusIcon) {
    this.rootView = rootView;
  }

  @NonNull
  public static ItemVirusDetailBinding bind(@NonNull View rootView) {
    // Breaks out to the error below as soon as a required view is missing.
    int id;
    missingId: {
      id = ViewIds.virusActionButton;
      Button virusActionButton = ViewBindings.findChildViewById(rootView, id);
      if (virusActionButton == null) {
        break missingId;
      }

      id = ViewIds.virusDetailLayout;
      RelativeLayout virusDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (virusDetailLayout == null) {
        break missingId;
      }

      id = ViewIds.virusInfoText;
      TextView virusInfoText = ViewBindings.findChildViewById(rootView, id);
      if (virusInfoText == null) {
        break missingId;
      }

      id = ViewIds.descText;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = ViewIds.virusNameText;
      TextView virusNameText = ViewBindings.findChildViewById(rootView, id);
      if (virusNameText == null) {
        break missingId;
      }

      id = ViewIds.virusTypeText;
      TextView virusTypeText = ViewBindings.findChildViewById(rootView, id);
      if (virusTypeText == null) {
        break missingId;
      }

      // virusIcon is looked up as a plain View because it is handed to a separate binding class
      // rather than used as a widget here.
      id = ViewIds.virusIcon;
      View virusIconView = ViewBindings.findChildViewById(rootView, id);
      if (virusIconView == null) {
        break missingId;
      }
      // ItemVirusIconBinding.bind requires this view to be a RelativeLayout holding
      // iconBackgroundImage and iconForegroundImage, and throws its own exception if either is
      // absent, after all outer checks have passed.
      ItemVirusIconBinding virusIconBinding = ItemVirusIconBinding.bind(virusIconView);

      return new ItemVirusDetailBinding((RelativeLayout) rootView, virusActionButton,
          virusDetailLayout, virusInfoText, descText, virusNameText, virusTypeText,
          virusIconBinding);
    }
    // Only failures in this method reach here; id is the last one assigned, such as virusIcon when
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemVirusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVirusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it; inflating with
    // attach false keeps the returned view equal to the layout root.
    View root = inflater.inflate(LayoutIds.itemVirusDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
