package ease.model;

import java.io.File;
import java.util.List;

/**
 * What a folder holds: its entries and how many there are.
 */
public class FolderInfo {

    private final List<File> files;

    public FolderInfo(List<File> files) {
        this.files = files;
    }

    public int getFileCount() {
        return files.size();
    }

    public List<File> getFiles() {
        return files;
    }
}
