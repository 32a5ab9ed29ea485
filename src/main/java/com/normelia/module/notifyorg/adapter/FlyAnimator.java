/*
 * Provides a RecyclerView item animator that queues removals and moves as they are reported and
 * plays them together in runPendingAnimations. Four lists hold view holders. Two pending lists are
 * filled by animateRemove and animateMove, and two running lists are filled when each animation
 * starts and emptied in its end callback. isRunning is true while any of the four lists is
 * non-empty, and the end callbacks check it so dispatchAnimationsFinished fires only after the
 * last running animation ends.
 */
package com.normelia.module.notifyorg.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;
import java.util.List;

/**
 * Animates only removals, which slide right, and moves, which slide back vertically. Adds and
 * changes are reported finished at once and return false, so no animation is queued for them.
 */
public class FlyAnimator extends SimpleItemAnimator {
    List<RecyclerView.ViewHolder> pendingRemovals = new ArrayList<>();
    List<RecyclerView.ViewHolder> removeAnimations = new ArrayList<>();
    List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    List<RecyclerView.ViewHolder> moveAnimations = new ArrayList<>();

    private void animateMoveItem(final RecyclerView.ViewHolder holder) {
        // The holder is recorded before the animator starts, so isRunning stays true until the end
        // listener removes it.
        moveAnimations.add(holder);

        View target = holder.itemView;
        float transY = target.getTranslationY();
        // animateMove already set translationY to the old offset, so animating from that value to
        // 0 slides the view from its old row into its new slot over 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationY", new float[]{transY, 0f});
        objectAnimator.setDuration(500);
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dispatchMoveFinished(holder);
                // The holder leaves moveAnimations before isRunning is checked, so the last move
                // to end is the one that reports all animations finished.
                moveAnimations.remove(holder);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                dispatchMoveStarting(holder);
            }
        });
        objectAnimator.start();
    }

    /**
     * 开始remove动画
     */
    private void animateRemoveItem(RecyclerView.ViewHolder holder) {
        removeAnimations.add(holder);
        View target = holder.itemView;

        // Slides the view 1000 pixels to the right over 200 ms. A view TranslateAnimation only
        // moves the drawing, so the view's translation properties are left as they were.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 1000, 0, 0);
        translateAnimation.setDuration(200);
        translateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                dispatchRemoveStarting(holder);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                removeAnimations.remove(holder);
                dispatchRemoveFinished(holder);
                if (!isRunning()) {
                    dispatchAnimationsFinished();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        target.startAnimation(translateAnimation);
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        // 这里使用的是一个很简单的方法，将item的transaltionY设置为和前一步骤一样的值
        // 然后就会寻求一个Y轴从前一步骤的值到0的一个动画（in Y轴）
        holder.itemView.setTranslationY(fromY - toY);
        pendingMoves.add(holder);
        return true;
    }

    @Override
    public boolean animateRemove(RecyclerView.ViewHolder holder) {
        // Returning true tells RecyclerView that the removal will be played when
        // runPendingAnimations is called.
        pendingRemovals.add(holder);
        return true;
    }

    @Override
    public void runPendingAnimations() {
        // 执行remove动画
        if (!pendingRemovals.isEmpty()) {
            // Removals are started before moves within the same call, so both kinds run at the
            // same time; nothing holds the moves back until the removals end.
            for (RecyclerView.ViewHolder holder : pendingRemovals) {
                animateRemoveItem(holder);
            }
            pendingRemovals.clear();
        }
        // 执行move动画
        if (!pendingMoves.isEmpty()) {
            for (RecyclerView.ViewHolder holder : pendingMoves) {
                animateMoveItem(holder);
            }
            pendingMoves.clear();
        }
    }

    @Override
    public boolean animateAdd(RecyclerView.ViewHolder holder) {
        dispatchAddFinished(holder);
        // Returning false means no runPendingAnimations call is needed for this add, which has
        // already been reported finished.
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, int fromLeft, int fromTop, int toLeft, int toTop) {
        dispatchChangeFinished(oldHolder, true);
        // When one holder serves as both the old and the new view, it is dispatched only once.
        if (newHolder != oldHolder) {
            dispatchChangeFinished(newHolder, false);
        }
        return false;
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder item) {
    }

    @Override
    public void endAnimations() {

    }

    @Override
    public boolean isRunning() {
        return !(pendingRemovals.isEmpty() && removeAnimations.isEmpty() && pendingMoves.isEmpty() && moveAnimations.isEmpty());
    }
}
