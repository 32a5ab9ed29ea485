/*
 * Clips the image view's drawing to a rectangle whose four corners are curved with a fixed
 * 12-pixel inset. onLayout stores the laid-out size that onDraw reads, so nothing is clipped
 * before the first layout pass.
 */
package com.normelia.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class OvalImageView extends AppCompatImageView {

    /**
     * Zero until onLayout runs, which keeps the clip in onDraw switched off until then.
     */
    private float viewWidth;
    private float viewHeight;

    public OvalImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Clip the image to a rectangle with rounded corners of radius 12px
        if (viewWidth > 12 && viewHeight > 12) {
            Path path = new Path();
            path.moveTo(12, 0);
            path.lineTo(viewWidth - 12, 0);
            // The control point sits on the real corner, so the curve bends from the edge into the
            // side; for a 100x60 view the top edge runs from (12,0) to (88,0), then curves to
            // (100,12).
            path.quadTo(viewWidth, 0, viewWidth, 12);
            path.lineTo(viewWidth, viewHeight - 12);
            path.quadTo(viewWidth, viewHeight, viewWidth - 12, viewHeight);
            path.lineTo(12, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - 12);
            path.lineTo(0, 12);
            path.quadTo(0, 0, 12, 0);
            // The clip has to be set before super.onDraw so that the image is painted only inside
            // the path.
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
