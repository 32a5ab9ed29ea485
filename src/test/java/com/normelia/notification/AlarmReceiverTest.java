package com.normelia.notification;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.pithy.clean.expert.hw.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import ease.notify.NotificationSetup;
import ease.prefs.Prefs;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        NotifyHost.start(app);
    }

    @Test
    public void alarmPostsTheNextReminderAndSetsTheOneAfter() {
        // the boost reminder went out last; junk comes next in phone_boost,junk,cpu_cooler,battery_saver
        Prefs.putInt("n_o_l_p_i", 1);
        NotificationSetup.INSTANCE.init(app);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();

        long firedAt = System.currentTimeMillis();
        alarms.fireAlarm(first);
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = NotifyHost.show(app, NotifyHost.posted(app, 110)).findViewById(R.id.message);
        assertTrue(message.getText().toString(), message.getText().toString().endsWith("of junk found"));
        ShadowAlarmManager.ScheduledAlarm next = alarms.peekNextScheduledAlarm();
        assertNotSame(first, next);
        assertTrue(next.getTriggerAtMs() >= firedAt + 300_000L);
    }
}
