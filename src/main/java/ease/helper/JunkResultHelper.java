package ease.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.io.Serializable;

/**
 * Opens the done page (NativeDoneActivity) after a job, with the job's type, where it was started
 * from and its result: a byte size (Long, under "result_long", as WxJunkCleanActivity passes it)
 * or a count (Integer, under "result_int"). A null result is left out.
 */
public class JunkResultHelper {

    /** Set to WIDGET_WINDOW_TYPE on launches from a widget, toggle or the wallpaper. */
    public static final String EXTRA_WINDOW_TYPE = "exWindowType";
    public static final int WIDGET_WINDOW_TYPE = 220052;

    /** Named, not a class literal, so this helper builds apart from the done page. */
    private static final String DONE_PAGE = "com.normelia.module.result.NativeDoneActivity";

    private static final String EXTRA_RESULT_LONG = "result_long";
    private static final String EXTRA_RESULT_INT = "result_int";

    private static void open(Activity activity, String resultKey, Serializable result, String fromSource, String type) {
        Intent intent = new Intent().setClassName(activity, DONE_PAGE);
        intent.putExtra("type", type);
        intent.putExtra("from_source", fromSource);
        if (result != null) {
            intent.putExtra(resultKey, result);
        }
        activity.startActivity(intent);
    }

    public static void setResult(Activity activity, Long size, String fromSource, String type) {
        open(activity, EXTRA_RESULT_LONG, size, fromSource, type);
    }

    public static void openResultPage(Activity activity, Long size, String fromSource, String type) {
        open(activity, EXTRA_RESULT_LONG, size, fromSource, type);
    }

    public static void launchResult(Activity activity, Integer count, String fromSource, String type) {
        open(activity, EXTRA_RESULT_INT, count, fromSource, type);
    }

    public static void openResult(Activity activity, Integer count, String fromSource, String type) {
        open(activity, EXTRA_RESULT_INT, count, fromSource, type);
    }

    /**
     * The result the page was opened with, as it was passed: Long, Integer or null.
     */
    public static Object fromIntent(Intent intent) {
        Serializable size = intent.getSerializableExtra(EXTRA_RESULT_LONG);
        return size != null ? size : intent.getSerializableExtra(EXTRA_RESULT_INT);
    }

    /**
     * True for a launch from a widget, toggle or the wallpaper; PhoneBoostActivity reads the same
     * extra. A missing extra counts as a normal launch.
     */
    public static boolean isFromWidget(Intent intent) {
        return intent.getIntExtra(EXTRA_WINDOW_TYPE, 0) == WIDGET_WINDOW_TYPE;
    }

    public static boolean isWidgetIntent(Intent intent) {
        return isFromWidget(intent);
    }

    public static boolean isResultOnly(Intent intent) {
        return isFromWidget(intent);
    }

    public static boolean isToggleRequest(Intent intent) {
        return isFromWidget(intent);
    }

    /**
     * Opens an e-mail draft titled "<app name> feedback", when an e-mail app is there.
     */
    public static void openFeedback(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getApplicationInfo().loadLabel(pm) + " feedback");
        if (intent.resolveActivity(pm) != null) {
            activity.startActivity(intent);
        }
    }
}
