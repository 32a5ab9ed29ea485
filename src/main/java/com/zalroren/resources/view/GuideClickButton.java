/*
 * Button that draws a pulsing ring over its normal content. Each draw paints a circle at the view
 * center, grows it, fades it and schedules the next frame 10 ms later. The ring color comes from
 * the ringColor styled attribute and is white by default.
 */
package com.zalroren.resources.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.functions.Function0;
import ease.viewres.Styleables;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class GuideClickButton extends AppCompatButton {
    private final int ringColor;
    private float centerX;
    private float centerY;
    private float radius;
    private int alpha;
    private int viewWidth;
    private int viewHeight;

    /**
     * Created on the first getRingPaint call, after the constructor has assigned ringColor, so the
     * initializer reads the styled color.
     */
    private final Lazy<Paint> ringPaint;

    public final Paint getRingPaint() {
        return ringPaint.getValue();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (canvas != null) {
            canvas.drawCircle(centerX, centerY, radius, getRingPaint());
        }
        // The radius grows by 6 px per frame while alpha falls linearly from 150 toward 0 as the
        // radius nears half the width. For a 300 px wide view, radius 75 gives ratio 0.5 and alpha
        // 75; at 156 the diameter 312 passes 300 and the ring restarts at radius 0.
        radius += 6;
        int maxAlpha = 150;
        float ratio = radius / (getWidth() * 0.5f);
        alpha = (int) (maxAlpha - maxAlpha * ratio);
        if (alpha <= 0) {
            alpha = 0;
        }
        getRingPaint().setAlpha(alpha);
        if (radius * 2 > viewWidth) { //控件宽度一半 作为波纹移动的最大距离
            radius = 0f;
            alpha = 150;
        }
        postInvalidateDelayed(10); //更新时间间隔
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
        centerX = w * 1.0f / 2;
        centerY = h * 1.0f / 2;
    }


    public GuideClickButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint = LazyKt.lazy(new Function0<Paint>() {
            @Override
            public final Paint invoke() {
                Paint paint = new Paint();
                paint.setColor(ringColor);
                paint.setAlpha(150);
                paint.setAntiAlias(true);
                return paint;
            }

        });
        TypedArray typeArray = context.obtainStyledAttributes(attrs, Styleables.GuideClickButton);
        this.ringColor = typeArray.getColor(Styleables.GuideClickButton_ringColor, Color.parseColor("#FFFFFF"));
        typeArray.recycle();
        alpha = 100;
    }


    public static final class Companion {
        private Companion() {
        }
    }

}
