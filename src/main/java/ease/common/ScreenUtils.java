package ease.common;

import ease.util.ScreenUtil;

public class ScreenUtils {

    /**
     * True for screens taller than 9:16, e.g. 1080x2400, which have room for the full-size home
     * cards; the same test ToolkitCardAdapter uses. A 1080x1920 screen is not large.
     */
    public static boolean isLargeScreen() {
        return ScreenUtil.getScreenWidth() * 1.0f / ScreenUtil.getScreenHeight() < 9.0f / 16;
    }
}
