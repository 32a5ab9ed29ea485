package ease.engine;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ease.junk.DirectoryItem;
import ease.model.CacheDetailItem;
import ease.model.JunkItem;
import ease.scanitem.ScanItem;
import ease.scanner.ScannerListeners;
import ease.scanning.FileEntry;

/**
 * Scans one category of a chat app's folders on the device storage. The scan type (taskId) picks
 * the app's folders; inside them, a folder's name tells the category of the files below it (the
 * nearest named folder wins). The files of this scanner's category are reported one by one, then
 * as one result entry. All callbacks come on the main thread, in order.
 */
public abstract class BaseScanner {

    /** The folders of each chat app, from the storage root, by scan type. */
    private static final Map<Integer, String[]> APP_FOLDERS = new HashMap<>();
    /** Folder names, lower case, and the category of the files under them. */
    private static final Map<String, Integer> CATEGORY_FOLDERS = new HashMap<>();

    static {
        APP_FOLDERS.put(0, new String[]{"tencent/MicroMsg", "Android/data/com.tencent.mm/MicroMsg",
                "Android/data/com.tencent.mm/cache"});
        APP_FOLDERS.put(2, new String[]{"Android/data/com.zhiliaoapp.musically",
                "Android/data/com.ss.android.ugc.trill"});
        // 6 chat cache and received files, 7 pictures, 8 videos, 10 logs, 15 voice messages
        putFolders(6, "cache", "sns", "temp", "download");
        putFolders(7, "image", "image2", "picture");
        putFolders(8, "video");
        putFolders(10, "xlog", "crash", "log");
        putFolders(15, "voice", "voice2");
    }

    private static void putFolders(int category, String... names) {
        for (String name : names) {
            CATEGORY_FOLDERS.put(name, category);
        }
    }

    private final int taskId;
    private final int category;
    /** The photo list type the found items are handed on as (13, 14), or 0 for none. */
    private final int photoType;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected ScanListener listener;
    private ScannerListeners.ItemListener itemListener;
    private volatile boolean cancelled;

    protected BaseScanner(Context context, int taskId, int category, int photoType) {
        this.taskId = taskId;
        this.category = category;
        this.photoType = photoType;
    }

    public void setListener(ScanListener listener) {
        this.listener = listener;
    }

    public void setItemListener(ScannerListeners.ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    public void cancel() {
        cancelled = true;
    }

    public void scanAll() {
        post(() -> listener.onStart());
        new Thread(() -> {
            List<File> files = new ArrayList<>();
            String[] folders = APP_FOLDERS.get(taskId);
            if (folders != null) {
                File root = Environment.getExternalStorageDirectory();
                for (String folder : folders) {
                    collect(new File(root, folder), 0, files);
                }
            }
            long total = 0;
            for (int i = 0; i < files.size() && !cancelled; i++) {
                File file = files.get(i);
                long size = file.length();
                total += size;
                int count = i + 1;
                post(() -> listener.onProgress(category, file.getAbsolutePath(), count, files.size(), size));
            }
            final ScanItem result = new ScanItem();
            result.setChildren(toItems(files));
            final long totalSize = total;
            post(() -> {
                if (itemListener != null && photoType != 0) {
                    itemListener.updateItem(photoType, result);
                    itemListener.removeItem(photoType, result);
                }
                listener.onSizeChanged(totalSize);
                List<FileEntry> results = new ArrayList<>();
                results.add(result);
                listener.onCompleted(results);
            });
        }).start();
    }

    /**
     * One item per file; subclasses make picture items.
     */
    protected List<JunkItem> toItems(List<File> files) {
        List<JunkItem> items = new ArrayList<>();
        for (File file : files) {
            items.add(item(new DirectoryItem(), file));
        }
        return items;
    }

    protected static <T extends CacheDetailItem> T item(T item, File... files) {
        List<String> paths = new ArrayList<>();
        long size = 0;
        for (File file : files) {
            paths.add(file.getAbsolutePath());
            size += file.length();
        }
        item.setName(files[0].getName());
        item.setPaths(paths);
        item.setSize(size);
        return item;
    }

    private void collect(File dir, int parentCategory, List<File> files) {
        Integer named = CATEGORY_FOLDERS.get(dir.getName().toLowerCase());
        int dirCategory = named != null ? named : parentCategory;
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        Arrays.sort(children);
        for (File child : children) {
            if (cancelled) {
                return;
            }
            if (child.isDirectory()) {
                collect(child, dirCategory, files);
            } else if (dirCategory == category) {
                files.add(child);
            }
        }
    }

    /**
     * Callbacks after a cancel are dropped.
     */
    private void post(Runnable callback) {
        mainHandler.post(() -> {
            if (!cancelled && listener != null) {
                callback.run();
            }
        });
    }

    public interface ScanListener {
        void onStart();

        void onProgress(int progress, String text, int rGroup, int rPos, long size);

        void onSizeChanged(long size);

        void onCompleted(List<FileEntry> results);
    }

    /**
     * A listener that does nothing, so callers override only what they need.
     */
    public static class EmptyScanListener implements ScanListener {
        @Override
        public void onStart() {
        }

        @Override
        public void onProgress(int progress, String text, int rGroup, int rPos, long size) {
        }

        @Override
        public void onSizeChanged(long size) {
        }

        @Override
        public void onCompleted(List<FileEntry> results) {
        }
    }
}
