/*
 * Binds a generic file or folder row with its name, modification time, and either a child count
 * for folders or a formatted size for files. Where size and time go depends on the page type. It
 * builds on CheckableItemHolder's checkbox binding, then hides the box on the path-selection page.
 * Folders get a fixed drawable, while file icons go through FileIconBinder.loadIcon.
 */
package com.fm.filemanager.holder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;

import ease.explorer.FileBrowserController;
import ease.browser.FileIconBinder;
import ease.explorer.FileOperations;
import ease.model.FileItem;
import ease.model.FolderInfo;
import ease.page.FileRepository;
import ease.res.CategoryStringRes;
import ease.res.Drawables;
import ease.res.Ids;
import ease.common.ResourceStrings;
import ease.util.DateFormatter;
import ease.util.EmptyUtils;
import ease.util.FileSizeFormatter;

public class FileCustomHolder extends CheckableItemHolder {
    private final TextView titleView;
    private final TextView infoView;
    private final ImageView iconView;
    private final TextView detailView;
    
    public FileCustomHolder(@NonNull View itemView,@NonNull FileBrowserController controller) {
        super(itemView, controller);
        titleView = itemView.findViewById(Ids.itemTitle);
        infoView = itemView.findViewById(Ids.itemInfo);
        iconView = itemView.findViewById(Ids.itemIcon);
        iconView.setColorFilter(Color.parseColor("#10333333"));
        detailView = itemView.findViewById(Ids.itemDetail);
    }
    
    /**
     * Replaces the info line with a file-count prefix, the count, and an empty or non-empty label
     * taken from FolderInfo. When FileOperations returns no info, a missing-info label is appended
     * to whatever the info line already shows instead of replacing it.
     */
    @SuppressLint("SetTextI18n")
    private void showFolderInfo(FileItem data) {
        FolderInfo fileDirInfo  = FileOperations.getFolderInfo(data.getPath());
        if(fileDirInfo != null) {
            infoView.setText(ResourceStrings.getString(CategoryStringRes.fileCountPrefix)
                + fileDirInfo.getFileCount()
                + "   "
                + ResourceStrings.getString(EmptyUtils.isEmpty(fileDirInfo.getFiles()) ?
                    CategoryStringRes.folderEmpty
                    : CategoryStringRes.folderNotEmpty));
            
        } else {
            infoView.setText(infoView.getText() + ResourceStrings.getString(CategoryStringRes.folderInfoMissing));
        }
    }
    
    /**
     * Calls super first so the checkbox state and visibility are restored, then fills text and
     * icon. The path-selection check comes last so it overrides the visibility super.bind chose.
     */
    @Override
    public void bind(FileItem data, FileIconBinder pathHelper) {
        super.bind(data, pathHelper);
        // Matches the selected look that the checkbox listener applies on a toggle.
        itemView.setSelected(data.isChecked());
        titleView.setText(data.getName());
        // The same timestamp string is the info text for folders and for files on pages other than
        // the two recent ones.
        String dateStr = DateFormatter.format(data.getLastModified(), "yyyy-MM-dd HH:mm:ss");
        
        // 判断是文件夹还是文件
        if(data.isDirectory()) {
            // 文件夹：显示项目数量
            iconView.setImageResource(Drawables.folderIcon);
            infoView.setText(dateStr);
            // Every branch sets detailView's visibility explicitly, because a recycled row may
            // still carry the other layout.
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(itemView.getContext().getString(CategoryStringRes.itemCount, data.getChildCount()));
        } else {
            // Spaces are stripped from the formatted size, so a result like "1.2 MB" shows as
            // "1.2MB".
            String sizeStr =
                FileSizeFormatter.format(Utils.getApp(), data.getSize())
                    .replace(" ", "");
            
            // On both recent pages the detail line is hidden and the size goes into the info line.
            // On other pages the size goes to the detail line and the date to the info line.
            if(pageType == FileRepository.MAIN_RECENT) {
                detailView.setVisibility(View.GONE);
                //最近主页
                infoView.setText(sizeStr);
            } else if(pageType == FileRepository.RECENT_PAGE) {
                detailView.setVisibility(View.GONE);
                infoView.setText(sizeStr);
            } else {
                // 其他页面：显示大小和时间
                detailView.setVisibility(View.VISIBLE);
                detailView.setText(sizeStr);
                infoView.setText(dateStr);
            }
            pathHelper.loadIcon(data, iconView);
            // For items of type 1, showFolderInfo then replaces or extends the info line set
            // above.
            if(data.getType() == 1) {
                showFolderInfo(data);
            }
        }
        // This runs after super.bind, which may have made the box visible, so path-selection rows
        // end with the checkbox hidden.
        if(controller.getFileRepository()==FileRepository.PATH_SELECTED) {
            checkBox.setVisibility(View.GONE);
        }
    }
}
