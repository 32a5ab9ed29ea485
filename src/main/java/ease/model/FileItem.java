package ease.model;

import java.io.File;
import java.io.Serializable;

import ease.explorer.FileTypes;

/**
 * One file or folder as the file screens list it. Serializable, so a selection can travel in an
 * intent extra. Selected and checked are the same flag: the rows write it as checked, the browser
 * reads it as selected.
 */
public class FileItem implements Serializable {

    private final String name;
    private final String path;
    private final boolean directory;
    private final long size;
    private final long lastModified;
    private final int childCount;
    private final String info;
    private boolean selected;

    /**
     * A folder counts its entries; a file keeps its length. info is the text shown after "Info:".
     */
    public FileItem(File file, String info) {
        this.name = file.getName();
        this.path = file.getAbsolutePath();
        this.directory = file.isDirectory();
        this.size = directory ? 0 : file.length();
        this.lastModified = file.lastModified();
        String[] children = directory ? file.list() : null;
        this.childCount = children == null ? 0 : children.length;
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public boolean isDirectory() {
        return directory;
    }

    public long getSize() {
        return size;
    }

    public long getLastModified() {
        return lastModified;
    }

    public int getChildCount() {
        return childCount;
    }

    public String getInfo() {
        return info;
    }

    /**
     * The type code of FileTypes for the name's extension: 1 apk, 2 office, 3 image, 4 video,
     * 5 archive, 8 audio, 9 other.
     */
    public int getType() {
        return FileTypes.getTypeOf(path);
    }

    public int getFileType() {
        return getType();
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }
}
