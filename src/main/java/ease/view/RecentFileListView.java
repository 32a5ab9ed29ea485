package ease.view;

import ease.category.FileGroup;
import ease.mvp.BaseListener;

import java.util.List;

/**
 * The recent-files screen as its presenter sees it: it is handed each page's new sections.
 */
public interface RecentFileListView extends BaseListener {
    void onGroupsLoaded(List<FileGroup> data);
}
