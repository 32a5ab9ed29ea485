package ease.presenter;

import ease.category.FileGroup;
import ease.explorer.FileBrowserController;
import ease.explorer.FileOperations;
import ease.model.FileItem;
import ease.mvp.BasePresenter2;
import ease.rxutils.ItemMapper;
import ease.view.RecentFileListView;
import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Recent files: every file of the device storage, newest first, handed out a page at a time in
 * sections of one age ("2 hours ago") and one kind (images, videos, other files).
 */
public class RecentFilePresenter extends BasePresenter2<RecentFileListView> {

    private static final int PAGE_SIZE = 60;

    /** All files, newest first; read with the first page. */
    private List<FileItem> files;
    /** Index of the first file not handed out yet. */
    private int next;
    /** The section the last page ended with; the next page's first files may still join it. */
    private FileGroup lastGroup;
    private boolean loading;
    /** Counts started loads; a page that arrives from an older load is dropped. */
    private int generation;

    /** Hands the view the sections of the next page; does nothing while a page loads or at the end. */
    public void loadNextPage() {
        if (loading || (files != null && next >= files.size())) {
            return;
        }
        loading = true;
        final List<FileItem> known = files;
        final int load = ++generation;
        addDisposable(Observable.fromCallable(() -> known != null ? known : readRecentFiles())
                .compose(ItemMapper.ioScheduler()).subscribe(all -> {
            if (load != generation) {
                return;
            }
            loading = false;
            files = all;
            int end = Math.min(next + PAGE_SIZE, all.size());
            List<FileItem> page = new ArrayList<>(all.subList(next, end));
            next = end;
            List<FileGroup> groups = groupByAge(page, lastGroup);
            if (!groups.isEmpty()) {
                lastGroup = groups.get(groups.size() - 1);
            }
            view.onGroupsLoaded(groups);
        }));
    }

    /** Reads the storage again and starts over from the first page. */
    public void reload() {
        files = null;
        next = 0;
        lastGroup = null;
        loading = false;
        loadNextPage();
    }

    private static List<FileItem> readRecentFiles() {
        List<FileItem> items = new ArrayList<>();
        FileOperations.collectFiles(new File(FileBrowserController.ROOT_PATH), file -> true, items);
        Collections.sort(items, (a, b) -> Long.compare(b.getLastModified(), a.getLastModified()));
        return items;
    }

    /**
     * Splits files (newest first) into sections: a new section starts where the age label or the
     * kind changes. Kind is the FileTypes code 3 (image) or 4 (video), else 9. Files that fit last
     * are added to it; only the new sections are returned.
     */
    public static List<FileGroup> groupByAge(List<FileItem> files, FileGroup last) {
        List<FileGroup> groups = new ArrayList<>();
        FileGroup current = last;
        for (FileItem item : files) {
            int kind = item.getType() == 3 || item.getType() == 4 ? item.getType() : 9;
            FileGroup probe = new FileGroup();
            probe.setTime(item.getLastModified());
            if (current == null || current.getType() != kind || !current.formatTime().equals(probe.formatTime())) {
                current = probe;
                current.setType(kind);
                groups.add(current);
            }
            current.addFile(item);
        }
        return groups;
    }
}
