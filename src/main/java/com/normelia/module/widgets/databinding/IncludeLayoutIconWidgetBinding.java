/*
 * Binds the include_layout_icon_widget layout, a ConstraintLayout root with three sections
 * (installed app, temp, cache), to a typed object that exposes their texts and containers. inflate
 * produces the view and passes it to bind, and bind may also be used on a view already in the
 * hierarchy. bind needs ten children in a fixed order, throws on the first that is missing, and
 * the constructor then maps three section containers onto the clean, boost and cooler fields.
 */
package com.normelia.module.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ease.resources.IdRes2;
import ease.resources.LayoutRes2;

public final class IncludeLayoutIconWidgetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView installedAppSectionTick;

  @NonNull
  public final TextView tempSectionTitle;

  @NonNull
  public final TextView cacheSectionTitle;

  @NonNull
  public final TextView junkSectionTitle;

  /**
   * These take the section containers, not same-named ids: cleanLayout is the cacheSection view,
   * boostLayout is installedAppSection and coolerLayout is tempSection.
   */
  @NonNull
  public final ConstraintLayout cleanLayout, boostLayout, coolerLayout;

  /**
   * The three section icons are required by bind but not stored, so callers cannot reach them
   * through this object.
   */
  private IncludeLayoutIconWidgetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView installedAppSectionTick,
      @NonNull ConstraintLayout installedAppSection,
      @NonNull ImageView installedAppSectionIcon,
      @NonNull TextView tempSectionTitle,
      @NonNull ConstraintLayout tempSection,
      @NonNull ImageView tempSectionIcon,
      @NonNull TextView cacheSectionTitle,
      @NonNull ConstraintLayout cacheSection,
      @NonNull ImageView cacheSectionIcon,
      @NonNull TextView junkSectionTitle) {
    this.rootView = rootView;
    this.installedAppSectionTick = installedAppSectionTick;
    this.tempSectionTitle = tempSectionTitle;
    this.cacheSectionTitle = cacheSectionTitle;
    this.junkSectionTitle = junkSectionTitle;
    this.cleanLayout = cacheSection;
    this.boostLayout = installedAppSection;
    this.coolerLayout = tempSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLayoutIconWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLayoutIconWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding controls attachment; when attachToParent is true the
    // view is added via addView, which needs a non-null parent.
    View root = inflater.inflate(LayoutRes2.include_layout_icon_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLayoutIconWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run tick, section, icon for the installed app part, then title, section, icon for
    // temp and cache; id is updated before each, so the exception names the first absent view in
    // that order.
    missingId: {
      id = IdRes2.installedAppSectionTick;
      TextView installedAppSectionTick = ViewBindings.findChildViewById(rootView, id);
      if (installedAppSectionTick == null) {
        break missingId;
      }

      id = IdRes2.installedAppSection;
      ConstraintLayout installedAppSection = ViewBindings.findChildViewById(rootView, id);
      if (installedAppSection == null) {
        break missingId;
      }

      id = IdRes2.installedAppSectionIcon;
      ImageView installedAppSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (installedAppSectionIcon == null) {
        break missingId;
      }

      id = IdRes2.tempSectionTitle;
      TextView tempSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tempSectionTitle == null) {
        break missingId;
      }

      id = IdRes2.tempSection;
      ConstraintLayout tempSection = ViewBindings.findChildViewById(rootView, id);
      if (tempSection == null) {
        break missingId;
      }

      id = IdRes2.tempSectionIcon;
      ImageView tempSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (tempSectionIcon == null) {
        break missingId;
      }

      id = IdRes2.cacheSectionTitle;
      TextView cacheSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (cacheSectionTitle == null) {
        break missingId;
      }

      id = IdRes2.cacheSection;
      ConstraintLayout cacheSection = ViewBindings.findChildViewById(rootView, id);
      if (cacheSection == null) {
        break missingId;
      }

      id = IdRes2.cacheSectionIcon;
      ImageView cacheSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (cacheSectionIcon == null) {
        break missingId;
      }

      // junkSectionTitle is filled from the view with IdRes2.itemText, not from a junk-named id.
      id = IdRes2.itemText;
      TextView junkSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (junkSectionTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new IncludeLayoutIconWidgetBinding((ConstraintLayout) rootView,
          installedAppSectionTick, installedAppSection, installedAppSectionIcon,
          tempSectionTitle, tempSection, tempSectionIcon, cacheSectionTitle, cacheSection,
          cacheSectionIcon, junkSectionTitle);
    }
    // Reached only through a break; id still holds the failed lookup's id, which getResourceName
    // turns into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
