package ease.util;

/**
 * Whole-dp forms of DimenUtil, for callers passing an int.
 */
public class DensityUtils {

    public static int dpToPx(int dp) {
        return DimenUtil.dpToPx(dp);
    }

    public static int dp2px(int dp) {
        return DimenUtil.dpToPx(dp);
    }
}
