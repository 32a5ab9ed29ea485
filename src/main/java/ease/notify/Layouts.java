package ease.notify;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int layoutNotificationMessage = R.layout.layout_notification_message;
    public static final int layoutNotificationTools = R.layout.layout_notification_tools;
    public static final int notificationBar = R.layout.notification_bar;
    public static final int notificationMessage = R.layout.notification_message;
}
