package ease.anim;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Builds the light pulse of a call-to-action view (the splash's Start button, the light of a
 * KnifeLightButton): the view grows slightly and back, over and over, at the system's long
 * animation pace, until cancelled. The caller starts it.
 */
public class LightAnimatorFactory {

    public static ObjectAnimator create(View view) {
        return create(view, view.getContext());
    }

    public static ObjectAnimator create(View view, Context context) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.08f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.08f));
        animator.setDuration(context.getResources().getInteger(android.R.integer.config_longAnimTime));
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }
}
