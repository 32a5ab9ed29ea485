package com.live.module.wallpaper;

import android.animation.Animator;

/**
 * Animator helpers for the live wallpaper's engine.
 */
public class AnimatorUtils {

    /**
     * Cancels the animator if there is one; a null animator is left alone.
     */
    public static void cancel(Animator animator) {
        if (animator != null) {
            animator.cancel();
        }
    }
}
