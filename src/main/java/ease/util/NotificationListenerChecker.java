package ease.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

/**
 * Whether the user has enabled this app's notification listener (the organizer's service).
 */
public class NotificationListenerChecker {

    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }

    public static boolean isGranted(Context context) {
        return isEnabled(context);
    }

    /**
     * Opens the system's notification access list; the activity gets requestCode back.
     */
    public static void requestPermission(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), requestCode);
    }
}
