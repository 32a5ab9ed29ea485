/*
 * Binds a JunkTitleItem into a group title row with its title, formatted size and selection
 * checkbox, plus an arrow whose image follows the expanded state. Views are looked up once in the
 * constructor and refreshed on every bind.
 */
package com.normelia.module.junkui.recyclerview.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ease.model.JunkTitleItem;
import ease.resource.ImageIds;
import ease.resource.ViewIds;
import ease.util.FileSizeFormatter;

/**
 * Junk title view holder.
 * Show junk title, size and checkbox
 *
 */

public class JunkTitleViewHolder extends BaseJunkViewHolder<JunkTitleItem> {

    public JunkTitleViewHolder(View itemView) {
        super(itemView);
        bindViews();
    }

    public TextView titleView;
    public ImageView iconView;
    public TextView sizeView;
    public CheckBox checkBox;

    private void bindViews() {
        titleView = itemView.findViewById(ViewIds.tv_title);
        iconView = itemView.findViewById(ViewIds.iv_arrow);
        sizeView = itemView.findViewById(ViewIds.tv_size);
        checkBox= itemView.findViewById(ViewIds.cb_select);
    }

    @Override
    public void bind(@NonNull BaseJunkViewHolder holder, JunkTitleItem item, int i) {
        titleView.setText(item.getTitle());
        sizeView.setText(FileSizeFormatter.format(itemView.getContext(), item.getSize()));
        checkBox.setChecked(item.isSelected());
        // Expanded groups show ic_expanded and collapsed ones ic_collapsed; the image is set on
        // each bind so a reused row shows the current group's state.
        iconView.setImageResource(item.isExpanded() ? ImageIds.ic_expanded : ImageIds.ic_collapsed);
    }

}
