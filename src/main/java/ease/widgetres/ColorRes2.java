package ease.widgetres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (color) under the names the code uses; each is the app's R value of that resource.
 */
public final class ColorRes2 {
    private ColorRes2() {
    }

    public static final int batteryProgress = R.color.batteryProgress;
    public static final int boostProgress = R.color.boostProgress;
    public static final int cleanProgress = R.color.cleanProgress;
    public static final int guide_highlight = R.color.guide_highlight;
    public static final int stripe_battery_progress = R.color.stripe_battery_progress;
    public static final int stripe_clean_progress = R.color.stripe_clean_progress;
}
