package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class IconIds {
    private IconIds() {
    }

    public static final int APP_ICON = R.drawable.app_icon;
    public static final int BATTERY_ICON = R.drawable.battery_icon;
    public static final int BOOST_ICON = R.drawable.boost_icon;
    public static final int CPU_ICON = R.drawable.cpu_icon;
    public static final int JUNK_ICON = R.drawable.junk_icon;
    public static final int NOTIFY_ICON = R.drawable.notify_icon;
}
