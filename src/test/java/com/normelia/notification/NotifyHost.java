package com.normelia.notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.Utils;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Constructor;

import ease.notify.NotificationCallback;
import ease.notify.NotificationHelper;

/**
 * Test set-up for the notifications as the application prepares them: its stores, then
 * NotificationHelper.init with the app's ActivityClassProvider (package-private, so made here the
 * way AppApplication makes it).
 */
final class NotifyHost {

    private NotifyHost() {
    }

    static void start(Application app) throws Exception {
        Utils.init(app);
        MMKV.initialize(app);
        Constructor<?> provider = Class.forName("com.normelia.cleaner.ActivityClassProvider").getDeclaredConstructor();
        provider.setAccessible(true);
        NotificationHelper.INSTANCE.init(app, (NotificationCallback) provider.newInstance());
    }

    static Notification posted(Application app, int id) {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /** The notification's views as the status bar shows them. */
    static View show(Application app, Notification notification) {
        return notification.contentView.apply(app, new FrameLayout(app));
    }
}
