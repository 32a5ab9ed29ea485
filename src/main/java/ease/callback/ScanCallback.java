package ease.callback;

import java.util.List;

import ease.model.JunkItem;

/**
 * Hears a junk scan (CacheScanner) on the main thread: its progress in percent, each path it
 * measured with the junk bytes found there, and the grouped result once all parts are done.
 */
public interface ScanCallback {

    void onScanItem(String path, long size);

    void onScanFinished(List<JunkItem> items);

    default void onScanProgress(int progress) {
    }

    /**
     * The scanner does not report errors; kept for listeners that declare it.
     */
    default void onScanError(int err) {
    }
}
