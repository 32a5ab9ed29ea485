/*
 * Base RecyclerView holder for file list rows. Each subclass fills its views from a FileItem in
 * bind, using the FileIconBinder passed in. Every holder keeps the shared FileBrowserController,
 * and recycle does nothing unless a subclass overrides it.
 */
package com.fm.filemanager.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import ease.explorer.FileBrowserController;
import ease.browser.FileIconBinder;
import ease.model.FileItem;

public abstract class AbsFileItemViewHolder extends RecyclerView.ViewHolder {
    
    protected FileBrowserController controller;
    
    public AbsFileItemViewHolder(@NonNull View itemView,@NonNull FileBrowserController controller) {
        super(itemView);
        this.controller = controller;
    }
    
    public abstract void bind(FileItem item, FileIconBinder pathHelper);
    
    public void recycle(){
    
    }
}
