package ease.contract;

import ease.entity.AppInfo;
import ease.mvp.BaseListener;

import java.util.List;

/**
 * The app manager screen as its presenter reports to it: loading begins, the list is read, the
 * loading ends.
 */
public interface AppManagerView extends BaseListener {

    void onLoadStart();

    void onScanStart();

    void onAppsLoaded(List<AppInfo> data);

    void onLoadEnd();
}
