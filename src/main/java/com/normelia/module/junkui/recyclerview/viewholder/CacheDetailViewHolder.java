/*
 * Binds a CacheDetailItem into a row with a name, a cache size and a selection checkbox. The views
 * are looked up once in the constructor and filled on every bind.
 */
package com.normelia.module.junkui.recyclerview.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ease.model.CacheDetailItem;
import ease.resource.ViewIds;
import ease.util.FileSizeFormatter;

/**
 * Cache detail view holder
 *
 */

public class CacheDetailViewHolder extends BaseJunkViewHolder<CacheDetailItem> {

    public CacheDetailViewHolder(@NonNull View itemView) {
        super(itemView);
        bindViews();
    }

    public TextView nameView;
    public TextView sizeView;
    public CheckBox checkBox;

    private void bindViews() {
        ImageView icon = itemView.findViewById(ViewIds.iv_icon);
        nameView = itemView.findViewById(ViewIds.tv_name);
        sizeView = itemView.findViewById(ViewIds.tv_size);
        checkBox= itemView.findViewById(ViewIds.cb_select);
    }

    @Override
    public void bind(@NonNull BaseJunkViewHolder holder, CacheDetailItem item, int i) {
        nameView.setText(item.getName());
        sizeView.setText(FileSizeFormatter.format(itemView.getContext(), item.getCacheSize()));
        // The checkbox is set from the item on every bind, because holders are reused for other
        // rows.
        checkBox.setChecked(item.isSelected());
    }

}
