/*
 * Binds each nap SleepEntity to one item row, showing its duration as hours and minutes and its
 * span as a formatted start–end period.
 */
package com.dravelio.ring.health.sleep;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.SleepEntity;

public class SleepTodayNapAdapter extends BaseQuickAdapter<SleepEntity, BaseViewHolder> {

    public SleepTodayNapAdapter() {
        super(R.layout.item_today_nap);
    }

    /**
     * Reads both times as minute counts and splits each into zero-padded hours and minutes, e.g.
     * 615 becomes "10:15" and 630 becomes "10:30", then fills the nap_period string with the two.
     */
    private String getNapPeriod(SleepEntity sleep) {
        int totalMinutes = sleep.getFallAsleepTime();
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        String start = String.format("%02d:%02d", hours, minutes);

        totalMinutes = sleep.getWakeUpTime();
        hours = totalMinutes / 60;
        minutes = totalMinutes % 60;
        String end = String.format("%02d:%02d", hours, minutes);

        return getContext().getString(R.string.nap_period, start, end);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SleepEntity sleep) {
        // Nap length is split the same way but printed unpadded, so 65 minutes shows "1" and "5".
        int totalMinutes = sleep.getNapTime();
        int hours = totalMinutes / 60;
        int minutes = totalMinutes % 60;
        helper.setText(R.id.sleep_nap_time_hour, String.valueOf(hours));
        helper.setText(R.id.sleep_nap_time_minute, String.valueOf(minutes));
        helper.setText(R.id.sleep_today_nap_time, getNapPeriod(sleep));
    }
}
