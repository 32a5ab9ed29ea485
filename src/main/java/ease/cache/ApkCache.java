package ease.cache;

import ease.scanning.FileEntry;

import java.util.List;

/**
 * The APK files found by the last storage walk, kept for the process so the APK manager opens
 * without walking the storage again. Set to null once files are deleted, so the next load walks
 * it anew.
 */
public class ApkCache {

    private static final ApkCache INSTANCE = new ApkCache();

    private List<FileEntry> apks;

    public static ApkCache getInstance() {
        return INSTANCE;
    }

    public synchronized List<FileEntry> getApks() {
        return apks;
    }

    public synchronized void setApks(List<FileEntry> apks) {
        this.apks = apks;
    }
}
