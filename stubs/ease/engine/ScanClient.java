/*
 * Stand-in for the client of the cloud virus-scan SDK (a renamed third-party library, not on
 * Maven Central). It works offline and needs no API key: for each file (for an installed app, its
 * APK) it computes the MD5 and searches the bytes with the project's PatternMatcher for the
 * signatures in Signatures, then reports a score with the threat's name and category for a match,
 * or a safe score. Results come item by item on the main thread, in the order the SDK's callback
 * defines; cancel() stops the running scan before its next item. Only the members ScanManager
 * calls are here.
 */
package ease.engine;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import ease.model.ScanRegion;
import ease.model.ScanResult;
import ease.threat.ThreatLabels;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ScanClient {

    /** The score of an item that carries no known signature. */
    public static final int SAFE_SCORE = 0;

    private static final int CHUNK = 64 * 1024;

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        /** The offline engine has no servers to choose from. */
        public Builder setRegion(ScanRegion region) {
            return this;
        }

        /** The offline engine makes no connections. */
        public Builder setConnectionTimeout(int millis) {
            return this;
        }

        public Builder setSocketTimeout(int millis) {
            return this;
        }

        public ScanClient build() {
            return new ScanClient(context);
        }
    }

    /** One scan; cancel() marks the running one. */
    private static final class Task {
        volatile boolean cancelled;
    }

    /** What is scanned: the file, and for an installed app its package. */
    private static final class Target {
        final File file;
        final PackageInfo installed;

        Target(File file, PackageInfo installed) {
            this.file = file;
            this.installed = installed;
        }
    }

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "scan-client");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Task current;

    private ScanClient(Context context) {
        this.context = context;
    }

    /** Scans the given files. */
    public void scanFiles(List<String> paths, ScanCallback callback) {
        List<Target> targets = new ArrayList<>();
        for (String path : paths) {
            targets.add(new Target(new File(path), null));
        }
        start(targets, callback);
    }

    /** Scans the APKs of the installed apps other than system apps and this app. */
    public void scanInstalled(ScanCallback callback) {
        List<Target> targets = new ArrayList<>();
        for (PackageInfo info : context.getPackageManager().getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            if (app == null || info.packageName.equals(context.getPackageName())
                    || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || app.sourceDir == null) {
                continue;
            }
            targets.add(new Target(new File(app.sourceDir), info));
        }
        start(targets, callback);
    }

    public void cancel() {
        Task task = current;
        if (task != null) {
            task.cancelled = true;
        }
    }

    private void start(List<Target> targets, ScanCallback callback) {
        Task task = new Task();
        current = task;
        mainHandler.post(callback::onStart);
        worker.execute(() -> {
            List<ScanResult> results = new ArrayList<>();
            int index = 0;
            for (Target target : targets) {
                if (task.cancelled) {
                    break;
                }
                index++;
                ScanResult result;
                try {
                    result = scan(target);
                } catch (IOException e) {
                    // An unreadable file gets no verdict.
                    continue;
                }
                results.add(result);
                int position = index;
                mainHandler.post(() -> callback.onItemScanned(position, targets.size(), result));
            }
            if (task.cancelled) {
                mainHandler.post(callback::onCancelled);
            } else {
                mainHandler.post(() -> callback.onComplete(results));
            }
        });
    }

    private ScanResult scan(Target target) throws IOException {
        File file = target.file;
        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        // Read in chunks; each chunk keeps the last bytes of the one before, so a signature that
        // crosses a chunk border is still found.
        int keep = Signatures.maxLength() - 1;
        byte[] window = new byte[keep + CHUNK];
        int carried = 0;
        Signatures.Signature found = null;
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(window, carried, CHUNK)) > 0) {
                md5.update(window, carried, read);
                int length = carried + read;
                Signatures.Signature hit = Signatures.find(Arrays.copyOf(window, length));
                if (hit != null && (found == null || hit.score > found.score)) {
                    found = hit;
                }
                carried = Math.min(keep, length);
                System.arraycopy(window, length - carried, window, 0, carried);
            }
        }

        PackageManager pm = context.getPackageManager();
        PackageInfo info = target.installed != null ? target.installed
                : pm.getPackageArchiveInfo(file.getPath(), 0);
        String packageName = file.getName();
        String appName = file.getName();
        String[] versionInfo = null;
        if (info != null) {
            packageName = info.packageName;
            versionInfo = new String[] {info.versionName, String.valueOf(info.versionCode)};
            if (info.applicationInfo != null) {
                info.applicationInfo.sourceDir = file.getPath();
                info.applicationInfo.publicSourceDir = file.getPath();
                appName = String.valueOf(info.applicationInfo.loadLabel(pm));
            }
        }
        if (found == null) {
            return new ScanResult(packageName, appName, file.getPath(), hex(md5.digest()), file.length(),
                    versionInfo, SAFE_SCORE, null, ThreatLabels.NAMES, null);
        }
        return new ScanResult(packageName, appName, file.getPath(), hex(md5.digest()), file.length(),
                versionInfo, found.score, found.threatName, found.category, found.summary);
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
