package ease.common;

import android.os.Build;

/**
 * Which parts of the add-widget screen apply to this device.
 */
public final class WidgetVisibility {
    private WidgetVisibility() {
    }

    /**
     * The 1x1 entries are pinned shortcuts, which need Android 8.0 (API 26).
     */
    public static boolean shouldHideIconWidget() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.O;
    }
}
