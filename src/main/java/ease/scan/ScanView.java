/*
 * Callbacks a presenter drives on the scan screen: totals with count, progress and size, plus
 * per-type item updates, removals, additions, group display and clearing.
 */
package ease.scan;

import ease.mvp.BaseListener;
import ease.scanning.FileEntry;
import ease.scanitem.ScanItem;

import java.util.List;

public interface ScanView extends BaseListener {

    void showResult(int type, String title, int totalCount, int progress, long totalSize);

    void updateItem(int type, ScanItem item);

    void showGroup(int type, List<FileEntry> files);

    void removeItem(int type, ScanItem item);

    void addItems(int type, List<FileEntry> files);

    void clearItems();
}
