package com.normelia.module.widgets;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cc.constants.WidgetIProvider;

/**
 * Redraws the app's widgets by sending each widget provider the system's update broadcast for
 * the widgets of it that are placed.
 */
@Route(path = "/Widget/Provider/WidgetRouterProvider")
public final class WidgetRouterProvider implements WidgetIProvider {
    private static final String[] PROVIDERS = {
            "com.normelia.module.widgets.widgets.dashboard.DashboardWidgetProvider",
            "com.normelia.module.widgets.widgets.list.StripeCleanProvider",
            "com.normelia.module.widgets.widgets.list.StripeBatteryProvider",
    };

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void updateWidget() {
        refreshWidgets();
    }

    @Override
    public void updateWidgets() {
        refreshWidgets();
    }

    @Override
    public void refreshWidgets() {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        for (String name : PROVIDERS) {
            ComponentName provider = new ComponentName(context, name);
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                    .setComponent(provider)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, manager.getAppWidgetIds(provider));
            context.sendBroadcast(intent);
        }
    }
}
