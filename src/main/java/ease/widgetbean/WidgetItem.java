package ease.widgetbean;

/**
 * One 1x1 entry of the add-widget screen: its style (also the shortcut id), the route of the
 * screen it opens, its icon and its label.
 */
public final class WidgetItem {
    private final String style;
    private final String path;
    private final int iconRes;
    private final String label;

    public WidgetItem(String style, String path, int iconRes, String label) {
        this.style = style;
        this.path = path;
        this.iconRes = iconRes;
        this.label = label;
    }

    public String getStyle() {
        return style;
    }

    public String getPath() {
        return path;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getLabel() {
        return label;
    }
}
