/*
 * Folder browser that also serves as a copy or move destination picker. Each folder opened becomes
 * a new FileListFragment on the fragment back stack. pathStack mirrors that stack with one path
 * per folder, so showPath and Back can pop both together. The FileExplorerHost and BaseView
 * methods receive navigation and load results, and FileListPresenter loads folders and performs
 * transfers. When the intent carries a view type, the bottom bar lets the user confirm copying or
 * moving the passed files into the current folder; name conflicts come back as per-file replace
 * dialogs.
 */
package com.fm.filemanager.module.fileexplorer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ToastUtils;
import com.normelia.lib.arch.controller.old.PreBaseMVPActivity;
import com.fm.filemanager.adapter.FileItemAdapter;
import com.fm.filemanager.dialog.BottomInputDialog;
import com.fm.filemanager.dialog.SimpleBottomDialog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;

import ease.explorer.ExplorerHelper;
import ease.explorer.FileBrowserController;
import ease.explorer.FileExplorerHost;
import ease.browser.FileIconBinder;
import ease.explorer.FileOperations;
import ease.explorer.FileSorter;
import ease.category.FileCategory;
import ease.filelist.FileListPresenter;
import ease.mvp.BaseView;
import ease.model.FileItem;
import ease.page.FileRepository;
import ease.res.CategoryStringRes;
import ease.res.Colors;
import ease.res.Ids;
import ease.res.Layouts;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class FileExplorerActivity extends PreBaseMVPActivity<FileListPresenter> implements FileExplorerHost, BaseView, View.OnClickListener {
    
    /**
     * Path of the folder last requested. It is null until the first reloadList, and onResume uses
     * that to skip refreshing before anything has loaded.
     */
    private String currentPath = null;
    /**
     * Sorter from the last reloadList, reused for refreshes after Back and on resume.
     */
    private FileSorter pathState;
    
    private FileBrowserController controller;
    private FileIconBinder sorter;
    
    private TextView titleView;
    private ImageView backButton;
    private FloatingActionButton addButton;//floatingactionbutton
    
    private TextView operationLabel;
    private ImageView confirmButton;
    private ImageView closeButton;
    private RelativeLayout operationBar;
    
    private String viewType;
    
    //选中要复制、移动的文件
    private List<FileItem> fileInfos;
    /**
     * Holds one entry per opened folder, oldest first. reloadList, showPath and onBackPressed keep
     * it in step with the fragment back stack.
     */
    private final LinkedList<String> pathStack = new LinkedList<>();
    /**
     * The first showFiles replaces the container content without a back stack entry, so the root
     * folder's fragment is never popped. Later fragments are added on top and pushed onto the back
     * stack.
     */
    private boolean firstPage = true;
    private FragmentTransaction transaction;
    
    /**
     * Filters the manager's fragment list down to FileListFragments and returns the last one in
     * that list, or null when there is none.
     */
    private FileListFragment findFileListFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if(fragments.size() > 0) {
            for(Iterator<Fragment> iterator = fragments.iterator(); iterator.hasNext(); ) {
                Fragment fragment = iterator.next();
                if(!(fragment instanceof FileListFragment)) {
                    iterator.remove();
                }
            }
        }
        if(fragments.size() < 1) {
            return null;
        }
        return (FileListFragment) fragments.get(fragments.size() - 1);
    }
    
    private void onBackButtonClicked(View view) {
        onBackPressed();
    }
    
    private void onCloseButtonClicked(View view) {
        onBackPressed();
    }
    
    @Override
    public View findView(int resId) {
        return findViewById(resId);
    }
    
    /**
     * Ignores any path that the current path string contains but that is not the same path. For
     * example, with current /a/b/c, a request for the ancestor /a/b is skipped. Otherwise the
     * presenter loads the folder and is told whether this is a refresh of the same path or a new
     * folder.
     */
    @Override
    public void reloadList(String path, FileSorter state) {
        String current = this.currentPath;
        // 当前路径包含目标路径且不是同一路径时不再加载
        if(current != null && current.contains(path) && !FileOperations.isSamePath(path, this.currentPath)) {
            return;
        }
        presenter.loadFiles(path, state, FileOperations.isSamePath(path, this.currentPath));
        // The path is pushed only for a new folder, so a same-path reload adds no entry.
        if(!FileOperations.isSamePath(path, this.currentPath)) {
            pathStack.addLast(path);
        }
        // Both fields are updated even on a refresh, so the latest sorter is the one onResume and
        // Back reuse.
        this.currentPath = path;
        this.pathState = state;
    }
    
    @Override
    public void notifyListChanged() {
        FileListFragment fragment = findFileListFragment();
        if(fragment != null) {
            fragment.refreshAdapter();
        }
    }
    
    @Override
    public void appendFiles(List<FileItem> files) {
        // Hands the list to the fragment on screen instead of pushing a new one; nothing happens
        // when no FileListFragment exists.
        FileListFragment fragment = findFileListFragment();
        if(fragment != null) {
            fragment.updateItems(files);
        }
    }
    
    @Override
    public List<FileItem> getAllItems() {
        // Returns an empty list, not null, when no fragment is present.
        if(findFileListFragment() != null) {
            return findFileListFragment().getItems();
        }
        return new ArrayList<>();
    }
    
    @Override
    public void showFiles(List<FileItem> fileInfoList) {
        
        // Each call builds a new adapter and fragment for the list, sharing the binder and
        // controller.
        FileListFragment fragment = FileListFragment.newInstance(new FileItemAdapter(this, fileInfoList, sorter, controller));
        FragmentManager fragmentManager = getSupportFragmentManager();
        
        transaction = fragmentManager.beginTransaction();
        
        if(firstPage) {
            firstPage = false;
            transaction.replace(Ids.fragmentContainer, fragment);
        } else {
            transaction.add(Ids.fragmentContainer, fragment);
            transaction.addToBackStack(null);
        }
        // commitAllowingStateLoss lets the transaction run even after the activity state was
        // saved, at the cost of losing it if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }
    
    @Override
    protected void initView() {
        
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init();
        
        titleView = findViewById(Ids.titleText);
        backButton = findViewById(Ids.backButton);
        FrameLayout frameLayout = findViewById(Ids.searchLayout);
        
        //复制，移动
        operationLabel = findViewById(Ids.operationLabel);
        confirmButton = findViewById(Ids.confirmButton);
        closeButton = findViewById(Ids.closeButton);//复制、移动的取消按钮
        operationBar = findViewById(Ids.operationBar);//复制、移动的operation底部栏
        
        //floating action button
        addButton = findViewById(Ids.addButton);//添加和浮动按钮
        FrameLayout frameLayout1 = findViewById(Ids.titleBar);//标题栏layout
        
        //back button color
        backButton.setColorFilter(getResources().getColor(Colors.backIconTint));
        backButton.setOnClickListener(this::onBackButtonClicked);
        closeButton.setOnClickListener(this::onCloseButtonClicked);
        titleView.setText(CategoryStringRes.explorerTitle);
        addButton.setOnClickListener(this);
    }
    
    @Override
    public int getLayoutId() {
        return Layouts.activityFileExplorer;
    }
    
    @Override
    public void onModeChanged(FileBrowserController.SelectionMode mode) {
        // The new-folder button is hidden in PICK mode and shown in every other mode.
        if(mode == FileBrowserController.SelectionMode.PICK) {
            addButton.setVisibility(View.GONE);
        } else addButton.setVisibility(View.VISIBLE);
    }
    
    @Override
    protected void initData() {
        controller= new FileBrowserController(this);
        sorter = new FileIconBinder();
        if(getIntent() != null) {
            viewType = getIntent().getStringExtra("intentViewType");
            // Null when the extra is absent; the value is then passed unchanged to transferFiles
            // on confirm.
            fileInfos = (List<FileItem>) getIntent().getSerializableExtra("intentFileInfo");
            // Any non-empty view type shows the bar. Only typeCopy and typeMove set a label; other
            // values leave the label as laid out.
            if(!TextUtils.isEmpty(viewType)) {
                //copy or move action
                operationBar.setVisibility(View.VISIBLE);
                //设置copy or move文本
                if(TextUtils.equals(viewType, "typeCopy")) {
                    operationLabel.setText(CategoryStringRes.copyTo);
                } else if(TextUtils.equals(viewType, "typeMove")) {
                    operationLabel.setText(CategoryStringRes.moveTo);
                }
            }
        }
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Transfers into the folder the controller shows at the moment of the click, not
                // the folder shown at launch.
                presenter.transferFiles(fileInfos, controller.getCurrentPath(), viewType);
            }
        });
    }
    
    @Override
    protected void loadData() {
        super.loadData();
        controller.refresh();
    }
    
    @Override
    public void showProcessedFiles(List<FileItem> listBeans) {
        // Opens one dialog per conflicting item, all at once. Confirming one replaces that file in
        // the current folder using the same copy or move type; cancelling just closes that dialog.
        for(FileItem bean : listBeans) {
            SimpleBottomDialog dialog = new SimpleBottomDialog(this);
            dialog.setTitle(getString(CategoryStringRes.fileExistsTitle));
            dialog.setSubtitle(bean.getName() + getString(CategoryStringRes.fileExistsMessage));
            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.replaceFile(bean, controller.getCurrentPath(), viewType);
                    dialog.dismiss();
                }
            });
            dialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击取消
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }
    
    @Override
    public void showPath(String path) {
        // Pops fragments and stack entries from the top until the top entry names the target path,
        // keeping both stacks aligned. With stack [/r, /r/a, /r/a/b] and path /r, two entries and
        // two fragments are popped.
        while(true) {
            String last = this.pathStack.getLast();
            if(FileOperations.isSamePath(last, path)) {
                this.currentPath = path;
                return;
            }
            this.pathStack.removeLast();
            getSupportFragmentManager().popBackStack();
        }
    }
    
    @Override
    protected void onActivityResult(int i, int i1, @Nullable Intent intent) {
        super.onActivityResult(i, i1, intent);
        if(i == 456 && i1 == RESULT_OK) {
            controller.setMode(FileBrowserController.SelectionMode.VIEW);
        }
    }
    
    /**
     * When the controller does not consume Back, the current path moves to the controller's parent
     * and the top stack entry is dropped. super.onBackPressed then pops the top fragment, or
     * finishes the activity when the back stack is empty.
     */
    @Override
    public void onBackPressed() {
        
        if(controller.handleBack()) {
            // 返回键已被 Controller 处理，不再执行 finish
            return;
        }
        
        // Captured before navigateUp changes the path, so the root check below tests the folder
        // being left.
        String oldest = this.currentPath;
        this.currentPath = controller.navigateUp();
        // pollLast returns null on an empty stack instead of throwing.
        this.pathStack.pollLast();
        // 然后执行父类逻辑
        super.onBackPressed();
        // The folder now shown is reloaded as a refresh with the saved sorter, except when the
        // folder just left was the root.
        if(pathState != null) {
            //非主目录，可以返回
            if(!FileOperations.isSamePath(oldest, controller.getRootPath())) {
                //刷新当前路径文件夹
                presenter.loadFiles(controller.getCurrentPath(), pathState, true);
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        if(v.getId() == Ids.addButton) {
            final BottomInputDialog bottomInputDialog = new BottomInputDialog(this);
            bottomInputDialog.setTitleText(getString(CategoryStringRes.newFolderTitle))
                .setHint2(getString(CategoryStringRes.newFolderHint))
                .setConfirmListener(new BottomInputDialog.InputConfirmListener() {
                    @Override
                    public void onConfirm(String data, View dialogInterface) {
                        // The typed name is appended to the current folder path. If FileOperations
                        // reports that the path exists, a toast is shown and the dialog stays
                        // open.
                        String createPath = controller.getCurrentPath() + File.separator + data;
                        if(FileOperations.exists(createPath)) {
                            ToastUtils.showShort(CategoryStringRes.folderAlreadyExists);
                        } else {
                            boolean createSuccess = com.blankj.utilcode.util.FileUtils.createOrExistsDir(createPath);
                            // A failed creation leaves the dialog open. On success the folder is
                            // reloaded as a refresh with a default sorter.
                            if(createSuccess) {
                                bottomInputDialog.dismiss();
                                presenter.loadFiles(controller.getCurrentPath(), new FileSorter(), true);
                            }
                        }
                    }
                })
                .show();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes only after a first load has set both fields, and only in VIEW mode.
        if(currentPath != null && pathState != null) {
            if(controller.getMode() == FileBrowserController.SelectionMode.VIEW) {
                //刷新界面
                presenter.loadFiles(controller.getCurrentPath(), pathState, true);
            }
        }
    }
    
    @Override
    public FileRepository getFileRepository() {
        
        Intent intent = getIntent();
        // Any non-empty intentViewType makes this a path-selection page, which FileCustomHolder
        // uses to hide checkboxes.
        if(intent != null) {
            String viewType = intent.getStringExtra("intentViewType");
            if(!TextUtils.isEmpty(viewType)) {
                return FileRepository.PATH_SELECTED;
            }
        }
        return FileRepository.PHONE_STORAGE;
    }
    
    @Override
    protected FileListPresenter createPresenter() {
        return new FileListPresenter();
    }
    
    @Override
    public void hideLoading() {
    }
    
    @Override
    public void showResult(String viewType) {
        
        // Any type other than typeCopy is reported as a move. After the toast, the folder is
        // reloaded, the operation bar is hidden and RESULT_OK is set, while the activity stays
        // open.
        if(TextUtils.equals(viewType, "typeCopy")) {
            ToastUtils.showShort(CategoryStringRes.copySuccess);
        } else {
            ToastUtils.showShort(CategoryStringRes.moveSuccess);
        }
        //刷新文件列表
        presenter.loadFiles(controller.getCurrentPath(), new FileSorter(), true);
        operationBar.setVisibility(View.GONE);
        // 返回操作成功的结果
        setResult(RESULT_OK, new Intent());
        
    }
    
    @Override
    public void showLoading() {
    }
    
    @Override
    public Context getContext() {
        return this;
    }
    
    @Override
    public FileCategory getStorage() {
        return ExplorerHelper.resolveStorage(this);
    }
}
