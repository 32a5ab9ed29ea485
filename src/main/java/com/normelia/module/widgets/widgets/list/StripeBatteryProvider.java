/*
 * Records in Prefs whether the battery stripe widget is placed and asks UpdateWidgetService for
 * battery refreshes on each update.
 */
package com.normelia.module.widgets.widgets.list;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.normelia.module.widgets.service.UpdateWidgetService;

import ease.analytics.AnalyticsEvent;
import ease.prefs.Prefs;

public final class StripeBatteryProvider extends AppWidgetProvider {

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        Prefs.putBoolean("stripeBattery", false);
        // Runs after the flag write, so stopServiceIfIdle counts this widget as removed.
        UpdateWidgetService.Companion.stopServiceIfIdle();
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        AnalyticsEvent event = new AnalyticsEvent();
        event.put("name", "widgets");
        event.put("style", "4_1_battery");
        Prefs.putBoolean("stripeBattery", true);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Issues no start when neither the dashboard nor this stripe is enabled.
        UpdateWidgetService.Companion.startServiceForBattery();
    }}
