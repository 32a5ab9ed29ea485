/*
 * Battery stripe widget: plugs the battery provider, battery icon and battery progress-image value
 * into RemoteWidget's shared fill and update steps.
 */
package ease.widget;

import com.normelia.module.widgets.widgets.list.StripeBatteryProvider;

import ease.widgetres.ColorRes2;
import ease.widgetres.IntRes;
import ease.widgetutil.WidgetType;

/**
 * 电池条带小部件。
 */
public final class StripeBatteryWidget extends RemoteWidget {
    public StripeBatteryWidget() {
        // STRIPE_BATTERY is handed to bindClickRoute whenever item views are filled.
        super(WidgetType.STRIPE_BATTERY);
    }

    @Override
    public Class<StripeBatteryProvider> getProviderClass() {
        return StripeBatteryProvider.class;
    }

    @Override
    public int getIconResId() {
        return IntRes.ic_stripe_battery;
    }

    @Override
    public int getImageSize() {
        return ColorRes2.stripe_battery_progress;
    }
}
