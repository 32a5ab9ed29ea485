package ease.appinfo;

/**
 * Gets the loaded details of one app, and whether it is still installed.
 */
public interface AppInfoCallback {

    void onInfo(AppInfo appInfo, boolean isInstalled);
}
