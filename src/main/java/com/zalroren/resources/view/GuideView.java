package com.zalroren.resources.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Guide overlay: dims the whole screen except the target view, shows a custom view next to the
 * target and reports a tap anywhere on it. It is laid over the activity's window by show() and
 * taken off again by hide().
 */
public class GuideView extends FrameLayout {
    private final Activity activity;
    private final View targetView;
    private final View customView;
    private final Direction direction;
    private final Shape shape;
    private final OnClickCallback onClickCallback;

    /** The target's bounds in this view's coordinates; left clear of the dim layer. */
    private final RectF hole = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GuideView(Builder builder) {
        super(builder.activity);
        this.activity = builder.activity;
        this.targetView = builder.targetView;
        this.customView = builder.customView;
        this.direction = builder.direction;
        this.shape = builder.shape;
        this.onClickCallback = builder.onClickCallback;
        maskPaint.setColor(Color.parseColor("#B3000000"));
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setWillNotDraw(false);
        if (customView != null) {
            addView(customView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickCallback != null) {
                    onClickCallback.onGuideClick();
                }
            }
        });
    }

    public void show() {
        if (getParent() != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void hide() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int[] target = new int[2];
        int[] self = new int[2];
        targetView.getLocationInWindow(target);
        getLocationInWindow(self);
        float x = target[0] - self[0];
        float y = target[1] - self[1];
        hole.set(x, y, x + targetView.getWidth(), y + targetView.getHeight());
        if (customView != null) {
            // BOTTOM: below the target, starting at its left edge and kept inside the screen.
            int w = customView.getMeasuredWidth();
            int h = customView.getMeasuredHeight();
            int cx = Math.max(0, Math.min((int) hole.left, getWidth() - w));
            int cy = (int) hole.bottom;
            customView.layout(cx, cy, cx + w, cy + h);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // RECTANGULAR: the target's own rectangle is cut out of the dim layer.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(hole, holePaint);
        canvas.restoreToCount(layer);
        super.dispatchDraw(canvas);
    }

    /** Where the custom view sits relative to the target. */
    public enum Direction {
        BOTTOM
    }

    /** The outline cut around the target. */
    public enum Shape {
        RECTANGULAR
    }

    public interface OnClickCallback {
        void onGuideClick();
    }

    public static class Builder {
        private final Activity activity;
        private View targetView;
        private View customView;
        private Direction direction = Direction.BOTTOM;
        private Shape shape = Shape.RECTANGULAR;
        private OnClickCallback onClickCallback;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        public static Builder with(Activity activity) {
            return new Builder(activity);
        }

        public Builder setTargetView(View targetView) {
            this.targetView = targetView;
            return this;
        }

        public Builder setCustomView(View customView) {
            this.customView = customView;
            return this;
        }

        public Builder setDirection(Direction direction) {
            this.direction = direction;
            return this;
        }

        public Builder setShape(Shape shape) {
            this.shape = shape;
            return this;
        }

        public Builder setOnClickCallback(OnClickCallback onClickCallback) {
            this.onClickCallback = onClickCallback;
            return this;
        }

        public GuideView build() {
            return new GuideView(this);
        }
    }
}
