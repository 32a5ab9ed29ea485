package ease.launcher;

/**
 * Holds the app's action that opens the main page. A flow the live wallpaper started (boost, then
 * the done page) releases the user to the main page when it is left.
 */
public class MainPageLauncher {

    private static final MainPageLauncher INSTANCE = new MainPageLauncher();

    private Runnable launchCallback;

    public static MainPageLauncher getInstance() {
        return INSTANCE;
    }

    public void setLaunchCallback(Runnable launchCallback) {
        this.launchCallback = launchCallback;
    }

    public void release() {
        if (launchCallback != null) {
            launchCallback.run();
        }
    }
}
