/*
 * Record item holder base that adds a shared helper for showing or hiding the first-time text view
 * from a date.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;

import java.util.Date;

import app.temperature.DateDisplayHelper;

public abstract class TimeViewHolder extends RecordItemHolder {

    public TimeViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
    }

    protected void updateTime(Date date) {
        // A null date removes the text from the layout entirely instead of leaving blank space.
        if (date == null) {
            this.holder.setGone(R.id.tv_first_time, true);
        } else {
            this.holder.setVisible(R.id.tv_first_time, true);
            DateDisplayHelper.showDate(context, this.holder.getView(R.id.tv_first_time), date);
        }
    }
}
