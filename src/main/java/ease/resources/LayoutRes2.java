package ease.resources;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutRes2 {
    private LayoutRes2() {
    }

    public static final int icon_cpu_cooler_widget = R.layout.icon_cpu_cooler_widget;
    public static final int icon_quick_clean_widget = R.layout.icon_quick_clean_widget;
    public static final int include_layout_icon_widget = R.layout.include_layout_icon_widget;
    public static final int layout_dashboard = R.layout.layout_dashboard;
    public static final int layout_list_widget = R.layout.layout_list_widget;
    public static final int layout_manually_add_widget = R.layout.layout_manually_add_widget;
    public static final int manual_tutorial_item_layout = R.layout.manual_tutorial_item_layout;
    public static final int stripe_battery_appwidget_provider = R.layout.stripe_battery_appwidget_provider;
    public static final int stripe_clean_appwidget_provider = R.layout.stripe_clean_appwidget_provider;
}
