package ease.stats;

import android.util.Log;

import ease.analytics.AnalyticsEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The statistics entry points. There is no statistics service here: events go to the log
 * through AnalyticsEvent, and nothing more.
 */
public class StatisticsManager {

    private static final String TAG = "Statistics";

    /** Fills the parameters of the pages tracked after it is registered. */
    private static Function1<? super AnalyticsEvent, Unit> pageParams;

    public static void init(String appId, String channel) {
        Log.i(TAG, "init " + appId + " channel " + channel);
    }

    public static void reportAppStart() {
        logEvent("app_start");
    }

    public static void logEvent(String name) {
        new AnalyticsEvent().put("name", name);
    }

    /**
     * One event whose parameters the function fills in.
     */
    public static void track(Function1<? super AnalyticsEvent, Unit> fill) {
        fill.invoke(new AnalyticsEvent());
    }

    public static void registerParams(Function1<? super AnalyticsEvent, Unit> fill) {
        pageParams = fill;
    }

    public static void trackPage(String page) {
        AnalyticsEvent event = new AnalyticsEvent();
        if (pageParams != null) {
            pageParams.invoke(event);
        }
        event.put("page", page);
    }
}
