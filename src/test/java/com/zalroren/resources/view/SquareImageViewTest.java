package com.zalroren.resources.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.test.core.app.ApplicationProvider;

import com.pithy.clean.expert.hw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SquareImageViewTest {
    @Test
    public void heightFollowsTheWidthOfTheParentSpec() {
        SquareImageView view = new SquareImageView(
                new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme), null);
        view.measure(View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.AT_MOST));
        assertEquals(240, view.getMeasuredWidth());
        assertEquals(240, view.getMeasuredHeight());
    }
}
