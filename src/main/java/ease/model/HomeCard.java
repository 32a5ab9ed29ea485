package ease.model;

/**
 * A card on the Home tab: its title and the icon shown above it.
 */
public class HomeCard {

    private final String title;
    private final int iconRes;

    /**
     * The call form with defaults: the third argument is optional (bit 4 of mask set means "not
     * given") and no caller reads it, so it is not kept.
     */
    public HomeCard(String title, int iconRes, Object extra, int mask, Object marker) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }
}
