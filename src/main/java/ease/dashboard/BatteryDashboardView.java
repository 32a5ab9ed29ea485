/*
 * Battery slot of the dashboard widget: it fixes the widget type to DASHBOARD_BATTERY and supplies
 * the battery icon and progress colour, leaving all binding to BaseDashboardView.refresh.
 */
package ease.dashboard;

import android.widget.RemoteViews;

import ease.widgetutil.WidgetType;
import ease.widgetres.ColorRes2;
import ease.widgetres.IntRes;

public final class BatteryDashboardView extends BaseDashboardView {

    public BatteryDashboardView(RemoteViews remoteViews, int position, DashBoardItemInfo dataInfo) {
        super(remoteViews, position, dataInfo, WidgetType.DASHBOARD_BATTERY);
    }

    @Override
    public int getIconResId() {
        return IntRes.batteryIcon;
    }

    @Override
    public int getBackgroundResId() {
        return ColorRes2.batteryProgress;
    }
}
