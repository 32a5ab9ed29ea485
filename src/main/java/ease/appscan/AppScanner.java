/*
 * Scans installed applications on a background thread, reports progress to a listener on the main
 * thread, and finally hands the collected list to a tracker and to the listener. startScan resets
 * the shared counter, runs listInstalledApps in a bolts background task and chains a UI-thread
 * continuation that calls ScanTracker.track and then onFinished. listInstalledApps starts one
 * asynchronous AppInfoLoader load per application. It then blocks on a CountDownLatch until every
 * started load has called back, with skipped loads released by hand. cancel sets a volatile flag
 * that stops further loads, cancels the token and posts onCancelled.
 */
package ease.appscan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import ease.appinfo.AppInfo;
import ease.appinfo.AppInfoCallback;
import ease.appinfo.AppInfoLoader;
import ease.scanning.AppItem;
import ease.scanning.AppList;
import ease.scanning.DefaultAppItem;
import ease.scanning.FileEntry;
import ease.scanning.ScanResult;
import ease.tracker.ScanTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

public class AppScanner {

    protected Context context;
    protected PackageManager packageManager;
    protected bolts.CancellationTokenSource cancellationSource;

    protected ScanListener listener;
    protected List<FileEntry> results;

    /**
     * Only written under the AppScanner.class lock. startScan resets it to zero.
     */
    protected int scanCount = 0;
    /**
     * Written by startScan and cancel, and read by the background loop in listInstalledApps. It is
     * volatile so that the loop sees a cancellation made on another thread.
     */
    protected volatile boolean cancelled;
    protected ScanResult.Builder resultBuilder = new ScanResult.Builder();
    protected ScanItemComparator comparator = new ScanItemComparator();
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    public AppScanner(Context context) {
        this.context = context;
        this.results = new ArrayList<>();
        packageManager = context.getPackageManager();
        cancellationSource = new bolts.CancellationTokenSource();
    }


    private void listInstalledApps(final List<FileEntry> results) {
        List<ApplicationInfo> appList = context.getPackageManager().getInstalledApplications(0);
        // Sized to the full application count, not to the number of loads started, and the
        // trailing loop makes up the difference. For example, 50 apps with cancellation after 20
        // starts gives 20 callback countdowns plus 30 manual ones.
        final CountDownLatch latch = new CountDownLatch(appList.size());
        final AppList list = new AppList();
        list.setIncludeSystem(false);

        final int   count = appList.size();
        AppInfoLoader loader = new AppInfoLoader(context);
        int started = 0;
        for (final ApplicationInfo info : appList) {
            if (cancelled) {
                break;
            }
            started++;
            loader.load(info, new AppInfoCallback() {
                @Override
                public void onInfo(AppInfo appInfo, boolean isInstalled) {
                    // Locks on the class object rather than the instance, so scanCount increments
                    // and list.add calls never interleave, even across scanner instances.
                    synchronized (AppScanner.class) {
                        // The scanning app itself is neither counted nor listed, but it still
                        // counts the latch down below. Since count includes it when it is
                        // installed, the reported progress then ends one short of total.
                        if (context.getPackageName().equals(appInfo.packageName)) {
                            // skip this app itself
                        } else {
                            scanCount++;
                            notifyAppScanned(appInfo.packageName, scanCount, count, appInfo.size);
                            // FLAG_SYSTEM is a single bit, so the AND is either zero or the flag.
                            // Only non-system apps that the loader reports as installed become
                            // list entries.
                            if (isInstalled && (info.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                                AppItem con = new DefaultAppItem();
                                con.setSize(appInfo.size);
                                con.loadLabel(packageManager, appInfo.packageName);
                                con.setSystem(false);
                                list.add(con);
                            }
                        }
                    }
                    // Runs for every callback, including the one for the scanning app's own
                    // package, so each callback releases one latch count.
                    synchronized (latch) {
                        latch.countDown();
                    }
                }
            });
        }
        // apps skipped after cancelling never call back, so release the latch for them
        for (int skipped = started; skipped < count; skipped++) {
            latch.countDown();
        }
        try {
            // Blocks the background thread until all counts are released. If interrupted, it logs
            // and carries on to sort whatever entries have been added so far.
            latch.await();
        } catch (InterruptedException e) {
            Log.w("UTAG", "Unknown error", e);
        }
        Collections.sort(list.getItems(), comparator);
        results.add(list);
    }

    protected void notifyTotalSize(final long size) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Re-read when the post runs, so a listener cleared with setListener(null)
                    // after posting is not called.
                    ScanListener listener = AppScanner.this.listener;
                    if(listener != null) {
                        listener.onTotalSize( size );
                    }
                }
            });
        }
    }

    protected void notifyCount(final int count) {
        notifyItem(count, null, 0, 0, 0);
    }

    protected void notifyItem(final int type, final String pkg, final int count, final int total, final long size) {
        if (listener != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    ScanListener listener = AppScanner.this.listener;
                    if(listener != null) {
                        listener.onItem(type, pkg, count, total, size);
                    }
                }
            });
        }
    }

    protected void notifyAppScanned(String pkg, final int count, final int total, final long size) {
        // item type 1: a scanned app
        notifyItem(1, pkg, count, total, size);
    }


    public void startScan() {
        synchronized (AppScanner.class) {
            // Reset under the same class lock that the load callbacks use, so the counter restarts
            // at zero for this scan.
            scanCount = 0;
        }
        cancelled = false;
        // A fresh source for each scan, because a token already cancelled by an earlier cancel
        // call would otherwise stop the new task.
        cancellationSource = new bolts.CancellationTokenSource();
        final List<FileEntry> results = new ArrayList<>();
        final ScanTracker tracker = ScanTracker.getInstance();
        bolts.Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                listInstalledApps( results );
                return null;
            }
        }, cancellationSource.getToken()
        ).continueWith(new bolts.Continuation<Void, Void>() {
            @Override
            public Void then(bolts.Task<Void> task) {

                tracker.track(results);

                ScanListener listener = AppScanner.this.listener;
                if (listener != null) {
                    listener.onFinished(results);
                }
                return null;
            }
        }, bolts.Task.UI_THREAD_EXECUTOR );

    }

    public interface ScanListener {

        void onTotalSize(long size);

        void onItem(int type, String pkg, int count, int total, long size);

        void onFinished(List<FileEntry> results);

        void onCancelled();
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public void scanAll() {
        onResults(new ArrayList<FileEntry>(), false);
    }

    public void onResults(List<FileEntry> list, boolean cascade) {

    }


    /**
     * Posts onCancelled even when no scan is running. A running scan stops starting new loads, but
     * it still finishes and delivers onFinished.
     */
    public void cancel() {
        cancelled = true;
        if (cancellationSource != null) {
            cancellationSource.cancel();
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ScanListener listener = AppScanner.this.listener;
                if(listener != null) {
                    listener.onCancelled();
                }
            }
        });
    }

    /**
     * Implements every callback as a no-op, so a subclass can override only the ones it uses.
     */
    public static class EmptyScanListener implements ScanListener {

        @Override
        public void onTotalSize(long size) {
        }

        @Override
        public void onItem(int type, String pkg, int count, int total, long size) {

        }

        @Override
        public void onFinished(List<FileEntry> results) {

        }

        @Override
        public void onCancelled() {}
    }

    final class ScanItemComparator implements Comparator<ScanResult> {
        ScanItemComparator() {
        }

        @Override
        public int compare(ScanResult scanResult, ScanResult scanResult2) {
            return scanResult.getName().compareTo(scanResult2.getName());
        }
    }


}
