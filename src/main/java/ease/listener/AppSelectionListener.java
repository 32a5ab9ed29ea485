package ease.listener;

import ease.entity.AppInfo;

import java.util.List;

/**
 * Told the checked apps of the app list and their total size each time the selection changes.
 */
public interface AppSelectionListener {

    void onSelectionChanged(List<AppInfo> selected, long selectedSize);
}
