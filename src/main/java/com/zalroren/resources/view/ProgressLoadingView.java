/*
 * Circular loading indicator. It draws a faint ring track and, on top of it, a sweep gradient that
 * turns 3 degrees per frame and is clipped to the same ring. startSpinning begins a
 * self-invalidating draw loop that runs until stopSpinning or detachment clears the flag.
 */
package com.zalroren.resources.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import ease.util.DimenUtil;
import ease.viewres.Drawables;

public class ProgressLoadingView extends View {
    public ProgressLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initResources();
    }

    private void initResources() {
        Resources resources = getResources();
        trackDrawable = (GradientDrawable) resources.getDrawable(Drawables.loading_ring);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        // SRC_IN keeps the gradient only where the layer already has pixels, which onDraw arranges
        // by drawing the ring in black first.
        arcPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        strokeWidth= DimenUtil.dpToPx(1f);
    }

    private void ensureSweepShader() {
        Shader shader = arcPaint.getShader();
        if (null == shader) {
            // Built once, from the size and bgLineColor at the first draw, so later setBgLineColor
            // calls recolor only the track; the gradient fades from bgLineColor to white around
            // the sweep.
            if (sweepShader == null) {
                sweepShader = new SweepGradient(getWidth() / 2, getHeight() / 2, new int[]{bgLineColor, bgLineColor, Color.WHITE}, null);
            }
            arcPaint.setShader(sweepShader);
        }
    }


    private GradientDrawable trackDrawable;
    private int strokeWidth;
    private Paint arcPaint;
    private int bgLineColor = Color.parseColor("#19ffffff");

    private PaintFlagsDrawFilter drawFilter;
    private Matrix rotateMatrix = new Matrix();
    private boolean spinning = false;
    private Shader sweepShader;
    private float rotationAngle;

    public void startSpinning() {
        spinning = true;
        postInvalidate();
    }

    public void stopSpinning() {
        spinning = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        spinning = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (canvas.getDrawFilter()==null)canvas.setDrawFilter(drawFilter);
        ensureSweepShader();
        trackDrawable.setBounds(0, 0, getWidth(), getHeight());
        trackDrawable.setStroke(strokeWidth,bgLineColor);
        trackDrawable.draw(canvas);
        // Inside this layer the black ring acts as a mask, and restoreToCount composites the
        // masked gradient back over the faint track.
        int saveLayer = canvas.saveLayer(0, 0, canvas.getWidth(), canvas.getHeight(), null, Canvas.ALL_SAVE_FLAG);//保存当前图层
        trackDrawable.setStroke(strokeWidth,Color.BLACK);
        trackDrawable.draw(canvas);
        rotateMatrix.setRotate(rotationAngle, getWidth() / 2, getHeight() / 2);
        sweepShader.setLocalMatrix(rotateMatrix);
        // At 3 degrees per frame the sweep wraps to 0 after 120 frames.
        rotationAngle += 3;
        if (rotationAngle >= 360f) {
            rotationAngle = 0f;
        }
        // A radius equal to the full width makes the circle cover the whole view; only the ring
        // pixels survive SRC_IN.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth(), arcPaint);
        canvas.restoreToCount(saveLayer);
        // Invalidates only while spinning, so after stopSpinning the current frame is the last one
        // drawn.
        if (spinning) {
            invalidate();
        }
    }

    public void setBgLineColor(int lineColor) {
        this.bgLineColor = lineColor;
    }
}
