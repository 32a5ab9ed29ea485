package ease.scan4;

import android.app.AppOpsManager;
import android.app.Application;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device storage for the tests. CacheScanner keeps the storage root it first sees for the
 * process, as on a device, so every test uses the same folder, emptied first. The folder is
 * this test run's own: test runs going on at the same time on the machine would otherwise empty
 * each other's storage in the middle of a test.
 */
public final class DeviceStorage {
    private static final File BASE = new File(System.getProperty("java.io.tmpdir"),
            "junk-test-storage-" + runName());
    /** Laid out as on a device: the scan finds cloned apps' storage by the user number in it. */
    private static final File ROOT = new File(BASE, "emulated/0");

    static {
        Runtime.getRuntime().addShutdownHook(new Thread(() -> delete(BASE)));
    }

    private DeviceStorage() {
    }

    /**
     * The process id written in letters (0 = a, 1 = b, ...): the scan finds a cloned app's storage
     * by turning the user number 0 in the root into another, so the root holds no other 0.
     */
    private static String runName() {
        StringBuilder name = new StringBuilder();
        for (char digit : Long.toString(ProcessHandle.current().pid()).toCharArray()) {
            name.append((char) ('a' + digit - '0'));
        }
        return name.toString();
    }

    public static File reset() {
        empty();
        // The host's shared storage volume, which all-files access is checked against.
        ShadowEnvironment.addExternalDir("emulated");
        return ROOT;
    }

    /**
     * Every test starts with this storage, empty (see ease.app.FreshProcess), so a class that
     * keeps the storage root finds the same one whichever test loads it first.
     */
    public static void empty() {
        delete(BASE);
        ROOT.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(ROOT.toPath());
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
