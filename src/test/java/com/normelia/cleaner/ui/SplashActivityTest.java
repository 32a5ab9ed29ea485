package com.normelia.cleaner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.normelia.lib.arch.controller.WebViewActivity;
import com.pithy.clean.expert.hw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ease.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void firstRunShowsPrivacyDialogWhoseLinkOpensThePageAndAgreeLeadsToMainScreen() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        TextView text = dialog.findViewById(R.id.tvText2);
        Spanned spanned = (Spanned) text.getText();
        int privacy = spanned.toString().indexOf("隐私政策");
        spanned.getSpans(privacy, privacy + 1, ClickableSpan.class)[0].onClick(text);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://policy.example/privacy", page.getStringExtra("URL"));

        dialog.findViewById(R.id.btnAgreement).performClick();
        assertTrue(Prefs.getBoolean("k_i_n_i_l"));
        assertEquals(View.VISIBLE, splash.get().findViewById(R.id.second).getVisibility());
        // The progress counts on a background thread in real time (about 0.8 s).
        for (int i = 0; i < 60 && !splash.get().isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(TabMainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }

    @Test
    public void leavingAndComingBackKeepsOnePrivacyDialog() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        splash.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(1, splash.get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof PrivacyDialog).count());
    }
}
