/*
 * Row holder that adds a selection checkbox. bind copies the item's checked flag into the box. A
 * user toggle writes the new state back to the item, tells the FileBrowserController, and then
 * calls the onSelectionChanged hook that subclasses override. The page type is read once from the
 * controller when the holder is built, and it decides whether the box is shown.
 */
package com.fm.filemanager.holder;

import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import ease.explorer.FileBrowserController;
import ease.browser.FileIconBinder;
import ease.model.FileItem;
import ease.page.FileRepository;
import ease.res.Ids;

/**
 * 带有多选功能的基础条目 ViewHolder
 */
public class CheckableItemHolder extends AbsFileItemViewHolder {
    public final AppCompatCheckBox checkBox;
    /**
     * Captured in the constructor, so a holder keeps the page type its controller reported at that
     * moment.
     */
    protected final FileRepository pageType;
    
    public CheckableItemHolder(@NonNull View itemView, @NonNull FileBrowserController controller) {
        super(itemView, controller);
        checkBox = itemView.findViewById(Ids.checkBox);
        this.pageType = controller.getFileRepository();
    }
    
    /**
     * Runs every time a recycled holder is bound to another item. The listener is detached before
     * setChecked so that restoring the new item's state does not fire the previous item's listener
     * and flip that item's flag.
     */
    @Override
    public void bind(final FileItem item, FileIconBinder pathHelper) {
        // 最近开启页隐藏复选框
        if(pageType == FileRepository.MAIN_RECENT) {
            checkBox.setVisibility(View.GONE);
        } else {
            checkBox.setVisibility(View.VISIBLE);
        }
        
        // 先清除监听器，再设置选中状态
        checkBox.setOnCheckedChangeListener(null);
        
        // 设置状态
        checkBox.setChecked(item.isChecked());
        
        // 设置新的监听器
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The row's selected look and the item flag are updated before the controller is
                // notified, so onItemChecked sees the new value on the item.
                itemView.setSelected(isChecked);
                // 同步数据
                item.setChecked(isChecked);
                controller.onItemChecked(item);
                
                // 触发回调
                onSelectionChanged(isChecked);
            }
        });
    }
    
    /**
     * 供子类重写：当选中状态改变时触发
     */
    protected void onSelectionChanged(boolean isChecked) {
    
    }
}
