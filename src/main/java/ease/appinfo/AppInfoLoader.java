package ease.appinfo;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.io.File;

/**
 * Loads an installed app's size: its code, data and cache where the system reports them (with
 * usage access), else the size of its package file. Calls back once per load, on the caller's
 * thread.
 */
public class AppInfoLoader {

    private final Context context;

    public AppInfoLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    public void load(ApplicationInfo info, AppInfoCallback callback) {
        AppInfo appInfo = new AppInfo();
        appInfo.packageName = info.packageName;
        appInfo.size = sizeOf(info);
        boolean installed;
        try {
            context.getPackageManager().getApplicationInfo(info.packageName, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        callback.onInfo(appInfo, installed);
    }

    private long sizeOf(ApplicationInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                StorageStatsManager stats = context.getSystemService(StorageStatsManager.class);
                StorageStats s = stats.queryStatsForPackage(info.storageUuid, info.packageName, Process.myUserHandle());
                return s.getAppBytes() + s.getDataBytes();
            } catch (Exception e) {
                // no usage access: fall back to the package file
            }
        }
        return info.sourceDir != null ? new File(info.sourceDir).length() : 0;
    }
}
