package com.dravelio.ring.health.sleep;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.SleepEntity;

import k3.NumberFormatter;

/**
 * Naps of the day on the sleep page: each row shows the nap's length and its start and end time,
 * with a divider above every row but the first.
 */
public class SleepNapAdapter extends BaseQuickAdapter<SleepEntity, BaseViewHolder> {

    public SleepNapAdapter() {
        super(R.layout.item_sleep_nap);
    }

    /**
     * Minutes since midnight as "HH:mm"; 605 becomes "10:05".
     */
    private static String formatMinuteOfDay(int minuteOfDay) {
        return NumberFormatter.format(minuteOfDay / 60, "00") + ":" + NumberFormatter.format(minuteOfDay % 60, "00");
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SleepEntity sleep) {
        // A missing nap length shows as 0 hours and 00 minutes.
        int napTime = sleep.getNapTime() == null ? 0 : sleep.getNapTime();
        SleepViewBinder.bindTotalSleepTimeView(napTime, helper.getView(R.id.tv_duration_hour), helper.getView(R.id.tv_duration_min));
        // Fall-asleep and wake-up times are minutes since midnight; a nap from 605 to 650 reads
        // "10:05" and "10:50".
        String period = getContext().getString(R.string.nap_period,
                formatMinuteOfDay(sleep.getFallAsleepTime()), formatMinuteOfDay(sleep.getWakeUpTime()));
        helper.setText(R.id.tv_period, period);
        // GONE rather than INVISIBLE, so the first row keeps no space for its divider.
        helper.getView(R.id.border).setVisibility(getItemPosition(sleep) == 0 ? View.GONE : View.VISIBLE);
    }
}
