package ease.common;

import ease.app.AppContext;

/**
 * String resources read through the application context.
 */
public class ResourceStrings {

    public static String getString(int resId) {
        return AppContext.get().getString(resId);
    }

    public static String get(int resId) {
        return getString(resId);
    }
}
