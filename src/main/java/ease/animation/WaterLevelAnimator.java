package ease.animation;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.normelia.cleaner.view.waveview.WaveView;

/**
 * Fills a WaveView: the water rises from empty to the level the view holds, while the waves keep
 * moving sideways.
 */
public class WaterLevelAnimator {

    private final WaveView waveView;

    private AnimatorSet animatorSet;

    public WaterLevelAnimator(WaveView waveView) {
        this.waveView = waveView;
        waveView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (animatorSet != null && animatorSet.isPaused()) {
                    animatorSet.resume();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (animatorSet != null) {
                    animatorSet.pause();
                }
            }
        });
    }

    public void start() {
        // One shift from 0 to 1 moves the waves by one wave length; repeated, they flow.
        ObjectAnimator shift = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shift.setRepeatCount(ValueAnimator.INFINITE);
        shift.setDuration(1000);
        shift.setInterpolator(new LinearInterpolator());

        ObjectAnimator level = ObjectAnimator.ofFloat(waveView, "waterLevelRatio", 0f, waveView.getWaterLevelRatio());
        level.setDuration(3000);
        level.setInterpolator(new DecelerateInterpolator());

        if (animatorSet != null) {
            animatorSet.cancel();
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(shift, level);
        animatorSet = set;
        set.start();
    }
}
