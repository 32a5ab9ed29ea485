package ease.cleaner;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.DocumentsContract;

import androidx.documentfile.provider.DocumentFile;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ease.apkscan.ActivityResultHelper;
import ease.callback.CleanActionCallback;
import ease.model.AppCacheItem;
import ease.model.CacheDetailItem;
import ease.model.JunkItem;
import ease.model.JunkTitleItem;
import io.reactivex.schedulers.Schedulers;

/**
 * Deletes the checked junk of a scan result: set the groups, prepare (which takes the checked
 * rows as they are now), then clean. Files are deleted off the main thread; each cleaned row and
 * the end are reported on the main thread. Unchecked rows are left alone.
 */
public class JunkCleaner {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<JunkItem> items = new ArrayList<>();
    private CleanActionCallback callback;
    private final List<Target> targets = new ArrayList<>();

    /** One checked row: the paths to delete and the size it frees. */
    private static final class Target {
        final List<String> paths;
        final long size;
        /** A plain app row stands for its cache folder, which is emptied, not removed. */
        final boolean keepFolder;

        Target(List<String> paths, long size, boolean keepFolder) {
            this.paths = paths;
            this.size = size;
            this.keepFolder = keepFolder;
        }
    }

    private JunkCleaner(Context context) {
        this.context = context.getApplicationContext();
    }

    public static JunkCleaner get(Context context) {
        return new JunkCleaner(context);
    }

    public JunkCleaner setItems(List<JunkItem> items) {
        this.items = items != null ? new ArrayList<>(items) : new ArrayList<>();
        return this;
    }

    public JunkCleaner setCallback(CleanActionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Collects the checked rows: a checked detail of an app, or a checked app row without details.
     */
    public JunkCleaner prepare() {
        targets.clear();
        for (JunkItem item : items) {
            if (item instanceof JunkTitleItem) {
                for (Object child : ((JunkTitleItem<?>) item).getAppItems()) {
                    addApp((AppCacheItem) child);
                }
            } else if (item instanceof AppCacheItem) {
                addApp((AppCacheItem) item);
            } else if (item instanceof CacheDetailItem) {
                addDetail((CacheDetailItem) item);
            }
        }
        return this;
    }

    private void addApp(AppCacheItem app) {
        List<? extends CacheDetailItem> details = app.getDetailItems();
        if (details != null && !details.isEmpty()) {
            for (CacheDetailItem detail : details) {
                addDetail(detail);
            }
        } else if (app.isSelected()) {
            boolean keepFolder = app.getClass() == AppCacheItem.class;
            targets.add(new Target(app.getPaths(), app.getSize(), keepFolder));
        }
    }

    private void addDetail(CacheDetailItem detail) {
        if (detail.isSelected()) {
            targets.add(new Target(detail.getPaths(), detail.getCacheSize(), false));
        }
    }

    public void clean() {
        final List<Target> work = new ArrayList<>(targets);
        Schedulers.io().scheduleDirect(() -> {
            for (Target target : work) {
                for (String path : target.paths) {
                    delete(path, target.keepFolder);
                }
                final String path = target.paths.isEmpty() ? null : target.paths.get(0);
                mainHandler.post(() -> {
                    if (callback != null) {
                        callback.onItemCleaned(path, target.size);
                    }
                });
            }
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.onCleanFinished();
                }
            });
        });
    }

    private void delete(String path, boolean keepFolder) {
        File file = new File(path);
        if (keepFolder) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        } else {
            deleteRecursively(file);
        }
        // Other apps' Android/data folders are out of plain file access from Android R on; there
        // the granted folder access deletes or empties them.
        if (!file.exists() && path.contains("/Android/data/") && ActivityResultHelper.hasDataAccess()) {
            DocumentFile document = ActivityResultHelper.getDocumentFile(context, path);
            if (document.exists()) {
                if (keepFolder) {
                    // A document reached by a single URI cannot list its children, so they are
                    // queried through the granted tree.
                    Uri children = ActivityResultHelper.getTreeUri(path);
                    Cursor cursor = context.getContentResolver().query(children,
                            new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID}, null, null, null);
                    while (cursor != null && cursor.moveToNext()) {
                        DocumentFile.fromSingleUri(context,
                                DocumentsContract.buildDocumentUriUsingTree(children, cursor.getString(0))).delete();
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                } else {
                    document.delete();
                }
            }
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
