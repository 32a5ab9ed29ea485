/*
 * Stand-in for EasyTextView of the EasyView library (com.github.liqvip:EasyView, served only by
 * JitPack). The layouts set none of its own attributes, so it is a plain TextView.
 */
package com.github.easyview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EasyTextView extends AppCompatTextView {

    public EasyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
