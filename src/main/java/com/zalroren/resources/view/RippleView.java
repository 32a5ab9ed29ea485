/*
 * Ring animation that grows or shrinks circles around the view center. While running, a repeating
 * runnable adds a new Ripple every speed milliseconds, and onDraw draws each live ripple with a
 * radius and alpha that follow its age. A ripple lives for duration milliseconds and is then
 * dropped; drawing repeats every 10 ms while any ripple remains, and stop clears the list.
 */
package com.zalroren.resources.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RippleView extends View {

    private float initialRadius = 200;
    private float maxRadius = 900;
    private long duration = 8000;

    private int speed = 800;
    private int rippleMaxAlpha = 255;
    private boolean maxRadiusSet;
    private long lastRippleTime;
    private final List<Ripple> ripples = new ArrayList<>();
    private boolean running;
    private boolean maxToMin;
    /**
     * Adds a ripple and reposts itself every speed ms; once running is false it stops reposting,
     * which is how stop ends the loop.
     */
    private final Runnable rippleRunnable = new Runnable() {

        @Override
        public void run() {
            if (running) {
                addRipple();
                postDelayed(this, speed);
            }
        }
    };
    private Interpolator interpolator = new LinearInterpolator();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showInitialCircle=false;




    public RippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void addRipple() {
        long now = System.currentTimeMillis();
        // Drops a call that comes less than speed ms after the last ripple, so overlapping
        // runnable calls still add at most one ripple per interval.
        if (now - lastRippleTime < speed) {
            return;
        }
        final Ripple ripple = new Ripple();
        ripples.add(ripple);
        invalidate();
        lastRippleTime = now;
    }

    public void setShowInitialCircle(boolean showInitialCircle) {
        this.showInitialCircle = showInitialCircle;
        postInvalidate();
    }

    public void start() {
        if (!running) {
            running = true;
            rippleRunnable.run();
        }
    }

    public void stop() {
        running = false;
        ripples.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Iterator<Ripple> ripplesIterator = ripples.iterator();
        paint.setStrokeWidth(6);
        paint.setAlpha(255);
        if (showInitialCircle){
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius, paint);
        }
        while (ripplesIterator.hasNext()) {
            paint.setAlpha(255);
            if (showInitialCircle){
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, initialRadius, paint);
            }
            Ripple ripple=ripplesIterator.next();
            float radius = ripple.getRadius();
            long now = System.currentTimeMillis();
            // With the defaults, duration 8000 and speed 800, about ten ripples are alive at once;
            // expired ones are removed through the iterator while drawing.
            if (now -ripple.startTime<duration) {
                paint.setAlpha(ripple.getAlpha());
                paint.setStrokeWidth(2);
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
            } else {
                ripplesIterator.remove();
            }
        }
        // Redraws every 10 ms only while ripples exist, so once stop clears the list the loop
        // ends.
        if (ripples.size() > 0) {
            postInvalidateDelayed(10);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Unless setMaxRadius was called, the largest radius becomes half the width, replacing the
        // 900 default.
        if (!maxRadiusSet) {
            maxRadius = getWidth() / 2f;
        }
    }



    public void setColor(int color){
        paint.setColor(color);
        invalidate();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInitialRadius(float initialRadius) {
        this.initialRadius = initialRadius;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        if (this.interpolator == null) {
            this.interpolator = new LinearInterpolator();
        }
    }

    public void setMaxRadius(float maxRadius) {
        this.maxRadius = maxRadius;
        maxRadiusSet = true;
    }

    public void setMaxRadiusRate(float maxRadiusRate) {
    }

    public void setMaxToMin(boolean maxToMin) {
        this.maxToMin = maxToMin;
    }

    public void setRippleMaxAlpha(int rippleMaxAlpha) {
        this.rippleMaxAlpha = rippleMaxAlpha;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }



    private class Ripple {
        private final long startTime = System.currentTimeMillis();


        float getRadius() {
            // l is the elapsed fraction of duration shaped by the interpolator. With initialRadius
            // 200, maxRadius 900, duration 8000 and a linear interpolator, at 2000 ms l is 0.25
            // and the radius is 375, or 725 when maxToMin reverses the direction.
            float l=(System.currentTimeMillis() - startTime) * 1.0f / duration;
            l=interpolator.getInterpolation(l);
            if (maxToMin){
                return maxRadius - l  * (maxRadius-initialRadius);
            }else {
                return initialRadius + l * (maxRadius-initialRadius);
            }
        }

        int getAlpha() {
            // Alpha falls as the radius moves away from initialRadius. For radius 375, input is
            // 0.25 and alpha 191 with rippleMaxAlpha 255; for 725 in maxToMin mode, input is 0.75
            // and alpha 63, so shrinking rings start faint and brighten.
            float input = (getRadius() - initialRadius) / (maxRadius - initialRadius);
            input = interpolator.getInterpolation(input);
            return (int) (rippleMaxAlpha - input * rippleMaxAlpha);
        }
    }
}
