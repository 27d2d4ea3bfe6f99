/*
 * Shows the newest blood oxygen reading on its card from two sources: a reading pushed through the
 * shared live data replaces the shown value as it arrives, and selecting the tab reads the latest
 * stored row from the database. An entity without a blood oxygen value is skipped when it is
 * pushed, but shows the empty state when it is found on tab selection.
 */
package vitals;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.health.MeasureCardViewHolder;

import app.dao.BloodOxygenDao;

/**
 * Today card type 6: the latest blood oxygen reading, measured on demand (measure type 6).
 */
public class BreathViewHolder extends MeasureCardViewHolder {

    /**
     * The context is cast to AppCompatActivity, so passing any other kind of context throws a
     * ClassCastException.
     */
    public BreathViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder, 6, R.string.today_card_blood_oxygen, R.drawable.ic_today_blood_oxygen,
                R.color.blood_oxygen_main);
        // The observer lives as long as the activity, as for the other cards.
        RingApplication.eventViewModel.bloodOxygenLiveData.observe((AppCompatActivity) context, this::onBloodOxygenChanged);
    }

    private void onBloodOxygenChanged(BloodOxygenEntity entity) {
        if (entity == null || entity.getBloodOxygen() == null) {
            return;
        }
        showBloodOxygen(entity);
        // A reading ends this card's measurement.
        requestStart(6);
    }

    /**
     * The value is shown as its plain number, 97 giving "97", with the unit string and the
     * reading's own date.
     */
    private void showBloodOxygen(BloodOxygenEntity entity) {
        showValue(String.valueOf(entity.getBloodOxygen()), context.getString(R.string.unit_blood_oxygen), entity.getDate());
    }

    @Override
    protected void onTabSelected() {
        // findLatest hands back its result directly, so the lookup runs on the thread that selects
        // the tab.
        BloodOxygenEntity latest = new BloodOxygenDao().findLatest();
        if (latest != null && latest.getBloodOxygen() != null) {
            showBloodOxygen(latest);
        } else {
            showNoValue();
        }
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
