package ease.widgetutil;

/**
 * Which widget a tap came from; sent with the screen it opens. The style is the one the widget's
 * own analytics event uses.
 */
public enum WidgetType {
    DASHBOARD_BATTERY("4_2"),
    DASHBOARD_BOOST("4_2"),
    DASHBOARD_CLEAN("4_2"),
    STRIPE_BATTERY("4_1_battery"),
    STRIPE_CLEAN("4_1_clean");

    private final String style;

    WidgetType(String style) {
        this.style = style;
    }

    public String getStyle() {
        return style;
    }
}
