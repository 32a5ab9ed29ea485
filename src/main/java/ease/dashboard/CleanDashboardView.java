/*
 * Clean slot of the dashboard widget: it fixes the widget type to DASHBOARD_CLEAN and supplies the
 * clean icon and progress colour, leaving all binding to BaseDashboardView.refresh.
 */
package ease.dashboard;

import android.widget.RemoteViews;

import ease.widgetutil.WidgetType;
import ease.widgetres.ColorRes2;
import ease.widgetres.IntRes;

public final class CleanDashboardView extends BaseDashboardView {

    public CleanDashboardView(RemoteViews remoteViews, int position, DashBoardItemInfo dataInfo) {
        super(remoteViews, position, dataInfo, WidgetType.DASHBOARD_CLEAN);
    }

    @Override
    public int getIconResId() {
        return IntRes.cleanIcon;
    }

    @Override
    public int getBackgroundResId() {
        return ColorRes2.cleanProgress;
    }
}
