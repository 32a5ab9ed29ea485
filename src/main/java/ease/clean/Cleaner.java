package ease.clean;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ease.model.CacheDetailItem;
import ease.model.JunkItem;
import ease.scanning.FileEntry;
import ease.util.FileUtils;

/**
 * Deletes the files of scanned result entries: every path of every child, off the main thread,
 * then reports completion on the main thread.
 */
public class Cleaner {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Cleaner(Context context) {
    }

    public void clean(List<FileEntry> entries, final CleanCallback<Integer> callback) {
        // The caller may clear its lists once it has handed them over, so the paths are taken now.
        final List<String> paths = new ArrayList<>();
        if (entries != null) {
            for (FileEntry entry : entries) {
                for (JunkItem item : entry.getChildren()) {
                    if (item instanceof CacheDetailItem) {
                        paths.addAll(((CacheDetailItem) item).getPaths());
                    }
                }
            }
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (String path : paths) {
                    FileUtils.delete(new File(path));
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onComplete();
                    }
                });
            }
        }).start();
    }

    public interface CleanCallback<T> {
        void onComplete();
    }
}
