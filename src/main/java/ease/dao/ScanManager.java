/*
 * Scans APK files under external storage and installed non-system apps, either through the engine
 * client or by replaying results cached in a Room table. Each scan method runs as a pool task and
 * posts onStart to the main thread. It then either wipes its rows and lets the engine rescan,
 * inserting each result as it arrives, or prunes rows for vanished files or apps and replays the
 * rest at a fixed pace. The scanning, engineReady, cancelRequested and currentScan fields are
 * shared by both methods and cancel(), which stops whichever branch is running.
 */
package ease.dao;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.room.Room;

import com.normelia.module.virusscan.AppDatabase;

import ease.config.RemoteConfig;
import ease.engine.ScanClient;
import ease.entity.AppInfoEntity;
import ease.model.ScanRegion;
import ease.model.ScanResult;
import ease.prefs.Prefs;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans APK files on external storage and installed apps, caching the results in the local database.
 */
public class ScanManager {

    private Context context;
    /**
     * Bound to the main looper; replay items, replay completion and onStart are posted through it,
     * so the listener sees them on the main thread.
     */
    private Handler mainHandler;
    /**
     * Runs the scan tasks and each per-result database insert; with two threads, an insert can run
     * alongside a scan task.
     */
    private ExecutorService executor;
    private AppInfoDao database;
    private ScanClient scanClient;

    /**
     * Shared by both scan methods: a second call of either kind returns at once, with no callback,
     * until completion, error, cancel or the end of a replay clears it.
     */
    private volatile boolean scanning = false;
    /**
     * True while the engine client drives the current scan, false while cached records are
     * replayed; cancel() uses it to choose between stopping the client and raising
     * cancelRequested.
     */
    private volatile boolean engineReady = true;
    /**
     * Raised only by cancel() during a replay and reset when a scan starts; replay loops poll it
     * through isCancelled.
     */
    private volatile boolean cancelRequested = false;
    /**
     * Identifies the current scan; replaced at the start of each scan and cleared by cancel(), so a
     * replay stops once it no longer matches.
     */
    private volatile Object currentScan;

    /**
     * Builds the engine client for the INTL region with 30-second connect and socket timeouts,
     * opens the Room database through the application context, and creates the pool. Room rejects
     * main-thread queries unless configured otherwise, and every DAO call here runs inside a pool
     * task.
     */
    public ScanManager(Context context) {
        this.context = context;
        mainHandler = new Handler(Looper.getMainLooper());
        scanClient =
            new ScanClient.Builder(context)
                .setRegion(ScanRegion.INTL)
                .setConnectionTimeout(30_000)
                .setSocketTimeout(30_000)
                .build();
        database =
            Room.databaseBuilder(context.getApplicationContext(),
                AppDatabase.class,
                "virus_scan.db")
                .build()
                .getAppInfoDao();
        executor = Executors.newFixedThreadPool(2);
    }

    /**
     * Keeps installed packages other than this app and those flagged FLAG_SYSTEM; when the
     * ApplicationInfo lookup throws NameNotFoundException, the exception is printed and the
     * package is still added, because the catch falls through to the add.
     */
    private List<String> listThirdPartyPackages() {
        List<String> packages = new ArrayList<>();
        PackageManager packageManager = context.getPackageManager();
        for (PackageInfo info : packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES)) {
            if (info.packageName.equals(context.getPackageName())) {
                continue;
            }
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(info.packageName, 0);
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            packages.add(info.packageName);
        }
        return packages;
    }

    /**
     * Same filter as listThirdPartyPackages, returning true at the first package whose
     * firstInstallTime is strictly later than time, both epoch milliseconds: a record scanned at
     * 1,000 and an app installed at 1,500 give true, while equal times give false.
     */
    private boolean hasPackageInstalledAfter(long time) {
        PackageManager packageManager = context.getPackageManager();
        for (PackageInfo info : packageManager.getInstalledPackages(PackageManager.GET_SIGNATURES)) {
            if (info.packageName.equals(context.getPackageName())) {
                continue;
            }
            try {
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(info.packageName, 0);
                if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                    continue;
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (info.firstInstallTime > time) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true at the first path with no stored row, using one DAO query per path; an empty
     * list gives false.
     */
    private boolean hasUnrecordedPackage(List<String> paths) {
        for (String path : paths) {
            List<AppInfoEntity> entities = database.getApkByPath(path);
            if (entities == null || entities.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A token counts as cancelled when cancel() raised the flag, or when currentScan no longer
     * holds it because cancel() cleared it or a newer scan replaced it.
     */
    private boolean isCancelled(Object token) {
        return cancelRequested || currentScan != token;
    }

    /**
     * Engine scans are stopped through the client. Replays see the flag and the scan token, which
     * they check once per record.
     */
    public void cancel() {
        if (engineReady) {
            scanClient.cancel();
        } else {
            cancelRequested = true;
        }
        currentScan = null;
        // Cleared at once, so a new scan may start while an old replay loop is still winding down;
        // the new token then stops the old loop.
        scanning = false;
    }

    /**
     * Copies an engine result into a new row. Certificate and version arrays are used only when
     * they have exactly two entries: subject and name come from index 0, issuer and code from
     * index 1. Otherwise those fields keep their defaults.
     */
    public AppInfoEntity toRecord(ScanResult scanResult) {
        AppInfoEntity record = new AppInfoEntity();

        record.safeVersion = scanResult.getSafeVersion();

        record.packageName = scanResult.getPackageName();
        record.appName = scanResult.getAppName();
        record.apkPath = scanResult.getApkPath();
        record.md5 = scanResult.getMd5();
        record.sizeInBytes = scanResult.getSizeInBytes();
        if (scanResult.getCertificateInfo() != null && scanResult.getCertificateInfo().length == 2) {
            record.certificateSubject = scanResult.getCertificateInfo()[0];
            record.certificateIssuer = scanResult.getCertificateInfo()[1];
        }
        if (scanResult.getVersionInfo() != null && scanResult.getVersionInfo().length == 2) {
            record.versionName = scanResult.getVersionInfo()[0];
            record.versionCode = scanResult.getVersionInfo()[1];
        }

        record.appDetail = scanResult.getAppDetail();
        record.description = scanResult.getDescription();

        record.score = scanResult.getScore();
        record.summary = scanResult.getSummary();
        record.category = scanResult.getCategory();
        record.virusNameInCloud = scanResult.getVirusNameInCloud();

        record.deviceAnalysis = scanResult.getDeviceAnalysis();

        record.threatName = scanResult.getThreatName();
        record.threatLevel = scanResult.getThreatLevel();

        record.whitelistChecked = scanResult.getWhitelistChecked();

        // Stamped with the time of conversion; hasPackageInstalledAfter later compares install
        // times against this value.
        record.scanTime = System.currentTimeMillis();
        return record;
    }

    public void scanApkFiles(@NonNull final VirusScanListener listener) {
        // Any running scan, APK or installed-app, makes this call return silently.
        if (scanning) {
            return;
        }
        scanning = true;
        cancelRequested = false;
        // A fresh token per call; every later check compares against it, so a scan cancelled or
        // replaced meanwhile is recognised.
        final Object token = new Object();
        currentScan = token;
        executor.execute(new Runnable() {
            final List<String> paths = new ArrayList<>();

            // Walks depth-first. A null array from listFiles, for an unreadable path or a
            // non-directory, is skipped. The suffix test is case-sensitive, so a name ending in
            // .APK is not collected.
            private void collectApks(File[] files) {
                if (files != null) {
                    for (File file : files) {
                        if (file.isDirectory()) {
                            collectApks(file.listFiles());
                        } else if (file.getName().endsWith(".apk")) {
                            paths.add(file.getPath());
                        }
                    }
                }
            }

            @Override public void run() {
                String root = Environment.getExternalStorageDirectory().getAbsolutePath();
                File rootDir = new File(root);
                paths.clear();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
                collectApks(rootDir.listFiles());
                // No APK files at all end the scan with onCancelled rather than onComplete,
                // without touching the database.
                if (paths.isEmpty()) {
                    scanning = false;
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled();
                        }
                    });
                    return;
                }
                final List<AppInfoEntity> apks = database.getApks();
                long lastScanTime = Prefs.getLong("key_apk_scan_time");
                long scanInterval = RemoteConfig.getLong("real_virus_scan_interval");
                // The interval is read as minutes: a value of 30 gives 60 × 30 × 1000 = 1,800,000
                // ms, so a last scan 31 minutes ago forces a rescan.
                boolean forceScan = System.currentTimeMillis() - lastScanTime > 60L * scanInterval * 1000;
                //no data or has unrecorded apk or force scan
                if (apks.isEmpty() || hasUnrecordedPackage(paths) || forceScan) {
                    // A cancel during the storage walk keeps the engine from starting.
                    if (isCancelled(token)) {
                        mainHandler.post(listener::onCancelled);
                        return;
                    }
                    // Set before scanFiles so that any cancel from now on goes to the client.
                    engineReady = true;
                    // All APK rows are wiped and then rebuilt from per-item inserts, so a scan
                    // that is cancelled or fails leaves only the rows inserted before it stopped.
                    database.deleteApks();
                    scanClient.scanFiles(paths, new EngineCallback() {
                        // Collects records in arrival order; onComplete hands this list to the
                        // listener instead of the engine's own result list.
                        private final List<AppInfoEntity> results = new ArrayList<>();

                        // These callbacks call the listener directly on whatever thread the client
                        // uses, unlike the replay branch, which posts to the main thread.
                        @Override
                        public void onCancelled() {
                            scanning = false;
                            listener.onCancelled();
                        }

                        @Override
                        public void onError(int code, String message) {
                            scanning = false;
                            listener.onError(code, message);
                        }

                        @Override
                        public void onComplete(List<ScanResult> result) {
                            // The timestamp is saved only on completion, so a cancelled or failed
                            // engine scan leaves the interval timer unchanged.
                            Prefs.putLong("key_apk_scan_time", System.currentTimeMillis());
                            scanning = false;
                            listener.onComplete(results);
                        }

                        @Override public void onItemScanned(int index,
                            int total,
                            ScanResult result) {
                            final AppInfoEntity record = toRecord(result);
                            record.isApk = true;
                            results.add(record);
                            // Each insert is a separate pool task, so with two threads the order
                            // of rows in the table is not tied to the arrival order kept in
                            // results.
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    database.insert(record);
                                }
                            });
                            listener.onItemScanned(index, total, record);
                        }
                    });
                } else {
                    // From here on, cancel() raises cancelRequested instead of calling the client.
                    engineReady = false;
                    //delete removed apk
                    Iterator<AppInfoEntity> iterator = apks.iterator();
                    // Rows whose path the walk did not find are removed from both the table and
                    // the list, so replay totals count only APKs still present.
                    while (iterator.hasNext()) {
                        final AppInfoEntity record = iterator.next();
                        if (!paths.contains(record.apkPath)) {
                            database.delete(record);
                            iterator.remove();
                        }
                    }
                    // Positions are 1-based: three cached records replay as (1, 3), (2, 3) and (3,
                    // 3).
                    int count = 0;
                    // replay cached records
                    for (final AppInfoEntity record : apks) {
                        // Checked before each record, so a cancel stops the replay within one 100
                        // ms step.
                        if (isCancelled(token)) {
                            break;
                        }
                        count++;
                        final int currentPosition = count;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The list no longer changes after pruning, so size() is the same
                                // for every posted item.
                                listener.onItemScanned(currentPosition, apks.size(), record);
                            }
                        });
                        // Paces the replay on the pool thread; for example, 20 records take about
                        // two seconds.
                        SystemClock.sleep(100);
                    }
                    // After a break, the completion task below is still posted, but its
                    // isCancelled check keeps onComplete from running, so the listener gets
                    // onCancelled alone.
                    if (isCancelled(token)) {
                        // Posted to the main thread, like the replayed items and completion.
                        mainHandler.post(listener::onCancelled);
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Cleared only when this posted task runs, after the item posts queued
                            // before it, and only while no newer scan has started.
                            if (currentScan == token) {
                                scanning = false;
                            }
                            if (!isCancelled(token)) {
                                listener.onComplete(apks);
                            }
                        }
                    });
                }
            }
        });
    }

    public void scanInstalledApps(@NonNull final VirusScanListener listener) {
        // Shares the scanning guard with scanApkFiles, so an APK scan in progress also blocks this
        // call.
        if (scanning) {
            return;
        }
        scanning = true;
        cancelRequested = false;
        final Object token = new Object();
        currentScan = token;
        executor.execute(new Runnable() {
            @Override public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
                final List<AppInfoEntity> apps = database.getNonApks();
                long lastScanTime = Prefs.getLong("key_app_scan_time");
                long scanInterval = RemoteConfig.getLong("real_virus_scan_interval");
                boolean forceScan = System.currentTimeMillis() - lastScanTime > 60L * scanInterval * 1000;
                //no data or has new installed package or force scan
                if (apps.isEmpty() || hasPackageInstalledAfter(apps.get(0).scanTime) || forceScan) {
                    engineReady = true;
                    database.deleteNonApks();
                    scanClient.scanInstalled(new EngineCallback() {
                        private final List<AppInfoEntity> results = new ArrayList<>();

                        @Override
                        public void onCancelled() {
                            scanning = false;
                            listener.onCancelled();
                        }

                        @Override
                        public void onError(int code, String message) {
                            scanning = false;
                            listener.onError(code, message);
                        }

                        @Override
                        public void onComplete(List<ScanResult> result) {
                            // Uses its own timestamp key, so the APK interval and the
                            // installed-app interval run independently.
                            Prefs.putLong("key_app_scan_time", System.currentTimeMillis());
                            scanning = false;
                            listener.onComplete(results);
                        }

                        @Override public void onItemScanned(int index,
                            int total,
                            ScanResult result) {
                            final AppInfoEntity record = toRecord(result);
                            record.isApk = false;
                            results.add(record);
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    database.insert(record);
                                }
                            });
                            listener.onItemScanned(index, total, record);
                        }
                    });
                } else {
                    // Rows for apps that have been uninstalled, or that are now flagged as system
                    // apps, are missing from this list and are pruned below.
                    List<String> packageNames = listThirdPartyPackages();
                    engineReady = false;
                    // delete uninstalled apk
                    Iterator<AppInfoEntity> iterator = apps.iterator();
                    while (iterator.hasNext()) {
                        final AppInfoEntity record = iterator.next();
                        if (!packageNames.contains(record.packageName)) {
                            database.delete(record);
                            iterator.remove();
                        }
                    }
                    int count = 0;
                    // replay cached records
                    for (final AppInfoEntity record : apps) {
                        // Same per-record cancel check and 100 ms pacing as the APK replay.
                        if (isCancelled(token)) {
                            break;
                        }
                        count++;
                        final int currentPosition = count;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                listener.onItemScanned(currentPosition, apps.size(), record);
                            }
                        });
                        SystemClock.sleep(100);
                    }
                    if (isCancelled(token)) {
                        mainHandler.post(listener::onCancelled);
                    }
                    // Here the flag is cleared on the worker thread, before the posted completion
                    // runs, and only while no newer scan has started.
                    if (currentScan == token) {
                        scanning = false;
                    }
                    // Posted from this thread after the items and any onCancelled, so it runs last
                    // on the main thread, and it reports completion only if the scan was not
                    // cancelled.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!isCancelled(token)) {
                                listener.onComplete(apps);
                            }
                        }
                    });
                }
            }
        });
    }
}
