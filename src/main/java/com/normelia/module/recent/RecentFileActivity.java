/*
 * Lists recent files grouped into sections, which are loaded page by page from
 * RecentFilePresenter. initPresenter requests the first page, onGroupsLoaded appends each batch of
 * groups to the adapter, and the scroll listener asks for the next page when the last row becomes
 * visible. A FileBrowserController, also passed to the TimeSortFileAdapter, tracks view versus
 * selection mode. The FileExplorerHost methods expose the views, the item list, the storage
 * category and the recent-page repository to that controller and to ExplorerHelper. reloadList
 * clears the sections before reloading.
 */
package com.normelia.module.recent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.normelia.lib.arch.controller.old.PreBaseMVPActivity;
import com.fm.filemanager.adapter.TimeSortFileAdapter;

import ease.category.FileCategory;
import ease.category.FileGroup;
import ease.explorer.ExplorerHelper;
import ease.explorer.FileBrowserController;
import ease.explorer.FileExplorerHost;
import ease.explorer.FileSorter;
import ease.model.FileItem;
import ease.presenter.RecentFilePresenter;
import ease.page.FileRepository;
import ease.res.LayoutIds;
import ease.res.StringRes2;
import ease.res.ViewIds;
import ease.view.RecentFileListView;

import java.util.List;

/**
 * Registered under this route path, so it can be opened by path through ARouter navigation.
 */
@Route(path = "/JunkUI/Activity/RecentFiles")
public class RecentFileActivity extends PreBaseMVPActivity<RecentFilePresenter> implements RecentFileListView, FileExplorerHost {

    private RecyclerView recyclerView;
    private TextView titleView;
    private ImageView backButton;
    private TimeSortFileAdapter adapter;
    private FileBrowserController viewModeController;


    @Override
    public View findView(int id) {
        return findViewById(id);
    }

    @Override
    public void reloadList(String path, FileSorter sortType) {
        // Sections are cleared first, so the reloaded pages are appended to an empty adapter and
        // not after the old ones.
        adapter.getSections().clear();
        presenter.reload();
    }

    @Override
    public void notifyListChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public List<FileItem> getAllItems() {
        return adapter.getAllItems();
    }

    @Override
    protected void initViews() {
        backButton = findViewById(ViewIds.iv_back);
        titleView = findViewById(ViewIds.tv_title);
        recyclerView = findViewById(ViewIds.rv_recent_files);
        FrameLayout ff = findViewById(ViewIds.fl_container);
        ImageView scanView = findViewById(ViewIds.iv_scan);
        // The scan icon is hidden when the layout contains one; a layout without it is tolerated.
        if (scanView!=null)scanView.setVisibility(View.GONE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        viewModeController = new FileBrowserController(this);
        adapter = new TimeSortFileAdapter(this, viewModeController);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // lastVisibleItem is refreshed on every scroll callback and read when the scroll state
            // changes.
            int secondLastVisible = 0, lastVisibleItem = 0;

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // load the next page once the last item is visible
                if (lastVisibleItem + 1 == adapter.getItemCount()) {
                    presenter.loadNextPage();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (Math.abs(linearLayoutManager.findLastVisibleItemPosition() - secondLastVisible) > 0) {
                    secondLastVisible = linearLayoutManager.findLastVisibleItemPosition();
                }
                lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    public void onGroupsLoaded(List<FileGroup> data) {
        // Batches are appended without clearing, so pages build up until reloadList empties the
        // sections.
        adapter.addSections(data);
    }


    @Override
    public int getLayoutId() {
        return LayoutIds.activity_recent_file;
    }

    @Override
    protected void initObservers() {
        titleView.setText(StringRes2.recent_files);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initPresenter() {
        super.initPresenter();
        // The first page is requested as soon as the presenter exists; later pages come from the
        // scroll listener.
        presenter.loadNextPage();
    }

    @Override
    protected RecentFilePresenter createPresenter() {
        return new RecentFilePresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the activity started with request code 456 returns RESULT_OK, the controller is set
        // back to view mode.
        if (requestCode == 456 && resultCode == Activity.RESULT_OK) {
            viewModeController.setMode(FileBrowserController.SelectionMode.VIEW);
        }


    }
    @Override
    public void onBackPressed() {
        // If the controller reports that it handled the back press, the activity stays open.
        if (viewModeController.handleBack()) return;
        super.onBackPressed();
    }


    @Override
    public FileRepository getFileRepository() {
        return FileRepository.RECENT_PAGE;
    }

    @Override
    public void onModeChanged(FileBrowserController.SelectionMode mode) {
        // Mode changes reported by the controller are applied to the views through ExplorerHelper.
        ExplorerHelper.applyMode(this, mode);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showPath(String path) {
        ExplorerHelper.applyPath(this, path);
    }

    @Override
    public FileCategory getStorage() {
        return ExplorerHelper.resolveStorage(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
