/*
 * Drives the splash Lottie animations. The first layout plays after a post to the UI queue. The
 * second layout jumps to progress 0.99 when bound, and plays from there once privacy is accepted.
 */
package com.normelia.cleaner.ui;

import com.normelia.cleaner.databinding.LayoutSplashFirstBinding;
import com.normelia.cleaner.databinding.LayoutSplashSecondBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SplashActivity extends AbsSplashActivity {
  private static final void playFirstAnimation(LayoutSplashFirstBinding layoutBinding) {
    Intrinsics.checkNotNullParameter(layoutBinding, "$layoutBinding");
    layoutBinding.lottie.playAnimation();
  }

  @Override
  public void onPrivacyAccepted() {
    LayoutSplashSecondBinding secondLayout = this.getBinding().second;
    secondLayout.lottie.playAnimation();
    // Progress is set right after playback starts, so the animation resumes near its end instead
    // of replaying from the start.
    secondLayout.lottie.setProgress(0.99F);
  }

  @Override
  public void bindFirstLayout(LayoutSplashFirstBinding layoutBinding) {
    Intrinsics.checkNotNullParameter(layoutBinding, "layoutBinding");
    // post delays playback until the view's queued message runs, rather than playing during
    // binding.
    layoutBinding.lottie.post(() -> playFirstAnimation(layoutBinding));
  }

  @Override
  public void bindSecondLayout(LayoutSplashSecondBinding layoutBinding) {
    Intrinsics.checkNotNullParameter(layoutBinding, "layoutBinding");
    layoutBinding.lottie.setProgress(0.99F);
  }
}
