/*
 * Listener that receives grouped threats, found files, and a signal when scanning finishes.
 */
package ease.listener;

import ease.mvp.BaseListener;
import ease.category.FileGroup;
import ease.model.FileItem;

import java.util.List;

public interface ScanListener extends BaseListener {
    void onThreatsFound(List<FileGroup> threads);

    void onFilesFound(List<FileItem> files);

    void onScanFinished();
}
