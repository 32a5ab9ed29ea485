package ease.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One group of scan results (app caches, app junk, junk folders, APK files, configured caches),
 * shown as a title row. The type orders the groups in the list.
 */
public class ItemGroup<T extends AppCacheItem> extends JunkTitleItem<T> {

    private final int type;

    public ItemGroup(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setChildren(List<T> children) {
        this.appItems = children != null ? children : new ArrayList<>();
    }

    public long getTotalSize() {
        return getSize();
    }
}
