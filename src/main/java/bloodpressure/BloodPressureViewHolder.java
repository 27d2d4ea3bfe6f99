/*
 * Drives the HRV card of the today page through MeasureCardViewHolder. It shows the latest HRV
 * value and today's timed HRV chart, refreshing them from two app-wide live events and from the
 * database when the tab is selected. A new HRV reading also calls requestStart with the card's
 * measure type 9.
 */
package bloodpressure;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.health.MeasureCardViewHolder;

import java.util.Date;

import app.dao.HrvRepository;
import app.temperature.TimingHrvHelper;

/**
 * Today card type 9: the latest HRV reading in ms, today's timed HRV chart and the on-demand HRV
 * measurement (measure type 9).
 */
public class BloodPressureViewHolder extends MeasureCardViewHolder {

    public BloodPressureViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder, 9, R.string.hrv_title, R.drawable.ic_today_hrv, R.color.day_hrv_line);
        // The context must be an AppCompatActivity, which owns both observers so they stop with
        // it; any other context fails this cast.
        AppCompatActivity activity = (AppCompatActivity) context;
        RingApplication.eventViewModel.hrvEvent.observe(activity, this::onHrvChanged);
        RingApplication.eventViewModel.todayTimingHrvEvent.observe(activity, this::onTimingHrvChanged);
    }

    private void onHrvChanged(HrvEntity entity) {
        // Events without a reading are ignored, so the card keeps its last value.
        if (entity == null || entity.getHrv() == null) {
            return;
        }
        showHrv(entity);
        requestStart(9);
    }

    private void onTimingHrvChanged(TimingHrvEntity entity) {
        // A null event still redraws the chart, using today's date.
        showDayChart(entity == null ? new Date() : entity.getDate());
    }

    private void showHrv(HrvEntity entity) {
        showValue(String.valueOf(entity.getHrv()), context.getString(R.string.tw_hrv_unit_ms), entity.getDate());
    }

    /**
     * The axis runs from 0 to 150 ms, the range of hrv_check_result_scale.
     */
    private void showDayChart(Date date) {
        showChart(TimingHrvHelper.getColorsLineEntryList(date, RingApplication.getAppContext()),
                0, 150, R.array.hrv_check_result_scale, R.string.today_hrv_no_data);
    }

    @Override
    protected void onTabSelected() {
        // With no stored reading, or one whose value is null, the card shows its empty state; the
        // chart is redrawn either way.
        HrvEntity latest = new HrvRepository().queryLatest();
        if (latest != null && latest.getHrv() != null) {
            showHrv(latest);
        } else {
            showNoValue();
        }
        showDayChart(new Date());
    }

    @Override
    protected int getIconRes() {
        return R.drawable.ic_today_hrv;
    }

    @Override
    protected int getAnimationIconRes() {
        return R.drawable.ic_today_hrv;
    }

    @Override
    protected int getActiveColor() {
        return R.color.day_hrv_line;
    }

    @Override
    protected int getPressedColor() {
        return R.color.day_hrv_line;
    }
}
