package ease.widget;

import ease.stats.StatisticsManager;

/**
 * Reports to the statistics that a screen opened from a widget (or the wallpaper) was left before
 * it was done.
 */
public class WidgetReporter {

    private static final WidgetReporter INSTANCE = new WidgetReporter();

    public static WidgetReporter getInstance() {
        return INSTANCE;
    }

    public void report() {
        StatisticsManager.logEvent("widget_exit");
    }
}
