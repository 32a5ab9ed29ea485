/*
 * Stand-in for EasyRelativeLayout of the EasyView library (com.github.liqvip:EasyView, served only
 * by JitPack). The layouts set none of its own attributes, so it is a plain RelativeLayout.
 */
package com.github.easyview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EasyRelativeLayout extends RelativeLayout {

    public EasyRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
