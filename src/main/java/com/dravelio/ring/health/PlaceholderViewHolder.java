/*
 * Record item holder whose binding step does nothing, leaving the row's views as the layout
 * inflated them.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class PlaceholderViewHolder extends RecordItemHolder {

    public PlaceholderViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
    }

    @Override
    public void bindViewHolder() {
    }
}
