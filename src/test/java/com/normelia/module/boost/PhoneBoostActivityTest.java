package com.normelia.module.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.normelia.module.result.NativeDoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import ease.dialog.ConfirmDialog;
import ease.res.ViewIds;
import ease.router.RouteCenter;
import ease.source.RunningApps;

@RunWith(RobolectricTestRunner.class)
public class PhoneBoostActivityTest {
    @Rule
    public final RunningApps runningApps = new RunningApps("com.example.game", "com.example.chat");

    private final Application app = ApplicationProvider.getApplicationContext();

    private ActivityController<PhoneBoostActivity> open() {
        RouteCenter.getInstance().build("/JunkUI/Activity/PhoneBoost").withString("from_source", "from_home").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(PhoneBoostActivity.class, intent);
    }

    @Test
    public void stopsTheRunningUserAppsAndOpensTheDonePageWithTheirCount() {
        ActivityController<PhoneBoostActivity> boost = open().setup();

        RunningApps.idleUntil(() -> shadowOf(boost.get()).peekNextStartedActivity() != null);

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
        Intent done = shadowOf(boost.get()).getNextStartedActivity();
        assertEquals(NativeDoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("phone_boost", done.getStringExtra("type"));
        assertEquals("from_home", done.getStringExtra("from_source"));
        assertEquals(2, done.getSerializableExtra("result_int"));
        assertTrue(boost.get().isFinishing());
    }

    @Test
    public void backAsksOnceAndLeavesDirectlyAfterThat() {
        ConfirmDialog.Companion.setBoostDialogShown(false);
        // Created only: its window is not shown yet, so the boost is still at work.
        ActivityController<PhoneBoostActivity> first = open().create();

        first.get().onBackPressed();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof ConfirmDialog && prompt.isShowing());
        assertFalse(first.get().isFinishing());
        prompt.findViewById(ViewIds.btnCancel).performClick();
        assertTrue(first.get().isFinishing());

        ShadowDialog.reset();
        ActivityController<PhoneBoostActivity> second = open().create();
        second.get().onBackPressed();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(second.get().isFinishing());
    }
}
