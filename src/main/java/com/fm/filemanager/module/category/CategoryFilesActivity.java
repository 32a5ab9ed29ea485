/*
 * Lists the files of one FileCategory passed in the intent. initData reads the category and
 * creates the FileBrowserController and FileIconBinder, and loadData asks CategoryFilesPresenter
 * to load that category. Results arrive through the ScanListener callbacks: a flat list goes to a
 * FileItemAdapter, grouped sections go to a TimeSortFileAdapter, and onScanFinished shows the
 * empty view. As FileExplorerHost, it lets the controller reload, refresh and query the list, and
 * it maps the category to the page type that row holders read.
 */
package com.fm.filemanager.module.category;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelia.lib.arch.controller.old.PreBaseMVPActivity;
import com.fm.filemanager.adapter.FileItemAdapter;
import com.fm.filemanager.adapter.TimeSortFileAdapter;
import com.gyf.immersionbar.ImmersionBar;

import ease.explorer.ExplorerHelper;
import ease.explorer.FileBrowserController;
import ease.explorer.FileExplorerHost;
import ease.browser.FileIconBinder;
import ease.explorer.FileSorter;
import ease.category.FileCategory;
import ease.category.FileGroup;
import ease.categoryfiles.CategoryFilesPresenter;
import ease.model.FileItem;
import ease.page.FileRepository;
import ease.res.Colors;
import ease.res.Ids;
import ease.res.Layouts;
import ease.listener.ScanListener;

import java.util.List;

public class CategoryFilesActivity extends PreBaseMVPActivity<CategoryFilesPresenter> implements ScanListener, FileExplorerHost {
    
    private TextView titleView;
    private ImageView backButton;
    private RecyclerView recyclerView;
    private View emptyView;
    private ImageView typeIcon;
    private FileItemAdapter fileAdapter;
    private TimeSortFileAdapter timeAdapter;
    
    /**
     * Category read from the intent extra. It stays null when the extra is missing, and reloadList
     * and loadData then pass null to the presenter.
     */
    private FileCategory mMainFunc;
    private FileIconBinder fileSorter;
    private FileBrowserController controller;
    
    @Override
    public View findView(int resId) {
        return findViewById(resId);
    }
    
    /**
     * The path is ignored: this screen reloads the whole category with the given sorter.
     */
    @Override
    public void reloadList(String path, FileSorter sorter) {
        presenter.loadCategory(mMainFunc, sorter);
    }
    
    /**
     * Either adapter may still be null before the first results arrive, so each one is checked,
     * and both are notified when both exist.
     */
    @Override
    public void notifyListChanged() {
        
        if(fileAdapter != null) {
            fileAdapter.notifyDataSetChanged();
        }
        
        if(timeAdapter != null) {
            timeAdapter.notifyDataSetChanged();
        }
        
    }
    
    /**
     * Grouped results. The time adapter is created and installed on the RecyclerView on the first
     * call, and later calls only replace its sections.
     */
    @Override
    public void onThreatsFound(List<FileGroup> sections) {
        emptyView.setVisibility(View.GONE);
        if(timeAdapter == null) {
            timeAdapter = new TimeSortFileAdapter(this,controller);
            recyclerView.setAdapter(timeAdapter);
        }
        timeAdapter.setSections(sections);
    }
    
    /**
     * Uses the flat adapter's items when that adapter exists, and otherwise asks the time adapter.
     */
    @Override
    public List<FileItem> getAllItems() {
        if(fileAdapter != null) {
            return fileAdapter.getItems();
        }
        return timeAdapter.getAllItems();
    }
    
    /**
     * Flat results. The first call creates the adapter with the binder and controller, and later
     * calls swap its items on the same adapter.
     */
    @Override
    public void onFilesFound(List<FileItem> list) {
        emptyView.setVisibility(View.GONE);
        if(fileAdapter == null) {
            fileAdapter = new FileItemAdapter(this, list, fileSorter, controller);
            recyclerView.setAdapter(fileAdapter);
        } else {
            fileAdapter.setItems(list);
        }
    }
    
    @Override
    protected void initView() {
        
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init();
        
        FrameLayout searchFrameLayout = findViewById(Ids.searchLayout);
        //----------------recycler view------------------
        recyclerView = findViewById(Ids.recyclerView);
        backButton = findViewById(Ids.backButton);
        
        //设置empty view
        emptyView = findViewById(Ids.emptyView);
        
        titleView = findViewById(Ids.titleText);
        
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        
        typeIcon = findViewById(Ids.typeIcon);
        
        //back button color
        backButton.setColorFilter(getResources().getColor(Colors.backIconTint));
        
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryFilesActivity.this.finish();
            }
        });
    }
    
    @Override
    public int getLayoutId() {
        return Layouts.activityCategoryFiles;
    }
    
    /**
     * The controller is built with this activity as host. Until mMainFunc is set below,
     * getFileRepository returns PHONE_STORAGE, because a null category matches none of the listed
     * ones.
     */
    @Override
    protected void initData() {
        fileSorter = new FileIconBinder();
        controller = new FileBrowserController(this);
        if(getIntent() != null) {
            mMainFunc = (FileCategory) getIntent().getSerializableExtra("intentMainFunc");
            if(mMainFunc != null) {
                titleView.setText(mMainFunc.getLabel());
            }
            if(typeIcon != null) {
                if(mMainFunc == FileCategory.APK || mMainFunc == FileCategory.DOC) {
                    typeIcon.setVisibility(View.VISIBLE);
                } else {
                    typeIcon.setVisibility(View.GONE);
                }
            }
        }
    }
    
    @Override
    public void onScanFinished() {
        //no file
        emptyView.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void loadData() {
        super.loadData();
        // Each load starts with a fresh default FileSorter; later reloads pass their own sorter
        // through reloadList.
        presenter.loadCategory(mMainFunc, new FileSorter());
    }
    
    @Override
    protected CategoryFilesPresenter createPresenter() {
        return new CategoryFilesPresenter();
    }
    
    /**
     * Only request code 456 with RESULT_OK returns the controller to VIEW mode; any other result
     * leaves the mode as it is.
     */
    @Override
    protected void onActivityResult(int i, int i1, @Nullable Intent intent) {
        super.onActivityResult(i, i1, intent);
        if(i == 456 && i1 == RESULT_OK) {
            controller.setMode(FileBrowserController.SelectionMode.VIEW);
        }
    }
    
    
    @Override
    public void onBackPressed() {
        // The controller gets Back first, and the default handling runs only when handleBack
        // returns false.
        if(controller.handleBack()) {
            // 返回键已被 Controller 处理，不再执行 finish
            return;
        }
        super.onBackPressed();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
    
    /**
     * The listed categories map to RECENT_PAGE, which makes FileCustomHolder put the file size in
     * the info line and hide the detail line. Every other value, including null, maps to
     * PHONE_STORAGE.
     */
    @Override
    public FileRepository getFileRepository() {
        if(mMainFunc == FileCategory.VIDEO || mMainFunc == FileCategory.IMAGE
            || mMainFunc == FileCategory.QQ_FILE || mMainFunc == FileCategory.WECHAT_FILE
            || mMainFunc == FileCategory.FACEBOOK_FILE || mMainFunc == FileCategory.TIKTOK_FILE
            || mMainFunc == FileCategory.WHATSAPP_FILE) {
            return FileRepository.RECENT_PAGE;
        }
        return FileRepository.PHONE_STORAGE;
    }
    
    @Override
    public FileCategory getStorage() {
        return mMainFunc;
    }
    
    /**
     * Mode and path display are delegated to ExplorerHelper, with this activity as the host.
     */
    @Override
    public void onModeChanged(FileBrowserController.SelectionMode mode) {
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
    
}
