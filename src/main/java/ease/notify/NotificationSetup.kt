package ease.notify

import android.content.Context

/**
 * Starts the reminder alarms: the first one is set here, and each one sets the next
 * (AlarmReceiver).
 */
object NotificationSetup {

    fun init(context: Context) {
        AlarmScheduler.schedule(context)
    }
}
