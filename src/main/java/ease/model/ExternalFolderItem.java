package ease.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder on the device storage counted as junk as a whole (see FolderConfig).
 */
public class ExternalFolderItem extends AppCacheItem {

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public List<String> getPaths() {
        List<String> paths = new ArrayList<>();
        paths.add(path);
        return paths;
    }
}
