package ease.widgetres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class IntRes {
    private IntRes() {
    }

    public static final int batteryIcon = R.drawable.battery_icon;
    public static final int boostIcon = R.drawable.boost_icon;
    public static final int cleanIcon = R.drawable.clean_icon;
    public static final int ic_stripe_battery = R.drawable.ic_stripe_battery;
    public static final int ic_stripe_clean = R.drawable.ic_stripe_clean;
    public static final int widget_boost = R.drawable.widget_boost;
    public static final int widget_clean = R.drawable.widget_clean;
    public static final int widget_cooler = R.drawable.widget_cooler;
}
