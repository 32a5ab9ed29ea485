package ease.util;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp to pixels with the system display density, rounded to the nearest pixel.
 */
public class DimenUtil {

    public static int dpToPx(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }
}
