/*
 * Fills and pushes the stripe home-screen widget layout for one widget kind. A caller creates
 * views with createRemoteViews, fills them from a StripeItemInfo with updateRemoteViews, then
 * sends them with updateWidget to every placed instance of the subclass's provider. Subclasses
 * supply only the provider class, the icon resource and the progress-image value. The WidgetType
 * given to the constructor is passed on when the click route is bound.
 */
package ease.widget;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.widget.RemoteViews;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.internal.Intrinsics;
import ease.widgetres.IdRes2;
import ease.widgetres.LayoutRes2;
import ease.widgetutil.WidgetType;
import ease.widgetutil.WidgetUtils;

/**
 * 条带小部件的基础类，提供填充、创建与刷新 RemoteViews 的共用方法。
 */
public abstract class RemoteWidget {
    /**
     * Passed unchanged to bindClickRoute together with the item's route path.
     */
    private final WidgetType requestParam;

    public RemoteWidget(WidgetType requestParam) {
        Intrinsics.checkNotNullParameter(requestParam, "requestParam");
        this.requestParam = requestParam;
    }

    /**
     * 抽象方法：getProviderClass
     * 定义了返回小部件提供者类的抽象方法，具体的实现由子类提供。
     */

    public abstract Class<?> getProviderClass();

    /**
     * 抽象方法：getIconResId
     * 定义了返回小部件图标资源 ID 的抽象方法，具体的实现由子类提供。
     */

    public abstract int getIconResId();

    /**
     * 抽象方法：getImageSize
     * 返回生成进度图片时使用的资源值，具体的实现由子类提供。
     */

    public abstract int getImageSize();

    /**
     * Only records actions on the given views and sends nothing, so updateWidget must follow for
     * the change to appear.
     */
    public final void updateRemoteViews(RemoteViews remoteViews, StripeItemInfo itemInfo) {
        Intrinsics.checkNotNullParameter(remoteViews, "remoteViews");
        Intrinsics.checkNotNullParameter(itemInfo, "itemInfo");
        //更新小部件图片
        Bitmap bitmap = WidgetUtils.createProgressBitmap(itemInfo.getProgress(), getImageSize());
        // The method name is resolved on the target view when the views are applied, so it must
        // name a bitmap setter of that view.
        remoteViews.setBitmap(IdRes2.iv_progress, "setImageBitmap", bitmap);
       //更新小部件图标
        remoteViews.setImageViewResource(IdRes2.iv_icon, getIconResId());
       //更新小部件文本
        remoteViews.setTextViewText(IdRes2.tv_current_data, itemInfo.getCurrentData());
        remoteViews.setTextViewText(IdRes2.tv_desc, itemInfo.getDesc());
        remoteViews.setTextViewText(IdRes2.tv_btn_text, itemInfo.getBtnText());
        //设置跳转
        Application application = Utils.getApp();
        Intrinsics.checkNotNullExpressionValue(application, "getApp()");
        // widget_root is the view id handed over for the click binding.
        WidgetUtils.bindClickRoute(application, remoteViews, IdRes2.widget_root, itemInfo.getRoutePath(), requestParam);
    }

    /**
     * Each call builds fresh views for the widget_stripe layout in the app's own package.
     */
    public final RemoteViews createRemoteViews() {
        return new RemoteViews(Utils.getApp().getPackageName(), LayoutRes2.widget_stripe);
    }

    public final void updateWidget(RemoteViews remoteViews) {
        Intrinsics.checkNotNullParameter(remoteViews, "remoteViews");
        // Asks the manager for every instance bound to this subclass's provider class; if none is
        // placed, the id array is empty.
        AppWidgetManager widgetManager = AppWidgetManager.getInstance(Utils.getApp());
        int[] ids = widgetManager.getAppWidgetIds(new ComponentName(Utils.getApp(), this.getProviderClass()));
        // A partial update merges these actions into each instance's current views instead of
        // replacing them.
        widgetManager.partiallyUpdateAppWidget(ids, remoteViews);
    }
}
