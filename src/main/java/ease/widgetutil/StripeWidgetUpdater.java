package ease.widgetutil;

import android.widget.RemoteViews;

import ease.widget.RemoteWidget;
import ease.widget.StripeBatteryWidget;
import ease.widget.StripeCleanWidget;
import ease.widget.StripeInfoProvider;
import ease.widget.StripeItemInfo;

/**
 * Builds the views of the two stripe widgets from the device's current figures.
 */
public final class StripeWidgetUpdater {
    public static final StripeWidgetUpdater INSTANCE = new StripeWidgetUpdater();

    private StripeWidgetUpdater() {
    }

    /**
     * notifyRefresh pushes the views to every placed battery stripe.
     */
    public void updateBattery(boolean notifyRefresh) {
        update(new StripeBatteryWidget(), StripeInfoProvider.instance.createBatteryItem(), notifyRefresh);
    }

    /**
     * notifyRefresh pushes the views to every placed clean stripe.
     */
    public void updateClean(boolean notifyRefresh) {
        update(new StripeCleanWidget(), StripeInfoProvider.instance.createStorageItem(), notifyRefresh);
    }

    private void update(RemoteWidget widget, StripeItemInfo itemInfo, boolean notifyRefresh) {
        RemoteViews views = widget.createRemoteViews();
        widget.updateRemoteViews(views, itemInfo);
        if (notifyRefresh) {
            widget.updateWidget(views);
        }
    }
}
