package ease.sbn;

import android.service.notification.StatusBarNotification;

/**
 * Reads from a notification the listener received.
 */
public class SbnHelper {

    /** The package that posted the notification. */
    public static String getPackageName(StatusBarNotification sbn) {
        return sbn.getPackageName();
    }
}
