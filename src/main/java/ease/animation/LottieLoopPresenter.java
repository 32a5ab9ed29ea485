/*
 * Coordinates two Lottie views: a start view set to repeat forever from the beginning, and a loop
 * view handed to segment playback with a finished-flag supplier. startLoop runs a 500 ms
 * ValueAnimator whose end plays the loop view, so the loop begins half a second after the call.
 * playAndReport plays the start view and sends a tracking event. stop marks finished and tears
 * down both the timer animator and the loop view.
 */
package ease.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import ease.app.AppContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ease.res.ColorIds;
import ease.res.ViewIds;
import ease.tracking.EventTracker;
import ease.util.AnimationUtils;

public final class LottieLoopPresenter extends AnimationPresenterBase {
  private boolean finished;
  private LottieAnimationView loopView;
  private ValueAnimator loopAnimator;
  private LottieAnimationView startView;

  public LottieLoopPresenter(Activity activity, ViewFinder listener) {
    super(listener);
  }

  /**
   * Listeners land on the 500 ms timer animator, which exists once construction ends; stop removes
   * them along with the internal one.
   */
  public void addLoopListener(AnimatorListenerAdapter animatorListenerAdapter) {
    ValueAnimator valueAnimator = this.loopAnimator;
    if (valueAnimator != null) {
      valueAnimator.addListener(animatorListenerAdapter);
    }
  }

  /**
   * Colors come from the application context through AppContext rather than from an activity.
   */
  public int[] getColors() {
    return new int[] { ContextCompat.getColor(AppContext.get(), ColorIds.base_color), ContextCompat.getColor(AppContext.get(), ColorIds.loop_accent_color) };
  }

  @Override
  public boolean isEnabled() {
    return true;
  }

  public void setupAnimations() {
    LottieAnimationView lottieAnimationView = this.startView;
    if (lottieAnimationView != null) {
      // An infinite repeat count in restart mode makes the start animation repeat from the beginning.
      lottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
      lottieAnimationView.setRepeatMode(LottieDrawable.RESTART);
    }
    LottieAnimationView lottieAnimationView2 = this.loopView;
    if (lottieAnimationView2 != null) {
      AnimationUtils.playSegments(lottieAnimationView2, 54, 234, 251, new Function0<Boolean>() {
        public final Boolean invoke() {
          return LottieLoopPresenter.this.finished;
        }
      }, () -> Unit.INSTANCE);
    }
    // A 0 to 1 float animator used as a 500 ms delay; this class never reads its value, only its
    // end event.
    ValueAnimator valueAnimator = ValueAnimator.ofFloat(new float[] { 0.0f, 1.0f });
    valueAnimator.setDuration(500L);
    valueAnimator.addListener(new AnimatorListenerAdapter() {
      public void onAnimationEnd(Animator animator) {
        LottieAnimationView lottieAnimationView = loopView;
        if (lottieAnimationView != null) {
          lottieAnimationView.playAnimation();
        }
      }
    });
    loopAnimator = valueAnimator;
  }

  public void findViews() {
    startView = getListener().findView(ViewIds.lottie_loop_start);
    loopView = getListener().findView(ViewIds.lottie_loop);
  }

  public void markFinished() {
    this.finished = true;
  }

  public void playAndReport() {
    LottieAnimationView lottieAnimationView = this.startView;
    if (lottieAnimationView != null) {
      lottieAnimationView.playAnimation();
    }
    new EventTracker(this.startView).track("exampleco", "Hello world");
  }

  public void startLoop() {
    ValueAnimator valueAnimator = this.loopAnimator;
    if (valueAnimator != null) {
      valueAnimator.start();
    }
  }

  /**
   * After stop, the end listener that plays the loop view is gone, so a later startLoop only runs
   * the bare timer, and finished stays true.
   */
  public void stop() {
    markFinished();
    ValueAnimator valueAnimator = this.loopAnimator;
    if (valueAnimator != null) {
      // cancel() runs the end listeners at once, so they are removed first.
      valueAnimator.removeAllListeners();
      valueAnimator.cancel();
    }
    LottieAnimationView lottieAnimationView = this.loopView;
    if (lottieAnimationView != null) {
      lottieAnimationView.cancelAnimation();
    }
  }
}
