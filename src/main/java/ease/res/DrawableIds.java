package ease.res;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (drawable) under the names the code uses; each is the app's R value of that resource.
 */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int APP_ACTION_BG = R.drawable.app_action_bg;
    public static final int BATTERY_ACTION_BG = R.drawable.battery_action_bg;
    public static final int BOOST_ACTION_BG = R.drawable.boost_action_bg;
    public static final int CPU_ACTION_BG = R.drawable.cpu_action_bg;
    public static final int JUNK_ACTION_BG = R.drawable.junk_action_bg;
    public static final int NOTIFY_ACTION_BG = R.drawable.notify_action_bg;
    public static final int VIRUS_ACTION_BG = R.drawable.virus_action_bg;
    public static final int VIRUS_ICON = R.drawable.virus_icon;
    public static final int icSafeApps = R.drawable.ic_safe_apps;
    public static final int icSafeFiles = R.drawable.ic_safe_files;
}
