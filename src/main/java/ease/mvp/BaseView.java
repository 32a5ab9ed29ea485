package ease.mvp;

import java.util.List;

import ease.model.FileItem;

/**
 * What the folder list presenter reports to its screen.
 */
public interface BaseView extends BaseListener {

    void showLoading();

    void hideLoading();

    /** A newly opened folder's entries. */
    void showFiles(List<FileItem> files);

    /** The entries of the folder already shown, read again. */
    void appendFiles(List<FileItem> files);

    /** Every item was copied or moved ("typeCopy" or "typeMove"). */
    void showResult(String type);

    /** Items whose name is already taken in the target folder. */
    void showProcessedFiles(List<FileItem> files);
}
