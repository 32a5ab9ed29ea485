package ease.config;

import java.util.List;

/**
 * Process-wide values shared between screens, services and workers. Nothing is persisted.
 */
public class AppConfig {

    /** Unread organizer records, counted by the notification listener. */
    public static int unreadCount;

    /** Records shown in the organizer notification. */
    public static int notificationCount;

    /** The percent shown in the boost exit dialog. */
    public static int boostPercent;

    /** The percent drawn in the tools notification ring. */
    public static int progressPercent;

    /** When the organizer guide was last shown. */
    public static long lastGuideTime;

    /** Organizer records as they were when the last clean started. */
    public static List<?> cleanRecords;

    /** App records loaded when the package cache is preloaded. */
    public static List<?> cachedRecords;

    /** Seconds until the next refresh, set by FeatureTimer.randomizeRefresh. */
    public static int refreshCountdown;

    public static boolean refreshEnabled;
}
