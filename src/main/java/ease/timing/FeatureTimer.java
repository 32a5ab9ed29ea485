/*
 * Records and checks per-feature timestamps in Prefs so that features can tell whether they ran
 * recently. Each integer type maps through getKey to a preference key, and only APP_CLEAN_SCAN
 * folds the pkg argument into that key. markUsedFor stores the current time under the key and
 * under a last_use_time_ prefixed copy. isRecentFor compares the stored time with a 15 minute
 * window, or about one hour for ANTI_VIRUS_LAST_USE_TIME. randomizeRefresh separately sets refresh
 * values on AppConfig.
 */
package ease.timing;

import ease.config.AppConfig;
import ease.prefs.Prefs;

import java.util.Random;

public class FeatureTimer {

    public static final int DO_JUNK_CLEAN_SCAN = 0;
    public static final int DO_JUNK_CLEAN_SCAN_DONE = 1;
    public static final int PHONE_BOOST_DONE = 2;
    public static final int BATTERY_MANAGER_DONE = 3;
    public static final int CPU_COOLER_DONE = 4;
    public static final int SCAN_TIME = 5;
    public static final int AUTO_BOOSTER_TIME = 6;
    public static final int WIFI_LISTENER_ITME = 7;
    public static final int LOWER_POWER_TIME = 8;
    public static final int APK_INSTALLER_TIME = 9;
    public static final int CHARGE_REPORT_COIN_TAKE = 10;

    public static final int TOGGLE_JOB = 13;
    public static final int APP_CLEAN_SCAN = 14;
    public static final int APP_CLEAN_SCAN_DONE = 15;
    public static final int APP_CLEAN_SIZE_TIME = 16;
    public static final int APP_CLEAN_CACHE_TIME = 17;
    public static final int JUNK_APPS_SCAN_TIME = 18;
    public static final int ANTI_VIRUS_LAST_USE_TIME = 19;

    public static final int WIFI_CHECK_LAST_USE_TIME = 21;
    public static final int JUNK_CLEAN_SCRAP_TIME = 22;
    public static final int POWERFUL_BOOST_TIME = 23;
    public static final int JUNK_UNINSTALL_DLG_CLOSE_TIME = 24;
    public static final int JUNK_SCRAP_CLEAN_DLG_CLOSE_TIME = 25;

    /**
     * 15 * 60 * 1000 = 900,000 ms, the default window in getInterval.
     */
    private static final long PEROID = 15 * 60 * 1000;
    /**
     * 60 * 60 * 1000 + 4 = 3,600,004 ms, used only for ANTI_VIRUS_LAST_USE_TIME.
     */
    private static final long PEROID_LOGIC_ONE = 60 * 60 * 1000 + 4;

    public static boolean isRecent(int type) {
        return isRecentFor(type, -1);
    }

    /**
     * True when the stored time lies less than the window behind now. Example: stored 1,000,000,
     * now 1,500,000, window 900,000 gives 500,000 < 900,000, so true; now 2,000,000 gives
     * 1,000,000, so false. A stored time in the future gives a negative difference and also counts
     * as recent.
     */
    public static boolean isRecentFor(int type, int pkg) {
        long t = getLastTime(type, pkg);
        return System.currentTimeMillis() - t < getInterval(type, pkg);
    }

    public static long getLastTime(int type, int pkg) {
        final String key = getKey(type, pkg);
        return Prefs.getLong(key);
    }

    /**
     * pkg plays no part in the interval.
     */
    private static long getInterval(int type, int pkg) {
        final long defaultPeriod = PEROID;
        switch (type) {
            case ANTI_VIRUS_LAST_USE_TIME:
                return PEROID_LOGIC_ONE;
        }
        return defaultPeriod;
    }

    /**
     * Every type not listed, such as 11, 12 or 20, returns the same fallback string, so all of
     * them share one stored time.
     */
    private static String getKey(int type, int pkg) {
        switch (type) {
            case DO_JUNK_CLEAN_SCAN:
                return "junkCleanScannedTime";
            case DO_JUNK_CLEAN_SCAN_DONE:
                return "junkCleanDoneTime";
            case PHONE_BOOST_DONE:
                return "phoneBoostDoneTime";
            case BATTERY_MANAGER_DONE:
                return "batteryDoneTimeTime";
            case CPU_COOLER_DONE:
                return "cpuDoneTime";
            case SCAN_TIME:
                return "sessionTime";
            case AUTO_BOOSTER_TIME:
                return "autoBoosterTime";
            case WIFI_LISTENER_ITME:
                return "wifiListenerLastShowTime";
            case LOWER_POWER_TIME:
                return "lowerPowerLastShowTime";
            case APK_INSTALLER_TIME:
                return "apkInstallLastShowTime";
            case CHARGE_REPORT_COIN_TAKE:
                return "chargeReportCoinTakeTime";
            case TOGGLE_JOB:
                return "toggle_job";
            case APP_CLEAN_SCAN:
                // With the default pkg of -1 this key ends in _-1; the other types ignore pkg, so
                // different pkg values share one entry for them.
                return "appJunkCleanScannedTime_" + pkg;
            case APP_CLEAN_SCAN_DONE:
                return "appJunkCleanDoneTime";
            case APP_CLEAN_SIZE_TIME:
                return "junkCleanFiles";
            case APP_CLEAN_CACHE_TIME:
                return "junkCleanCaches";
            case ANTI_VIRUS_LAST_USE_TIME:
                return "anti_virus_last_use_t";
            case JUNK_APPS_SCAN_TIME:
                return "appManagerScanTime";
            case WIFI_CHECK_LAST_USE_TIME:
                return "wifi_check_last_use_t";
            case JUNK_CLEAN_SCRAP_TIME:
                return "junk_scrap_clean";
            case POWERFUL_BOOST_TIME:
                return "boost_powerful";
            case JUNK_UNINSTALL_DLG_CLOSE_TIME:
                return "junk_uninstall_dialog_close";
            case JUNK_SCRAP_CLEAN_DLG_CLOSE_TIME:
                return "junk_scrap_clean_dialog_close";
        }
        return "";
    }

    public static void markUsed(int type) {
        markUsedFor(type, -1);
    }

    /**
     * Reads the clock twice, so the two stored values can differ by a few milliseconds;
     * isRecentFor reads only the unprefixed one.
     */
    public static void markUsedFor(int type, int pkg) {
        saveLastUseTime(type, pkg);
        saveTime(type, pkg, System.currentTimeMillis());
    }

    public static void saveLastUseTime(int type, int pkg) {
        Prefs.putLong("last_use_time_" + getKey(type, pkg), System.currentTimeMillis());
    }

    /**
     * Writes only the unprefixed key and leaves the last_use_time_ entry as it was.
     */
    public static void saveTime(int type, int pkg, long t) {
        Prefs.putLong(getKey(type, pkg), t);
    }

    public static void saveTimeAt(int type, long t) {
        saveTime(type, -1, t);
    }

    public static void randomizeRefresh() {
        // nextInt(4) + 1 lies in 1..4, so the countdown is 56, 57, 58 or 59.
        AppConfig.refreshCountdown = 60 - (new Random().nextInt(4) + 1);
        AppConfig.refreshEnabled = false;
    }
}
