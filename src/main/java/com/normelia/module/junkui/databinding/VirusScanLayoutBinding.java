/*
 * Binds the inflated virus_scan_layout, rooted in a RelativeLayout, to a typed holder. inflate
 * creates the layout and hands it to bind, and bind can also wrap a view inflated elsewhere. It
 * resolves fourteen children by id in a fixed order, including two ProgressLoadingView, two
 * RoundCornerProgressBar and a LottieAnimationView. It throws a NullPointerException naming the
 * first id that is absent.
 */
package com.normelia.module.junkui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.zalroren.resources.view.ProgressLoadingView;

import ease.resources.LayoutIds;
import ease.resources.ViewIds;

/**
 * Instances exist only after bind has found every required view.
 */
public final class VirusScanLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VirusScanLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnEnsure,
      @NonNull TextView clearAnim, @NonNull TextView knockDown,
      @NonNull ProgressLoadingView loadingViewScore, @NonNull ProgressLoadingView loadingViewVirus,
      @NonNull TextView numScore, @NonNull TextView numVirus, @NonNull ImageView point,
      @NonNull ImageView pointScore, @NonNull RoundCornerProgressBar pro,
      @NonNull RoundCornerProgressBar proScore, @NonNull RelativeLayout resultView,
      @NonNull RelativeLayout scanView, @NonNull LottieAnimationView scanningAnimal) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirusScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirusScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps a single path into
    // bind, whether or not the root ends up in the parent.
    View root = inflater.inflate(LayoutIds.virus_scan_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups check presence by null; a view with the right id but an incompatible class fails
   * with ClassCastException at its assignment, not with the missing-view message.
   */
  @NonNull
  public static VirusScanLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is then reported.
    int id;
    // The first failed lookup breaks out with id set to it; getting through every check reaches
    // the return inside the block.
    missingId: {
      // The local is named btnEnsure but the id looked up is btn_scan_ensure, so renaming that id
      // in the layout must be matched here.
      id = ViewIds.btn_scan_ensure;
      TextView btnEnsure = ViewBindings.findChildViewById(rootView, id);
      if (btnEnsure == null) {
        break missingId;
      }

      id = ViewIds.clear_anim;
      TextView clearAnim = ViewBindings.findChildViewById(rootView, id);
      if (clearAnim == null) {
        break missingId;
      }

      id = ViewIds.knock_down;
      TextView knockDown = ViewBindings.findChildViewById(rootView, id);
      if (knockDown == null) {
        break missingId;
      }

      id = ViewIds.loading_view_score;
      ProgressLoadingView loadingViewScore = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewScore == null) {
        break missingId;
      }

      id = ViewIds.loading_view_virus;
      ProgressLoadingView loadingViewVirus = ViewBindings.findChildViewById(rootView, id);
      if (loadingViewVirus == null) {
        break missingId;
      }

      id = ViewIds.num_score;
      TextView numScore = ViewBindings.findChildViewById(rootView, id);
      if (numScore == null) {
        break missingId;
      }

      id = ViewIds.num_virus;
      TextView numVirus = ViewBindings.findChildViewById(rootView, id);
      if (numVirus == null) {
        break missingId;
      }

      id = ViewIds.point;
      ImageView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = ViewIds.point_score;
      ImageView pointScore = ViewBindings.findChildViewById(rootView, id);
      if (pointScore == null) {
        break missingId;
      }

      id = ViewIds.pro;
      RoundCornerProgressBar pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = ViewIds.pro_score;
      RoundCornerProgressBar proScore = ViewBindings.findChildViewById(rootView, id);
      if (proScore == null) {
        break missingId;
      }

      id = ViewIds.result_view;
      RelativeLayout resultView = ViewBindings.findChildViewById(rootView, id);
      if (resultView == null) {
        break missingId;
      }

      id = ViewIds.scan_view;
      RelativeLayout scanView = ViewBindings.findChildViewById(rootView, id);
      if (scanView == null) {
        break missingId;
      }

      // This is the last lookup in the order, so if only scanning_animal is missing, all earlier
      // views are found and it alone is reported.
      id = ViewIds.scanning_animal;
      LottieAnimationView scanningAnimal = ViewBindings.findChildViewById(rootView, id);
      if (scanningAnimal == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout here, so a root of any other type throws
      // ClassCastException.
      return new VirusScanLayoutBinding((RelativeLayout) rootView, btnEnsure, clearAnim,
          knockDown, loadingViewScore, loadingViewVirus, numScore, numVirus, point, pointScore,
          pro, proScore, resultView, scanView, scanningAnimal);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
