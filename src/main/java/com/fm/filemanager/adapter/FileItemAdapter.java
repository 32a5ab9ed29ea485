/*
 * Adapts a list of FileItem objects for a RecyclerView. Each row gets a holder whose layout
 * depends first on the controller's current FileRepository and then on the item's file type, which
 * doubles as the view type. Every bind passes the item together with one shared FileIconBinder.
 * Taps are forwarded to the controller with the item under the holder's current position, and a
 * long press ticks the row's checkbox except in the MAIN_RECENT and PATH_SELECTED repositories.
 */
package com.fm.filemanager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fm.filemanager.holder.AbsFileItemViewHolder;
import com.fm.filemanager.holder.CheckableItemHolder;
import com.fm.filemanager.holder.FileCustomHolder;
import com.fm.filemanager.holder.FileImageHolder;

import ease.explorer.FileBrowserController;
import ease.browser.FileIconBinder;
import ease.files.FileLayoutIds;
import ease.model.FileItem;
import ease.page.FileRepository;

import java.util.List;

public class FileItemAdapter extends RecyclerView.Adapter<AbsFileItemViewHolder> {
    private final Context context;
    private final FileIconBinder selection;
    private final @NonNull
    FileBrowserController controller;
    private List<FileItem> items;

    public FileItemAdapter(Context context, List<FileItem> items, FileIconBinder selection, @NonNull FileBrowserController controller) {
        this.context = context;
        this.items = items;
        this.selection = selection;
        this.controller = controller;
    }

    /**
     * Inflates with attachToParent false so the parent only supplies layout params; RecyclerView
     * attaches the view itself.
     */
    private View inflateItemView(int layoutRes, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutRes, parent, false);
    }

    public List<FileItem> getItems() {
        return items;
    }

    @Override
    public void onBindViewHolder(@NonNull AbsFileItemViewHolder holder, int position) {
        // The holder is given the shared selection binder on every bind, so all rows of this
        // adapter use the same FileIconBinder instance.
        holder.bind(items.get(position), selection);
    }

    @Override
    @NonNull
    public AbsFileItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckableItemHolder itemHolder;
        // The repository check comes before the view type, so in PHONE_STORAGE or PATH_SELECTED an
        // image-type item (3 or 4) still gets the custom layout.
        if (controller.getFileRepository() == FileRepository.PHONE_STORAGE || controller.getFileRepository() == FileRepository.PATH_SELECTED) {
                itemHolder = new FileCustomHolder(inflateItemView(FileLayoutIds.fileCustomItem, parent), controller);
        } else if (viewType == 4 || viewType == 3) {
            // File types 3 and 4 use the image item layout
            itemHolder = new FileImageHolder(inflateItemView(FileLayoutIds.fileImageItem, parent), controller);
        } else {
            itemHolder = new FileCustomHolder(inflateItemView(FileLayoutIds.fileCustomItem, parent), controller);
        }
        // The position is looked up when the click happens, not when the holder is created,
        // because the same holder is rebound to other items as it is recycled.
        itemHolder.itemView.setOnClickListener(view -> FileItemAdapter.this.onItemClick(itemHolder, view));
        itemHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning false leaves the long press unconsumed, so the checkbox is not touched
                // in these two repositories.
                if (controller.getFileRepository() == FileRepository.MAIN_RECENT || controller.getFileRepository() == FileRepository.PATH_SELECTED) {
                    return false;
                }
                // Returning true consumes the long press, so the ordinary click is not also
                // delivered for the same touch.
                itemHolder.checkBox.setChecked(true);
                return true;
            }
        });
        return itemHolder;
    }

    private void onItemClick(CheckableItemHolder holder, View view) {
        int position = holder.getAbsoluteAdapterPosition();
        // NO_POSITION is returned while the holder is detached from the data, for example after
        // its item was removed and before layout, so the click is dropped.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        FileItem item = items.get(position);
        controller.onItemClick(item, holder);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can exist before any items are set.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The file type is used directly as the view type, e.g. an item of type 3 routes to
        // FileImageHolder in onCreateViewHolder unless the repository check overrides it.
        return items.get(position).getFileType();
    }

    @Override
    public void onViewRecycled(@NonNull AbsFileItemViewHolder holder) {
        super.onViewRecycled(holder);
        // The framework's handling runs first, then the holder's own recycle hook.
        holder.recycle();
    }

    public void setItems(List<FileItem> items) {
        // The list is kept by reference, and notifyDataSetChanged redraws every row since no finer
        // change information is available.
        this.items = items;
        notifyDataSetChanged();
    }
}
