package ease.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Plays a Lottie animation in segments: frames start..loopEnd repeat while the work runs; once
 * isDone says so (checked at the end of each pass), loopEnd..end plays once and the animation
 * ends, which calls onEnd. The view starts playing when its owner calls playAnimation.
 */
public class AnimationUtils {

    public static void playSegments(final LottieAnimationView view, int start, final int loopEnd, final int end,
                                    final Function0<Boolean> isDone, final Function0<Unit> onEnd) {
        view.setMinAndMaxFrame(start, loopEnd);
        view.setRepeatCount(LottieDrawable.INFINITE);
        view.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                if (isDone.invoke()) {
                    view.setRepeatCount(0);
                    view.setMinAndMaxFrame(loopEnd, end);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                onEnd.invoke();
            }
        });
    }
}
