package ease.notify

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import ease.config.RemoteConfig
import ease.prefs.Prefs

/**
 * Sets the alarm that brings the next reminder (com.alarm.receiver_action, received by
 * AlarmReceiver). It goes off once the gap between two reminders ("all_notification_duration")
 * has passed. Its time is kept under "n_t_f_a_t": while that alarm is still to come, a new call
 * keeps it; AlarmReceiver clears the time before it asks for the next one.
 */
object AlarmScheduler {

    fun schedule(context: Context) {
        val now = System.currentTimeMillis()
        if (Prefs.getLong("n_t_f_a_t") > now) {
            return
        }
        val triggerAt = now + RemoteConfig.getLong("all_notification_duration") * 1000
        val intent = Intent("com.alarm.receiver_action").setPackage(context.packageName)
        // A mutability flag is required from API 31; FLAG_IMMUTABLE exists from API 23.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, flags)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent)
        Prefs.putLong("n_t_f_a_t", triggerAt)
    }
}
