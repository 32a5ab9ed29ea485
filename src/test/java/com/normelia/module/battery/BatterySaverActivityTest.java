package com.normelia.module.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.normelia.module.result.NativeDoneActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ease.res.ViewIds;
import ease.router.RouteCenter;
import ease.source.RunningApps;

@RunWith(RobolectricTestRunner.class)
public class BatterySaverActivityTest {
    @Rule
    public final RunningApps runningApps = new RunningApps("com.example.game", "com.example.chat");

    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void stopsTheRunningUserAppsOneByOneAndOpensTheDonePageWithTheirCount() {
        RouteCenter.getInstance().build("/JunkUI/Activity/BatterySaver").withString("from_source", "from_home").navigation(app);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<BatterySaverActivity> battery = Robolectric.buildActivity(BatterySaverActivity.class, intent).setup();
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);

        // The apps are stopped 4 s after they were found, one every half second, then the page fades out.
        RunningApps.idleUntil(() -> shadowOf(battery.get()).peekNextStartedActivity() != null);

        assertEquals("com.example.chat", shadowOf(am).getBackgroundPackage());
        assertEquals("2/2", ((TextView) battery.get().findViewById(ViewIds.tv_counter)).getText().toString());
        Intent done = shadowOf(battery.get()).getNextStartedActivity();
        assertEquals(NativeDoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("battery_saver", done.getStringExtra("type"));
        assertEquals(2, done.getSerializableExtra("result_int"));
        assertTrue(battery.get().isFinishing());
    }
}
