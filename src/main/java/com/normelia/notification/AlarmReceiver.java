/*
 * Handles the notification alarm. On its action it shows the next notification, resets a stored
 * long to 0 and schedules the next alarm, which keeps the alarm chain going.
 */
package com.normelia.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ease.notify.AlarmScheduler;
import ease.notify.NotificationHelper;
import ease.prefs.Prefs;

public final class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        if ("com.alarm.receiver_action".equals(intent.getAction())) {
            // Uses the default value of the first argument
            NotificationHelper.INSTANCE.showNextNotification(false);
            // Without a context the notification still shows, but the chain is not rescheduled.
            if (context != null) {
                Prefs.putLong("n_t_f_a_t", 0L);
                AlarmScheduler.INSTANCE.schedule(context);
            }
        }
    }
}
