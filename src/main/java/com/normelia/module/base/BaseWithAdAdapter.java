package com.normelia.module.base;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the lists that could carry an ad row. There is no ad service here, so no ad row is
 * added: the list holds only its own items.
 */
public abstract class BaseWithAdAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
}
