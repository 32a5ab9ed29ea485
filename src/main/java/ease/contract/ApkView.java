package ease.contract;

import ease.apk.ApkItem;
import ease.mvp.BaseListener;

import java.util.List;

/**
 * The APK manager screens as their presenter reports to them: the files found (all of them, and
 * the unused ones), nothing found, and the selected files deleted.
 */
public interface ApkView extends BaseListener {

    void onApksLoaded(List<ApkItem> list, List<ApkItem> unUsedApks);

    void showEmpty();

    void onDeleteSuccess();
}
