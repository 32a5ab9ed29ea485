package com.normelia.module.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.cc.constants.WidgetIProvider;
import com.normelia.module.widgets.widgets.dashboard.DashboardWidgetProvider;
import com.normelia.module.widgets.widgets.list.StripeCleanProvider;
import com.pithy.clean.expert.hw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import ease.router.RouteCenter;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WidgetHost.class)
public class WidgetRouterProviderTest {

    @Test
    public void theRouteCalledAfterAJunkCleanRedrawsThePlacedWidgetsWithTheFreedStorage() {
        Application app = ApplicationProvider.getApplicationContext();
        WidgetHost.start(app, 42);
        // a fresh process: the app's router (set up in AppApplication.onCreate) has made no provider
        // yet; in this JVM it would keep one made for an earlier test's application
        ((Map<?, ?>) ReflectionHelpers.getField(RouteCenter.getInstance(), "providers")).clear();
        WidgetHost.setStorage(2_000_000);
        ShadowAppWidgetManager host = shadowOf(AppWidgetManager.getInstance(app));
        int dashboard = host.createWidget(DashboardWidgetProvider.class, R.layout.dashboard_widget);
        WidgetHost.runStartedService(app).destroy();
        int stripe = host.createWidget(StripeCleanProvider.class, R.layout.widget_stripe);
        WidgetHost.runStartedService(app).destroy();
        assertEquals("25GB", text(host.getViewFor(stripe), R.id.tv_current_data));

        // The junk clean freed 8 GB; it then asks the route to redraw the widgets.
        WidgetHost.setStorage(4_000_000);
        WidgetIProvider provider = (WidgetIProvider) RouteCenter.instance().build("/Widget/Provider/WidgetRouterProvider").navigation();
        provider.updateWidget();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).peekNextStartedService() != null) {
            WidgetHost.runStartedService(app).destroy();
        }

        assertEquals("16GB/33GB", text(host.getViewFor(dashboard), R.id.secondDesc));
        assertEquals("16GB", text(host.getViewFor(stripe), R.id.tv_current_data));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }
}
