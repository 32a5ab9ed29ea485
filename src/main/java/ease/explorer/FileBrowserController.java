/*
 * Runs a file browser screen on top of a FileExplorerHost. The host supplies views, the context,
 * the item list and reloading, while this controller keeps the current path, the selection mode
 * and the list of selected items. Clicks and checkbox changes come in through onItemClick and
 * onItemChecked. Entering PICK mode slides up the bottom toolbar; returning to VIEW hides it,
 * closes the details panel and clears the selection. The toolbar actions act on the selected
 * items, and all of them except open-with end by returning to VIEW. Navigation changes
 * currentPath, then refresh or navigate asks the host to reload or show that path and redraws the
 * breadcrumb.
 */
package ease.explorer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.fm.filemanager.dialog.BottomInputDialog;
import com.fm.filemanager.dialog.CustomSortDialog;
import com.fm.filemanager.dialog.SimpleBottomDialog;
import com.fm.filemanager.holder.AbsFileItemViewHolder;
import com.fm.filemanager.holder.CheckableItemHolder;
import com.fm.filemanager.module.fileexplorer.FileExplorerActivity;

import ease.page.FileRepository;
import ease.util.FileSizeFormatter;
import ease.model.FileItem;
import ease.res.Colors;
import ease.res.Drawables;
import ease.res.Layouts;
import ease.res.Strings;
import ease.res.ViewIds;
import ease.common.ResourceStrings;
import ease.util.ScreenUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 管理文件浏览界面中多项选择、导航、工具操作、信息面板控制等。
 *
 */
public class FileBrowserController implements View.OnClickListener {

    /**
     * Read once when the class loads. Breadcrumbs, navigateUp and the info dialog all treat paths
     * as lying under this root.
     */
    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath();
    private final FileExplorerHost host;
    private final Context context;
    /**
     * Holds the sort key chosen in the sort dialog and is passed to the host on every reload.
     */
    private final FileSorter sorter;
    /**
     * Starts at ROOT_PATH. updateBreadcrumb strips the first ROOT_PATH.length() characters, so
     * this path must stay under ROOT_PATH.
     */
    private String currentPath;
    /**
     * Starts in VIEW and changes only through setMode, so the UI update runs once for each real
     * change.
     */
    private SelectionMode mode = SelectionMode.VIEW;
    /**
     * Items in the order they were checked. selectAll and clearSelection keep the items' own
     * selected flags in step with this list.
     */
    private final List<FileItem> selectedItems = new ArrayList<>();
    /**
     * Views are looked up during construction, so the host's layout and context must already be
     * available when this runs.
     */
    public FileBrowserController(FileExplorerHost host) {
        this.host = host;
        this.context = host.getContext();
        this.sorter = new FileSorter();
        this.currentPath = ROOT_PATH;
        initViews();
    }

    /**
     * PICK is the multi-select state with the bottom toolbar shown; VIEW is plain browsing, where
     * a tap opens the item.
     */
    public enum SelectionMode {
        PICK, VIEW
    }


    /**
     * Slides the bottom toolbar; started when entering PICK and reversed when leaving it. Stays
     * null if the host has no bottom toolbar.
     */
    private ObjectAnimator slideAnimator;
    private View animatedPanel;
    private LinearLayout selectionPanel;
    private View closeView;
    private ImageView deleteButton, shareButton, copyButton, moveButton, detailsToggleButton;
    private TextView infoButton, renameButton, openWithButton;

    /**
     * Created on the first delete click and reused afterwards.
     */
    private SimpleBottomDialog deleteDialog;

    /**
     * Called only from setMode after the mode has really changed. Leaving PICK closes the details
     * panel and drops the selection before the host is told, so the host sees an empty selection
     * in VIEW.
     */
    private void applyModeUi() {
        if (mode == SelectionMode.PICK) {
            pickModeBar.setVisibility(View.VISIBLE);
            slideAnimator.start();
        } else {
            pickModeBar.setVisibility(View.GONE);
            slideAnimator.reverse();
            setDetailsVisible(false);
            clearSelection();
        }
        host.onModeChanged(mode);
    }

    /**
     * Unlike refresh, this neither clears the selection nor reloads with the sorter; it only asks
     * the host to show currentPath and redraws the breadcrumb.
     */
    private void navigate() {
        host.showPath(currentPath);
        updateBreadcrumb();
    }

    /**
     * Returns true as soon as one selected item is a directory, and false for an empty selection.
     */
    private boolean hasDirectorySelected() {
        if (selectedItems.size() > 0) {
            for (FileItem f : selectedItems) {
                if (f.isDirectory())
                    return true;
            }
        }
        return false;
    }

    private void initViews() {
        initBreadcrumb();
        initToolbar();
        initDetailViews();
    }

    private void initDetailViews() {
        // Every step below, including the button listeners, runs only when the bottom toolbar view
        // exists; otherwise those fields stay null.
        animatedPanel = host.findView(ViewIds.bottomToolbar);
        if (animatedPanel != null) {
            // Moves the panel from a full screen height below its place up to 0, so start() slides
            // the toolbar up and reverse() slides it down.
            slideAnimator = ObjectAnimator.ofFloat(animatedPanel, View.TRANSLATION_Y, ScreenUtil.getScreenHeight(), 0f);
            slideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    if (animatedPanel != null) {
                        if (animatedPanel.getVisibility() == View.VISIBLE) {
                            animatedPanel.setVisibility(View.GONE);
                        } else {
                            animatedPanel.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            slideAnimator.setDuration(100);

            deleteButton = (ImageView) host.findView(ViewIds.btnDelete);
            shareButton = (ImageView) host.findView(ViewIds.btnShare);
            copyButton = (ImageView) host.findView(ViewIds.btnCopy);
            moveButton = (ImageView) host.findView(ViewIds.btnMove);
            detailsToggleButton = (ImageView) host.findView(ViewIds.btnMore);

            infoButton = (TextView) host.findView(ViewIds.tvInfo);
            renameButton = (TextView) host.findView(ViewIds.tvRename);
            openWithButton = (TextView) host.findView(ViewIds.tvOpenWith);

            infoButton.setOnClickListener(this);
            renameButton.setOnClickListener(this);
            openWithButton.setOnClickListener(this);

            // Mask behind the details panel; tapping it closes the panel.
            closeView = host.findView(ViewIds.viewMask);
            shareButton.setOnClickListener(this);

            // Details panel holding info, rename and open-with, shown through the more button.
            selectionPanel = (LinearLayout) host.findView(ViewIds.layoutMoreMenu);
            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setDetailsVisible(false);
                }
            });

            deleteButton.setOnClickListener(this);
            copyButton.setOnClickListener(this);
            moveButton.setOnClickListener(this);
            detailsToggleButton.setOnClickListener(this);
        }
    }

    private LinearLayout breadcrumbContainer;
    private HorizontalScrollView breadcrumbScroll;
    private TextView pathText;

    private void initBreadcrumb() {
        breadcrumbContainer = (LinearLayout) host.findView(ViewIds.layoutBreadcrumb);
        breadcrumbScroll = (HorizontalScrollView) host.findView(ViewIds.scrollBreadcrumb);
        pathText = (TextView) host.findView(ViewIds.tvRoot);
        // Breadcrumb wiring is skipped unless all three views exist; updateBreadcrumb checks the
        // same condition.
        if (pathText != null && breadcrumbContainer != null && breadcrumbScroll != null) {
            pathText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The root label jumps back to ROOT_PATH through navigate, so the list is
                    // shown but not reloaded, and the selection is kept.
                    currentPath = ROOT_PATH;
                    navigate();
                }
            });
            // Runs on every layout pass and keeps the scroll at its right end, so the deepest
            // crumb stays in view as crumbs are added.
            breadcrumbScroll.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            breadcrumbScroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                        }
                    }
            );
        }
    }

    private RelativeLayout pickModeBar;
    private ImageView sortButton, viewModeButton;
    private AppCompatCheckBox selectAllCheckBox;
    private TextView selectedCountText;

    private void initToolbar() {
        // Each of these views may be missing; listeners are attached only to the ones found.
        pickModeBar = (RelativeLayout) host.findView(ViewIds.layoutPickBar);
        sortButton = (ImageView) host.findView(ViewIds.ivSort);
        selectAllCheckBox = (AppCompatCheckBox) host.findView(ViewIds.cbSelectAll);
        selectedCountText = (TextView) host.findView(ViewIds.tvSelectedCount);
        // Close icon of the pick bar; tapping it leaves PICK mode.
        viewModeButton = (ImageView) host.findView(ViewIds.ivClosePick);

        if (sortButton != null) {
            sortButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CustomSortDialog dialog = new CustomSortDialog(context);
                    dialog.setType(host.getStorage());
                    dialog.setOnSortSelectedListener(new CustomSortDialog.SortSelectedListener() {
                        @Override
                        public void onSortSelected(View view, String dbKey, String label) {
                            // Only the key drives the order, through FileSorter.getComparator.
                            // refresh then reloads the list with it, which also clears the
                            // selection.
                            sorter.setSortKey(dbKey);
                            sorter.setSortLabel(label);
                            refresh();
                        }
                    });
                    dialog.show();
                }
            });
        }

        if (viewModeButton != null) {
            viewModeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMode(SelectionMode.VIEW);
                    clearSelection();
                }
            });
        }

        if (selectAllCheckBox != null) {
            selectAllCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // isChecked already reflects the tap. A tap that checks the box selects
                    // everything, and a tap that unchecks it empties the selection and returns to
                    // VIEW.
                    selectAll(selectAllCheckBox.isChecked());
                }
            });
        }
    }

    /**
     * Showing the panel changes open-with only when exactly one item is selected, hiding it for a
     * directory; with any other count it keeps its last state. The toggle button gets the accent
     * tint while the panel is open and the primary tint when it is closed.
     */
    private void setDetailsVisible(boolean show) {
        if (show) {
            if (selectedItems.size() == 1) {
                if (selectedItems.get(0).isDirectory()) {
                    openWithButton.setVisibility(View.GONE);
                } else {
                    openWithButton.setVisibility(View.VISIBLE);
                }
            }
            selectionPanel.setVisibility(View.VISIBLE);
            closeView.setVisibility(View.VISIBLE);
            detailsToggleButton.setBackgroundResource(Drawables.bgIconSelected);
            detailsToggleButton.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(Colors.accent)));
        } else {
            selectionPanel.setVisibility(View.GONE);
            closeView.setVisibility(View.GONE);
            detailsToggleButton.setBackgroundResource(Drawables.bgIconNormal);
            detailsToggleButton.setImageTintList(ColorStateList.valueOf(context.getResources().getColor(Colors.primary)));
        }
    }

    /**
     * The more button's container appears only when exactly one item is selected. The share
     * container is hidden whenever the selection contains a directory.
     */
    private void updateButtons() {
        int count = selectedItems.size();
        if (count == 1) {
            ((ViewGroup) detailsToggleButton.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((ViewGroup) detailsToggleButton.getParent()).setVisibility(View.GONE);
        }
        if (shareButton != null && shareButton.getParent() != null) {
            ((ViewGroup) shareButton.getParent()).setVisibility(hasDirectorySelected() ? View.GONE : View.VISIBLE);
        }
    }


    private void updateSelectionCount() {
        // Strings.selectedCount is a format string filled with the selection size.
        selectedCountText.setText(context.getString(Strings.selectedCount, selectedItems.size()));
    }

    private void updateBreadcrumb() {
        if (pathText != null && breadcrumbContainer != null && breadcrumbScroll != null) {
            // At the root the label takes the primary color and no trailing separator. Below the
            // root it gets " >" and the secondary color, and crumbs follow it.
            boolean isRoot = FileOperations.isSamePath(currentPath, ROOT_PATH);
            pathText.setTextColor(ContextCompat.getColor(context, isRoot ? Colors.primary : Colors.secondary));
            pathText.setText(context.getString(Strings.rootPath, isRoot ? "" : " >"));

            // 获取根路径
            String path = ROOT_PATH;
            // 获取相对根路径下各文件层级名称
            String pathFile = currentPath.substring(path.length());
            // Example: for root /r and current path /r/a/b, the remainder /a/b splits into "", "a"
            // and "b". The empty first part is skipped, giving "a >" linked to /r/a and "b" linked
            // to /r/a/b.
            String[] names = pathFile.split(File.separator);
            // Each crumb's target is built up from the root, one part at a time.
            StringBuilder nav = new StringBuilder(path);
            // All crumbs are rebuilt from scratch on every call.
            breadcrumbContainer.removeAllViews();
            for (int i = 0; i < names.length; i++) {
                if (!TextUtils.isEmpty(names[i])) {
                    nav.append(File.separator);
                    nav.append(names[i]);
                    final String url = nav.toString();
                    // Only the last part has no separator and is colored as the current folder.
                    String suffix = i < names.length - 1 ? " >" : "";
                    TextView crumb = createCrumb(String.format("%s%s", names[i], suffix), url, i == names.length - 1);
                    breadcrumbContainer.addView(crumb);
                }
            }
        }
    }

    /**
     * Sets the flag on every host item. Selecting makes the selection the full host list;
     * unselecting empties it and returns to VIEW. notifyListChanged lets the list redraw the
     * changed flags.
     */
    private void selectAll(boolean select) {
        List<FileItem> items = host.getAllItems();
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(select);
        }
        if (select) {
            selectedItems.clear();
            selectedItems.addAll(items);
        } else {
            selectedItems.clear();
            setMode(SelectionMode.VIEW);
        }
        updateButtons();
        updateSelectionCount();
        host.notifyListChanged();
    }

    /**
     * Unsets the flag on each chosen item before emptying the list. The host is notified only if
     * something was selected.
     */
    private void clearSelection() {
        if (selectedItems.size() > 0) {
            for (FileItem f : selectedItems) {
                f.setSelected(false);
            }
            selectedItems.clear();
            host.notifyListChanged();
        }
    }

    private void deleteSelected() {
        if (selectedItems.size() > 0) {
            // Copies the selection, so the background loop is not affected by changes on the UI
            // thread, including the clear that refresh makes afterwards.
            final List<FileItem> toDelete = new ArrayList<>(selectedItems);
            bolts.Task.call(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    boolean success = true;
                    // Stops at the first failed delete, so later items stay in place and the
                    // result is false.
                    for (FileItem f : toDelete) {
                        File file = new File(f.getPath());
                        if (f.isDirectory()) {
                            success = FileOperations.deleteDirectory(file);
                        } else {
                            success = FileOperations.deleteFile(file);
                        }
                        if (!success) {
                            break;
                        }
                    }
                    return success;
                }
            }, bolts.Task.BACKGROUND_EXECUTOR).continueWithTask(new bolts.Continuation<Boolean, bolts.Task<Void>>() {
                @Override
                public bolts.Task<Void> then(bolts.Task<Boolean> task) {
                    // Runs on the UI thread. It reloads the list (which clears the selection and
                    // returns to VIEW), closes the confirm dialog and reports the outcome.
                    refresh();
                    deleteDialog.dismiss();
                    if (task.getResult()) {
                        ToastUtils.showShort(Strings.deleteSuccess); // 删除成功
                    } else {
                        ToastUtils.showShort(Strings.deleteFailed); // 删除失败
                    }
                    return null;
                }
            }, bolts.Task.UI_THREAD_EXECUTOR);
        }
    }

    // ---------------------------------------------------------------------- 导航 ----

    private TextView createCrumb(String name, final String path, boolean isCurrent) {
        // Inflated with no parent, so the layout's root layout parameters are not applied; addView
        // in updateBreadcrumb attaches it with the container's defaults.
        TextView crumb = (TextView) LayoutInflater.from(context).inflate(Layouts.itemBreadcrumb, null);
        crumb.setText(name);
        crumb.setTextColor(ContextCompat.getColor(context, isCurrent ? Colors.primary : Colors.secondary));
        crumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A crumb jumps to its built-up path through navigate, so the selection is not
                // cleared.
                currentPath = path;
                navigate();
            }
        });
        return crumb;
    }

    /**
     * Expects the item's selected flag to be set already. A checked item switches to PICK and is
     * appended; an unchecked item is removed, and the last removal returns to VIEW. The select-all
     * box is ticked when the selection size equals the host's item count, for example 5 of 5.
     */
    public void onItemChecked(FileItem file) {
        if (file.isSelected()) {
            setMode(SelectionMode.PICK);
            selectedItems.add(file);
        } else {
            selectedItems.remove(file);
            if (selectedItems.size() == 0) {
                setMode(SelectionMode.VIEW);
            }
        }
        updateButtons();
        selectAllCheckBox.setChecked(selectedItems.size() == host.getAllItems().size());
        updateSelectionCount();
    }

    /**
     * The order matters. Flags are cleared on the old items before the host reloads currentPath
     * with the current sorter. The mode drops to VIEW last, which runs applyModeUi only if the
     * mode was PICK.
     */
    public void refresh() {
        clearSelection();
        updateBreadcrumb();
        host.reloadList(currentPath, sorter);
        setMode(SelectionMode.VIEW);
    }

    /**
     * Does nothing when the mode is unchanged, so the slide animation is not run again.
     */
    public void setMode(SelectionMode mode) {
        if (this.mode != mode) {
            this.mode = mode;
            applyModeUi();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btnDelete) {
            // 删除
            if (deleteDialog == null) {
                // Built once. Its positive button runs deleteSelected, which dismisses the dialog
                // when the deletion finishes.
                deleteDialog = new SimpleBottomDialog(context);
                deleteDialog.setTitle(Strings.deleteTitle);
                deleteDialog.setSubtitleResId(Strings.deleteConfirm);
                deleteDialog.setNegativeListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteSelected();
                    }
                });
            }
            deleteDialog.show();
        } else if (v.getId() == ViewIds.btnShare) {
            // 分享
            if (selectedItems.size() > 0) {
                // Items whose path gives no URI are left out of the share.
                ArrayList<Uri> imageUris = new ArrayList<Uri>(); // 初始化分享的uri列表
                for (FileItem f : selectedItems) {
                    Uri uri = FileOperations.getUri(f.getPath());
                    if (uri != null) {
                        imageUris.add(uri);
                    }
                }
                // ACTION_SEND_MULTIPLE with an EXTRA_STREAM list and the wildcard type lets any
                // app that accepts several streams appear in the chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
                // 分享类型
                shareIntent.setType("*/*");
                context.startActivity(Intent.createChooser(shareIntent, context.getString(Strings.shareTo)));
            }
            // Runs even when nothing was selected.
            setMode(SelectionMode.VIEW);
        } else if (v.getId() == ViewIds.btnCopy) {
            // 复制到
            Intent intent = new Intent(context, FileExplorerActivity.class);
            // The explorer activity gets the action in intentViewType and a copy of the selection
            // in intentFileInfo; setMode just below clears the original list.
            intent.putExtra("intentViewType", "typeCopy");
            intent.putExtra("intentFileInfo", new ArrayList<>(selectedItems));
            ((Activity) context).startActivityForResult(intent, 456);
            setMode(SelectionMode.VIEW);
        } else if (v.getId() == ViewIds.btnMove) {
            // 移动到
            Intent intent = new Intent(context, FileExplorerActivity.class);
            // Same as copy, with typeMove as the view type and the same request code 456.
            intent.putExtra("intentViewType", "typeMove");
            intent.putExtra("intentFileInfo", new ArrayList<>(selectedItems));
            ((Activity) context).startActivityForResult(intent, 456);
            setMode(SelectionMode.VIEW);
        } else if (v.getId() == ViewIds.btnMore) {
            // 详情面板
            setDetailsVisible(selectionPanel.getVisibility() != View.VISIBLE);
        } else if (v.getId() == ViewIds.tvInfo) {
            // 详情
            if (selectedItems.size() == 1) {
                // Details open only for exactly one selected item; any other count shows a toast
                // instead.
                final SimpleBottomDialog infoDialog = new SimpleBottomDialog(context);
                infoDialog.setTitle(Strings.detailsTitle);
                infoDialog.setPositiveHidden(true);
                final FileItem fileItem = selectedItems.get(0);
                // A file shows its stored size at once.
                String size = FileSizeFormatter.format(context, fileItem.getSize());
                if (fileItem.isDirectory()) {
                    // 文件夹先显示占位文字，异步计算出大小后再更新
                    size = context.getString(Strings.calculating);
                    // A directory starts with a placeholder. SizeCalculator later reports the
                    // total, and the callback rewrites the whole content with the computed size.
                    new SizeCalculator(new SizeCallback() {
                        @Override
                        public void onSizeComputed(long totalSize) {
                            // 更改文件夹大小
                            infoDialog.setContent(context.getString(Strings.labelName) + fileItem.getName() + "\n" +
                                    context.getString(Strings.labelPath) + fileItem.getPath().replace(ROOT_PATH,
                                            ResourceStrings.getString(Strings.internalStorage)) + "\n" +
                                    context.getString(Strings.labelSize) + FileSizeFormatter.format(context, totalSize) + "\n" +
                                    context.getString(Strings.labelInfo) + fileItem.getInfo());
                        }
                    }).calculate(fileItem.getPath());
                }

                // The shown path swaps the ROOT_PATH prefix for the internal-storage label; for
                // example /r/a/b.txt becomes that label followed by /a/b.txt.
                infoDialog.setContent(context.getString(Strings.labelName) + fileItem.getName() + "\n" +
                        context.getString(Strings.labelPath) + fileItem.getPath().replace(ROOT_PATH,
                                ResourceStrings.getString(Strings.internalStorage)) + "\n" +
                        context.getString(Strings.labelSize) + size + "\n" +
                        context.getString(Strings.labelInfo) + fileItem.getInfo());
                infoDialog.show();
            } else {
                ToastUtils.showShort(Strings.selectSingleItem);
            }
            // Returns to VIEW and clears the selection while the dialog stays open; the dialog
            // keeps its own reference to the item.
            setMode(SelectionMode.VIEW);
        } else if (v.getId() == ViewIds.tvRename) {
            // 重命名
            if (selectedItems.size() == 1) {
                // Captured before setMode below clears the selection, so the confirm callback
                // still knows which file to rename.
                final FileItem fileItem = selectedItems.get(0);
                final BottomInputDialog renameDialog = new BottomInputDialog(context);
                com.blankj.utilcode.util.FileUtils.getFileNameNoExtension(fileItem.getPath());
                // 获取文件后缀
                String suffix = com.blankj.utilcode.util.FileUtils.getFileExtension(fileItem.getPath());
                // The input starts with the full current name, including its extension.
                renameDialog.setTitleText(ResourceStrings.getString(Strings.renameTitle)).setHint2(context.getString(Strings.renameHint))
                        .setDefaultText(fileItem.getName())
                        .setConfirmListener(new BottomInputDialog.InputConfirmListener() {
                            @Override
                            public void onConfirm(String newName, final View v) {
                                // The new name is resolved against the item's own folder.
                                final String newPath = FileOperations.buildPath(new File(fileItem.getPath()).getParent(), newName);
                                // An existing target only shows a toast and leaves the dialog open
                                // for another name.
                                if (FileOperations.exists(newPath)) {
                                    // 同名提醒
                                    ToastUtils.showShort(Strings.fileExists);
                                } else {
                                    // 获取新名字的文件后缀
                                    String newSuffix = com.blankj.utilcode.util.FileUtils.getFileExtension(newPath);
                                    // The extension check compares exact text, so renaming a.txt
                                    // to a.TXT counts as a change and asks for confirmation.
                                    if (!TextUtils.equals(newSuffix, suffix)) {
                                        // 后缀改变时需用户二次确认
                                        final SimpleBottomDialog simpleBottomDialog = new SimpleBottomDialog(context);
                                        simpleBottomDialog.setTitle(Strings.changeExtensionTitle);
                                        simpleBottomDialog.setSubtitle(ResourceStrings.getString(Strings.changeExtensionConfirm));
                                        simpleBottomDialog.setPositiveListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // On failure nothing is shown and both dialogs stay
                                                // open.
                                                if (FileOperations.rename(fileItem.getPath(), newPath)) {
                                                    ToastUtils.showShort(Strings.renameSuccess); // 重命名成功
                                                    refresh();
                                                    simpleBottomDialog.dismiss();
                                                    renameDialog.dismiss();
                                                }
                                            }
                                        });
                                        simpleBottomDialog.show();
                                    } else {
                                        if (FileOperations.rename(fileItem.getPath(), newPath)) {
                                            ToastUtils.showShort(Strings.renameSuccess);
                                            refresh();
                                            renameDialog.dismiss();
                                        }
                                    }
                                }
                            }
                        }).show();
                // Runs right after the dialog is shown, before any confirm.
                setMode(SelectionMode.VIEW);
            }
        } else if (v.getId() == ViewIds.tvOpenWith) {
            // 打开方式
            if (selectedItems.size() == 1) {
                // 打开文件
                FileItem item = selectedItems.get(0);
                // Hands the single selected item to FileOpener.openWith; unlike the other actions,
                // this leaves the mode as it is.
                FileOpener.openWith(context, item);
            }
        }
    }

    // ----------------------------------------------------------------------- 工具方法 ----

    /** 当前路径. */
    public String getCurrentPath() {
        return currentPath;
    }

    /** 获取UI模式. */
    public SelectionMode getMode() {
        return mode;
    }

    /** 向上导航 */
    public String navigateUp() {
        // At the root nothing changes. Otherwise it moves to the parent and reloads, so /r/a
        // becomes /r. The returned path shows the caller where it ended up.
        if (!FileOperations.isSamePath(ROOT_PATH, currentPath)) {
            currentPath = new File(currentPath).getParent();
            refresh();
        }
        return currentPath;
    }

    /** 返回根路径。 */
    public String getRootPath() {
        return ROOT_PATH;
    }

    /** 处理返回键事件 */
    public boolean handleBack() {
        // Back first closes an open details panel, then leaves PICK mode. It returns false only
        // when neither applied, so the caller handles the key.
        if (selectionPanel != null && selectionPanel.getVisibility() == View.VISIBLE) {
            // 隐藏详细面板
            setDetailsVisible(false);
            return true;
        }
        if (mode != SelectionMode.VIEW) {
            setMode(SelectionMode.VIEW);
            return true;
        }
        return false;
    }

    /** 处理列表项点击 */
    public void onItemClick(FileItem file, AbsFileItemViewHolder viewHolder) {
        // In VIEW, a directory becomes the new path and is reloaded, and a file is opened. In
        // PICK, the tap flips the holder's checkbox, and holders of other types ignore the tap.
        if (mode == SelectionMode.VIEW) {
            if (file.isDirectory()) {
                currentPath = file.getPath();
                refresh();
            } else {
                FileOpener.open(context, file);
            }
        } else {
            if (viewHolder instanceof CheckableItemHolder) {
                CheckBox checkBox = ((CheckableItemHolder) viewHolder).checkBox;
                checkBox.setChecked(!checkBox.isChecked());
            }
        }
    }

    /** 获取FileRepository. */
    public FileRepository getFileRepository() {
        return host.getFileRepository();
    }
}
