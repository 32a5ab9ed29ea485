package com.normelia.notification;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.pithy.clean.expert.hw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotificationToolsWorkTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        NotifyHost.start(app);
    }

    /** The periodic worker (tag core-worker) run by WorkManager posts the reminder that is due first. */
    @Test
    public void runningPostsTheDueReminder() throws Exception {
        // WorkManager is started by the app (androidx.startup, StartupInitializer)
        WorkManager.getInstance(app).enqueue(OneTimeWorkRequest.from(NotificationToolsWork.class));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = null;
        for (int i = 0; i < 50 && reminder == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
            reminder = shadowOf(manager).getNotification(110);
        }
        assertNotNull(reminder);
        // first in the default order phone_boost,junk,cpu_cooler,battery_saver
        TextView message = NotifyHost.show(app, reminder).findViewById(R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().startsWith("Memory usage is"));
    }
}
