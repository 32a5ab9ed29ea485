package com.normelia.notification;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.pithy.clean.expert.hw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ease.notify.NotificationHelper;

@RunWith(RobolectricTestRunner.class)
public class NotificationBroadcastReceiverTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        NotifyHost.start(app);
    }

    @Test
    public void closeButtonRemovesTheReminder() {
        NotificationHelper.INSTANCE.showNextNotification(false);
        assertNotNull(NotifyHost.posted(app, 110));

        NotifyHost.show(app, NotifyHost.posted(app, 110)).findViewById(R.id.closeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(NotifyHost.posted(app, 110));
    }
}
