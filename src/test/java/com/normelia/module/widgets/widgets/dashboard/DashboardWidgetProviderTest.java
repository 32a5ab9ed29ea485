package com.normelia.module.widgets.widgets.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.normelia.module.widgets.WidgetHost;
import com.pithy.clean.expert.hw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.Arrays;

import ease.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class DashboardWidgetProviderTest {
    private static final String MAIN = "com.normelia.cleaner.ui.TabMainActivity";

    @Test
    public void placedDashboardShowsTheClockAndTheDeviceRingsEachOpeningItsScreen() {
        Application app = ApplicationProvider.getApplicationContext();
        WidgetHost.start(app, 42);
        WidgetHost.setStorage(2_000_000);
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));

        int id = host.createWidget(DashboardWidgetProvider.class, R.layout.dashboard_widget);
        assertTrue(Prefs.getBoolean("dashBoard", false));
        WidgetHost.runStartedService(app).destroy();

        View widget = host.getViewFor(id);
        assertTrue(text(widget, R.id.timeText).matches("\\d\\d:\\d\\d"));
        assertTrue(text(widget, R.id.dateText).matches("[A-Z][a-z]{2} \\d\\d,\\d{4}"));
        assertTrue(text(widget, R.id.firstDesc).matches("\\d\\d%RAM"));
        assertEquals("25GB/33GB", text(widget, R.id.secondDesc));
        assertEquals("42%", text(widget, R.id.thirdDesc));

        assertEquals(Arrays.asList(MAIN, "com.normelia.module.boost.PhoneBoostActivity"), WidgetHost.tap(app, widget.findViewById(R.id.firstItem)));
        assertEquals(Arrays.asList(MAIN, "com.normelia.module.junkui.JunkCleanActivity"), WidgetHost.tap(app, widget.findViewById(R.id.secondItem)));
        assertEquals(Arrays.asList(MAIN, "com.normelia.module.battery.BatterySaverActivity"), WidgetHost.tap(app, widget.findViewById(R.id.thirdItem)));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
