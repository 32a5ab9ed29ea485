/*
 * Collects file items under one integer type and one timestamp, and renders that timestamp as a
 * relative age label. The files list is created lazily on the first addFile, so getFiles returns
 * null for a group that never received a file.
 */
package ease.category;

import ease.categoryres.CategoryStringRes;
import ease.common.ResourceStrings;
import ease.model.FileItem;
import ease.util.DateFormatter;

import java.util.ArrayList;
import java.util.List;

public class FileGroup {
    private int type;
    private long time;
    private List<FileItem> files;

    public void addFile(FileItem fileInfo) {
        if (files == null) {
            files = new ArrayList<>();
        }
        files.add(fileInfo);
    }

    public List<FileItem> getFiles() {
        return files;
    }

    public int getType() {
        return type;
    }

    /**
     * Buckets the elapsed seconds into under a minute, minutes, hours, one day, or otherwise a
     * yyyy-MM-dd date. For example, a time set 7,500 s ago gives 7500/3600 = 2 followed by the
     * hour suffix.
     */
    public String formatTime() {
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - time;
        interval = interval / 1000;
        // A time in the future gives a negative interval, skips every relative branch and falls
        // through to the absolute date.
        if (interval < 60 && interval >= 0) {
            return ResourceStrings.getString(CategoryStringRes.O);
        } else if (interval >= 60 && interval < 3600) {
            return (interval / 60) + ResourceStrings.getString(CategoryStringRes.P);
        } else if (interval >= 3600 && interval < 3600 * 24) {
            return (interval / (60 * 60)) + ResourceStrings.getString(CategoryStringRes.J);
        } else if (interval >= 3600 * 24 && interval < 3600 * 24 * 2) {
            // This branch is only reached for 86,400 to 172,799 seconds, so the division always
            // yields 1.
            return (interval / (60 * 60) / 24) + ResourceStrings.getString(CategoryStringRes.g);
        } else {
            return DateFormatter.format(time, "yyyy-MM-dd");
        }
    }


    public void setType(int type) {
        this.type = type;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
