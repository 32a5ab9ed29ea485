/*
 * Shows a 50 dp hint strip at the bottom of the screen, bounces its hint view a few times, then
 * closes itself. onCreate sizes and places the window and lets outside touches pass through. It
 * then posts the animation to the hint view. The animation's end listener calls finish, and onStop
 * calls it too, so leaving the screen also closes the guide. The finish override hides the decor
 * view before the activity goes away.
 */
package com.normelia.module.junkui.permission;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;

import ease.router.RouteCenter;
import ease.w3.LayoutIds;
import ease.w3.ViewIds;

@Route(path = "/JunkUI/Activity/FolderPerm")
public final class DocumentPermissionGuideActivity extends Activity {
    /**
     * Makes the decor view fully transparent before finishing, so the strip disappears at once
     * instead of staying visible during the exit; any Throwable from this is ignored.
     */
    public void finish() {
        try {
            Window window = getWindow();
            View decorView = window.getDecorView();
            decorView.setAlpha(0.0f);
            super.finish();
        } catch (Throwable th) {
        }
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RouteCenter.getInstance().inject(this);
        setContentView(LayoutIds.activity_document_permission_guide);
        // The window spans the full width at the bottom and sits raised by 10% of the screen
        // height.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().verticalMargin = 0.1f;
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = SizeUtils.dp2px(50.0f);
        // The gravity, margin and size edits above only change the attributes object; this call
        // applies them to the window.
        getWindow().setAttributes(getWindow().getAttributes());
        // Touches outside the window go to the windows behind it
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        final View hint = findViewById(ViewIds.tv_hint);
        final DocumentPermissionGuideActivity documentPermissionGuideActivity = this;
        // Posting moves the animation start out of onCreate to a later turn of the UI thread's
        // message queue.
        hint.post(new Runnable() {
            @Override
            public final void run() {
                DocumentPermissionGuideActivity.startHintAnimation(hint, documentPermissionGuideActivity);
            }
        });
    }

    // Bounces the hint a few times, then closes the guide
    private static final void startHintAnimation(View hint, final DocumentPermissionGuideActivity activity) {
        // The hint moves down 40 px and back in 500 ms; a repeat count of 5 gives 6 runs, about 3
        // seconds, before onAnimationEnd finishes the activity.
        ObjectAnimator animator = ObjectAnimator.ofFloat(hint, "translationY", 0.0f, 40.0f, 0.0f);
        animator.setDuration(500L);
        animator.setRepeatCount(5);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                activity.finish();
            }
        });
        animator.start();
    }

    protected void onStop() {
        super.onStop();
        // Any stop, such as the user switching away, closes the guide rather than leaving it in
        // the back stack.
        finish();
    }
}
