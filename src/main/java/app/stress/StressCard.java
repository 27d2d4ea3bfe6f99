/*
 * Shows the latest stress reading on a home card as a number, a level label and a slider on a
 * segmented colour bar. Readings come from two shared LiveData streams, and also from a direct
 * repository read when the card is bound. All three paths use the same display helpers.
 * refreshContent sets the button state and the measuring animation from the global MeasureState
 * flags, and treats type code 11 as a measurement started from this card.
 */
package app.stress;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.health.WorkoutStateViewHolder;

import app.dao.StressRepository;

import app.prefs.MeasureState;

public class StressCard extends WorkoutStateViewHolder {

    /**
     * The context must be an AppCompatActivity, because it is cast for the observers, which then
     * live as long as that activity. The number is shown in tv_time_left while tv_value and its
     * unit and hint stay hidden, so every later value write targets tv_time_left.
     */
    public StressCard(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setTextColor(R.id.tv_value, ContextCompat.getColor(context, R.color.line11));
        this.holder.setTextColor(R.id.tv_time_left, ContextCompat.getColor(context, R.color.line11));
        this.holder.setText(R.id.tv_tab, R.string.stress);
        this.holder.setImageResource(R.id.iv_tab, R.drawable.btn_rectangle_circle_blue);
        this.holder.setGone(R.id.tv_value_unit, true);
        this.holder.setGone(R.id.tv_value_hint, true);
        this.holder.setGone(R.id.tv_value, true);
        this.holder.setVisible(R.id.tv_time_left, true);
        this.holder.setText(R.id.tv_status, R.string.status_unknown);

        RingApplication.eventViewModel.latestStress.observe((AppCompatActivity) context, this::onLatestStressChanged);
        RingApplication.eventViewModel.stressHistory.observe((AppCompatActivity) context, this::onStressHistoryChanged);
    }

    /**
     * A new reading updates the value, label, bar and time the same way a history entry does, then
     * calls requestStart with 11, the same code refreshContent treats as this card's own
     * measurement. Entries with no stress value are ignored, and the previous display stays in
     * place.
     */
    private void onLatestStressChanged(StressEntity entity) {
        if (entity == null || entity.getStress() == null) {
            return;
        }
        showStressValue(entity);
        updateSegmentBar(entity.getStress());
        updateTime(entity.getDate());
        requestStart(11);
    }

    /**
     * Uses the same display path as the latest-reading handler but does not call requestStart, so
     * replaying history does not request a measurement.
     */
    private void onStressHistoryChanged(StressEntity entity) {
        if (entity == null || entity.getStress() == null) {
            return;
        }
        showStressValue(entity);
        updateSegmentBar(entity.getStress());
        updateTime(entity.getDate());
    }

    /**
     * Writes the number and its level label, with the label taken from StressLevels; for example
     * 45 gives the second text, since 45 is at least 30 and below 60.
     */
    private void showStressValue(StressEntity entity) {
        holder.setText(R.id.tv_time_left, String.valueOf(entity.getStress()));
        String levelText = StressLevels.getStressLevelText(context, entity.getStress());
        holder.setText(R.id.tv_status, levelText);
    }

    /**
     * Each call rebuilds the bar from the StressLevels thresholds and colours with a new proxy,
     * then places the slider at the given value. onTabSelected passes -1 when there is no stored
     * reading.
     */
    private void updateSegmentBar(int stress) {
        SegmentedBarView segmentedBarView = holder.getView(R.id.segment_bar_view);
        float[] thresholds = StressLevels.getStressThresholds();
        int[] colors = StressLevels.getStressColors(context);

        SegmentBarProxy gradientSegmentBarProxy = new SegmentBarProxy();
        gradientSegmentBarProxy.createGradientBarView(segmentedBarView, thresholds, colors);
        gradientSegmentBarProxy.setSlider(segmentedBarView, stress, false);
    }

    @Override
    protected void refreshContent() {
        int measureType = MeasureState.getMeasureType();
        boolean isMeasuring = MeasureState.isMeasuring();
        boolean isTraining = MeasureState.isTraining();
        boolean isCharging = MeasureState.isCharging();

        // Training or charging overrides everything else: the button is disabled and no animation
        // shows, whatever measurement type is set.
        if (isTraining || isCharging) {
            showSecondaryValue();
            updateButtonState(false);
            hideMeasuring();
            return;
        }
        // When the active type is this card's code, the button stays enabled, and the primary text
        // and animation show only while a measurement is running.
        if (measureType == 11) {
            updateButtonState(true);
            if (isMeasuring) {
                showPrimaryValue();
                showMeasuring();
            } else {
                showSecondaryValue();
                hideMeasuring();
            }
        } else {
            showSecondaryValue();
            // Another card's measurement type is active, so this button is enabled only when
            // nothing is being measured.
            updateButtonState(!isMeasuring);
            hideMeasuring();
        }
    }

    @Override
    public void bindViewHolder() {
        onTabSelected();
    }

    @Override
    protected int getAnimationIconRes() {
        return R.drawable.ic_stress_tab_meansuring;
    }

    @Override
    protected int getButtonBackgroundRes() {
        return R.drawable.ring_home_btn_bg;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.ic_stress_tab_meansuring;
    }

    @Override
    protected int getPrimaryText() {
        return R.string.measure_stress;
    }

    @Override
    protected int getSecondaryText() {
        return R.string.start_measure_stress;
    }

    @Override
    protected int getActiveColor() {
        return R.color.float_blue;
    }

    @Override
    protected int getPressedColor() {
        return R.color.float_blue;
    }

    @Override
    protected void onTabSelected() {
        // Reads the newest stored entry directly instead of waiting for LiveData, so a freshly
        // bound card shows data at once. With no entry, the time is cleared and both texts show
        // the unknown status.
        StressRepository repository = new StressRepository();
        StressEntity latest = repository.getLatest();
        if (latest != null) {
            updateTime(latest.getDate());
            showStressValue(latest);
        } else {
            updateTime(null);
            holder.setText(R.id.tv_time_left, R.string.status_unknown);
            holder.setText(R.id.tv_status, R.string.status_unknown);
        }
        updateSegmentBar(latest == null ? -1 : latest.getStress());
    }
}
