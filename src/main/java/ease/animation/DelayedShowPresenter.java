/*
 * Plays a Lottie animation and reveals a container three seconds after play, unless stop or reset
 * cancels the pending reveal. Views are looked up and segment playback is configured during the
 * base constructor. markReady then sets the flag that the segment callback reads, and getColors
 * supplies a highlight and base color pair from the activity.
 */
package ease.animation;

import android.animation.Animator;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import ease.res.ColorIds;
import ease.res.ViewIds;
import ease.util.AnimationUtils;

public final class DelayedShowPresenter extends AnimationPresenter {
  private final Activity activity;
  /**
   * Assigned in findViews during the base constructor; an initializer on these fields would run
   * afterwards and overwrite the found views.
   */
  private RelativeLayout container;
  private boolean ready;
  private LottieAnimationView lottieView;
  /**
   * Created by field initializers, which run only after the base constructor returns, so findViews
   * and setupAnimations must not touch the handler or the runnable.
   */
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable showRunnable = () -> showContainer(this);

  public DelayedShowPresenter(Activity activity, ViewFinder listener) {
    super(listener);
    this.activity = activity;
  }

  /**
   * Runs on the main thread from the posted runnable; if findViews found no container it does
   * nothing.
   */
  private static final void showContainer(DelayedShowPresenter delayedShowPresenter) {
    RelativeLayout relativeLayout = delayedShowPresenter.container;
    if (relativeLayout != null) {
      relativeLayout.setVisibility(View.VISIBLE);
    }
  }

  public void addFinishListener(Animator.AnimatorListener animatorListener) {
    LottieAnimationView lottieAnimationView = this.lottieView;
    if (lottieAnimationView != null) {
      lottieAnimationView.addAnimatorListener(animatorListener);
    }
  }

  public int[] getColors() {
    return new int[] { ContextCompat.getColor(this.activity, ColorIds.highlight_color), ContextCompat.getColor(this.activity, ColorIds.base_color) };
  }

  public void markReady() {
    this.ready = true;
  }

  public void play() {
    LottieAnimationView lottieAnimationView = this.lottieView;
    if (lottieAnimationView != null) {
      lottieAnimationView.playAnimation();
    }
    // Posted to the main looper because visibility must change on the UI thread. The runnable
    // holds this presenter for three seconds, and stop removes it.
    handler.postDelayed(showRunnable, 3000L);
  }

  public void setupAnimations() {
    LottieAnimationView lottieAnimationView = this.lottieView;
    if (lottieAnimationView != null) {
      // The supplier reads ready at each call rather than once, so a later markReady is seen by
      // the segment playback; the finishing action is the shared no-op.
      AnimationUtils.playSegments(lottieAnimationView, 340, 400, 480, new Function0<Boolean>() {
        public final Boolean invoke() {
          return ready;
        }
      }, (Function0<Unit>) NoOpAction.INSTANCE);
    }
  }

  public void findViews() {
    lottieView = getListener().findView(ViewIds.lottie_delayed_show);
    container = getListener().findView(ViewIds.delayed_show_container);
  }

  public void stop() {
    handler.removeCallbacks(showRunnable);
  }

  public void reset() {
    stop();
  }

  private static final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
      super(0);
    }

    public void invokeVoid() {
      // No-op
    }

    public Unit invoke() {
      this.invokeVoid();
      return Unit.INSTANCE;
    }
  }
}
