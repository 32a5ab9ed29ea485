package ease.permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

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
}
