package ease.access;

import ease.util.NotificationListenerChecker;

/**
 * The notification-listener check under the name the listener service uses.
 */
public class AccessChecker extends NotificationListenerChecker {
}
