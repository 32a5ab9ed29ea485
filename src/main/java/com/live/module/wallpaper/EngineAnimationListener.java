/*
 * Chains the second stage of the tap animation: once the shrink ends, it pins the shrunk scale,
 * spins the rotating icon, and later triggers a full reset on the service's handler.
 */
package com.live.module.wallpaper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

import com.live.module.wallpaper.DynamicWallpaper.WallpaperEngine;

import ease.wallpaper.WallpaperManagerHelper;

class EngineAnimationListener extends AnimatorListenerAdapter {

    private WallpaperEngine engine;

    public EngineAnimationListener(WallpaperEngine engine) {
        this.engine = engine;
    }

    private void repeatAnimation() {
        engine.stopAnimations();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Pins the final shrink value, since 1 - 1 * 0.36 = 0.64.
        engine.scale = 0.64f;

        if (engine.rotateAnimator == null) {
            ValueAnimator animator = ObjectAnimator.ofInt(0, 359);
            // A repeat count of 3 gives four 500 ms turns, about 2 s of spinning.
            animator.setRepeatCount(3);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(animation1 -> updateRotation(engine, animation1));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    WallpaperManagerHelper.getInstance().notifyAnimationEnd();

                }
            });
            animator.start();
            engine.rotateAnimator = animator;
        } else {
            engine.rotateAnimator.start();
        }

        // Measured from the end of the shrink, so the shrunk, spun state holds for about 3 s after
        // the rotation stops. Clearing the service handler on visibility or surface changes drops
        // this reset.
        engine.owner.mainHandler.postDelayed(() -> repeatAnimation(), 5000);

    }

    private static void updateRotation(WallpaperEngine engine, ValueAnimator animation1) {
        engine.onRotateUpdate(animation1);
    }
}
