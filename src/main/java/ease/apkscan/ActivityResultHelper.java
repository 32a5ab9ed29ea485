package ease.apkscan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.UriPermission;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.Settings;

import androidx.documentfile.provider.DocumentFile;

import ease.app.AppContext;

/**
 * Storage access from Android R (API 30) on: all-files access, granted in the system settings,
 * and access to the Android/data folder, granted once through the system folder picker and kept
 * as a persisted URI permission. Paths under Android/data are then reached as documents of that
 * folder tree.
 */
public class ActivityResultHelper {

    private static final String AUTHORITY = "com.android.externalstorage.documents";
    private static final String DATA_DOCUMENT_ID = "primary:Android/data";
    /** The Android/data folder tree the folder picker grants. */
    private static final Uri DATA_TREE_URI = DocumentsContract.buildTreeDocumentUri(AUTHORITY, DATA_DOCUMENT_ID);

    public static boolean needsAllFilesAccess() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isAndroidR() {
        return needsAllFilesAccess();
    }

    public static boolean supportsAllFilesAccess() {
        return needsAllFilesAccess();
    }

    public static boolean hasAllFilesAccess(Context context) {
        return !needsAllFilesAccess() || Environment.isExternalStorageManager();
    }

    /**
     * Opens the system page where the user grants this app all-files access.
     */
    public static void requestAllFilesAccess(Activity activity, int requestCode) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void requestManageStorage(Activity activity, int requestCode) {
        requestAllFilesAccess(activity, requestCode);
    }

    /**
     * True once the Android/data folder access has been granted and kept.
     */
    public static boolean hasDataDirAccess(Context context) {
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (DATA_TREE_URI.equals(permission.getUri()) && permission.isReadPermission()
                    && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    public static boolean hasFolderPermission(Context context) {
        return hasDataDirAccess(context);
    }

    public static boolean hasDataAccess() {
        return hasDataDirAccess(AppContext.get());
    }

    /**
     * Opens the system folder picker at Android/data, for the user to grant access to it.
     */
    public static void requestDataDirAccess(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri(AUTHORITY, DATA_DOCUMENT_ID));
        activity.startActivityForResult(intent, requestCode);
    }

    public static void requestFolderPermission(Activity activity, int requestCode) {
        requestDataDirAccess(activity, requestCode);
    }

    /**
     * Keeps the access the folder picker returned, when it is the Android/data folder.
     */
    public static void saveDataDirAccess(Intent data, Context context) {
        Uri uri = data.getData();
        if (uri != null && DATA_TREE_URI.equals(uri)) {
            context.getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
    }

    public static void handleFolderResult(Intent data, Context context) {
        saveDataDirAccess(data, context);
    }

    public static void handle(Intent data, Context context) {
        saveDataDirAccess(data, context);
    }

    public static void handleResult(Intent data, Context context) {
        saveDataDirAccess(data, context);
    }

    /**
     * The Android/data document id of a storage path, e.g. primary:Android/data/pkg/cache.
     */
    private static String documentId(String path) {
        String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
        String relative = path.startsWith(root) ? path.substring(root.length()) : path;
        return "primary:" + relative;
    }

    /**
     * The children of a folder under Android/data, as listed through the granted access.
     */
    public static Uri getTreeUri(String path) {
        return DocumentsContract.buildChildDocumentsUriUsingTree(DATA_TREE_URI, documentId(path));
    }

    /**
     * A file or folder under Android/data, reached through the granted access.
     */
    public static DocumentFile getDocumentFile(Context context, String path) {
        return DocumentFile.fromSingleUri(context,
                DocumentsContract.buildDocumentUriUsingTree(DATA_TREE_URI, documentId(path)));
    }
}
