/*
 * Wraps the inflated activity_cpu_cooler layout once four child views are confirmed present: an
 * animation view, a layout, an included toolbar and a text view. Either inflate overload inflates
 * the layout and passes the tree to bind. bind checks the four IDs in that order, then builds the
 * binding or throws naming the first one missing.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

public final class ActivityCpuCoolerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityCpuCoolerBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull RelativeLayout layout,
      @NonNull ViewToolbarBinding toolbar, @NonNull TextView text) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCpuCoolerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCpuCoolerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root the parent's layout
    // parameters. Attaching happens separately when asked for, and then requires a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.activity_cpu_cooler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCpuCoolerBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the constructor and lands on the error path, with id set to
    // the lookup that failed.
    missingId: {
      id = ViewIds.cpu_cooler_animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = ViewIds.cpu_cooler_layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root view is passed to ViewToolbarBinding.bind to obtain the nested binding
      // before the text view is checked.
      ViewToolbarBinding viewToolbarBinding = ViewToolbarBinding.bind(toolbar);

      id = ViewIds.cpu_cooler_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityCpuCoolerBinding((RelativeLayout) rootView, animation, layout,
          viewToolbarBinding, text);
    }
    // Turns the numeric ID into a readable resource name, so a missing text view is reported by
    // its cpu_cooler_text entry rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
