/*
 * Shows stored notification records in the cleaner list and keeps their selection in step with the
 * database and the activity. Tapping a row opens the app that posted it when that app is
 * installed. Toggling a checkbox saves the record and posts a code 23 JunkSelectionState event
 * that NotifyOriActivity uses for its counters. setItems hands in the list, and selectAll and
 * removeSelected change it in place; both skip records of type 10.
 */
package com.normelia.module.notifyorg;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.d.database.db.ExpressDatabase;
import com.normelia.module.base.BaseViewHolder;
import com.normelia.module.base.BaseWithAdAdapter;

import ease.entity.NotificationRecord;
import ease.eventbus.EventBusHelper;
import ease.eventbus.EventMessage;
import ease.resource.ImageIds;
import ease.resource.LayoutIds;
import ease.resource.ViewIds;
import ease.selection.JunkSelectionState;
import ease.util.FileUtils;
import ease.util.PackageChecker;

import java.util.ArrayList;
import java.util.List;

public class JunkNotifyAdapter extends BaseWithAdAdapter<BaseViewHolder> {
    private List<NotificationRecord> items;

    private final Context context;

    public JunkNotifyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Counts selected records, ignoring type 10, and reports all checked when that count equals
     * the list size minus one. For example, five records with one of type 10 and the other four
     * selected give a count of 4 and all checked.
     */
    private void updateSelectionState() {
        int checkedCount = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isSelected() && items.get(i).getType() != 10) {
                checkedCount++;
            }
        }
        JunkSelectionState state = new JunkSelectionState();
        state.setAllChecked((items.size() - 1) == checkedCount);
        state.setCheckedCount(checkedCount);

        EventBusHelper.post(new EventMessage<>(23, state));
    }

    /**
     * Never returns null: with no list set it returns a new empty list that is not kept, so
     * changes to it do not reach the adapter.
     */
    public List<NotificationRecord> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).checkBox.setChecked(items.get(position).isSelected());
            ((ViewHolder) holder).title.setText(items.get(position).getTitle());
            ((ViewHolder) holder).summary.setText(items.get(position).getSummary());

            // Records without a package name get the default notification icon; the rest get the
            // app icon from FileUtils.
            if (items.get(position).getPackageName() != null) {
                ((ViewHolder) holder).icon.setImageDrawable(FileUtils.getAppIcon(items.get(position).getPackageName()));
            } else {
                ((ViewHolder) holder).icon.setImageResource(ImageIds.ic_notify_default);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is read again at click time because the row may have
                    // moved or been removed since it was bound.
                    if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (items.get(holder.getAdapterPosition()).getPackageName() == null)
                        return;
                    // Only installed packages are launched, and any failure while getting or
                    // starting the launch intent is ignored.
                    if (PackageChecker.isInstalled(items.get(holder.getAdapterPosition()).getPackageName())) {
                        try {
                            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(items.get(holder.getAdapterPosition()).getPackageName());
                            context.startActivity(launchIntent);
                        } catch (Exception ignore) {
                        }
                    }
                }
            });
            ((ViewHolder) holder).checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After a 50 ms delay the checkbox's current state is copied into the record,
                    // saved through the notification DAO and reported with updateSelectionState.
                    // The position is checked again in case the row went away during the delay.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (holder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                            items.get(holder.getAdapterPosition()).setSelected(((ViewHolder) holder).checkBox.isChecked());

                            ExpressDatabase.getInstance(context.getApplicationContext()).notificationDao().update(items.get(holder.getAdapterPosition()));
                            updateSelectionState();
                        }
                    }, 50);
                }
            });

        }
    }

    public static class ViewHolder extends BaseViewHolder {
        ImageView icon;
        TextView title;
        TextView summary;

        CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            icon = itemView.findViewById(ViewIds.iv_app_icon);
            title = itemView.findViewById(ViewIds.tv_title);
            summary = itemView.findViewById(ViewIds.tv_content);
            checkBox = itemView.findViewById(ViewIds.cb_notify);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(LayoutIds.item_notify, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public void removeSelected() {
        // Walks from the end so that removing index j does not shift the indices still to visit.
        // With selected rows at 1 and 3, row 3 goes first and row 1 keeps its index. Only the list
        // and the views change here, not the database.
        for (int j = items.size() - 1; j >= 0; j--) {
            if (items.get(j).isSelected() && items.get(j).getType() != 10) {
                items.remove(j);
                notifyItemRemoved(j);
            }
        }
    }

    /**
     * Sets every record except type 10 to the given state and saves each one through the DAO, then
     * redraws all rows. It posts no selection event, so the caller updates its own counters. Does
     * nothing while no list is set.
     */
    public void selectAll(boolean select) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getType() == 10) {
                    continue;
                }
                items.get(i).setSelected(select);
                ExpressDatabase.getInstance(context.getApplicationContext()).notificationDao().update(items.get(i));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Keeps the caller's list itself, so later removals in removeSelected also change the caller's
     * list.
     */
    public void setItems(List<NotificationRecord> items) {
        this.items = items;
        notifyDataSetChanged();
    }

}
