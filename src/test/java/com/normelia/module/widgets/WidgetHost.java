package com.normelia.module.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.Utils;
import com.normelia.module.widgets.service.UpdateWidgetService;
import com.tencent.mmkv.MMKV;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

import java.util.LinkedList;
import java.util.List;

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
     * The system tells each provider when its first widget is placed; Robolectric's host tells
     * only the first provider of all.
     */
    @Override
    public int[] createWidgets(Class<? extends AppWidgetProvider> providerClass, int widgetLayoutId, int howManyToCreate) {
        Application app = RuntimeEnvironment.getApplication();
        if (getAppWidgetIds(new ComponentName(app, providerClass)).length == 0) {
            ReflectionHelpers.setStaticField(ShadowAppWidgetManager.class, "isWidgetsEnabled", true);
            ReflectionHelpers.callConstructor(providerClass).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        }
        return super.createWidgets(providerClass, widgetLayoutId, howManyToCreate);
    }

    /** Taps the view; gives the screens the tap opened, the one on top last. */
    public static List<String> tap(Application app, View view) {
        view.performClick();
        LinkedList<String> opened = new LinkedList<>();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            assertEquals("from_widget", next.getStringExtra("from_source"));
            opened.addFirst(next.getComponent().getClassName());
        }
        return opened;
    }

    /**
     * The app's context holder and store as the app starts them, and the battery at level percent, as the system's
     * sticky broadcast tells it.
     */
    public static void start(Application app, int level) {
        Utils.init(app);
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
