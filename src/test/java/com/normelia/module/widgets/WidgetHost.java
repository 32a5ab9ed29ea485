package com.normelia.module.widgets;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.widget.RemoteViews;

import com.normelia.module.widgets.service.UpdateWidgetService;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The launcher and the device for the widget tests. Robolectric's widget host has no partial
 * update, which the widgets use; this one merges the views into the placed widget, as the
 * system's host does.
 */
@Implements(AppWidgetManager.class)
public class WidgetHost extends ShadowAppWidgetManager {

    @Implementation
    protected void partiallyUpdateAppWidget(int[] appWidgetIds, RemoteViews views) {
        for (int id : appWidgetIds) {
            views.reapply(RuntimeEnvironment.getApplication(), getViewFor(id));
        }
    }

    /**
     * The app's store as the app starts it, and the battery at level percent, as the system's
     * sticky broadcast tells it.
     */
    public static void start(Application app, int level) {
        MMKV.initialize(app);
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** Internal storage of 8,000,000 blocks of 4096 bytes (about 33 GB). */
    public static void setStorage(int availableBlocks) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8_000_000, availableBlocks, availableBlocks);
    }

    /** Runs the refresh service for the start request the app made last, as the system would. */
    public static ServiceController<UpdateWidgetService> runStartedService(Application app) {
        Intent start = shadowOf(app).getNextStartedService();
        ServiceController<UpdateWidgetService> service = Robolectric.buildService(UpdateWidgetService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }
}
