package ease.store;

import com.v.junk.bean.cachepaths.AppCachePath;
import com.v.junk.bean.cachepaths.CachePath;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The known cache paths of apps that keep caches outside their own Android/data folder, so the
 * junk scan can find them (paths relative to the storage root).
 */
public class CacheConfigManager {

    private static final CacheConfigManager INSTANCE = new CacheConfigManager();

    private final List<AppCachePath> appCachePaths = Collections.unmodifiableList(Arrays.asList(
            new AppCachePath("com.whatsapp", "WhatsApp",
                    new CachePath("Temporary files", "WhatsApp/.Shared", "WhatsApp/.trash",
                            "Android/media/com.whatsapp/WhatsApp/.Shared",
                            "Android/media/com.whatsapp/WhatsApp/.trash")),
            new AppCachePath("com.facebook.katana", "Facebook",
                    new CachePath("Temporary files", "com.facebook.katana/fb_temp")),
            new AppCachePath("com.facebook.orca", "Messenger",
                    new CachePath("Temporary files", "com.facebook.orca/fb_temp")),
            new AppCachePath("com.UCMobile.intl", "UC Browser",
                    new CachePath("Download cache", "UCDownloads/cache"),
                    new CachePath("Log files", "UCDownloads/log"))
    ));

    public static CacheConfigManager getInstance() {
        return INSTANCE;
    }

    public List<AppCachePath> getAppCachePaths() {
        return appCachePaths;
    }

    public boolean hasCachePaths(String packageName) {
        return !getCachePaths(packageName).isEmpty();
    }

    /**
     * The app's cache paths; empty for an app with none known.
     */
    public List<CachePath> getCachePaths(String packageName) {
        for (AppCachePath appCachePath : appCachePaths) {
            if (appCachePath.getPkgName().equals(packageName)) {
                return appCachePath.getPaths();
            }
        }
        return new ArrayList<>();
    }
}
