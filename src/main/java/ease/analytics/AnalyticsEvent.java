package ease.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event's parameters. There is no analytics service here: each parameter added
 * writes the event so far to the log, and nothing more.
 */
public class AnalyticsEvent {

    private static final String TAG = "Analytics";

    private final Map<String, Object> params = new LinkedHashMap<>();

    public AnalyticsEvent put(String key, Object value) {
        params.put(key, value);
        Log.i(TAG, "event " + params);
        return this;
    }

    public AnalyticsEvent send(String key, Object value) {
        return put(key, value);
    }

    public AnalyticsEvent log(String key, Object value) {
        return put(key, value);
    }
}
