/*
 * Shows the newest blood oxygen reading and a chart of timed readings on one card. Single readings
 * from the shared live data replace the shown value, and each timed reading redraws the chart for
 * the day of that entry. Selecting the tab reloads both from storage: the latest row from the
 * database, or the empty state when it has no value, and today's chart.
 */
package vitals;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.health.MeasureCardViewHolder;

import java.util.Date;

import app.dao.BloodOxygenDao;
import app.temperature.TimingBloodOxygenRepository;

/**
 * Today card type 23, shown instead of type 6 when the ring measures blood oxygen on a timer: the
 * latest reading, today's timed blood oxygen chart and the on-demand measurement (measure type
 * 23).
 */
public class HrvViewHolder extends MeasureCardViewHolder {

    public HrvViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder, 23, R.string.today_card_blood_oxygen, R.drawable.ic_today_blood_oxygen,
                R.color.blood_oxygen_main);
        // Cast once and used as the lifecycle owner for both observers; any context that is not an
        // AppCompatActivity throws a ClassCastException here.
        AppCompatActivity activity = (AppCompatActivity) context;
        RingApplication.eventViewModel.bloodOxygenLiveData.observe(activity, this::onBloodOxygenChanged);
        RingApplication.eventViewModel.timingBloodOxygenLiveData.observe(activity, this::onTimingBloodOxygenChanged);
    }

    private void onBloodOxygenChanged(BloodOxygenEntity entity) {
        if (entity == null || entity.getBloodOxygen() == null) {
            return;
        }
        showBloodOxygen(entity);
        // Passes 23, the same number this card gives its constructor.
        requestStart(23);
    }

    private void onTimingBloodOxygenChanged(TimingBloodOxygenEntity entity) {
        // A null entity redraws today's chart; otherwise the entry's date picks the day, so a
        // timed reading from an earlier day shows that day rather than today.
        showDayChart(entity == null ? new Date() : entity.getDate());
    }

    private void showBloodOxygen(BloodOxygenEntity entity) {
        showValue(String.valueOf(entity.getBloodOxygen()), context.getString(R.string.unit_blood_oxygen), entity.getDate());
    }

    /**
     * The axis runs from 85 to 100, the range of blood_oxygen_axis_left_labels.
     */
    private void showDayChart(Date date) {
        // The list is fetched anew on every call, using the application context rather than the
        // card's.
        showChart(TimingBloodOxygenRepository.getTimingList(date, RingApplication.getAppContext()),
                85, 100, R.array.blood_oxygen_axis_left_labels, R.string.today_blood_oxygen_no_data);
    }

    @Override
    protected void onTabSelected() {
        BloodOxygenEntity latest = new BloodOxygenDao().findLatest();
        if (latest != null && latest.getBloodOxygen() != null) {
            showBloodOxygen(latest);
        } else {
            showNoValue();
        }
        // Today's chart is drawn whether or not a latest reading was found.
        showDayChart(new Date());
    }

    @Override
    protected int getIconRes() {
        return R.drawable.ic_today_blood_oxygen;
    }

    @Override
    protected int getAnimationIconRes() {
        return R.drawable.ic_today_blood_oxygen;
    }

    @Override
    protected int getActiveColor() {
        return R.color.blood_oxygen_main;
    }

    @Override
    protected int getPressedColor() {
        return R.color.blood_oxygen_main;
    }
}
