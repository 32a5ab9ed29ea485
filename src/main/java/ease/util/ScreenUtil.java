package ease.util;

import com.blankj.utilcode.util.ScreenUtils;

/**
 * The full screen size in pixels.
 */
public class ScreenUtil {

    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }
}
