/*
 * Asks the system media scanner to scan one file or every file below a directory, then
 * disconnects. scan stores the target and connects. Once connected, ScanClient walks the tree and
 * queues each file. An atomic counter holds the queued files plus one for the walk itself, so the
 * connection closes only after the walk and every reported scan have finished.
 */
package ease.explorer;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 用于扫描多媒体文件
 *
 */
public class MediaScanner {

    /** MediaScannerConnection. */
    private MediaScannerConnection conn = null;

    private ScanClient client;

    public MediaScanner(Context ctx) {
        if (this.client == null) {
            this.client = new ScanClient();
        }
        if (this.conn == null) {
            this.conn = new MediaScannerConnection(ctx, this.client);
        }
    }

    /** 等待被扫描的文件. */
    private File pendingFile = null;

    /** 等待被扫描文件的mimetype. */
    private String pendingMimeType = null;

    /**
     * Files handed to the connection and not yet reported; the walk itself holds one while it runs.
     */
    private final AtomicInteger unfinished = new AtomicInteger();

    public void scan(File file, String mimeType) {
        this.pendingFile = file;
        this.pendingMimeType = mimeType;
        // Scanning starts only in onMediaScannerConnected; a second scan before that replaces the
        // pending target.
        conn.connect();
    }

    /** MediaScannerConnectionClient实现. */
    class ScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        private void scanRecursive(File pathName, String mimeType) {
            if (pathName.isFile()) {
                unfinished.incrementAndGet();
                conn.scanFile(pathName.getAbsolutePath(), mimeType);
                return;
            }
            File[] files = pathName.listFiles();
            // Paths that are neither a file nor a listable directory give null and are skipped.
            if (files == null) {
                return;
            }
            for (File file : files) {
                scanRecursive(file, mimeType);
            }
        }

        @Override
        public void onMediaScannerConnected() {
            // 扫描所有目录树
            if (pendingFile == null) {
                // With no pending target the method returns and the connection stays open.
                return;
            }
            // 扫描所有文件夹
            unfinished.set(1);
            scanRecursive(pendingFile, pendingMimeType);
            // Releases the walk's own hold. Example: two files take the counter from 1 to 3, this
            // call makes it 2, and the two reports bring it to 0 and disconnect. An empty tree
            // reaches 0 here and disconnects at once.
            onScanCompleted(null, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            // The connection closes once the last queued file is done.
            if (unfinished.decrementAndGet() == 0) {
                conn.disconnect();
            }
        }
    }
}
