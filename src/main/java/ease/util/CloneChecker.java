package ease.util;

import android.os.Environment;

import java.io.File;

/**
 * Whether this device keeps cloned apps' storage in an "AppClone" folder of the main storage
 * instead of a separate user's storage.
 */
public class CloneChecker {

    public static boolean usesAppCloneDir() {
        return new File(Environment.getExternalStorageDirectory(), "AppClone").isDirectory();
    }
}
