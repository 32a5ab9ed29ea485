/*
 * Keeps home-screen widgets up to date from a started service. The widget providers and the
 * Companion helpers start it with an integer "position" extra, and onStartCommand passes that to
 * dispatchStartPosition. That method checks the stored widget flags and refreshes a dashboard
 * slot, a stripe widget or, for position 4, starts polling. Polling reposts pollRunnable on a
 * main-looper Handler, so the boolean fields are only touched on the main thread. EventBus battery
 * messages refresh the battery views between polls, and onDestroy removes the pending poll and
 * unregisters.
 */
package com.normelia.module.widgets.service;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.Utils;

import ease.battery.BatteryInfo;
import ease.dashboard.DashboardWidgetHelper;
import ease.eventbus.EventBusHelper;
import ease.eventbus.EventMessage;
import ease.prefs.Prefs;
import ease.widget.StripeBatteryWidget;
import ease.widget.StripeCleanWidget;
import ease.widgetres.LayoutRes2;
import ease.widgetutil.StripeWidgetUpdater;
import ease.widgetutil.WidgetUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class UpdateWidgetService extends Service {
    public static final Companion Companion = new Companion();
    /**
     * Bound to the main looper, so posted polls run on the UI thread alongside the lifecycle
     * callbacks and can share the unguarded fields below.
     */
    private final Handler handler;
    private boolean pollScheduled;
    /**
     * While false, the next repost waits WidgetUtils.getRefreshDelay(); dispatchStartPosition
     * clears it on every start command, so the configured delay applies again after each start.
     */
    private boolean backoffActive;
    private final Runnable pollRunnable;

    public UpdateWidgetService() {
        handler = new Handler(Looper.getMainLooper());
        // Reposts itself at the end of each run, so once posted it keeps running until
        // cancelPolling removes it.
        pollRunnable = new Runnable() {
            @Override
            public void run() {
                DashboardWidgetHelper.INSTANCE.refreshWidget();
                // The first repost uses the configured delay, later ones run every minute
                long delay = 60 * 1000L;
                if (!backoffActive) {
                    backoffActive = true;
                    delay = WidgetUtils.getRefreshDelay();
                }
                handler.postDelayed(this, delay);
            }
        };
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is driven only through start intents.
        return null;
    }

    private final void schedulePolling() {
        // The flag stops repeated calls to this method from posting more copies; the post is
        // immediate, so the first refresh happens on the next main-loop pass.
        if (!pollScheduled) {
            handler.post(pollRunnable);
            pollScheduled = true;
        }
    }

    private final void cancelPolling() {
        pollScheduled = false;
        // Without this, the main-looper Handler would keep running pollRunnable after the service
        // is destroyed.
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * Maps the start position to work: 1 is the boost slot, 2 the clean slot plus clean stripe, 3
     * the battery slot plus battery stripe, and 4 polling plus a full rebuild; any other value
     * only resets backoffActive. Each branch rereads the flags, so with "dashBoard" false and
     * "stripeBattery" true, position 3 runs only enableStripeBattery.
     */
    private final void dispatchStartPosition(int position) {
        backoffActive = false;
        switch (position) {
            case 1:
                if (Companion.readDashboardFlag()) {
                    refreshWidgetSlotZero();
                }
                break;
            case 2:
                if (Companion.readDashboardFlag()) {
                    refreshWidgetSlotOne();
                }
                if (Companion.readStripeCleanFlag()) {
                    enableStripeClean();
                }
                break;
            case 3:
                if (Companion.readDashboardFlag()) {
                    refreshWidgetSlotTwo();
                }
                if (Companion.readStripeBatteryFlag()) {
                    enableStripeBattery();
                }
                break;
            case 4:
                // Clearing the flag first makes schedulePolling post pollRunnable on this start.
                pollScheduled = false;
                if (Companion.readDashboardFlag()) {
                    schedulePolling();
                    refreshData();
                }
                break;
        }
    }

    private final void refreshData() {
        DashboardWidgetHelper.INSTANCE.createAllViews(true);
    }

    /**
     * Each slot refresh builds a new RemoteViews on the dashboard layout and passes it to bindItem
     * with the slot index: boost is 0, clean is 1, battery is 2.
     */
    private final void refreshWidgetSlotTwo() {
        RemoteViews views = new RemoteViews(Utils.getApp().getPackageName(), LayoutRes2.widgetDashboard);
        DashboardWidgetHelper helper = DashboardWidgetHelper.INSTANCE;
        helper.bindItem(helper.createBatteryInfo(), 2, views);
    }

    private final void refreshWidgetSlotZero() {
        RemoteViews views = new RemoteViews(Utils.getApp().getPackageName(), LayoutRes2.widgetDashboard);
        DashboardWidgetHelper helper = DashboardWidgetHelper.INSTANCE;
        helper.bindItem(helper.createBoostInfo(), 0, views);
    }

    private final void refreshWidgetSlotOne() {
        RemoteViews views = new RemoteViews(Utils.getApp().getPackageName(), LayoutRes2.widgetDashboard);
        DashboardWidgetHelper helper = DashboardWidgetHelper.INSTANCE;
        helper.bindItem(helper.createCleanInfo(), 1, views);
    }

    /**
     * The switch calls this only when the battery stripe flag is set; onEventReceive calls it with
     * no check.
     */
    private final void enableStripeBattery() {
        StripeWidgetUpdater.INSTANCE.updateBattery(true);
    }

    private final void enableStripeClean() {
        StripeWidgetUpdater.INSTANCE.updateClean(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with the unregister in onDestroy, so events arrive only while the service exists.
        EventBusHelper.register(this);
        new StripeCleanWidget();
        new StripeBatteryWidget();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelPolling();
        EventBusHelper.unregister(this);
    }

    /**
     * EventBus matches on the parameter's raw class, and generics are erased, so this runs for any
     * posted EventMessage whatever its payload; the message itself is ignored.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onEventReceive(EventMessage<BatteryInfo> message) {
        refreshWidgetSlotTwo();
        enableStripeBattery();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as on a system restart of the service, or a missing extra falls back to
        // 4, the polling start.
        int position = intent != null ? intent.getIntExtra("position", 4) : 4;
        dispatchStartPosition(position);
        return super.onStartCommand(intent, flags, startId);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * True while any of the three widget types is enabled; stopServiceIfIdle keeps the service
         * running in that case.
         */
        private final boolean hasAnyWidgetEnabled() {
            return readDashboardFlag() || readStripeBatteryFlag() || readStripeCleanFlag();
        }

        private final boolean readDashboardFlag() {
            return Prefs.getBoolean("dashBoard", false);
        }

        private final boolean readStripeBatteryFlag() {
            return Prefs.getBoolean("stripeBattery", false);
        }

        private final boolean readStripeCleanFlag() {
            return Prefs.getBoolean("stripeClean", false);
        }

        /**
         * Each provider's onDisabled calls this after clearing its own flag, so the service stops
         * only once every widget type is gone.
         */
        public final void stopServiceIfIdle() {
            if (hasAnyWidgetEnabled()) {
                return;
            }
            Application application = Utils.getApp();
            Intent intent = new Intent(Utils.getApp(), UpdateWidgetService.class);
            application.stopService(intent);
        }

        /**
         * Either flag justifies position 3, because that branch serves both the dashboard battery
         * slot and the battery stripe.
         */
        public final void startServiceForBattery() {
            if (!readDashboardFlag() && !readStripeBatteryFlag()) {
                return;
            }
            Application application = Utils.getApp();
            Intent intent = new Intent(Utils.getApp(), UpdateWidgetService.class);
            intent.putExtra("position", 3);
            application.startService(intent);
        }

        public final void startServiceForDashboard() {
            if (!readDashboardFlag()) {
                return;
            }
            Application application = Utils.getApp();
            Intent intent = new Intent(Utils.getApp(), UpdateWidgetService.class);
            intent.putExtra("position", 1);
            application.startService(intent);
        }

        /**
         * Position 2 serves the dashboard clean slot and the clean stripe, hence the two flags.
         */
        public final void startServiceForClean() {
            if (!readDashboardFlag() && !readStripeCleanFlag()) {
                return;
            }
            Application application = Utils.getApp();
            Intent intent = new Intent(Utils.getApp(), UpdateWidgetService.class);
            intent.putExtra("position", 2);
            application.startService(intent);
        }
    }
}
