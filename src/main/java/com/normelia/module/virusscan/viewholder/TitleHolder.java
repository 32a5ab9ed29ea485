/*
 * Shows a section title whose text is a string resource formatted with the number of child entries
 * in the title item.
 */
package com.normelia.module.virusscan.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ease.model.TitleItem;
import ease.virusres.ViewIds;

public class TitleHolder extends BaseItemViewHolder<TitleItem> {
  private TextView titleView;

  public TitleHolder(@NonNull View itemView) {
    super(itemView);
    titleView = itemView.findViewById(ViewIds.title);
  }

  @Override
  public void bindItem(@NonNull BaseItemViewHolder<TitleItem> viewHolder, TitleItem item, int index) {
    // The child count is the format argument, so a title item with 3 children fills the resource's
    // placeholder with 3.
    String title = itemView.getContext().getString(item.titleRes, item.children.size());
    titleView.setText(title);
  }
}
