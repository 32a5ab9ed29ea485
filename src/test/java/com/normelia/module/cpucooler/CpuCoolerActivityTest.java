package com.normelia.module.cpucooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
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

import java.util.List;

import ease.router.RouteCenter;
import ease.source.RunningApps;

@RunWith(RobolectricTestRunner.class)
public class CpuCoolerActivityTest {
    @Rule
    public final RunningApps runningApps = new RunningApps("com.example.game", "com.example.chat");

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void stopsTheRunningUserAppsInBatchesAndOpensTheDonePage() {
        RouteCenter.getInstance().build("/JunkUI/Activity/CUPCooler").withString("from_source", "from_home").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<CpuCoolerActivity> cooler = Robolectric.buildActivity(CpuCoolerActivity.class, intent).setup();

        RunningApps.idleUntil(() -> shadowOf(cooler.get()).peekNextStartedActivity() != null);

        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // Stopped up to three at a time, so either user app may be the last one.
        assertTrue(List.of("com.example.game", "com.example.chat").contains(shadowOf(am).getBackgroundPackage()));
        Intent done = shadowOf(cooler.get()).getNextStartedActivity();
        assertEquals(NativeDoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("cpu_cooler", done.getStringExtra("type"));
        assertFalse(done.hasExtra("result_int"));
        assertTrue(cooler.get().isFinishing());
    }
}
