/*
 * Image view forced to be square: after normal measuring, onMeasure sets both dimensions to the
 * width taken from the width spec.
 */
package com.zalroren.resources.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 方形ImageView：高度与宽度相同
 */
public class SquareImageView extends AppCompatImageView {
    public SquareImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The spec size is used, not the measured width, so under wrap_content the view takes the
        // full width it is offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, width);
    }
}
