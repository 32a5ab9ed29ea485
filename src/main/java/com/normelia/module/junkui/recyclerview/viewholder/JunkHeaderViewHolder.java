/*
 * Shows the total junk size in a header row: the constructor finds the header size text and bind
 * writes the item's size through FileSizeFormatter.
 */
package com.normelia.module.junkui.recyclerview.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import ease.app.AppContext;
import ease.model.JunkHeaderItem;
import ease.resource.ViewIds;
import ease.util.FileSizeFormatter;

/**
 * Junk header view holder.
 * Show the junk size
 *
 */

public class JunkHeaderViewHolder extends BaseJunkViewHolder<JunkHeaderItem>{

    public JunkHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
        bindViews();
    }

    private AppCompatTextView titleView;

    private void bindViews() {
        titleView = itemView.findViewById(ViewIds.tv_header_size);
    }

    @Override
    public void bind(@NonNull BaseJunkViewHolder holder, JunkHeaderItem item, int position) {
        // Formats with the application-wide context from AppContext rather than the row's own
        // context; the position argument is not used.
        titleView.setText(FileSizeFormatter.format(AppContext.get(), item.getSize()));
    }
}
