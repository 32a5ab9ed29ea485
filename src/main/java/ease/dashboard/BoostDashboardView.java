/*
 * Boost slot of the dashboard widget: it fixes the widget type to DASHBOARD_BOOST and supplies the
 * boost icon and progress colour, leaving all binding to BaseDashboardView.refresh.
 */
package ease.dashboard;

import android.widget.RemoteViews;

import ease.widgetutil.WidgetType;
import ease.widgetres.ColorRes2;
import ease.widgetres.IntRes;

public final class BoostDashboardView extends BaseDashboardView {

    public BoostDashboardView(RemoteViews remoteViews, int position, DashBoardItemInfo dataInfo) {
        super(remoteViews, position, dataInfo, WidgetType.DASHBOARD_BOOST);
    }

    @Override
    public int getIconResId() {
        return IntRes.boostIcon;
    }

    @Override
    public int getBackgroundResId() {
        return ColorRes2.boostProgress;
    }
}
