package com.dravelio.ring.health.sleep;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.health.RecordItemHolder;

import java.util.Locale;

import app.dao.SleepChronotypeRepository;

/**
 * Today card type 14, the bedtime reminder: shown by TodayFragment around the bedtime that the
 * ring's sleep chronotype suggests; it names that hour. Its close button is handled by the
 * fragment.
 */
public class SleepClockViewHolder extends RecordItemHolder {

    public SleepClockViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setText(R.id.tv_tab, R.string.today_bedtime_title);
        this.holder.setImageResource(R.id.iv_tab, R.drawable.ic_today_bedtime);
        this.holder.setText(R.id.tv_bedtime_tip, R.string.today_bedtime_tip);
        // The cast needs an AppCompatActivity as context. The observer follows that activity's
        // lifecycle, so the card updates while the activity is started, not only while bound.
        RingApplication.eventViewModel.sleepChronotype.observe((AppCompatActivity) context, this::onChronotypeChanged);
    }

    private void onChronotypeChanged(SleepChronotypeEntity entity) {
        showBedtime(entity);
    }

    /**
     * The bedtime is a whole hour (0 to 23).
     */
    private void showBedtime(SleepChronotypeEntity entity) {
        if (entity == null || entity.getBedtime() == null) {
            holder.setText(R.id.tv_bedtime, R.string.status_unknown);
            return;
        }
        // Zero-padded hour in the default locale: a bedtime of 7 shows "07:00" and 22 shows
        // "22:00".
        String hour = String.format(Locale.getDefault(), "%02d:00", entity.getBedtime());
        holder.setText(R.id.tv_bedtime, context.getString(R.string.today_bedtime_value, hour));
    }

    @Override
    public void bindViewHolder() {
        // Reads the stored chronotype on every bind, so the card is filled before any change event
        // arrives.
        showBedtime(SleepChronotypeRepository.getInstance().getLatest());
    }
}
