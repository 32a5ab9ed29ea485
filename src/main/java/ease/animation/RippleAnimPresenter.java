/*
 * Runs a ripple-and-icon animation set for one screen. The base constructor finds the ripple, fade
 * container, two icons and water level views, then configures the ripple and starts a rotation and
 * an alpha pulse at once. The fade and the ripple wait for startFade and startRipple. stop halts
 * the ripple and the two looping animators but not the fade, and setProgress forwards a level to
 * the water level view.
 */
package ease.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.zalroren.resources.view.RippleView;
import com.zalroren.resources.view.WaterLevelView;

import ease.util.DimenUtil;
import kotlin.jvm.internal.Intrinsics;
import ease.res.ColorIds;
import ease.res.ViewIds;

public final class RippleAnimPresenter extends AnimationPresenter {
  private final Activity activity;
  /**
   * Built once in setupAnimations; listeners from addFadeListener attach to this animator, which
   * runs only through startFade.
   */
  private ObjectAnimator fadeAnimator;

  private ObjectAnimator pulseAnimator;

  private RelativeLayout container;

  private ImageView alphaIcon;

  private ObjectAnimator rotateAnimator;

  private ImageView rotateIcon;

  private RippleView rippleView;

  private WaterLevelView waterLevelView;

  public RippleAnimPresenter(final Activity activity, ViewFinder listener) {
    super(listener);
    this.activity = activity;
  }

  public void addFadeListener(Animator.AnimatorListener animatorListener) {
    ObjectAnimator objectAnimator = this.fadeAnimator;
    if (objectAnimator != null) {
      objectAnimator.addListener(animatorListener);
    }
  }

  public int[] getColors() {
    return new int[] { ContextCompat.getColor(this.activity, ColorIds.base_color), ContextCompat.getColor(this.activity, ColorIds.accent_color) };
  }

  /**
   * checkNotNull throws NullPointerException if findViews did not find the ripple view, which
   * aborts construction; the other views are not checked here.
   */
  public void setupAnimations() {
    RippleView rippleView2 = this.rippleView;
    Intrinsics.checkNotNull(rippleView2);
    rippleView2.setMaxToMin(true);
    rippleView2.setStyle(Paint.Style.STROKE);
    rippleView2.setColor(-1);
    rippleView2.setDuration(1000);
    rippleView2.setShowInitialCircle(false);
    rippleView2.setInterpolator(new AccelerateInterpolator());
    rippleView2.setInitialRadius(DimenUtil.dpToPx(108.0f));
    rippleView2.setSpeed(500);

    // Fades the container from fully opaque to transparent over one second, but only once
    // startFade is called.
    fadeAnimator = ObjectAnimator.ofFloat(container, View.ALPHA, new float[] { 1.0f, 0.0f });
    Intrinsics.checkNotNull(fadeAnimator);
    fadeAnimator.setDuration(1000L);

    // One full turn every 500 ms with linear timing, restarted from 0 without end; it starts now,
    // during construction, and only stop cancels it.
    ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(rotateIcon, View.ROTATION, new float[] { 0.0f, 360.0f });
    objectAnimator.setDuration(500);
    objectAnimator.setInterpolator(new LinearInterpolator());
    objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
    objectAnimator.setRepeatMode(ValueAnimator.RESTART);
    objectAnimator.start();
    rotateAnimator = objectAnimator;


    // Alpha swings from 1.0 to 0.6 in 200 ms and back again, forever, so one full pulse cycle
    // takes 400 ms; it also starts during construction.
    ObjectAnimator pulse = ObjectAnimator.ofFloat(alphaIcon, View.ALPHA, new float[] { 1.0f, 0.6f });
    pulse.setRepeatMode(ValueAnimator.REVERSE);
    pulse.setRepeatCount(ValueAnimator.INFINITE);
    pulse.setDuration(200);
    pulse.start();
    pulseAnimator = pulse;
  }

  public void findViews() {
    rippleView = getListener().findView(ViewIds.ripple_view);
    container = getListener().findView(ViewIds.fade_container);
    rotateIcon = getListener().findView(ViewIds.rotate_icon);
    alphaIcon = getListener().findView(ViewIds.pulse_icon);
    waterLevelView = getListener().findView(ViewIds.water_level_view);
  }

  public void stop() {
    RippleView rippleView2 = this.rippleView;
    if (rippleView2 != null) {
      rippleView2.stop();
    }
    ObjectAnimator objectAnimator = this.rotateAnimator;
    if (objectAnimator != null) {
      objectAnimator.cancel();
    }
    ObjectAnimator objectAnimator2 = this.pulseAnimator;
    if (objectAnimator2 != null) {
      objectAnimator2.cancel();
    }
  }

  public void startFade() {
    ObjectAnimator objectAnimator = this.fadeAnimator;
    if (objectAnimator != null) {
      objectAnimator.start();
    }
  }

  public final void setWaterLevel(float f) {
    WaterLevelView waterLevelView2 = this.waterLevelView;
    if (waterLevelView2 != null) {
      waterLevelView2.setProgress(f);
    }
  }

  /**
   * Same effect as setWaterLevel; if the water level view is missing, both do nothing.
   */
  public final void setProgress(float f) {
    setWaterLevel(f);
  }

  public void startRipple() {
    RippleView rippleView2 = this.rippleView;
    if (rippleView2 != null) {
      rippleView2.start();
    }
  }
}
