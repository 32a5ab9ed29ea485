package ease.apkscan;

import ease.prefs.Prefs;

/**
 * The bytes junk cleaning has freed so far, added up over every run and kept across restarts
 * (the Mine tab shows it).
 */
public class CleanStatistics {

    private static final String KEY_TOTAL = "clean_total_size";

    public static synchronized void recordCleaned(long size) {
        if (size > 0) {
            Prefs.putLong(KEY_TOTAL, Prefs.getLong(KEY_TOTAL) + size);
        }
    }

    public static long getTotalSize() {
        return Prefs.getLong(KEY_TOTAL);
    }
}
