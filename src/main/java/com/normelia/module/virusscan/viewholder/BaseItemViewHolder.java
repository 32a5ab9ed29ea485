/*
 * Base view holder for a RecyclerView row of item type T: subclasses look up their child views
 * once in the constructor and fill them with data in bindItem.
 */
package com.normelia.module.virusscan.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemViewHolder<T> extends RecyclerView.ViewHolder {
  public BaseItemViewHolder(@NonNull View itemView) {
    super(itemView);
  }

  public abstract void bindItem(@NonNull BaseItemViewHolder<T> viewHolder, T data, int index);
}
