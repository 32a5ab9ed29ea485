package ease.common;

import androidx.fragment.app.Fragment;

import java.util.Map;

import ease.util.FragmentStart;

/**
 * Java's form of Fragment.startActivity(clazz, extras) with the Kotlin default mask: bit 2 marks
 * extras as not given.
 */
public class ActivityLauncher {

    public static void startActivity(Fragment fragment, Class<?> clazz, Map<String, ?> extras, int mask, Object marker) {
        FragmentStart.startActivity(fragment, clazz, (mask & 2) != 0 ? null : extras);
    }
}
