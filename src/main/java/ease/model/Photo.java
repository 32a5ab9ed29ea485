package ease.model;

import java.io.Serializable;

/**
 * One picture in the photo picker: its file, size, the size it had before (0 when unknown), when
 * it was found and whether it is ticked.
 */
public class Photo implements Serializable {

    private String path;
    private String name;
    private long size;
    private long previousSize;
    private long time;
    private boolean selected;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getPreviousSize() {
        return previousSize;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
