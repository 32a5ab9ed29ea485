package com.normelia.module.widgets.widgets.list;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class StripeWidgetsTest {
    private static final String MAIN = "com.normelia.cleaner.ui.TabMainActivity";

    @Test
    public void placedStripesShowStorageAndBatteryAndTheirButtonsOpenTheirScreens() {
        Application app = ApplicationProvider.getApplicationContext();
        WidgetHost.start(app, 42);
        WidgetHost.setStorage(2_000_000);
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));

        int clean = host.createWidget(StripeCleanProvider.class, R.layout.widget_stripe);
        WidgetHost.runStartedService(app).destroy();
        int battery = host.createWidget(StripeBatteryProvider.class, R.layout.widget_stripe);
        WidgetHost.runStartedService(app).destroy();

        View cleanStripe = host.getViewFor(clean);
        assertEquals("25GB", text(cleanStripe, R.id.tv_current_data));
        assertEquals("Storage used", text(cleanStripe, R.id.tv_desc));
        assertEquals("Clean", text(cleanStripe, R.id.tv_btn_text));
        View batteryStripe = host.getViewFor(battery);
        assertEquals("42%", text(batteryStripe, R.id.tv_current_data));
        assertEquals("Battery", text(batteryStripe, R.id.tv_desc));
        assertEquals("Save", text(batteryStripe, R.id.tv_btn_text));

        assertEquals(Arrays.asList(MAIN, "com.normelia.module.junkui.JunkCleanActivity"), WidgetHost.tap(app, cleanStripe));
        assertEquals(Arrays.asList(MAIN, "com.normelia.module.battery.BatterySaverActivity"), WidgetHost.tap(app, batteryStripe));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
