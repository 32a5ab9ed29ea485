/*
 * Recursively walks a directory tree and collects the absolute paths of files whose path ends in
 * .apk.
 */
package ease.threat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ApkFinder {

    public static List<String> findApkFiles(File parent) {
        List<String> paths = new ArrayList<>();
        // A matching file argument is returned alone. A non-matching file gets null from listFiles
        // and yields an empty list.
        if (parent.isFile() && parent.getPath().endsWith(".apk")) {
            paths.add(parent.getAbsolutePath());
            return paths;
        }
        File[] files = parent.listFiles();

        // Unreadable directories also return null and add nothing. The suffix test is
        // case-sensitive, so .APK files are skipped.
        if (files != null && files.length > 0) {
            for (File child : files) {
                if (child.isDirectory()) {
                    paths.addAll(findApkFiles(child));
                }
                if (child.isFile() && child.getPath().endsWith(".apk")) {
                    paths.add(child.getAbsolutePath());
                }
            }
        }


        return paths;
    }
}
