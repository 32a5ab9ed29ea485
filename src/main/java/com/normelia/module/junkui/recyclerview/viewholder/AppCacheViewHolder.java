/*
 * Binds an AppCacheItem into a cache row. The constructor looks up the icon, name, size and
 * checkbox views once. Each bind then copies the item's icon, name, formatted size and selection
 * into those views.
 */
package com.normelia.module.junkui.recyclerview.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ease.model.AppCacheItem;
import ease.resource.DrawableIds;
import ease.resource.ViewIds;
import ease.util.FileSizeFormatter;

public class AppCacheViewHolder extends BaseJunkViewHolder<AppCacheItem> {

    public AppCacheViewHolder(@NonNull View itemView) {
        super(itemView);
        bindViews();
    }

    public ImageView icon;
    public TextView title;
    public TextView size;
    public CheckBox selectBox;

    private void bindViews() {
        icon = itemView.findViewById(ViewIds.iv_icon);
        title = itemView.findViewById(ViewIds.tv_name);
        size = itemView.findViewById(ViewIds.tv_size);
        selectBox = itemView.findViewById(ViewIds.cb_select);
    }

    @Override
    public void bind(@NonNull BaseJunkViewHolder holder, AppCacheItem item, int i) {
        // A null icon falls back to the default app drawable, so a recycled row never keeps the
        // previous item's image.
        if(item.getIcon() == null) {
            icon.setImageResource(DrawableIds.ic_default_app);
        }else {
            icon.setImageDrawable(item.getIcon());
        }
        title.setText(item.getName());
        size.setText(FileSizeFormatter.format(itemView.getContext(), item.getSize()));
        selectBox.setChecked(item.isSelected());
    }
}
