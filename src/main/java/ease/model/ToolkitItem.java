package ease.model;

/**
 * A row of the Toolkit and Mine lists: its view type (header, content or a group's last content
 * row), its title and its icon. The icon also tells the rows apart when one is clicked.
 */
public class ToolkitItem {

    private final int itemType;
    private final String title;
    private final int iconRes;

    /**
     * The call form with defaults: each bit of mask marks an argument as not given (2 title, 4
     * icon, 8 the flag), which then takes its default (no title, no icon, false). No caller reads
     * the flag, so it is not kept.
     */
    public ToolkitItem(int itemType, String title, int iconRes, boolean flag, int mask, Object marker) {
        this.itemType = itemType;
        this.title = (mask & 2) != 0 ? null : title;
        this.iconRes = (mask & 4) != 0 ? 0 : iconRes;
    }

    public int getItemType() {
        return itemType;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getIcon() {
        return iconRes;
    }
}
