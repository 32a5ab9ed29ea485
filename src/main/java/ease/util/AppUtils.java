package ease.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import ease.app.AppContext;

/**
 * Installed-app checks and the system uninstall dialog.
 */
public class AppUtils {

    public static boolean isInstalled(Context context, String packageName) {
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstalled(String packageName) {
        return isInstalled(AppContext.get(), packageName);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return isInstalled(context, packageName);
    }

    /**
     * Asks the system to uninstall the package; the activity gets requestCode back with RESULT_OK
     * once it is gone.
     */
    public static void uninstall(Activity activity, String packageName, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:" + packageName));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
