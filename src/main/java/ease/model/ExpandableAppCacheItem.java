package ease.model;

import java.util.ArrayList;
import java.util.List;

/**
 * An app row that opens to show its cache details. It counts as checked while any detail is
 * checked, and its sizes are the sums of its details.
 */
public class ExpandableAppCacheItem extends AppCacheItem {

    private boolean expanded;
    private List<CachePathItem> items = new ArrayList<>();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setItems(List<CachePathItem> items) {
        this.items = items != null ? items : new ArrayList<>();
    }

    @Override
    public List<CachePathItem> getDetailItems() {
        return items;
    }

    @Override
    public boolean isSelected() {
        if (items.isEmpty()) {
            return super.isSelected();
        }
        for (CachePathItem item : items) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getSize() {
        long size = 0;
        for (CachePathItem item : items) {
            size += item.getSize();
        }
        return size;
    }

    @Override
    public long getSelectedSize() {
        long size = 0;
        for (CachePathItem item : items) {
            size += item.getSelectedSize();
        }
        return size;
    }

    @Override
    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        for (CachePathItem item : items) {
            paths.addAll(item.getPaths());
        }
        return paths;
    }
}
