package com.normelia.module.result.feeds.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The done page's ad slot. There is no ad service here, so the slot stays empty.
 */
public class AdViewHolder extends RecyclerView.ViewHolder {

    public AdViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
