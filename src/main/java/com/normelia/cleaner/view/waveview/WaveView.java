/*
 * Draws a square or circular gauge filled with two offset sine waves, a solid background behind
 * them and a pulsing white circle on top. onSizeChanged bakes both waves into a bitmap at the
 * default ratios, wraps it in a shader and starts an endless radius animation. Each onDraw then
 * rescales and shifts that shader through a matrix built from the current ratios, so changing a
 * ratio needs only a redraw and no new bitmap. A touch inside the circle shrinks it, and a drag or
 * release grows it back. The background color is set directly or animated from the start color to
 * the end color.
 */
package com.normelia.cleaner.view.waveview;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import ease.res.Styleable;

public class WaveView extends View {

    //振幅大小比例
    private float amplitudeRatio = 0.05f;

    //波形宽度
    private float waveLengthRatio = 1f;

    //液面高度比例
    private float waterLevelRatio = 0.5f;

    /**
     * Fraction of the view width by which onDraw moves the shader sideways; 0.25 on a 400 px view
     * moves it 100 px.
     */
    private float waveShiftRatio = 0.f;

    public final static int DEFAULT_FRONT_COLOR = Color.parseColor("#28FFFFFF");

    public final static int DEFAULT_BACK_COLOR = Color.parseColor("#3CFFFFFF");

    public static final ShapeType DEFAULT_SHAPE_TYPE = ShapeType.CIRCLE;

    /**
     * Shape type.
     */
    public enum ShapeType {
        CIRCLE,
        SQUARE,
    }

    private int waveColor = DEFAULT_FRONT_COLOR;
    private int waveBackColor = DEFAULT_BACK_COLOR;

    private ShapeType shapeType = DEFAULT_SHAPE_TYPE;

    /**
     * Set to 2π over the width so one full sine period spans the view; a 400 px width gives about
     * 0.0157 rad per pixel.
     */
    private double angularFrequency;
    private float amplitudePx;
    /**
     * Baseline of the baked wave at half the height, also used in onDraw as the pivot for the
     * vertical scale.
     */
    private float waterLevelPx;
    private float viewWidth;

    private Matrix shaderMatrix;
    private Paint wavePaint;
    private Paint overlayPaint;
    private Paint circlePaint;
    private ValueAnimator waveAnimator;

    private Paint backgroundPaint;
    private Paint borderPaint;

    private BitmapShader waveShader;

    private boolean showWave;
    /**
     * Half of the measured width, set in onMeasure and used as the radius of the circular
     * background.
     */
    private float halfSize;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private int startColor = Color.BLUE;
    private int endColor = Color.RED;
    private ValueAnimator rippleAnimator = null;
    /**
     * Radius of the white circle, 0.82 of halfSize at rest; the pulse animator and the touch
     * animator both write it.
     */
    private float radius;

    private void generateWaveShader() {
        angularFrequency = 2 * Math.PI / getWidth();
        // The bitmap is drawn with the default ratios; onDraw scales it to the current ones
        amplitudePx = getHeight() * 0.05f;
        waterLevelPx = getHeight() * 0.5f;
        viewWidth = getWidth();
        Bitmap bitmap = null;

        try {
            // createBitmap throws when the width or height is zero; the catch and the null check
            // then return early, leaving waveShader null so onDraw skips the waves.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            Log.w("UTAG", "Unknown error", e);
        }
        if (bitmap == null) {
            return;
        }

        Canvas wavePicCanvas = new Canvas(bitmap);

        Paint wavePaint = new Paint();
        wavePaint.setStrokeWidth(2);
        wavePaint.setAntiAlias(true);
        // Draw default waves into the bitmap
        // y=Asin(wx+b)+h
        final int endX = getWidth() + 1;
        final int endY = getHeight() + 1;

        float[] waveY = new float[endX];

        wavePaint.setColor(waveColor);

        // Each column becomes a vertical line from the sine value down to the bottom, which fills
        // the area under the curve; the y value is kept for the back wave.
        for (int beginX = 0; beginX < endX; beginX++) {
            double wx = beginX * angularFrequency;
            float beginY = (float) (waterLevelPx + amplitudePx * Math.sin(wx));
            wavePicCanvas.drawLine(beginX, beginY, beginX, endY, wavePaint);
            waveY[beginX] = beginY;
        }

        wavePaint.setColor(waveBackColor);
        // A quarter of the width is a quarter period, so the back wave reuses the front samples
        // shifted by that amount and wraps modulo endX; for width 400, column 350 reads waveY[450
        // % 401], which is waveY[49].
        final int wave2Shift = (int) (viewWidth / 4);
        for (int beginX = 0; beginX < endX; beginX++) {
            wavePicCanvas.drawLine(beginX, waveY[(beginX + wave2Shift) % endX],
                    beginX, endY, wavePaint);
        }

        // Use the bitmap to create the shader
        this.waveShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        // Sets the shader on the field paint that onDraw uses, not on the local paint above.
        this.wavePaint.setShader(waveShader);
    }

    /**
     * Compares the straight-line distance from the view center with the current animated radius; a
     * point exactly on the edge counts as outside.
     */
    private boolean isInsideCircle(float x, float y) {
        float dx = getWidth() / 2f - x;
        float dy = getHeight() / 2f - y;

        double distance = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));
        return distance < radius;
    }

    private void initPaints() {
        shaderMatrix = new Matrix();

        wavePaint = new Paint();
        wavePaint.setAntiAlias(true);

        overlayPaint = new Paint();
        overlayPaint.setAntiAlias(true);
        overlayPaint.setColor(Color.RED);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(Color.WHITE);
        circlePaint.setAlpha(225);

        //background
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(startColor);


        // Making the view clickable lets super.onTouchEvent return true, so the MOVE and UP events
        // keep arriving after DOWN.
        setClickable(true);
    }

    private void initAttributes(AttributeSet attrs) {
        final TypedArray attributes = getContext().getTheme().obtainStyledAttributes(
                attrs,
                Styleable.WAVE_VIEW,
                0, 0);

        // Attributes are read by index from the styleable array, with defaults equal to the field
        // initializers.
        amplitudeRatio = attributes.getFloat(0, 0.05f);
        waterLevelRatio = attributes.getFloat(9, 0.5f);
        waveLengthRatio = attributes.getFloat(6, 1f);
        waveShiftRatio = attributes.getFloat(8, 0f);
        waveBackColor = attributes.getColor(3, DEFAULT_BACK_COLOR);
        waveColor = attributes.getColor(1, DEFAULT_FRONT_COLOR);

        // Only 0 selects CIRCLE; any other value gives SQUARE.
        final int shapeTypeIndex = attributes.getInt(7, 0);

        this.shapeType = shapeTypeIndex == 0
                ? ShapeType.CIRCLE : ShapeType.SQUARE;

        showWave = attributes.getBoolean(4, true);
        startColor = attributes.getColor(5, Color.BLUE);
        endColor = attributes.getColor(2, Color.RED);

        attributes.recycle();

        // Runs after the reads so that backgroundPaint starts with the startColor from the
        // attributes.
        initPaints();
    }

    private void applyAnimatedBackground(ValueAnimator valueAnimator) {
        int color = (int) valueAnimator.getAnimatedValue();
        setBackground(color);
    }

    private void startRippleAnimation() {
        // The animator is built only once, from the radius at the first touch, so later touches
        // replay the same start and end values.
        if (rippleAnimator == null) {
            // Shrinks to 94 percent; a radius of 164 becomes about 154.2 over 300 ms.
            rippleAnimator = ValueAnimator.ofFloat(radius, radius * 0.94f);
            rippleAnimator.setDuration(300);
            rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    radius = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }

        rippleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rippleAnimator.start();
    }


    //获取 振幅比
    public float getAmplitudeRatio() {
        return amplitudeRatio;
    }

    //获取  液位高度比
    public float getWaterLevelRatio() {
        return waterLevelRatio;
    }

    //获取  波长比
    public float getWaveLengthRatio() {
        return waveLengthRatio;
    }

    //获取  波移动比
    public float getWaveShiftRatio() {
        return waveShiftRatio;
    }

    public void setStartBackground() {
        setBackground(startColor);
    }

    public void startColorTransition() {
        // The ARGB evaluator blends each color channel separately instead of the raw int; each
        // call starts a new 3 s animator that feeds setBackground.
        ValueAnimator backgroundColorAnimator = ValueAnimator.ofInt(startColor, endColor);
        backgroundColorAnimator.setEvaluator(new ArgbEvaluator());
        backgroundColorAnimator.setDuration(3000);
        backgroundColorAnimator.addUpdateListener(this::applyAnimatedBackground);
        backgroundColorAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // waveShader stays null until onSizeChanged has built a bitmap.
        if (showWave && waveShader != null) {
            // Reattach the shader if it was cleared
            if (wavePaint.getShader() == null) {
                wavePaint.setShader(waveShader);
            }

            // Modify the shader
            // 根据实际的 view 尺寸放大或者缩小
            //平移是 使用 整个画布的比例
            //缩放是  使用 默认xy轴的波的比例， 缩放的基数是波本身的比例
            shaderMatrix.setScale(waveLengthRatio / 1f, amplitudeRatio / 0.05f, 0f, waterLevelPx);
            // Applied after the scale. A waterLevelRatio of 0.7 on a 400 px view moves the shader
            // by −80 px and raises the water.
            shaderMatrix.postTranslate(waveShiftRatio * getWidth(), (0.5f - waterLevelRatio) * getHeight());
            waveShader.setLocalMatrix(shaderMatrix);

            // With no border paint the width is 0, so the shapes are not inset and the border
            // steps are skipped.
            float borderWidth = borderPaint == null ? 0 : borderPaint.getStrokeWidth();

            switch (shapeType) {
                case CIRCLE:
                    // Draw background
                    if (backgroundPaint != null) {
                        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, halfSize, backgroundPaint);
                    }
                    // Draw border
                    if (borderWidth > 0) {
                        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, (getWidth() - borderWidth) / 2f - 1f, borderPaint);
                    }
                    // Draw waves
                    float innerRadius = getWidth() / 2f - borderWidth;
                    canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, innerRadius, wavePaint);
                    break;
                case SQUARE:
                    // Draw background
                    if (backgroundPaint != null) {
                        canvas.drawRect(borderWidth, borderWidth, getWidth() - borderWidth,
                                getHeight() - borderWidth, backgroundPaint);
                    }
                    // Draw border
                    if (borderWidth > 0) {
                        canvas.drawRect(borderWidth / 2f, borderWidth / 2f, getWidth() - borderWidth / 2f - .5f, getHeight() - borderWidth / 2f - .5f, borderPaint);
                    }
                    // Draw waves
                    canvas.drawRect(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth, wavePaint);
                    break;
            }
        } else {
            // Clears the shader while the waves are hidden; the branch above puts it back once
            // they are shown again.
            wavePaint.setShader(null);
        }

        // Draw circle
        canvas.drawCircle(this.getWidth() / 2f, this.getHeight() / 2f, radius, circlePaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the width is used, so the view is forced square; a width of 400 gives halfSize 200
        // and a resting radius of 164.
        int size = MeasureSpec.getSize(widthMeasureSpec);
        halfSize = size / 2f;
        radius = halfSize * 0.82f;
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Rebuilds the shader for the new size, because the baked bitmap matches the old
        // dimensions.
        generateWaveShader();

        //Add Animation
        final float r = this.getWidth() / 2f * 0.82f;
        // Cancels the previous animator so that two animators never both write radius.
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        // 22 evenly spaced keyframes over 6 s, about 286 ms apart: the circle holds, pulses up to
        // 1.1r and down over about 1.7 s, then rests at r for about 4 s before it restarts.
        waveAnimator = ValueAnimator.ofFloat(
                r,
                r,
                r * 1.07f,
                r * 1.1f,
                r * 0.94f,
                r * 1.01f,
                r * 0.95f,
                r, r, r, r, r, r, r, r, r, r, r, r, r, r, r
        );
        waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
        waveAnimator.setRepeatMode(ValueAnimator.RESTART);
        waveAnimator.setDuration(6000);
        waveAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // While a finger is down the pulse skips its updates, so the touch animator alone
                // controls radius.
                if (!touching) {
                    radius = (float) animation.getAnimatedValue();
                    invalidate();
                }
            }
        });

        waveAnimator.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching cancels the animator, so this restarts it; the isStarted check stops a running
        // pulse from restarting at its beginning.
        if (waveAnimator != null && !waveAnimator.isStarted()) {
            waveAnimator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the infinite animator from invalidating a view that is no longer attached.
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private float touchDownX;
    private float touchDownY;

    private boolean touching = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                touchDownX = x;
                touchDownY = y;

                if (isInsideCircle(x, y)) {
                    startRippleAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A move of more than 10 px on either axis ends the press at once, and the shrink
                // plays backwards toward the full radius.
                if (touching && (Math.abs(x - touchDownX) > 10 || Math.abs(y - touchDownY) > 10)) {
                    touching = false;
                    if (rippleAnimator != null) {
                        rippleAnimator.cancel();
                        rippleAnimator.reverse();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // After a drag the shrink already plays back.
                if (touching && rippleAnimator != null) {
                    rippleAnimator.cancel();
                    rippleAnimator.reverse();
                }

                touching = false;
                break;
        }

        // Returns true because the view is clickable, so later events of the gesture still arrive.
        return super.onTouchEvent(event);
    }

    public void setAmplitudeRatio(float amplitudeRatio) {
        // The equality check skips a redraw when the value is unchanged.
        if (this.amplitudeRatio != amplitudeRatio) {
            this.amplitudeRatio = amplitudeRatio;
            invalidate();
        }
    }

    /**
     * An int overload next to View's setBackground; it creates the paint lazily if it is missing.
     */
    public void setBackground(int color) {
        if (backgroundPaint == null) {
            backgroundPaint = new Paint();
            backgroundPaint.setAntiAlias(true);
            backgroundPaint.setStyle(Paint.Style.FILL);
        }
        backgroundPaint.setColor(color);
        invalidate();
    }


    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }


    public void setShowWave(boolean showWave) {
        // No redraw here; the change shows on the next draw.
        this.showWave = showWave;
    }

    // Shows the waves and redraws at once.
    public void startWave() {
        setShowWave(true);
        invalidate();
    }

    // Hides the waves and redraws at once.
    public void stopWave() {
        setShowWave(false);
        invalidate();
    }


    public void setWaterLevelRatio(float waterLevelRatio) {
        if (this.waterLevelRatio != waterLevelRatio) {
            this.waterLevelRatio = waterLevelRatio;
            invalidate();
        }
    }


    public void setWaveLengthRatio(float waveLengthRatio) {
        // No redraw here either; the new ratio is applied by the next onDraw.
        this.waveLengthRatio = waveLengthRatio;
    }


    public void setWaveShiftRatio(float waveShiftRatio) {
        if (this.waveShiftRatio != waveShiftRatio) {
            this.waveShiftRatio = waveShiftRatio;
            invalidate();
        }
    }


}
