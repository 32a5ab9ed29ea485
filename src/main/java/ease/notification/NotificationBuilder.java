package ease.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.pithy.clean.expert.hw.R;

import ease.push.PushMessage;

/**
 * Posts or cancels one notification (channel, id and flags as set). Type 1002 is the organizer's
 * unread count; tapping it opens the organizer.
 */
public class NotificationBuilder {
    private static final int TYPE_NOTIFY_ORG = 1002;
    /** Named, not a class literal, as JunkResultHelper names the done page. */
    private static final String NOTIFY_ORG_PAGE = "com.normelia.module.notifyorg.NotifyOriActivity";

    private final Context context;
    private String channelId;
    private String channelName;
    private int notificationId;
    private int flags;

    private NotificationBuilder(Context context) {
        this.context = context;
    }

    public static NotificationBuilder with(Context context) {
        return new NotificationBuilder(context);
    }

    public NotificationBuilder channelId(String channelId) {
        this.channelId = channelId;
        return this;
    }

    public NotificationBuilder channelName(String channelName) {
        this.channelName = channelName;
        return this;
    }

    public NotificationBuilder notificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }

    /** Notification.flags added to the posted notification (16 = FLAG_AUTO_CANCEL). */
    public NotificationBuilder flags(int flags) {
        this.flags = flags;
        return this;
    }

    public NotificationBuilder build() {
        return this;
    }

    public void cancel() {
        manager().cancel(notificationId);
    }

    public void show(PushMessage message) {
        NotificationManager manager = manager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                    new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.small_icon)
                .setWhen(System.currentTimeMillis())
                .setOnlyAlertOnce(true);
        if (message.getType() == TYPE_NOTIFY_ORG) {
            Intent intent = new Intent().setClassName(context, NOTIFY_ORG_PAGE)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            builder.setContentTitle(context.getString(R.string.notify_org_unread, message.getCount()))
                    .setContentText(context.getString(R.string.notify_org_unread_text))
                    .setContentIntent(PendingIntent.getActivity(context, notificationId, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        android.app.Notification notification = builder.build();
        notification.flags |= flags;
        manager.notify(notificationId, notification);
    }

    private NotificationManager manager() {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
