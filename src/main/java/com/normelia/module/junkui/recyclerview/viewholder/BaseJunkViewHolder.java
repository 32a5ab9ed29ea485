/*
 * Common parent for junk list rows: each subclass binds one JunkItem subtype T through bind, which
 * gets the holder, the item and its position.
 */
package com.normelia.module.junkui.recyclerview.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

import com.normelia.module.base.BaseViewHolder;

import ease.model.JunkItem;

/**
 * Base view holder
 *
 */

public abstract class BaseJunkViewHolder<T extends JunkItem> extends BaseViewHolder {

	public BaseJunkViewHolder(@NonNull View itemView) {
		super(itemView);
	}

	public abstract void bind(@NonNull BaseJunkViewHolder holder, T item, int i);
}
