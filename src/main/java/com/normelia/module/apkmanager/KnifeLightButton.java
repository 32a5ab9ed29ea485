/*
 * A compound layout that inflates a button and an image, styles the button from XML attributes,
 * and replays a light animation on the image on a timer. The constructor only reads the attributes
 * into fields, and onFinishInflate applies them once the child views exist and builds the
 * animator. Visibility changes start or stop a handler loop that restarts the animator every 3000
 * ms, and detaching clears that loop. Clicks go to this layout, since the inner button is made
 * non-clickable.
 */
package com.normelia.module.apkmanager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import ease.anim.LightAnimatorFactory;
import ease.res.LayoutIds;
import ease.res.StyleableRes;
import ease.res.ViewIds;

public class KnifeLightButton extends RelativeLayout {
    private Button button;
    private ObjectAnimator animator;
    private String text;
    private int textColor;
    private float textSize;

    // Replays the light animation every 3 seconds.
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            animator.start();
            // Posting message 0 again keeps the loop running until removeCallbacksAndMessages
            // clears the queue.
            handler.sendEmptyMessageDelayed(0, 3000);
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the pending message so the loop cannot restart the animator after the view has
        // left the window.
        handler.removeCallbacksAndMessages(null);
    }

    public KnifeLightButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KnifeLightButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext())
                .inflate(LayoutIds.knifeLightButton, this, true);

        TypedArray types = context.obtainStyledAttributes(attrs, StyleableRes.KnifeLightButton);
        text = types.getString(StyleableRes.KnifeLightButton_text);
        // Falls back to opaque white when the attribute is absent.
        textColor = types.getColor(StyleableRes.KnifeLightButton_textColor, 0xFFFFFFFF);
        // getDimension returns pixels, and the default of 14 is also used as raw pixels because it
        // is applied with COMPLEX_UNIT_PX.
        textSize = types.getDimension(StyleableRes.KnifeLightButton_textSize, 14);
        setClickable(true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        button = findViewById(ViewIds.lightButton);
        ImageView icon = findViewById(ViewIds.lightImage);

        // A missing or empty attribute leaves whatever text the inflated layout already gave the
        // button.
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        animator = LightAnimatorFactory.create(icon, getContext());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The image is made visible each time a run begins.
                icon.setVisibility(VISIBLE);
            }
        });

        button.setClickable(false); // UnHandle button click.
    }

    public void setText(String text) {
        this.button.setText(text);
    }

    public void setText(CharSequence text) {
        this.button.setText(text);
    }

    /**
     * Takes a string resource id rather than the text itself.
     */
    public void setText(@StringRes int text) {
        this.button.setText(text);
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only GONE stops the loop, so an INVISIBLE view keeps animating.
        if (visibility == View.GONE) {
            handler.removeCallbacksAndMessages(null);
        } else {
            // Removing message 0 first stops repeated visibility events from stacking several
            // parallel loops.
            handler.removeMessages(0);
            handler.sendEmptyMessage(0);
        }
    }
}
