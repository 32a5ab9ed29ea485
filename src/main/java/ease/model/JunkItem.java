package ease.model;

import ease.junk.JunkManager;

/**
 * One row of the junk list: the header, a group title, an app (or folder, or file) in a group, or
 * one cache detail of an app. Every row can be checked and has a size in bytes.
 */
public abstract class JunkItem implements JunkManager.Item {

    /** Row types the list adapter tells apart. */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_APP = 2;
    public static final int TYPE_DETAIL = 3;
    public static final int TYPE_HEADER = 4;

    private boolean checked;

    public abstract int getItemType();

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isSelected() {
        return checked;
    }

    /**
     * The bytes that cleaning this row would free: its size when checked, else nothing.
     */
    public long getSelectedSize() {
        return isSelected() ? getSize() : 0;
    }
}
