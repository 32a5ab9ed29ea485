package com.normelia.module.notifyorg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.d.database.db.ExpressDatabase;
import com.nm.notification_manager.MyNotificationListenerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import ease.entity.NotificationRecord;
import ease.res.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class NotifyWhiteActivityTest {
    private Application app;
    private ExpressDatabase db;

    @Before
    public void setUp() {
        app = ApplicationProvider.getApplicationContext();
        db = NotifyOrgHost.start(app, "com.example.chat", "com.example.shop");
    }

    @After
    public void tearDown() {
        NotifyOrgHost.stop();
    }

    @Test
    public void anAppMarkedOnTheWhiteListKeepsItsNotifications() {
        NotifyWhiteActivity activity = Robolectric.buildActivity(NotifyWhiteActivity.class,
                new Intent(app, NotifyWhiteActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView list = activity.findViewById(ViewIds.white_list);
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.tv_app_name);
            if (name.getText().toString().contains("chat")) list.getChildAt(i).performClick();
        }

        NotifyOrgHost.grantListenerAccess(app);
        NotifyOrgSettings.INSTANCE.setNotifyEnabled(true);
        MyNotificationListenerService service = Robolectric.buildService(MyNotificationListenerService.class).create().get();
        NotifyOrgHost.post(service, "com.example.chat", "Anna");

        assertEquals(1, service.getActiveNotifications().length);
        for (NotificationRecord record : db.notificationDao().queryAll()) {
            assertTrue(!"com.example.chat".equals(record.getPackageName()));
        }
    }
}
