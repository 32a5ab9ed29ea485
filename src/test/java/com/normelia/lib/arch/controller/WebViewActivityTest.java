package com.normelia.lib.arch.controller;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import com.pithy.clean.expert.hw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ease.res.ArchColors;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test
    public void loadsTheGivenUrlUnderItsTitle() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewActivity.Companion.start(caller, "https://docs.example/privacy", "Privacy", ArchColors.BAR_BACKGROUND, null, false, null,
                ArchColors.TITLE_TEXT, ArchColors.BAR_BACKGROUND, null, false, null);
        Intent intent = shadowOf(caller).getNextStartedActivity();

        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        assertEquals("https://docs.example/privacy", shadowOf(web).getLastLoadedUrl());
        assertEquals("Privacy", ((Toolbar) page.findViewById(R.id.toolbar)).getTitle().toString());
    }
}
