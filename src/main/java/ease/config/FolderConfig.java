package ease.config;

import java.util.HashMap;

/**
 * The folders on the device storage that count as junk as a whole: each path (relative to the
 * storage root) with the name the junk list shows for it. They hold only files the system or apps
 * make again when needed: thumbnails, temporary files, logs and recovered fragments.
 */
public class FolderConfig {

    public static HashMap<String, String> getFolders() {
        HashMap<String, String> folders = new HashMap<>();
        folders.put("DCIM/.thumbnails", "Thumbnail cache");
        folders.put("Pictures/.thumbnails", "Thumbnail cache");
        folders.put("LOST.DIR", "Lost file fragments");
        folders.put(".tmp", "Temporary files");
        folders.put("tmp", "Temporary files");
        folders.put("temp", "Temporary files");
        folders.put("log", "Log files");
        folders.put("logs", "Log files");
        return folders;
    }
}
