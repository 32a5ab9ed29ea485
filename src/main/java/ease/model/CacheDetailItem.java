package ease.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One kind of cache of an app (ad cache, logs, image cache...) with the paths that hold it.
 */
public class CacheDetailItem extends JunkItem {

    private String name;
    private long size;
    private List<String> paths = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public long getSize() {
        return size;
    }

    public long getCacheSize() {
        return size;
    }

    public List<String> getPaths() {
        return paths;
    }

    public void setPaths(List<String> paths) {
        this.paths = paths != null ? paths : new ArrayList<>();
    }

    @Override
    public int getItemType() {
        return TYPE_DETAIL;
    }
}
