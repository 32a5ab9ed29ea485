package ease.widgetutil;

import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import ease.router.RouteRegistry;
import ease.util.DensityUtils;
import ease.widgetguide.WidgetGuide;
import ease.widgetres.WidgetStringRes;

/**
 * What the home-screen widgets need from the device and the launcher: battery and storage
 * figures, the progress ring, the tap that opens a screen, the minute tick and the pin request.
 */
public final class WidgetUtils {
    private static final int RING_SIZE_DP = 56;
    private static final int RING_STROKE_DP = 6;
    private static final int RING_TRACK_COLOR = 0x33000000;

    private WidgetUtils() {
    }

    /**
     * A ring whose arc, from the top and clockwise, covers progress percent of it.
     */
    public static Bitmap createProgressBitmap(int progress, int colorRes) {
        int size = DensityUtils.dpToPx(RING_SIZE_DP);
        float stroke = DensityUtils.dpToPx(RING_STROKE_DP);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        RectF bounds = new RectF(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        paint.setColor(RING_TRACK_COLOR);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(ContextCompat.getColor(Utils.getApp(), colorRes));
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, paint);
        return bitmap;
    }

    /**
     * A tap on the view opens the main screen with the route's screen on top of it, both told they
     * come from this widget.
     */
    public static void bindClickRoute(Context context, RemoteViews remoteViews, int viewId, String routePath, WidgetType type) {
        Intent main = new Intent(context, RouteRegistry.find("/App/Activity/TabMain"));
        main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Intent target = new Intent(context, RouteRegistry.find(routePath));
        for (Intent intent : new Intent[]{main, target}) {
            intent.putExtra("from_source", "from_widget");
            intent.putExtra("style", type.getStyle());
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        // One request code per widget type, so the taps of different slots stay apart.
        PendingIntent pendingIntent = PendingIntent.getActivities(context, type.ordinal(), new Intent[]{main, target}, flags);
        remoteViews.setOnClickPendingIntent(viewId, pendingIntent);
    }

    /**
     * The charge level in percent, from the last battery broadcast; 0 when there is none.
     */
    public static int getBatteryPercent() {
        Intent battery = Utils.getApp().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        return scale > 0 ? level * 100 / scale : 0;
    }

    /**
     * Used and total size of the internal storage (the data partition).
     */
    public static StorageInfo getStorageInfo() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long total = statFs.getBlockCountLong() * statFs.getBlockSizeLong();
        long available = statFs.getAvailableBlocksLong() * statFs.getBlockSizeLong();
        return new StorageInfo(total - available, total);
    }

    /**
     * Milliseconds to the start of the next minute, so the widget clock turns with the real one.
     */
    public static long getRefreshDelay() {
        return 60 * 1000L - System.currentTimeMillis() % (60 * 1000L);
    }

    /**
     * Asks the launcher to place the guide's widget; a toast says so where it cannot.
     */
    public static void openGuide(Activity activity, WidgetGuide guide) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            ToastUtils.showShort(activity.getString(WidgetStringRes.lowVersionToast));
            return;
        }
        AppWidgetManager manager = AppWidgetManager.getInstance(activity);
        if (manager.isRequestPinAppWidgetSupported()) {
            manager.requestPinAppWidget(new ComponentName(activity, guide.getProviderClass()), null, null);
        } else {
            ToastUtils.showShort(activity.getString(WidgetStringRes.thirdLauncherToast));
        }
    }
}
