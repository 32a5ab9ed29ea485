package ease.widgetguide;

import com.normelia.module.widgets.widgets.dashboard.DashboardWidgetProvider;
import com.normelia.module.widgets.widgets.list.StripeBatteryProvider;
import com.normelia.module.widgets.widgets.list.StripeCleanProvider;

/**
 * The widgets the add-widget screen offers to place, each with its provider.
 */
public enum WidgetGuide {
    DASHBOARD(DashboardWidgetProvider.class),
    STRIPE_CLEAN(StripeCleanProvider.class),
    STRIPE_BATTERY(StripeBatteryProvider.class);

    private final Class<?> providerClass;

    WidgetGuide(Class<?> providerClass) {
        this.providerClass = providerClass;
    }

    public Class<?> getProviderClass() {
        return providerClass;
    }
}
