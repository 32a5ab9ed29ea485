package com.normelia.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlarmManager;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.normelia.cleaner.ui.SettingActivity;
import com.normelia.cleaner.ui.SplashActivity;
import com.pithy.clean.expert.hw.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPendingIntent;

import java.time.Duration;
import java.util.List;

import ease.app.AppContext;

@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the hot-splash test first: it needs the first app
public class AppApplicationTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    @Test
    public void startSchedulesWorkerAddsSyncAccountAndSetsReminder() throws Exception {
        List<WorkInfo> work = WorkManager.getInstance(app).getWorkInfosByTag("core-worker").get();
        // Periodic work waits for its next run, or is running it.
        WorkInfo.State state = work.get(work.size() - 1).getState();
        assertTrue(state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING);

        // Added through AppContext, which keeps the first Application made in this JVM.
        Account[] accounts = AccountManager.get(AppContext.get()).getAccountsByType(app.getString(R.string.k_a_l_account_type));
        assertEquals(app.getString(R.string.app_name), accounts[0].name);
        assertTrue(ContentResolver.getSyncAutomatically(accounts[0], app.getString(R.string.k_a_l_authority)));

        AlarmManager alarms = app.getSystemService(AlarmManager.class);
        ShadowPendingIntent reminder = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation);
        assertEquals("com.alarm.receiver_action", reminder.getSavedIntent().getAction());
    }

    @Test
    public void comingBackAfterMoreThanAMinuteShowsTheSplash() {
        // Away for two minutes, then back: the splash comes first. androidx.startup's provider
        // runs as it would on a device.
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<SettingActivity> screen = Robolectric.buildActivity(SettingActivity.class).setup();
        assertNull(shadowOf(app).getNextStartedActivity());
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        screen.restart().start().resume();
        Intent hot = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), hot.getComponent().getClassName());
        assertTrue(hot.getBooleanExtra("startFromHot", false));
    }
}
