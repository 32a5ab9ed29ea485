package ease.util;

import android.app.Activity;

import java.util.Map;

import ease.ext.ActivityExt;

/**
 * Java's form of Activity.navigateTo(clazz, extras, finish) with the Kotlin default mask: bit 2
 * marks extras as not given, bit 4 finish.
 */
public class ActivityLauncher {

    public static void startActivity$default(Activity activity, Class<?> clazz, Map<String, ?> extras, boolean finish, int mask, Object marker) {
        ActivityExt.navigateTo(activity, clazz,
                (mask & 2) != 0 ? null : extras,
                (mask & 4) == 0 && finish);
    }
}
