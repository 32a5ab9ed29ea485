package ease.tracking;

import android.view.View;

import ease.analytics.AnalyticsEvent;

/**
 * Tracks an event of a view's screen; like AnalyticsEvent it only writes to the log.
 */
public class EventTracker {

    private final View view;

    public EventTracker(View view) {
        this.view = view;
    }

    public void track(String name, String value) {
        new AnalyticsEvent().put("view", view.getClass().getSimpleName()).put(name, value);
    }
}
