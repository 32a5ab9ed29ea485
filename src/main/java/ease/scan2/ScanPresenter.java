/*
 * Runs five scanners for one task id, or replays their results cached in ResultStore, and forwards
 * progress, grouped results and per-item changes to the attached ScanView. loadCategory has to
 * come first: it records the task id, resets progress, builds every scanner with its listeners and
 * then dispatches categories 6, 10, 7, 8 and 15. Each completion callback shows its group, caches
 * the list under the task id and category, and adds the category id to progress, so addItems fires
 * only for the category that finishes last. refresh cancels those scanners, and loadFiles passes
 * entries to a Cleaner that clears the view when done.
 */
package ease.scan2;

import android.content.Context;
import android.util.Log;

import ease.mvp.BasePresenter2;
import ease.store.ResultStore;
import ease.clean.Cleaner;
import ease.engine.BaseScanner;
import ease.scanning.FileEntry;
import ease.scanitem.ScanItem;
import ease.scan.ScanView;
import ease.scanner.AppScanner;
import ease.scanner.JunkScanner;
import ease.scanner.LargeFileScanner;
import ease.scanner.MemoryScanner;
import ease.scanner.PicScanner;
import ease.scanner.ResidualScanner;
import ease.scanner.ScannerListeners;

import java.util.List;

/**
 * 普通清理数据加载中心
 */
public class ScanPresenter
        extends BasePresenter2<ScanView>
        implements ease.scan.ScanPresenter {

    private static final String TAG = null;

    private int progress = 0;
    /**
     * Key for ResultStore; callbacks read the current value when they complete, not the id their
     * scanner was built with.
     */
    private int taskId;

    /**
     * Listener for the residual scanner, category 6.
     */
    private final BaseScanner.ScanListener residualCallback = new BaseScanner.EmptyScanListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int progress, String text, int rGroup, int rPos, long size) {
            // Progress updates are dropped while no view is attached.
            if (view != null) {
                view.showResult(progress, text, rGroup, rPos, size);
            }
        }

        @Override
        public void onSizeChanged(long size) {
        }

        @Override
        public void onCompleted(List<FileEntry> results) {
            Log.d(TAG, "residualScanCB, onCompleted, ==================");
            if (view != null) {
                // Results are cached before progress is added, so a later loadCategory with the
                // same task id replays them through dispatchResults instead of scanning again; if
                // this category finishes last, progress reaches 46 here and its list goes to
                // addItems.
                view.showGroup(6, results);
                ResultStore.getInstance().putResults(taskId, 6, results);
                addProgress(6);
                if (isThresholdReached()) {
                    view.addItems(6, results);
                }
            }
        }

    };

    /**
     * Same flow for the picture scanner, category 7.
     */
    private final BaseScanner.ScanListener picCallback = new BaseScanner.EmptyScanListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int progress, String text, int rGroup, int rPos, long size) {
            if (view != null) {
                view.showResult(progress, text, rGroup, rPos, size);
            }
        }

        @Override
        public void onSizeChanged(long size) {
        }

        @Override
        public void onCompleted(List<FileEntry> results) {
            Log.d(TAG, "picScanCB, onCompleted, ==================");
            if (view != null) {
                view.showGroup(7, results);
                ResultStore.getInstance().putResults(taskId, 7, results);
                addProgress(7);
                if (isThresholdReached()) {
                    view.addItems(7, results);
                }
            }
        }
    };

    /**
     * Same flow for the app scanner, category 8.
     */
    private final BaseScanner.ScanListener appCallback = new BaseScanner.EmptyScanListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int progress, String text, int rGroup, int rPos, long size) {
            if (view != null) {
                view.showResult(progress, text, rGroup, rPos, size);
            }
        }

        @Override
        public void onSizeChanged(long size) {
        }

        @Override
        public void onCompleted(List<FileEntry> results) {
            if (view != null) {
                view.showGroup(8, results);
                ResultStore.getInstance().putResults(taskId, 8
                        , results);
                addProgress(8);
                if (isThresholdReached()) {
                    view.addItems(8, results);
                }
            }
        }
    };

    /**
     * Same flow for category 9; 9 is not part of the 46 sum, and loadCategory never passes this
     * scanner to dispatchResults.
     */
    private final BaseScanner.ScanListener memoryCallback = new BaseScanner.EmptyScanListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int progress, String text, int rGroup, int rPos, long size) {
            if (view != null) {
                view.showResult(progress, text, rGroup, rPos, size);
            }
        }

        @Override
        public void onSizeChanged(long size) {
        }

        @Override
        public void onCompleted(List<FileEntry> results) {
            if (view != null) {
                view.showGroup(9, results);
                ResultStore.getInstance().putResults(taskId, 9
                        , results);
                addProgress(9);
                if (isThresholdReached()) {
                    view.addItems(9, results);
                }
            }
        }
    };

    /**
     * Same flow for the junk scanner, category 10.
     */
    private final BaseScanner.ScanListener junkCallback = new BaseScanner.EmptyScanListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int progress, String text, int rGroup, int rPos, long size) {
            if (view != null) {
                view.showResult(progress, text, rGroup, rPos, size);
            }
        }

        @Override
        public void onSizeChanged(long size) {
        }

        @Override
        public void onCompleted(List<FileEntry> results) {
            if (view != null) {
                view.showGroup(10, results);
                ResultStore.getInstance().putResults(taskId, 10
                        , results);
                addProgress(10);
                if (isThresholdReached()) {
                    view.addItems(10, results);
                }
            }
        }
    };

    /**
     * Forwards per-item removals and updates reported by the picture scanner straight to the view,
     * with the category the scanner supplies.
     */
    private final ScannerListeners.ItemListener picListener = new ScannerListeners.ItemListenerAdapter() {
        @Override
        public void removeItem(int category, ScanItem item) {
            if (view != null) {
                view.removeItem(category, item);
            }
        }

        @Override
        public void updateItem(int category, ScanItem item) {
            if (view != null) {
                view.updateItem(category, item);
            }
        }
    };

    /**
     * Same forwarding for item changes from the app scanner.
     */
    private final ScannerListeners.ItemListener appListener = new ScannerListeners.ItemListenerAdapter() {
        @Override
        public void removeItem(int category, ScanItem item) {
            if (view != null) {
                view.removeItem(category, item);
            }
        }

        @Override
        public void updateItem(int category, ScanItem item) {
            if (view != null) {
                view.updateItem(category, item);
            }
        }
    };

    private final Cleaner.CleanCallback<Integer> cleanListener = new Cleaner.CleanCallback<Integer>() {
        @Override
        public void onComplete() {
            // Runs when the Cleaner reports completion and empties the view's items; view is used
            // here without a null check, so it must be attached at that point.
            view.clearItems();
        }
    };

    private ResidualScanner residualScanner;
    private PicScanner picScanner;
    private AppScanner appScanner;
    private MemoryScanner memoryScanner;
    private JunkScanner junkScanner;
    private Cleaner cleaner;
    private LargeFileScanner largeFileScanner;

    private Context context;

    /**
     * Large-file listener for category 15, following the same show, cache, add-progress and
     * addItems flow as the others.
     */
    private final BaseScanner.ScanListener largeFileCallback = new BaseScanner.ScanListener() {
        @Override
        public void onStart() {

        }

        @Override
        public void onProgress(int progress, String text, int rGroup, int rPos, long size) {
            if (view != null) {
                view.showResult(progress, text, rGroup, rPos, size);
            }
        }

        @Override
        public void onSizeChanged(long size) {
        }

        @Override
        public void onCompleted(List<FileEntry> results) {
            if (view != null) {
                view.showGroup(15, results);
                ResultStore.getInstance().putResults(taskId, 15
                        , results);
                addProgress(15);
                if (isThresholdReached()) {
                    view.addItems(15, results);
                }
            }
        }
    };

    /**
     * The context is kept to build each scanner in loadCategory and the Cleaner in loadFiles.
     */
    public ScanPresenter(Context context) {
        this.context = context;
    }

    // 46 = 6 + 7 + 8 + 10 + 15, the sum of the dispatched category ids
    private boolean isThresholdReached() {
        return 46 <= progress;
    }

    /**
     * progress is a running sum of completed category ids, reset at the start of each loadCategory. Counting the
     * five dispatched categories, it reaches 46 only when the last of them completes, so only that
     * category is passed to addItems.
     */
    private void addProgress(int delta) {
        progress += delta;
    }

    /**
     * Cached results are replayed synchronously: the list is shown, progress is added and addItems
     * may fire, all without a scan; without a cache entry the scanner starts and its completion
     * callback does the same work. view is used unchecked here, so it must be attached when
     * loadCategory runs.
     */
    private void dispatchResults(int category, BaseScanner scanner) {
        if (ResultStore.getInstance().hasResults(taskId, category)) {
            List<FileEntry> results = ResultStore.getInstance().getResults(taskId, category);

            // For categories 7 and 8 the first cached entry is cast to ScanItem and sent as an
            // update then a removal under category 13 or 14, so these cached lists must be
            // non-empty and start with a ScanItem, or get and the cast throw.
            if (category == 7) {
                view.updateItem(13, (ScanItem) results.get(0));
                view.removeItem(13, (ScanItem) results.get(0));
            } else if (category == 8) {
                view.updateItem(14, (ScanItem) results.get(0));
                view.removeItem(14, (ScanItem) results.get(0));
            }
            view.showGroup(category, results);
            addProgress(category);
            if (isThresholdReached()) {
                view.addItems(category, results);
            }
        } else {
            scanner.scanAll();
        }
    }

    @Override
    public void loadCategory(int taskId) {

        this.taskId = taskId;
        // Resetting matters for repeat loads: without it progress would still hold 46 from the
        // previous task, and the first category to complete would already pass the threshold, e.g.
        // 46 + 6 = 52.
        progress = 0;

        // A fresh set of scanners is built on every call and replaces the previous references, so
        // refresh only cancels the latest ones.
        picScanner = new PicScanner(context, taskId);
        picScanner.setListener(picCallback);
        picScanner.setItemListener(picListener);

        residualScanner = new ResidualScanner(context, taskId);
        residualScanner.setListener(residualCallback);

        appScanner = new AppScanner(context, taskId);
        appScanner.setListener(appCallback);
        appScanner.setItemListener(appListener);

        memoryScanner = new MemoryScanner(context, taskId);
        memoryScanner.setListener(memoryCallback);

        junkScanner = new JunkScanner(context, taskId);
        junkScanner.setListener(junkCallback);

        largeFileScanner = new LargeFileScanner(context, taskId);
        largeFileScanner.setListener(largeFileCallback);

        /*********load saved results or start scanning***************/
        dispatchResults(6, residualScanner);
        // With the call above, categories go in order 6, 10, 7, 8, 15; if all are cached, progress
        // climbs 6, 16, 23, 31, 46, so only category 15 reaches addItems.
        dispatchResults(10, junkScanner);
        dispatchResults(7, picScanner);
        dispatchResults(8, appScanner);
        dispatchResults(15, largeFileScanner);
    }

    /**
     * Cancels the five dispatched scanners; the null checks let it run before any loadCategory.
     * Progress and the ResultStore cache are left unchanged.
     */
    @Override
    public void refresh() {
        if (picScanner != null) {
            picScanner.cancel();
        }
        if (appScanner != null) {
            appScanner.cancel();
        }
        if (residualScanner != null) {
            residualScanner.cancel();
        }
        if (junkScanner != null) {
            junkScanner.cancel();
        }
        if (largeFileScanner != null) {
            largeFileScanner.cancel();
        }
    }

    @Override
    public void loadFiles(List<FileEntry> entries) {
        // Each call builds its own Cleaner with the stored context and hands it the entries to
        // clean along with cleanListener.
        cleaner = new Cleaner(context);
        cleaner.clean(entries, cleanListener);
    }

}
