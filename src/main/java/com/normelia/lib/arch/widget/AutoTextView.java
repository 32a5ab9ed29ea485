/*
 * A TextView that reduces its text size until the text fits its width, measuring with its own copy
 * of the view's Paint. Fitting starts from the text size the view had when it was built, steps
 * down one pixel at a time and stops at minTextSize. It runs again when the width changes and
 * whenever the text changes.
 */
package com.normelia.lib.arch.widget;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 描述 : 文本框自适应大小
 */
public class AutoTextView extends AppCompatTextView {
    private    float minTextSize;
    private    float maxTextSize;
    private    Paint paint;
    /**
     * Converts pixels to sp by dividing by scaledDensity, e.g. 42 px at a scaledDensity of 3.0
     * gives 14 sp.
     */
    public static float pxToSp(Context context, float pxValue) {
        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale);
    }

    /**
     * A width of zero or less, as before the first layout, leaves the text size as it is.
     */
    private void fitText(String text, int textViewSize) {
        if (textViewSize > 0) {
            int availableWidth;
            // Padding is subtracted, e.g. a width of 300 with 20 px of padding on each side leaves
            // 260 px for the text.
            availableWidth = textViewSize - (getPaddingLeft() + getPaddingRight());
            float trySize = maxTextSize;
            paint.setTextSize(trySize);

            // Each pass lowers the size by 1 px and measures again; reaching minTextSize stops the
            // loop with the size held at that floor even if the text is still too wide.
            while (paint.measureText(text) > availableWidth) {
                trySize--;
                if (trySize <= minTextSize) {
                    trySize = minTextSize;
                    break;
                }
                paint.setTextSize(trySize);
            }


            // setTextSize with no unit takes sp, so the pixel size found above is converted back
            // first.
            setTextSize(pxToSp(getContext(), trySize));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw) {
            fitText(getText().toString(), w);
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int after) {
        fitText(text.toString(), getWidth());
        super.onTextChanged(text, start, before, after);
    }

    protected AutoTextView() {
        super(null);
    }

    public AutoTextView(Context context) {
        super(context);
        init();
    }

    public AutoTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Measuring with a separate copy leaves the paint used for drawing untouched; maxTextSize
     * records the starting size in pixels.
     */
    private void init() {
        paint = new Paint();
        paint.set(getPaint());
        maxTextSize = getTextSize();
    }
}
