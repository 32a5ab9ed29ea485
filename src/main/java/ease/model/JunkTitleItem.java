package ease.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A group title row with the app rows under it. It counts as checked while any of its rows is
 * checked, and its sizes are the sums of its rows.
 */
public class JunkTitleItem<T extends AppCacheItem> extends JunkItem {

    private String title;
    private boolean expanded;
    protected List<T> appItems = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public List<T> getAppItems() {
        return appItems;
    }

    @Override
    public boolean isSelected() {
        if (appItems.isEmpty()) {
            return super.isSelected();
        }
        for (T item : appItems) {
            if (item.isSelected()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public long getSize() {
        long size = 0;
        for (T item : appItems) {
            size += item.getSize();
        }
        return size;
    }

    @Override
    public long getSelectedSize() {
        long size = 0;
        for (T item : appItems) {
            size += item.getSelectedSize();
        }
        return size;
    }

    @Override
    public int getItemType() {
        return TYPE_TITLE;
    }
}
