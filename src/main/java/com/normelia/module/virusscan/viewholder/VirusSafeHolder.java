/*
 * Binds the "no threats" row, copying the item's title, summary and status icon into the row.
 */
package com.normelia.module.virusscan.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ease.model.SafeItem;
import ease.virusres.ViewIds;

public class VirusSafeHolder extends BaseItemViewHolder<SafeItem> {
  private ImageView iconView;
  private TextView titleView;
  private TextView summaryView;
  /**
   * Public, so code outside the holder can reach the button directly.
   */
  public Button actionButton;

  public VirusSafeHolder(@NonNull View itemView) {
    super(itemView);
    iconView = itemView.findViewById(ViewIds.status_icon);
    titleView = itemView.findViewById(ViewIds.title);
    summaryView = itemView.findViewById(ViewIds.summary_text);
    actionButton = itemView.findViewById(ViewIds.safe_button);
  }

  @Override
  public void bindItem(@NonNull BaseItemViewHolder<SafeItem> viewHolder, SafeItem item, int index) {
    titleView.setText(item.title);
    summaryView.setText(item.summary);
    iconView.setImageResource(item.iconRes);
    // Hidden on every bind, so this row never shows the button whatever state a recycled view was
    // left in.
    actionButton.setVisibility(View.GONE);
  }
}
