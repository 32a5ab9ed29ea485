package ease.launcher;

/**
 * Holds the app's action that opens the main page.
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
}
