package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Base for card binders: it keeps the row's view holder and context, and subclasses fill in the
 * views in bindViewHolder().
 */
public abstract class RecordItemHolder {
    protected BaseViewHolder holder;
    protected Context context;

    public RecordItemHolder(Context context, BaseViewHolder holder) {
        this.holder = holder;
        this.context = context;
    }

    abstract public void bindViewHolder();

    /**
     * Called when the card list is taken down; binders that hold resources release them here.
     */
    public void destroy() {
    }
}
