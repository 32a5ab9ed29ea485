package ease.widgetres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (string) under the names the code uses; each is the app's R value of that resource.
 */
public final class WidgetStringRes {
    private WidgetStringRes() {
    }

    public static final int add_widget_guide_end = R.string.add_widget_guide_end;
    public static final int add_widget_guide_highlight = R.string.add_widget_guide_highlight;
    public static final int add_widget_guide_start = R.string.add_widget_guide_start;
    public static final int lowVersionToast = R.string.lowVersionToast;
    public static final int sizeFormat = R.string.sizeFormat;
    public static final int thirdLauncherToast = R.string.thirdLauncherToast;
    public static final int widget_battery_saver = R.string.widget_battery_saver;
    public static final int widget_cpu_cooler = R.string.widget_cpu_cooler;
    public static final int widget_junk_clean = R.string.widget_junk_clean;
    public static final int widget_phone_boost = R.string.widget_phone_boost;
    public static final int widget_storage_used = R.string.widget_storage_used;
    public static final int widget_stripe_battery_btn_text = R.string.widget_stripe_battery_btn_text;
    public static final int widget_stripe_clean_btn_text = R.string.widget_stripe_clean_btn_text;
}
