package ease.settings;

import android.text.TextUtils;

import java.util.Arrays;

import ease.prefs.Prefs;

/**
 * Package names kept in Prefs under "package_settings", comma-separated.
 */
public class PackageSettings {

    private static final PackageSettings INSTANCE = new PackageSettings();

    public static PackageSettings getInstance() {
        return INSTANCE;
    }

    public boolean contains(String packageName) {
        String stored = Prefs.getString("package_settings");
        return !TextUtils.isEmpty(stored) && Arrays.asList(stored.split(",")).contains(packageName);
    }
}
