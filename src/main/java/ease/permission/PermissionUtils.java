package ease.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import ease.app.AppContext;
import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtils {

    public static PermissionRequestBuilder createBuilder(FragmentActivity activity) {
        return new PermissionRequestBuilder(activity);
    }

    /**
     * Returns true only for PERMISSION_GRANTED; any other result counts as not granted.
     */
    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The storage permissions every scan screen asks for. The other names are the same array.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] permissions = STORAGE_PERMISSIONS;
    public static final String[] REQUIRED_PERMISSIONS = STORAGE_PERMISSIONS;
    public static final String[] REQUEST_CODE = STORAGE_PERMISSIONS;

    /**
     * True when every given permission is granted to the app.
     */
    public static boolean isGranted(String... permissions) {
        return hasPermissions(AppContext.get(), permissions);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return EasyPermissions.hasPermissions(context, permissions);
    }

    /**
     * Storage access as AbsHomeFragment counts it: all-files access from Android R on, both
     * storage permissions before.
     */
    public static boolean hasStoragePermission(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        }
        return hasPermissions(context, STORAGE_PERMISSIONS);
    }

    public static boolean hasStoragePermissions(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean hasPermission(Context context) {
        return hasStoragePermission(context);
    }

    public static boolean hasAllPermissions(Context context) {
        return hasStoragePermission(context);
    }

    /**
     * Usage access, granted by the user in the system settings.
     */
    public static boolean hasUsageStatsPermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName());
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Asks through EasyPermissions, showing the rationale first where the system wants it; the
     * activity hands the results to EasyPermissions.onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... permissions) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, permissions);
    }

    public static void requestPermission(Activity activity, String rationale, int requestCode, String... permissions) {
        requestPermissions(activity, rationale, requestCode, permissions);
    }
}
