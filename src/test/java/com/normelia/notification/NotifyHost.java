package com.normelia.notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;

import java.util.concurrent.TimeUnit;

import ease.config.RemoteConfig;
import ease.prefs.Prefs;

/**
 * Test set-up for the notifications. AppApplication.onCreate has already opened the store and run
 * NotificationHelper.init with its ActivityClassProvider; this adds what a device would give.
 */
final class NotifyHost {

    private NotifyHost() {
    }

    static void start(Application app) throws Exception {
        // utilcode's context holder: on a device it finds the one application; in this JVM it would
        // keep the application of an earlier test
        Utils.init(app);
        // installed longer ago than install_no_use_delay (hours): the reminders are on
        // (NotificationHelper.checkInstallNoUse); the app stamped its first start just now
        Prefs.putLong("installed_time", System.currentTimeMillis()
                - TimeUnit.HOURS.toMillis(RemoteConfig.getLong("install_no_use_delay") + 1));
    }

    static Notification posted(Application app, int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** The notification's views as the status bar shows them. */
    static View show(Application app, Notification notification) {
        return notification.contentView.apply(app, new FrameLayout(app));
    }
}
