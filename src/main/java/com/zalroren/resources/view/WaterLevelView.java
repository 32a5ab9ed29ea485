/*
 * Water-fill view that, once setProgress has been called, fills the region under a wavy surface
 * line with white at alpha 51. The surface height follows the progress value. onSizeChanged fixes
 * the horizontal points of the wave and replays the stored progress, so a progress set before
 * layout still lands at the right height.
 */
package com.zalroren.resources.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class WaterLevelView extends View {
    private Paint fillPaint;
    private Paint strokePaint;
    private Path wavePath;
    private boolean hasProgress;
    private int viewWidth;
    private int viewHeight;
    private float startX;
    private float controlX;
    private float controlY;
    private float endX;
    private float endY;
    private float waterY;
    private float progress;

    private void initPaints() {
        fillPaint = new Paint();
        wavePath = new Path();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.WHITE);
        fillPaint.setAlpha(51);
        strokePaint = new Paint();
        strokePaint.setColor(Color.GREEN);
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    public WaterLevelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn before the first setProgress call.
        if (!hasProgress)return;
        wavePath.reset();
        wavePath.moveTo(startX, waterY);
        // The surface starts at the left edge at waterY, curves toward controlY at a quarter of
        // the width to reach the middle at waterY - 10, then curves to the right edge 20 px above
        // waterY; the path then drops to the bottom corners and closes.
        wavePath.quadTo(controlX, controlY, endX, endY);
        wavePath.quadTo(viewWidth * 0.75f, waterY, viewWidth, waterY - 20);
        wavePath.lineTo(viewWidth, viewHeight);
        wavePath.lineTo(0, viewHeight);
        wavePath.close();
        canvas.drawPath(wavePath, fillPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        viewHeight = getHeight();

        // Integer division: a width of 401 gives controlX 100 and endX 200.
        controlX = viewWidth / 4;
        startX = 0;
        endX = viewWidth / 2;
        if (hasProgress) setProgress(progress);
    }

    public WaterLevelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void setProgress(float progress) {
        hasProgress=true;
        this.progress = progress;
        // progress 0 is the bottom and 1 the top. For example, height 400 and progress 0.25 give
        // waterY 300. The value is recomputed from the stored progress on every size change.
        waterY = viewHeight - viewHeight * progress;
        controlY = waterY - 20;
        endY = waterY - 10;
        postInvalidate();
    }
}
