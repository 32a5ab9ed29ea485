/*
 * Shows a list of AppInfo rows in a RecyclerView and lets the user check them on and off. Tapping
 * the checkbox or the whole row writes the new checked state into the AppInfo at that position,
 * then calls updateSelection, which sums the sizes of the checked apps and reports them to the
 * listener. The checked flags live on the elements of the list passed to setApps, which is stored
 * as given, so getApps returns that same list with its current state. setApps only stores the list
 * and does not notify the RecyclerView itself.
 */
package com.normelia.module.appmanager.list;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normelia.module.base.BaseViewHolder;

import ease.entity.AppInfo;
import ease.listener.AppSelectionListener;
import ease.res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class AppMgrAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<AppInfo> apps;
    private PackageManager packageManager;
    /**
     * Picks the subtitle for each row: 1 shows the detail subtitle and any other value shows the
     * plain one; it starts at the int default of 0.
     */
    private int displayMode;
    private AppSelectionListener selectionListener;

    public AppMgrAdapter(final Context context, final RecyclerView recyclerView) {
        packageManager = context.getPackageManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                ((Activity) context).isFinishing();
            }

            @Override
            public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

        });
    }

    /**
     * The checkbox has already toggled itself by the time this click runs, so it only copies the
     * box's new state into the model and refreshes the totals.
     */
    private void onItemChecked(final int position, final ItemAppHolder holder, final View v) {
        apps.get(position).setChecked(holder.checkBox.isChecked());
        updateSelection();
    }

    /**
     * Rebuilds the selection from scratch on each call by scanning every app, so totals can't
     * drift from the checked flags. Example: checked apps of 10 and 25 bytes among three give a
     * list of two and a total of 35. With a null list the listener gets an empty list and 0; with
     * no listener nothing is computed.
     */
    public void updateSelection() {
        if (selectionListener != null) {
            long totalSize = 0;
            List<AppInfo> pickedApps = new ArrayList<>();
            if (apps != null) {
                for (AppInfo app : apps) {
                    if (app.isChecked()) {
                        totalSize += app.getSize();
                        pickedApps.add(app);
                    }
                }
            }
            selectionListener.onSelectionChanged(pickedApps, totalSize);
        }
    }

    public List<AppInfo> getApps() {
        return apps;
    }

    public void setApps(final List<AppInfo> apps) {
        this.apps = apps;
    }

    public void setSelectionListener(final AppSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        if (holder instanceof ItemAppHolder) {
            final ItemAppHolder itemHolder = (ItemAppHolder)holder;
            itemHolder.itemView.setTag(position);
            // Binding the shared fields first lets the subtitle below overwrite anything bind
            // leaves there.
            itemHolder.bind(apps.get(position), packageManager);
            if (displayMode == 1) {
                itemHolder.subtitleText.setText(apps.get(position).getDetailSubtitle());
            } else {
                itemHolder.subtitleText.setText(apps.get(position).getSubtitle());
            }
            // The position is captured at bind time, and the listener is replaced on every bind,
            // so a recycled holder writes to the row it now shows.
            itemHolder.checkBox.setOnClickListener(v -> onItemChecked(position, itemHolder, v));
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicking the row itself does not toggle the checkbox, so the toggle is done
                    // by hand here before copying it into the model.
                    if (itemHolder.checkBox.isChecked()) {
                        itemHolder.checkBox.setChecked(false);
                    } else {
                        itemHolder.checkBox.setChecked(true);
                    }
                    apps.get(position).setChecked(itemHolder.checkBox.isChecked());
                    updateSelection();
                }
            });
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        final View view;
        // attachToRoot is false because the RecyclerView adds the row to its parent itself.
        view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_app, parent, false);
        // viewType is ignored, so every holder is an ItemAppHolder whatever getItemViewType
        // returns.
        return new ItemAppHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setApps is called.
        return apps == null ? 0 : apps.size();
    }

    @Override
    public int getItemViewType(final int position) {
        return apps.get(position).getViewType();
    }

    @Override
    public void onViewRecycled(@NonNull final BaseViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ItemAppHolder) {
            final ItemAppHolder itemHolder = (ItemAppHolder)holder;
        }
    }

}
