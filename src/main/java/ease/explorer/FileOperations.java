package ease.explorer;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.FileUtils;

import ease.app.AppContext;
import ease.model.FileItem;
import ease.model.FolderInfo;
import ease.util.DateFormatter;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * File-system work of the file screens: paths, existence, rename, delete, copy and move, and
 * reading files into FileItems.
 */
public final class FileOperations {

    /** Authority of the app's FileProvider (declared in the manifest). */
    private static final String AUTHORITY_SUFFIX = ".fileprovider";

    private FileOperations() {
    }

    /** Two paths name the same place, whatever trailing separators they carry. */
    public static boolean isSamePath(String a, String b) {
        if (a == null || b == null) {
            return false;
        }
        return new File(a).getAbsolutePath().equals(new File(b).getAbsolutePath());
    }

    public static String buildPath(String dir, String name) {
        return new File(dir, name).getPath();
    }

    public static String resolvePath(String dir, String name) {
        return buildPath(dir, name);
    }

    public static boolean exists(String path) {
        return new File(path).exists();
    }

    /** Nothing stands at the path yet. */
    public static boolean isFree(String path) {
        return !exists(path);
    }

    /** The target is the source itself. */
    public static boolean isSameTarget(String source, String target) {
        return isSamePath(source, target);
    }

    /** dir is the folder source or lies inside it. */
    public static boolean isIntoItself(String source, String dir) {
        String src = new File(source).getAbsolutePath();
        String target = new File(dir).getAbsolutePath();
        return target.equals(src) || target.startsWith(src + File.separator);
    }

    public static boolean rename(String oldPath, String newPath) {
        return new File(oldPath).renameTo(new File(newPath));
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }

    /** Deletes the folder with everything in it. */
    public static boolean deleteDirectory(File dir) {
        return FileUtils.delete(dir);
    }

    /** Copies a file or a whole folder to target, replacing what stands there. */
    public static boolean copyItem(FileItem item, String target) {
        return FileUtils.copy(item.getPath(), target);
    }

    public static boolean moveItem(String source, String target) {
        return FileUtils.move(source, target);
    }

    /** A content Uri other apps may read, or null when the provider does not cover the path. */
    public static Uri getUri(String path) {
        try {
            return FileProvider.getUriForFile(AppContext.get(),
                    AppContext.get().getPackageName() + AUTHORITY_SUFFIX, new File(path));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Null for a file that is gone. */
    public static FileItem toFileItem(File file) {
        if (!file.exists()) {
            return null;
        }
        return new FileItem(file, DateFormatter.format(file.lastModified(), "yyyy-MM-dd HH:mm:ss"));
    }

    /** The entries of a folder; null when the path is no readable folder. */
    public static FolderInfo getFolderInfo(String path) {
        File[] files = new File(path).listFiles();
        if (files == null) {
            return null;
        }
        return new FolderInfo(new ArrayList<>(Arrays.asList(files)));
    }

    /** Length of a video in ms; 0 when it can't be read. */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }

    /**
     * Adds every file under dir that filter accepts to out, leaving hidden files and folders out.
     */
    public static void collectFiles(File dir, FileFilter filter, List<FileItem> out) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collectFiles(file, filter, out);
            } else if (filter.accept(file)) {
                FileItem item = toFileItem(file);
                if (item != null) {
                    out.add(item);
                }
            }
        }
    }
}
