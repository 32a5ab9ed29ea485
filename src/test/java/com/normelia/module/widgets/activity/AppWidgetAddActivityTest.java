package com.normelia.module.widgets.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.normelia.module.widgets.WidgetHost;
import com.normelia.module.widgets.widgets.dashboard.DashboardWidgetProvider;
import com.normelia.module.widgets.widgets.list.StripeBatteryProvider;
import com.pithy.clean.expert.hw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppWidgetAddActivityTest {

    @Test
    public void entriesAskTheLauncherToPinTheirWidgetOrShortcutThenTheTutorialOpens() {
        Application app = ApplicationProvider.getApplicationContext();
        WidgetHost.start(app, 42);
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        AppWidgetAddActivity screen = Robolectric.buildActivity(AppWidgetAddActivity.class).setup().get();

        screen.findViewById(R.id.dashboard_layout).performClick();
        screen.findViewById(R.id.stripeBatteryLayout).performClick();
        assertEquals(1, placed(app, DashboardWidgetProvider.class));
        assertEquals(1, placed(app, StripeBatteryProvider.class));

        screen.findViewById(R.id.installedAppSection).performClick();
        List<ShortcutInfo> pinned = app.getSystemService(ShortcutManager.class).getPinnedShortcuts();
        assertEquals(1, pinned.size());
        assertEquals("1_1_boost", pinned.get(0).getId());
        Intent[] opens = pinned.get(0).getIntents();
        assertEquals("com.normelia.cleaner.ui.TabMainActivity", opens[0].getComponent().getClassName());
        assertEquals("com.normelia.module.boost.PhoneBoostActivity", opens[1].getComponent().getClassName());
        assertEquals("from_widget", opens[1].getStringExtra("from_source"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent tutorial = shadowOf(screen).getNextStartedActivity();
        assertEquals(ManualTutorialActivity.class.getName(), tutorial.getComponent().getClassName());
        ManualTutorialActivity steps = Robolectric.buildActivity(ManualTutorialActivity.class, tutorial).setup().get();
        TextView firstHeading = steps.findViewById(R.id.first_item_layout).findViewById(R.id.ptStepHeadingTV);
        TextView secondHeading = steps.findViewById(R.id.second_item_layout).findViewById(R.id.ptStepHeadingTV);
        assertEquals("Step 1", firstHeading.getText().toString());
        assertEquals("Step 2", secondHeading.getText().toString());
    }

    private static int placed(Application app, Class<?> provider) {
        return AppWidgetManager.getInstance(app).getAppWidgetIds(new ComponentName(app, provider)).length;
    }
}
