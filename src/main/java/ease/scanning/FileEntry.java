package ease.scanning;

import java.util.ArrayList;
import java.util.List;

import ease.model.JunkItem;

/**
 * One result group of a file scan: the entries found, such as the folders or files of one kind.
 */
public class FileEntry {

    private List<JunkItem> children = new ArrayList<>();

    public List<JunkItem> getChildren() {
        return children;
    }

    public void setChildren(List<JunkItem> children) {
        this.children = children != null ? children : new ArrayList<>();
    }
}
