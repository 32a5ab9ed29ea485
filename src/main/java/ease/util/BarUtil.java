package ease.util;

import com.blankj.utilcode.util.BarUtils;

public class BarUtil {

    public static int getNavBarHeight() {
        return BarUtils.getNavBarHeight();
    }
}
