/*
 * Forwards ViewPager2 page selections to a Kotlin function by passing it the newly selected
 * position; scroll events keep the default handling.
 */
package com.normelia.lib.arch.ktx;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class TabOnPageChangeCallback extends ViewPager2.OnPageChangeCallback {

    private final Function1<Integer, Unit> pageSelectedListener;

    public TabOnPageChangeCallback(Function1<? super Integer, Unit> onPageSelectedListener) {
        super();
        // The unchecked cast narrows the wildcard function type so that invoke can be called with
        // an Integer position.
        this.pageSelectedListener = (Function1<Integer, Unit>) onPageSelectedListener;
    }


    @Override
    public void onPageSelected(int position) {
        pageSelectedListener.invoke(position);
    }
}
