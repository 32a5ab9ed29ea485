/*
 * Fills one of the dashboard widget's three slots in a shared RemoteViews with a progress bitmap,
 * an icon, a description and a click route. Subclasses supply only the icon and progress
 * background resources and fix the widget type. refresh maps the position to that slot's four view
 * ids and delegates to bindViews, which writes everything from the item info.
 */
package ease.dashboard;

import android.app.Application;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.internal.Intrinsics;
import ease.widgetutil.WidgetType;
import ease.widgetutil.WidgetUtils;
import ease.widgetres.IdRes2;

public abstract class BaseDashboardView {
    private final RemoteViews remoteViews;
    private final int position;
    private final DashBoardItemInfo dataInfo;
    private final WidgetType requestParam;

    public BaseDashboardView(RemoteViews remoteViews, int position, DashBoardItemInfo dataInfo, WidgetType requestParam) {
        Intrinsics.checkNotNullParameter(remoteViews, "remoteViews");
        Intrinsics.checkNotNullParameter(dataInfo, "dataInfo");
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        this.remoteViews = remoteViews;
        this.position = position;
        this.dataInfo = dataInfo;
        this.requestParam = requestParam;
    }

    public final void refresh() {
        switch (position) {
            case 0:
                bindViews(IdRes2.firstProgressImage, IdRes2.firstIcon, IdRes2.firstDesc, IdRes2.firstItem);
                break;
            case 1:
                bindViews(IdRes2.secondProgressImage, IdRes2.secondIcon, IdRes2.secondDesc, IdRes2.secondItem);
                break;
            case 2:
                bindViews(IdRes2.thirdProgressImage, IdRes2.thirdIcon, IdRes2.thirdDesc, IdRes2.thirdItem);
                break;
            // Positions other than 0, 1 and 2 match no slot, so the RemoteViews is left untouched.
            default:
                break;
        }
    }

    private void bindViews(@IdRes int bitmapViewId, @IdRes int iconViewId,
                           @IdRes int textViewId, @IdRes int clickViewId) {
        // The bitmap is drawn from the item's progress value and the subclass's background
        // resource, so each slot type gets its own colour.
        Bitmap smallBitmap = WidgetUtils.createProgressBitmap(dataInfo.getProgress(), getBackgroundResId());
        // RemoteViews cannot hold view objects, so the bitmap is applied by naming the ImageView
        // method setImageBitmap, which is called on the target view when the widget renders.
        remoteViews.setBitmap(bitmapViewId, "setImageBitmap", smallBitmap);
        remoteViews.setImageViewResource(iconViewId, getIconResId());
        remoteViews.setTextViewText(textViewId, dataInfo.getDesc());
        Application app = Utils.getApp();
        Intrinsics.checkNotNullExpressionValue(app, "getApp()");
        // The click target gets the item's route path together with the widget type fixed by the
        // subclass.
        WidgetUtils.bindClickRoute(app, remoteViews, clickViewId, dataInfo.getRoutePath(), requestParam);
    }

    public abstract int getIconResId();

    public abstract int getBackgroundResId();
}
