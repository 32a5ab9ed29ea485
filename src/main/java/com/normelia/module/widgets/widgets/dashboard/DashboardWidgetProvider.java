/*
 * Records in Prefs whether the dashboard widget is placed and forwards widget updates to
 * UpdateWidgetService, which reads that flag to decide what to refresh.
 */
package com.normelia.module.widgets.widgets.dashboard;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.normelia.module.widgets.service.UpdateWidgetService;

import ease.analytics.AnalyticsEvent;
import ease.prefs.Prefs;

public final class DashboardWidgetProvider extends AppWidgetProvider {

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Prefs.putBoolean("dashBoard", false);
        // Runs after the flag is cleared so the idle check sees this widget as removed.
        UpdateWidgetService.Companion.stopServiceIfIdle();
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AnalyticsEvent event = new AnalyticsEvent();
        event.put("name", "widgets");
        event.put("style", "4_2");
        Prefs.putBoolean("dashBoard", true);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Starts position 4 without checking the flag; the service itself skips polling when
        // "dashBoard" is false.
        Intent service = new Intent(Utils.getApp(), UpdateWidgetService.class);
        service.putExtra("position", 4);
        Utils.getApp().startService(service);
    }
}
