package ease.scan4;

import android.app.AppOpsManager;
import android.app.Application;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device storage for the junk tests. CacheScanner keeps the storage root it first sees for
 * the process, as on a device, so every test uses the same folder, emptied first.
 */
public final class DeviceStorage {
    private static final File BASE = new File(System.getProperty("java.io.tmpdir"), "junk-test-storage");
    /** Laid out as on a device: the scan finds cloned apps' storage by the user number in it. */
    private static final File ROOT = new File(BASE, "emulated/0");

    private DeviceStorage() {
    }

    public static File reset() {
        delete(BASE);
        ROOT.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(ROOT.toPath());
        // The host's shared storage volume, which all-files access is checked against.
        ShadowEnvironment.addExternalDir("emulated");
        return ROOT;
    }

    public static File file(String path, int size) throws IOException {
        File file = new File(ROOT, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /** The all-files access switch of the system settings. */
    public static void setAllFilesAccess(Application app, boolean on) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode("android:manage_external_storage",
                app.getApplicationInfo().uid, app.getPackageName(),
                on ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }
}
