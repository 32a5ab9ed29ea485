package ease.operate;

/**
 * Remembers that the app has asked the system to set its live wallpaper, until the main screen
 * reads the result on its next resume.
 */
public class WallpaperOperation {

    private static final WallpaperOperation INSTANCE = new WallpaperOperation();

    private boolean requested;

    public static WallpaperOperation get() {
        return INSTANCE;
    }

    public boolean isRequested() {
        return requested;
    }

    public void setRequested(boolean requested) {
        this.requested = requested;
    }
}
