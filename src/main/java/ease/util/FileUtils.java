package ease.util;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;

import java.io.File;

import ease.app.AppContext;

/**
 * Files and installed packages' files.
 */
public class FileUtils {

    /**
     * The app's icon, or the system's default icon when the package is not installed.
     */
    public static Drawable getAppIcon(String packageName) {
        PackageManager pm = AppContext.get().getPackageManager();
        try {
            return pm.getApplicationIcon(packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return pm.getDefaultActivityIcon();
        }
    }

    /**
     * When the package's APK file was last written, i.e. installed or updated; 0 when not
     * installed.
     */
    public static long getLastModified(String packageName) {
        try {
            ApplicationInfo info = AppContext.get().getPackageManager().getApplicationInfo(packageName, 0);
            return new File(info.sourceDir).lastModified();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    /**
     * Storage used by the package, from the system's storage stats (usage access needed for other
     * apps); null when they can't be read.
     */
    private static StorageStats storageStats(String packageName) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return null;
        }
        Context context = AppContext.get();
        StorageStatsManager manager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
        try {
            return manager.queryStatsForPackage(StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle());
        } catch (Exception e) {
            return null;
        }
    }

    public static long getCodeSize(String packageName) {
        StorageStats stats = storageStats(packageName);
        return stats == null ? 0L : stats.getAppBytes();
    }

    /** The data bytes without the cache, which the system counts in its data bytes. */
    public static long getDataSize(String packageName) {
        StorageStats stats = storageStats(packageName);
        return stats == null ? 0L : stats.getDataBytes() - stats.getCacheBytes();
    }

    public static long getCacheSize(String packageName) {
        StorageStats stats = storageStats(packageName);
        return stats == null ? 0L : stats.getCacheBytes();
    }

    /**
     * Deletes the file, or the folder with everything in it. True when nothing is left.
     */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete() || !file.exists();
    }
}
