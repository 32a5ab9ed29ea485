package ease.scanner;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ease.engine.BaseScanner;
import ease.junk.ImageItem;
import ease.model.JunkItem;

/**
 * The chat app's videos (category 8), handed on as photo list 14. A video kept with its
 * thumbnail ("a.jpg" beside "a.mp4", "a_hd.mp4", "a.mp4.aac") is one item shown by the
 * thumbnail; any other file is an item of its own.
 */
public class AppScanner extends BaseScanner {

    private static final String[] VIDEO_SUFFIXES = {".mp4", "_hd.mp4", ".mp4.aac"};

    public AppScanner(Context context, int taskId) {
        super(context, taskId, 8, 14);
    }

    @Override
    protected List<JunkItem> toItems(List<File> files) {
        Set<File> found = new HashSet<>(files);
        Set<File> grouped = new HashSet<>();
        List<JunkItem> items = new ArrayList<>();
        for (File file : files) {
            String path = file.getPath();
            if (!path.endsWith(".jpg")) {
                continue;
            }
            List<File> parts = new ArrayList<>();
            parts.add(file);
            String base = path.substring(0, path.length() - 4);
            for (String suffix : VIDEO_SUFFIXES) {
                File video = new File(base + suffix);
                if (found.contains(video)) {
                    parts.add(video);
                }
            }
            grouped.addAll(parts);
            items.add(item(new ImageItem(), parts.toArray(new File[0])));
        }
        for (File file : files) {
            if (!grouped.contains(file)) {
                items.add(item(new ImageItem(), file));
            }
        }
        return items;
    }
}
