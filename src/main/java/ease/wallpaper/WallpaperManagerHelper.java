package ease.wallpaper;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The app's live wallpaper (com.live.module.wallpaper.DynamicWallpaper): asks the system to set it,
 * tells whether it is the current wallpaper, and passes the end of its tap animation to the
 * callback the application set.
 */
public class WallpaperManagerHelper {

    private static final String WALLPAPER_SERVICE = "com.live.module.wallpaper.DynamicWallpaper";

    private static final WallpaperManagerHelper INSTANCE = new WallpaperManagerHelper();

    private Runnable wallpaperCallback;

    public static WallpaperManagerHelper getInstance() {
        return INSTANCE;
    }

    public void setWallpaperCallback(Runnable wallpaperCallback) {
        this.wallpaperCallback = wallpaperCallback;
    }

    /**
     * Called by the wallpaper when its animation has ended.
     */
    public void notifyAnimationEnd() {
        if (wallpaperCallback != null) {
            wallpaperCallback.run();
        }
    }

    /**
     * True when the current wallpaper is this app's live wallpaper.
     */
    public boolean isWallpaperSet(Context context) {
        WallpaperInfo info = WallpaperManager.getInstance(context).getWallpaperInfo();
        return info != null && WALLPAPER_SERVICE.equals(info.getServiceName())
                && context.getPackageName().equals(info.getPackageName());
    }

    public boolean isWallpaperActive(Context context) {
        return isWallpaperSet(context);
    }

    /**
     * Opens the system's preview of this live wallpaper, where the user sets it. Where that screen
     * is missing, the live-wallpaper chooser opens instead.
     */
    public void setWallpaper(Activity activity) {
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                new ComponentName(activity.getPackageName(), WALLPAPER_SERVICE));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            activity.startActivity(new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER));
        }
    }
}
