/*
 * Binds a list of installed-app entities to rows that show an icon, a name, an ignore checkbox and
 * a detail line that is visible only for ignored apps. The caller supplies the list, and the
 * adapter changes its entities in place. A checkbox click updates the entity's ignored flag,
 * rebinds the row and saves the entity through the installed-app DAO. A tap anywhere on the row is
 * routed to the checkbox, so both paths run the same handler.
 */
package com.normelia.module.notifyorg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.d.database.db.ExpressDatabase;

import ease.entity.InstalledAppEntity;
import ease.res.LayoutIds;
import ease.res.ViewIds;
import ease.util.FileUtils;

import java.util.List;

public class IgnoreAdapter extends RecyclerView.Adapter<IgnoreAdapter.ViewHolder> {

    private final Context context;
    private final List<InstalledAppEntity> items;

    public IgnoreAdapter(Context context, List<InstalledAppEntity> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        viewHolder.checkBox.setChecked(items.get(position).isIgnored());
        viewHolder.titleView.setText(items.get(position).getAppName());
        viewHolder.detailView.setVisibility(items.get(position).isIgnored() ? View.VISIBLE : View.GONE);
        // The icon is looked up by package name on every bind.
        viewHolder.icon.setImageDrawable(FileUtils.getAppIcon(items.get(position).getPackageName()));
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox has already toggled itself when onClick runs, so isChecked gives
                // the new state used for both the detail line and the entity.
                viewHolder.detailView.setVisibility(viewHolder.checkBox.isChecked() ? View.VISIBLE : View.GONE);
                items.get(position).setIgnored(viewHolder.checkBox.isChecked());
                // Rebinding runs onBindViewHolder again, which sets the checkbox and the detail
                // visibility from the updated entity.
                notifyItemChanged(position);
                // The update is issued directly in the click handler; no scheduler is used here.
                ExpressDatabase.getInstance(Utils.getApp()).installedAppDao().update(items.get(position));
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick toggles the checkbox and fires the listener above, so row taps and
                // checkbox taps share one path.
                viewHolder.checkBox.performClick();
            }
        });

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(LayoutIds.item_ignore_app,
                parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is counted as empty.
        return items == null ? 0 : items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView titleView;
        CheckBox checkBox;
        TextView detailView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(ViewIds.iv_app_icon);
            titleView = itemView.findViewById(ViewIds.tv_app_name);
            checkBox = itemView.findViewById(ViewIds.cb_ignore);
            detailView = itemView.findViewById(ViewIds.tv_detail);
        }
    }
}
