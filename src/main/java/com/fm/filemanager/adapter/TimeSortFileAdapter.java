/*
 * Shows files grouped into FileGroup sections, one outer row per section. A section of type -1 is
 * an empty placeholder row; any other section shows a title from formatTime, a file count, and a
 * nested RecyclerView backed by a FileItemAdapter over that section's files. The nested list is a
 * four-column grid for types 3 and 4 and a vertical list otherwise. All nested adapters share the
 * single FileIconBinder created in the constructor, and sections can be replaced with setSections
 * or appended with addSections.
 */
package com.fm.filemanager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ease.explorer.FileBrowserController;
import ease.browser.FileIconBinder;
import ease.category.FileGroup;
import ease.files.CategoryStringRes;
import ease.files.FileLayoutIds;
import ease.files.FileViewIds;
import ease.model.FileItem;
import ease.util.DimenUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeSortFileAdapter extends RecyclerView.Adapter<TimeSortFileAdapter.ViewHolder> {
    private final FileIconBinder selection;
    private final @NonNull
    FileBrowserController controller;
    private final Context context;
    /**
     * Stays null until setSections or addSections is called; getItemCount treats null as no rows.
     */
    private List<FileGroup> sections;

    public TimeSortFileAdapter(Context context, @NonNull FileBrowserController controller) {
        this.context = context;
        // Created once here and handed to every nested FileItemAdapter.
        this.selection = new FileIconBinder();
        this.controller = controller;
    }

    public void addSections(List<FileGroup> sections) {
        // The list is created lazily; if setSections stored a caller's list, later additions go
        // into that same list object.
        if (this.sections == null) {
            this.sections = new ArrayList<>();
        }
        this.sections.addAll(sections);
        notifyDataSetChanged();
    }

    public List<FileGroup> getSections() {
        return sections;
    }

    /**
     * Concatenates the sections' files in section order; sections with a null or empty file list
     * are skipped, and the result is a new list, empty when there are no sections.
     */
    public List<FileItem> getAllItems() {
        List<FileItem> fileItems = new ArrayList<>();
        if (sections != null && sections.size() > 0) {
            for (FileGroup section : sections) {
                if (section.getFiles() != null && section.getFiles().size() > 0) {
                    fileItems.addAll(section.getFiles());
                }
            }
        }
        return fileItems;
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type -1 comes from getItemViewType and selects the placeholder layout; every other type
        // shares the group layout.
        if (viewType == -1) {
            return new ViewHolder(LayoutInflater.from(context).inflate(FileLayoutIds.timeSortPlaceholder,
                    parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(context).inflate(FileLayoutIds.timeSortGroup, parent, false));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Placeholder rows have nothing to fill, so binding them does nothing.
        if (sections.get(position).getType() != -1) {
            RecyclerView.LayoutManager layoutManager;
            // File types 3 and 4 are laid out as a four-column grid
            if (sections.get(position).getType() == 3 || sections.get(position).getType() == 4) {
                // Types 3 and 4 use a four-column grid.
                layoutManager = new GridLayoutManager(context, 4);
                // The 16dp side margins are applied in a posted Runnable, which runs on a later
                // pass of the UI thread rather than during this bind call.
                holder.recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.recyclerView.getLayoutParams();
                        params.leftMargin = DimenUtil.dpToPx(16.0F);
                        params.rightMargin = DimenUtil.dpToPx(16.0F);
                        holder.recyclerView.setLayoutParams(params);
                    }
                });
            } else {
                layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
            }
            // A fresh layout manager is set on every bind, so a recycled holder always matches the
            // current section's type.
            holder.recyclerView.setLayoutManager(layoutManager);
            holder.titleView.setText(sections.get(position).formatTime());
            // The count is the number of files followed by a localized suffix, e.g. 12 files give
            // "12" plus the fileCountSuffix string.
            holder.countView.setText(sections.get(position).getFiles().size() + context.getString(CategoryStringRes.fileCountSuffix));
            // The first bind of a holder creates its nested adapter; later binds of the same
            // recycled holder reuse it and only swap the item list, which redraws all its rows.
            if (holder.recyclerView.getAdapter() == null) {
                FileItemAdapter adapter = new FileItemAdapter(context, sections.get(position).getFiles(), selection, controller);
                holder.recyclerView.setAdapter(adapter);
            } else {
                FileItemAdapter adapter = (FileItemAdapter) holder.recyclerView.getAdapter();
                if (adapter != null) {
                    adapter.setItems(sections.get(position).getFiles());
                }
            }
        }
    }

    public void setSections(List<FileGroup> sections) {
        this.sections = sections;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections == null ? 0 : sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The section's type is the view type, so placeholder (-1) and group rows are kept in
        // separate holder pools.
        return sections.get(position).getType();
    }

    /**
     * Looks up the title, count and nested list views once, when the row view is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView countView;
        private final TextView titleView;
        private final RecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            countView = itemView.findViewById(FileViewIds.countText);
            titleView = itemView.findViewById(FileViewIds.titleText);
            recyclerView = itemView.findViewById(FileViewIds.fileList);
        }
    }
}
