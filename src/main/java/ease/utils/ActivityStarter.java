package ease.utils;

import androidx.fragment.app.Fragment;

import java.util.Collections;

import ease.navigation.FragmentNavigation;
import ease.util.FragmentStart;

/**
 * Opens an activity from a fragment with its "from_source"; a request code of 0 or more asks for
 * a result.
 */
public class ActivityStarter {

    public static void startActivity(Fragment fragment, Class<?> clazz, int requestCode, String fromSource) {
        if (requestCode >= 0) {
            FragmentNavigation.startActivityForResult(fragment, clazz, requestCode, fromSource);
        } else {
            FragmentStart.startActivity(fragment, clazz, Collections.singletonMap("from_source", fromSource));
        }
    }

    /**
     * With the Kotlin default mask: bit 2 marks the request code as not given (no result asked).
     */
    public static void startActivityDefault(Fragment fragment, Class<?> clazz, int requestCode, String fromSource, int mask, Object marker) {
        startActivity(fragment, clazz, (mask & 2) != 0 ? -1 : requestCode, fromSource);
    }
}
