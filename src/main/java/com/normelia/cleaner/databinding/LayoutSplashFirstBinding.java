package com.normelia.cleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.pithy.clean.expert.hw.R;

/**
 * Binding for layout_splash_first: the animation, the Start button and the privacy and terms links.
 */
public final class LayoutSplashFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView startButton;

  @NonNull
  public final TextView termsService;

  private LayoutSplashFirstBinding(@NonNull LinearLayout rootView,
      @NonNull LottieAnimationView lottie, @NonNull TextView privacyPolicy,
      @NonNull TextView startButton, @NonNull TextView termsService) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.privacyPolicy = privacyPolicy;
    this.startButton = startButton;
    this.termsService = termsService;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_splash_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashFirstBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.lottie;
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = R.id.privacyPolicy;
      TextView privacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.startButton;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      id = R.id.termsService;
      TextView termsService = ViewBindings.findChildViewById(rootView, id);
      if (termsService == null) {
        break missingId;
      }

      return new LayoutSplashFirstBinding((LinearLayout) rootView, lottie, privacyPolicy,
          startButton, termsService);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
