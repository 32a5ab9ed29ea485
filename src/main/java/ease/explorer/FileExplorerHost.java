/*
 * Callbacks FileBrowserController needs from its screen: view lookup, context, storage category,
 * the current item list, and requests to show or reload a path, redraw the list and react to mode
 * changes.
 */
package ease.explorer;

import android.content.Context;
import android.view.View;

import ease.category.FileCategory;
import ease.page.FileRepository;
import ease.model.FileItem;

import java.util.List;

public interface FileExplorerHost {
    View findView(int id);
    FileRepository getFileRepository();
    Context getContext();
    void showPath(String path);
    FileCategory getStorage();
    void reloadList(String path, FileSorter sorter);
    void notifyListChanged();
    List<FileItem> getAllItems();
    void onModeChanged(FileBrowserController.SelectionMode mode);
}
