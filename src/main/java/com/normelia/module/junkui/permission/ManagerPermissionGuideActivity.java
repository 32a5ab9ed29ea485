/*
 * Shows a 130 dp guide strip at the bottom of the screen with a title and optional text from the
 * "show_text" extra. A track's background color cycles while a pointer icon slides across the
 * track. Both animators are built in a runnable posted to the track, so the track's width is
 * already known. The slide runs six times and then finishes the activity. The color loop only
 * stops when onDestroy cancels both animators. Tapping the close icon or the container, or the
 * activity stopping, also finishes it.
 */
package com.normelia.module.junkui.permission;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;

import ease.router.RouteCenter;
import ease.w3.ColorRes2;
import ease.w3.LayoutIds;
import ease.w3.StringRes2;
import ease.w3.ViewIds;

@Route(path = "/JunkUI/Activity/ToastPerm")
public class ManagerPermissionGuideActivity extends Activity {

    /**
     * Both animators are assigned only when the posted runnable runs, so they can still be null in
     * onDestroy; that is why it checks them before cancelling.
     */
    private ObjectAnimator colorAnimator;
    private ObjectAnimator sizeAnimator;

    public void finish() {
        try {
            // Hides the window at once before finishing; any Throwable is ignored.
            getWindow().getDecorView().setAlpha(0.0f);
            super.finish();
        } catch (Throwable th) {
        }
    }


    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        RouteCenter.getInstance().inject(this);
        // On API 26 the orientation is left unspecified. Every other level is locked to portrait.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(LayoutIds.activity_manager_permission_guide);
        // Full-width window at the bottom.
        getWindow().getAttributes().gravity = Gravity.BOTTOM;
        getWindow().getAttributes().width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().getAttributes().height = SizeUtils.dp2px(130.0f);
        getWindow().setAttributes(getWindow().getAttributes());
        // Touches outside the window go to the windows behind it
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        final ImageView icon = findViewById(ViewIds.iv_pointer);
        final TextView hint_line = findViewById(ViewIds.tv_title);
        final TextView hint_content = findViewById(ViewIds.tv_content);
        // If the extra is absent, the content view keeps the text from the layout.
        String stringExtra = getIntent().getStringExtra("show_text");
        if (stringExtra != null) {
            hint_content.setText(stringExtra);
        }
        hint_line.setText(getString(StringRes2.permission_guide_title));
        final View hint = findViewById(ViewIds.view_track);
        hint.post(new Runnable() {
            public void run() {
                // The track's background must be a GradientDrawable for this cast, and for the
                // "color" property animation below, to work.
                GradientDrawable background = (GradientDrawable) hint.getBackground();
                // Fades from a fixed ARGB value to guide_highlight each second. It restarts
                // forever until onDestroy cancels it.
                colorAnimator = ObjectAnimator.ofArgb(background, "color", -3750459, hint.getResources().getColor(ColorRes2.guide_highlight));
                colorAnimator.setDuration(1000);
                colorAnimator.setRepeatCount(ValueAnimator.INFINITE);
                colorAnimator.setRepeatMode(ValueAnimator.RESTART);
                colorAnimator.start();
                // The pointer slides from 0 to the track width minus 50 px; for example, a 600 px
                // track gives 550 px. A repeat count of 5 gives 6 one-second runs before
                // onAnimationEnd.
                sizeAnimator = ObjectAnimator.ofFloat(icon, "translationX", 0.0f, (float) (hint.getWidth() - 50));
                sizeAnimator.setDuration(1000);
                sizeAnimator.setRepeatCount(5);
                sizeAnimator.setRepeatMode(ValueAnimator.RESTART);
                sizeAnimator.addListener(new Animator.AnimatorListener() {
                    public void onAnimationCancel(Animator animation) {
                    }

                    public void onAnimationRepeat(Animator animation) {
                    }

                    public void onAnimationStart(Animator animation) {
                    }

                    public void onAnimationEnd(Animator animation) {
                        // Calls the activity's finish, which hides the window and closes the
                        // guide.
                        finish();
                    }
                });
                sizeAnimator.start();
            }
        });
        // The close icon and the whole container both dismiss the guide on tap.
        findViewById(ViewIds.iv_close).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(ViewIds.fl_container).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void onDestroy() {
        // Cancelling stops the infinite color loop, which would otherwise keep running after the
        // activity is gone. If the slide is still running, cancel also reaches its onAnimationEnd,
        // which calls finish again.
        super.onDestroy();
        if (sizeAnimator != null) {
            sizeAnimator.cancel();
        }
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }
    }

    protected void onStop() {
        super.onStop();
        // Any stop closes the guide instead of leaving it in the back stack.
        finish();
    }
}
