/*
 * Presenter contract for the scan screen, bound to a ScanView through BasePresenter.
 */
package ease.scan;

import ease.mvp.BasePresenter;
import ease.scanning.FileEntry;

import java.util.List;

public interface ScanPresenter extends BasePresenter<ScanView> {

    void loadCategory(int position);

    void refresh();

    void loadFiles(List<FileEntry> files);
}
