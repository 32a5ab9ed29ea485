package com.nm.notification_manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.d.database.db.ExpressDatabase;
import com.normelia.module.notifyorg.NotifyOrgHost;
import com.normelia.module.notifyorg.NotifyOrgSettings;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ease.config.AppConfig;
import ease.entity.NotificationRecord;

@RunWith(RobolectricTestRunner.class)
public class MyNotificationListenerServiceTest {
    private Application app;
    private ExpressDatabase db;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        db = NotifyOrgHost.start(app, "com.example.chat");
    }

    @After
    public void tearDown() {
        NotifyOrgHost.stop();
    }

    @Test
    public void storesOtherAppsNotificationsAndTakesThemOffTheBar() {
        NotifyOrgHost.grantListenerAccess(app);
        NotifyOrgSettings.INSTANCE.setNotifyEnabled(true);
        MyNotificationListenerService service = Robolectric.buildService(MyNotificationListenerService.class).create().get();
        service.onListenerConnected();

        NotifyOrgHost.post(service, "com.example.chat", "Anna");

        assertEquals(0, service.getActiveNotifications().length);
        NotificationRecord stored = null;
        for (NotificationRecord record : db.notificationDao().queryAll()) {
            if ("com.example.chat".equals(record.getPackageName())) stored = record;
        }
        assertNotNull(stored);
        assertEquals("Anna", stored.getTitle());
        assertEquals("See you at 8", stored.getSummary());
        assertTrue(stored.isUnread());
        assertEquals(db.notificationDao().countNotifications(), AppConfig.unreadCount);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(shadowOf(manager).getNotification(20002));
    }
}
