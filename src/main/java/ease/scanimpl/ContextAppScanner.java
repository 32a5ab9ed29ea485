package ease.scanimpl;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import ease.appscan.AppScanner;
import ease.junk.DirectoryItem;
import ease.model.JunkItem;
import ease.scanning.FileEntry;

/**
 * Finds the APK package files on the device storage. Each file found is reported as an item
 * (its index, path and size); the result is one entry holding a DirectoryItem per file.
 * App-private folders (Android/data, Android/obb) are not walked.
 */
public class ContextAppScanner extends AppScanner {

    public ContextAppScanner(Context context) {
        super(context);
    }

    @Override
    public void scanAll() {
        final List<FileEntry> results = new ArrayList<>();
        bolts.Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() {
                List<File> apks = new ArrayList<>();
                File root = Environment.getExternalStorageDirectory();
                collectApks(root, new File(root, "Android/data"), new File(root, "Android/obb"), apks);
                List<JunkItem> children = new ArrayList<>();
                for (int i = 0; i < apks.size() && !cancelled; i++) {
                    File apk = apks.get(i);
                    DirectoryItem item = new DirectoryItem();
                    item.setName(apk.getName());
                    List<String> paths = new ArrayList<>();
                    paths.add(apk.getAbsolutePath());
                    item.setPaths(paths);
                    item.setSize(apk.length());
                    children.add(item);
                    notifyItem(i, apk.getAbsolutePath(), i + 1, apks.size(), apk.length());
                }
                FileEntry entry = new FileEntry();
                entry.setChildren(children);
                results.add(entry);
                return null;
            }
        }, cancellationSource.getToken()).continueWith(new bolts.Continuation<Void, Void>() {
            @Override
            public Void then(bolts.Task<Void> task) {
                ScanListener listener = ContextAppScanner.this.listener;
                if (listener != null) {
                    listener.onFinished(results);
                }
                return null;
            }
        }, bolts.Task.UI_THREAD_EXECUTOR);
    }

    private void collectApks(File dir, File dataDir, File obbDir, List<File> apks) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (cancelled) {
                return;
            }
            if (file.isDirectory()) {
                if (!file.equals(dataDir) && !file.equals(obbDir)) {
                    collectApks(file, dataDir, obbDir, apks);
                }
            } else if (file.getName().toLowerCase().endsWith(".apk")) {
                apks.add(file);
            }
        }
    }
}
