package ease.activityresult;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Starts the system uninstaller for a package; the activity gets requestCode back, with
 * RESULT_OK once the package is gone.
 */
public class ActivityResultHelper {

    public static void startForResult(Activity activity, String packageName, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:" + packageName));
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        activity.startActivityForResult(intent, requestCode);
    }
}
