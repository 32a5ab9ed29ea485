package ease.common;

import ease.util.AppUtils;

public class PackageUtils {

    public static boolean isInstalled(String packageName) {
        return AppUtils.isInstalled(packageName);
    }
}
