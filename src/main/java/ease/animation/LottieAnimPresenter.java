/*
 * Drives a single Lottie view. findViews locates it, and setupAnimations hands it to
 * AnimationUtils.playSegments with a supplier that reports the finished flag; both run during the
 * base constructor. Callers then play it with playLottie, attach listeners and call markFinished,
 * while stop and reset do nothing.
 */
package ease.animation;

import android.animation.Animator;
import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ease.res.ColorIds;
import ease.res.ViewIds;
import ease.util.AnimationUtils;

public final class LottieAnimPresenter extends AnimationPresenter {
  private final Activity activity;
  private boolean finished;
  private LottieAnimationView lottieView;

  public LottieAnimPresenter(Activity activity, ViewFinder listener) {
    super(listener);
    this.activity = activity;
  }

  public void addFinishListener(Animator.AnimatorListener animatorListener) {
    LottieAnimationView lottieAnimationView = this.lottieView;
    if (lottieAnimationView != null) {
      lottieAnimationView.addAnimatorListener(animatorListener);
    }
  }

  /**
   * Base color first, accent second; the activity is read here, after construction, so its
   * assignment after super() has already happened.
   */
  public int[] getColors() {
    return new int[] { ContextCompat.getColor(this.activity, ColorIds.base_color), ContextCompat.getColor(this.activity, ColorIds.accent_color) };
  }

  public void markFinished() {
    this.finished = true;
  }

  public void playLottie() {
    LottieAnimationView lottieAnimationView = this.lottieView;
    if (lottieAnimationView != null) {
      lottieAnimationView.playAnimation();
    }
  }

  public void setupAnimations() {
    LottieAnimationView lottieAnimationView = this.lottieView;
    if (lottieAnimationView != null) {
      // The finished flag is read on each call of the supplier, so a markFinished after setup
      // takes effect; the trailing action only returns Unit.
      AnimationUtils.playSegments(lottieAnimationView, 180, 420, 540, new Function0<Boolean>() {
        public final Boolean invoke() {
          return LottieAnimPresenter.this.finished;
        }
      }, () -> Unit.INSTANCE);
    }
  }

  public void findViews() {
    lottieView = getListener().findView(ViewIds.lottie_anim);
  }

  public void stop() {}

  public void reset() {
    stop();
  }
}
