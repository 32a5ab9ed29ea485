/*
 * Plays a scan Lottie view through segment playback and runs the caller's onFinish action from the
 * segment callback. markDone sets the flag that the playback supplier reads; stop and reset do
 * nothing.
 */
package ease.animation;

import android.app.Activity;

import com.airbnb.lottie.LottieAnimationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import ease.res.ViewIds;
import ease.util.AnimationUtils;

public final class OnFinishPresenter extends AnimationPresenter {
  private boolean done;
  private final Function0<Unit> onFinish;
  private LottieAnimationView lottieView;

  public OnFinishPresenter(Activity activity, Function0<Unit> function0, ViewFinder listener) {
    super(listener);
    this.onFinish = function0;
  }

  public void markDone() {
    this.done = true;
  }

  public final Function0<Unit> getOnFinish() {
    return onFinish;
  }

  public void play() {
    LottieAnimationView lottieAnimationView = this.lottieView;
    if (lottieAnimationView != null) {
      lottieAnimationView.playAnimation();
    }
  }

  public void setupAnimations() {
    LottieAnimationView lottieAnimationView = lottieView;
    if (lottieAnimationView != null) {
      AnimationUtils.playSegments(lottieAnimationView, 240, 480, 480, new Function0<Boolean>() {
        public final Boolean invoke() {
          return done;
        }
      }, (Function0<Unit>) new Function0<Unit>() {
        public void invokeVoid() {
          getOnFinish().invoke();
        }

        public Unit invoke() {
          this.invokeVoid();
          return Unit.INSTANCE;
        }
      });
    }
  }

  public void findViews() {
    lottieView = getListener().findView(ViewIds.lottieScan);
  }

  public void stop() {}

  public void reset() {
    stop();
  }
}
