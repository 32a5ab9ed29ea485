/*
 * Binds a list of ApkItem to rows showing icon, name, formatted size and a checkbox, and keeps
 * each item's checked flag as the selection state. A tap on the row container or the checkbox
 * writes the box's state back through setItemChecked. After any change, notifySelectionChanged
 * adds up checked and total sizes and counts and reports them to the listener. The reading methods
 * treat a null list as empty.
 */
package com.normelia.module.apkmanager.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import ease.util.FileSizeFormatter;
import ease.apk.ApkItem;
import ease.res.LayoutIds;
import ease.res.ViewIds;

import java.util.ArrayList;
import java.util.List;

public class ApkListAdapter extends RecyclerView.Adapter<ApkListAdapter.ViewHolder> {
    private List<ApkItem> items;
    private Context context;
    private SelectionListener selectionListener;

    public ApkListAdapter(Context context) {
        this.context = context;
    }

    /**
     * A stale position such as -1 after the row was removed triggers a full rebind instead of
     * touching the model. A position in range updates the item and reports new totals. No row
     * rebind is needed because the checkbox already shows the state.
     */
    private void setItemChecked(int position, boolean isChecked) {
        if (position < 0 || position >= items.size()) {
            notifyDataSetChanged();
        } else {
            items.get(position).setChecked(isChecked);
            notifySelectionChanged();
        }
    }

    public void notifySelectionChanged() {
        // Example: items sized 10, 20 and 30 with the first and third checked give a selected size
        // of 40, a total of 60, 2 checked items and 3 items in all.
        long tmpSelectedSize = 0;
        int selectedItemCount = 0;
        long totalSize = 0;

        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isChecked()) {
                    selectedItemCount++;
                    tmpSelectedSize += items.get(i).getSize();
                }
                totalSize += items.get(i).getSize();
            }
        }

        if (selectionListener != null) {
            selectionListener.onSelectionChanged(tmpSelectedSize, totalSize, selectedItemCount, items == null ? 0 : items.size());
        }
    }

    public List<ApkItem> getItems() {
        // Returns the adapter's own list, so edits to it change the adapter. When the list is
        // null, it returns a new empty list that is not stored.
        return items == null ? new ArrayList<>() : items;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (items.get(position).getIcon() == null) {
            // A null icon falls back to the platform's default app icon.
            holder.icon.setImageResource(android.R.mipmap.sym_def_app_icon);
        } else {
            holder.icon.setImageDrawable(items.get(position).getIcon());
        }
        holder.title.setText(items.get(position).getName());
        holder.sizeText.setText(FileSizeFormatter.formatSize(context, items.get(position).getSize()));
        // The checkbox's change listener is empty, so setting the state while binding never writes
        // back into the model.
        holder.checkBox.setChecked(items.get(position).isChecked());
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context)
                .inflate(LayoutIds.itemApk, parent, false));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container toggles the box itself and then stores the new state. The position
                // is read at click time because the holder may since have been rebound to another
                // item.
                holder.checkBox.setChecked(!holder.checkBox.isChecked());
                setItemChecked(holder.getAbsoluteAdapterPosition(), holder.checkBox.isChecked());
            }
        });

        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A direct tap has already toggled the box, so its current state is stored as it
                // is.
                setItemChecked(holder.getAbsoluteAdapterPosition(), holder.checkBox.isChecked());
            }
        });

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        return holder;
    }

    /**
     * A null or empty list does nothing and does not call the listener. Otherwise the listener
     * gets the new totals and every row is rebound so the checkboxes match.
     */
    public void setAllChecked(boolean isChecked) {
        if (items != null && items.size() > 0) {
            for (ApkItem item : items) {
                item.setChecked(isChecked);
            }
            notifySelectionChanged();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<ApkItem> items) {
        // Keeps the caller's list by reference and reports the totals from the flags already set
        // on its items.
        this.items = items;
        notifySelectionChanged();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView icon;
        private final TextView title;
        private final TextView sizeText;
        private final AppCompatCheckBox checkBox;
        private final RelativeLayout container;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.apkIcon);
            title = itemView.findViewById(ViewIds.apkName);
            sizeText = itemView.findViewById(ViewIds.apkSize);
            container = itemView.findViewById(ViewIds.apkCheckContainer);
            checkBox = itemView.findViewById(ViewIds.apkCheckBox);
        }
    }

    public interface SelectionListener {
        /**
         * Sizes are sums of ApkItem.getSize values, in the same unit.
         */
        void onSelectionChanged(long selectedSize, long totalSize, 
                                int checkedItemCount, int totalItemCount);
    }
}
