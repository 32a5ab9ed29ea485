/*
 * Builds the dashboard home-screen widget and pushes it to every placed instance of
 * DashboardWidgetProvider. createAllViews makes one RemoteViews and fills three slots in fixed
 * order, boost, clean and battery, each from freshly created item info through bindItem. bindItem
 * picks the BaseDashboardView subclass for the item's type, refreshes that slot and immediately
 * sends a partial update. refreshWidget sends only the clock and date text. The singleton INSTANCE
 * keeps no state between calls.
 */
package ease.dashboard;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.util.TypedValue;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.Utils;
import com.normelia.module.widgets.widgets.dashboard.DashBoardType;
import com.normelia.module.widgets.widgets.dashboard.DashboardWidgetProvider;

import ease.util.FileSizeFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import ease.time.DateProvider;
import ease.timing.FeatureTimer;
import ease.widgetutil.StorageInfo;
import ease.widgetutil.WidgetUtils;
import ease.widgetres.IdRes2;
import ease.widgetres.LayoutRes2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

public final class DashboardWidgetHelper {
    public static final DashboardWidgetHelper INSTANCE = new DashboardWidgetHelper();

    private DashboardWidgetHelper() {
    }

    public final RemoteViews createTimeViews() {
        RemoteViews views = new RemoteViews(Utils.getApp().getPackageName(), LayoutRes2.dashboardWidget);
        // One formatter serves both texts because the pattern is reapplied before each format; the
        // English locale keeps month abbreviations the same on every device.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.ENGLISH);
        Date hourMinute = DateProvider.currentDate();
        formatter.applyPattern("HH:mm");
        String hourMinuteText = formatter.format(hourMinute);
        // The clock size is set to 40sp on each refresh along with the text.
        views.setTextViewTextSize(IdRes2.timeText, TypedValue.COMPLEX_UNIT_SP, 40f);
        views.setTextViewText(IdRes2.timeText, hourMinuteText);
        formatter.applyPattern("MMM dd,yyyy");
        String dateText = formatter.format(hourMinute);
        views.setTextViewText(IdRes2.dateText, dateText);
        return views;
    }

    public final void bindItem(DashBoardItemInfo dataInfo, int position,
                               RemoteViews remoteViews) {
        Intrinsics.checkNotNullParameter(dataInfo, "dataInfo");
        Intrinsics.checkNotNullParameter(remoteViews, "remoteViews");
        BaseDashboardView view;
        switch (dataInfo.getType()) {
            case DashBoardClean:
                view = new CleanDashboardView(remoteViews, position, dataInfo);
                break;
            case DashBoardBattery:
                view = new BatteryDashboardView(remoteViews, position, dataInfo);
                break;
            case DashBoardBoost:
                view = new BoostDashboardView(remoteViews, position, dataInfo);
                break;
            default:
                // A type with no case above throws NoWhenBranchMatchedException instead of leaving
                // view unassigned.
                throw new NoWhenBranchMatchedException();
        }
        view.refresh();
        // The update goes out after each slot is bound, so createAllViews sends one partial update
        // per slot while filling them.
        updateWidget(remoteViews);
    }


    public final RemoteViews createAllViews(boolean notifyRefresh) {
        RemoteViews views = new RemoteViews(Utils.getApp().getPackageName(), LayoutRes2.dashboardWidget);
        bindItem(getItemInfo(DashBoardType.DashBoardBoost), 0, views);
        bindItem(getItemInfo(DashBoardType.DashBoardClean), 1, views);
        bindItem(getItemInfo(DashBoardType.DashBoardBattery), 2, views);
        // With notifyRefresh the complete views are pushed once more after the three per-slot
        // updates.
        if (notifyRefresh) {
            updateWidget(views);
        }
        return views;
    }

    private DashBoardItemInfo getItemInfo(DashBoardType type) {
        DashBoardItemInfo info;
        switch (type) {
            case DashBoardBoost:
                info = createBoostInfo();
                break;
            case DashBoardClean:
                info = createCleanInfo();
                break;
            case DashBoardBattery:
                info = createBatteryInfo();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return info;
    }

    public final DashBoardItemInfo createBatteryInfo() {
        int batteryLevel = WidgetUtils.getBatteryPercent();
        // The same level serves as progress and text, so 76 shows a bar at 76 and the label "76%".
        return new DashBoardItemInfo(DashBoardType.DashBoardBattery, batteryLevel, batteryLevel + "%", "/JunkUI/Activity/BatterySaver");
    }

    public final DashBoardItemInfo createCleanInfo() {
        StorageInfo storageInfo = WidgetUtils.getStorageInfo();
        // The used size becomes a double before dividing, and the int cast truncates: 40 of 128
        // units gives 0.3125 * 100 = 31.25, shown as 31.
        int usedStoragePercentage = (int) ((storageInfo.getUsedSize() * 1.0 / storageInfo.getTotalSize()) * 100);
        String usedStorage = FileSizeFormatter.formatShortFileSize(Utils.getApp(), storageInfo.getUsedSize());
        Intrinsics.checkNotNullExpressionValue(usedStorage, "formatShortFileSize(\n   …rdInfo.usedSize\n        )");
        // Whitespace is removed from the formatted sizes so the label stays compact, for example
        // "12 GB" and "64 GB" become "12GB/64GB".
        String usedStorageText = new Regex("\\s").replace(usedStorage, "");
        String totalStorage = FileSizeFormatter.formatShortFileSize(Utils.getApp(), storageInfo.getTotalSize());
        Intrinsics.checkNotNullExpressionValue(totalStorage, "formatShortFileSize(\n   …dInfo.totalSize\n        )");
        String totalStorageText = new Regex("\\s").replace(totalStorage, "");
        String desc = usedStorageText + "/" + totalStorageText;
        return new DashBoardItemInfo(DashBoardType.DashBoardClean, usedStoragePercentage, desc, "/JunkUI/Activity/JunkClean");
    }

    public final DashBoardItemInfo createBoostInfo() {
        int ramLevel;
        // The RAM figure is random, not measured: when FeatureTimer.isRecent(2) is true it is
        // drawn from 10 to 40, otherwise from 50 to 90, both ends inclusive.
        if (FeatureTimer.isRecent(2)) {
            ramLevel = RangesKt.random(new IntRange(10, 40), Random.Default);
        } else {
            ramLevel = RangesKt.random(new IntRange(50, 90), Random.Default);
        }
        return new DashBoardItemInfo(DashBoardType.DashBoardBoost, ramLevel, ramLevel + "%RAM", "/JunkUI/Activity/PhoneBoost");
    }

    private void updateWidget(RemoteViews remoteViews) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(Utils.getApp());
        ComponentName appWidgetComponentName = new ComponentName(
                Utils.getApp(), DashboardWidgetProvider.class);
        // A partial update merges these views into each instance's current views instead of
        // replacing them, which is why the clock and the slots can be sent separately.
        appWidgetManager.partiallyUpdateAppWidget(
                appWidgetManager.getAppWidgetIds(appWidgetComponentName), remoteViews);
    }


    public final void refreshWidget() {
        updateWidget(createTimeViews());
    }
}
