package ease.scanning;

import java.util.ArrayList;
import java.util.List;

/**
 * The installed apps a scan found, as one result entry.
 */
public class AppList extends FileEntry {

    private boolean includeSystem;
    private final List<AppItem> items = new ArrayList<>();

    public void setIncludeSystem(boolean includeSystem) {
        this.includeSystem = includeSystem;
    }

    /**
     * System apps are kept only when the list includes them.
     */
    public void add(AppItem item) {
        if (includeSystem || !item.isSystem()) {
            items.add(item);
        }
    }

    public List<AppItem> getItems() {
        return items;
    }
}
