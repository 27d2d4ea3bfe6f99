/*
 * Runs the blood pressure card of the today list. The constructor gives the base class the card's
 * type, title, icon and colour. It then follows the app-wide blood pressure LiveData for as long
 * as the hosting activity lives. Each complete new reading is shown and then passed to
 * requestStart(22). Selecting the tab instead reads the newest stored reading, or shows the empty
 * state when there is none.
 */
package ecg;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.health.MeasureCardViewHolder;

import app.dao.BloodPressureDao;

/**
 * Today card type 22, for rings that measure blood pressure: the latest reading as
 * systolic/diastolic mmHg and the on-demand measurement (measure type 22).
 */
public class EcgViewHolder extends MeasureCardViewHolder {

    public EcgViewHolder(Context context, BaseViewHolder holder) {
        super(context, holder, 22, R.string.blood_pressure, R.drawable.ic_today_blood_pressure, R.color.color_EE4040);
        // The context must be an AppCompatActivity or the cast throws. The observation ends with
        // that activity's lifecycle.
        RingApplication.eventViewModel.bloodPressureLiveData.observe((AppCompatActivity) context, this::onBloodPressureChanged);
    }

    private void onBloodPressureChanged(BloodPressureEntity entity) {
        // A reading missing either value is ignored and leaves the card unchanged.
        if (entity == null || entity.getSbp() == null || entity.getDbp() == null) {
            return;
        }
        showBloodPressure(entity);
        requestStart(22);
    }

    private void showBloodPressure(BloodPressureEntity entity) {
        // Systolic 120 and diastolic 80 show as "120/80", with the unit string and the reading's
        // date.
        showValue(entity.getSbp() + "/" + entity.getDbp(), context.getString(R.string.blood_pressure_unit), entity.getDate());
    }

    @Override
    protected void onTabSelected() {
        BloodPressureEntity latest = new BloodPressureDao().findLatest();
        if (latest != null && latest.getSbp() != null && latest.getDbp() != null) {
            showBloodPressure(latest);
        } else {
            showNoValue();
        }
    }

    /**
     * The still and animated icons share one drawable, and the active and pressed colours share
     * one colour, all matching the constructor's arguments.
     */
    @Override
    protected int getIconRes() {
        return R.drawable.ic_today_blood_pressure;
    }

    @Override
    protected int getAnimationIconRes() {
        return R.drawable.ic_today_blood_pressure;
    }

    @Override
    protected int getActiveColor() {
        return R.color.color_EE4040;
    }

    @Override
    protected int getPressedColor() {
        return R.color.color_EE4040;
    }
}
