package ease.widgetres;

import com.pithy.clean.expert.hw.R;

/**
 * Resource ids (layout) under the names the code uses; each is the app's R value of that resource.
 */
public final class LayoutRes2 {
    private LayoutRes2() {
    }

    public static final int activity_add_widget = R.layout.activity_add_widget;
    public static final int activity_manual_turorial = R.layout.activity_manual_turorial;
    public static final int dashboardWidget = R.layout.dashboard_widget;
    public static final int dashboard_appwidget_provider = R.layout.dashboard_appwidget_provider;
    public static final int dialog_add_widget_guide = R.layout.dialog_add_widget_guide;
    public static final int icon_boost_widget = R.layout.icon_boost_widget;
    public static final int widgetDashboard = R.layout.dashboard_widget;
    public static final int widget_stripe = R.layout.widget_stripe;
}
