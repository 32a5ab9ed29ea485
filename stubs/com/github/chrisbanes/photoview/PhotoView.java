/*
 * Stand-in for PhotoView (com.github.chrisbanes:PhotoView, served only by JitPack): the preview
 * screen uses it as a plain ImageView, so this is an ImageView without the pinch zoom.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
