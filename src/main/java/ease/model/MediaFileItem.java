package ease.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A single junk file, such as an APK package left on the storage.
 */
public class MediaFileItem extends AppCacheItem {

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
