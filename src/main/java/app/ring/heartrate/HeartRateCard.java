/*
 * Drives a dashboard card showing the latest heart-rate reading, its time and a line chart of one
 * day's timed readings. The constructor fixes texts and visibility, then observes three live data
 * streams: a new reading updates the value and calls requestStart with 8, a live reading only
 * updates the value, and a timed-reading change reloads the chart. Binding or tab selection reads
 * the latest stored reading and reloads today's chart. refreshContent maps the shared measuring
 * state onto the value shown, the button and the animation.
 */
package app.ring.heartrate;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import app.chart2.JsonUtils;
import app.dao.HeartRateRepository;
import logging.Logger;
import app.prefs.MeasureState;
import app.temperature.TimingHeartRateHelper;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.health.WorkoutStateViewHolder;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class HeartRateCard extends WorkoutStateViewHolder {

    /**
     * context must be an AppCompatActivity, because it is cast to own the observers; LiveData
     * delivers to them only while that activity is started and removes them when it is destroyed.
     */
    public HeartRateCard(Context context, BaseViewHolder holder) {
        super(context, holder);
        this.holder.setTextColor(R.id.primaryValue, ContextCompat.getColor(context, R.color.color_AFAFAF));
        this.holder.setTextColor(R.id.secondaryValue, ContextCompat.getColor(context, R.color.color_AFAFAF));
        this.holder.setText(R.id.title, R.string.chart_heart_rate);
        this.holder.setImageResource(R.id.icon, R.drawable.menu_ic_heart_rate);
        this.holder.setVisible(R.id.primaryText, true);
        this.holder.setText(R.id.primaryText, R.string.heart_rate_dashboard_card_tip);
        this.holder.setVisible(R.id.primaryTitle, false);
        this.holder.setVisible(R.id.secondaryTitle, true);
        this.holder.setVisible(R.id.primaryValue, false);
        this.holder.setVisible(R.id.secondaryValue, true);
        this.holder.setText(R.id.secondaryTitle, R.string.dashboard_heart_rate_card_desc);
        // Placeholder stays until a reading arrives from an observer or from onTabSelected.
        this.holder.setText(R.id.secondaryValue, context.getString(R.string.common_no_data_len_3));
        AppCompatActivity activity = (AppCompatActivity) context;
        RingApplication.eventViewModel.heartRateLiveData.observe(activity, this::onHeartRateChanged);
        RingApplication.eventViewModel.realtimeHeartRateLiveData.observe(activity, this::onRealtimeHeartRate);
        RingApplication.eventViewModel.todayHeartRateLiveData.observe(activity, this::onTimingHeartRateChanged);
    }

    /**
     * Null until initChart runs, which happens only inside loadTimingHeartRate.
     */
    ColorsGraphLineChart chart;

    /**
     * Looks up and reconfigures the chart on every load; values are scaled against a maximum of
     * 150, with one y axis line per y label, dashed lines on and an x line count of 0.
     */
    private void initChart() {
        chart = holder.getView(R.id.chart_view);
        chart.getXAxis().setLabelColorRes(R.color.color_E2E2E2);
        chart.getYAxis().setLabelColorRes(R.color.color_E2E2E2);
        chart.getYAxis().setDefaultLineColorRes(R.color.color_E0E0E0);
        chart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        chart.setXAxisLineTxtInterval(30);
        chart.setShowCircle(false);
        chart.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);
        chart.setLineStrokeWidth(2f);
        chart.setShowShader(true);
        chart.setMaxValue(150);
        String[] xLabels = context.getResources().getStringArray(R.array.heart_rate_x_labels);
        String[] yLabels = context.getResources().getStringArray(R.array.heart_rate_y_labels);
        List<String> xLabelList = Arrays.asList(xLabels);
        List<String> yLabelList = Arrays.asList(yLabels);
        chart.setYAxisLineCount(yLabelList.size());
        chart.setXAxisLineCount(0);
        chart.setDrawDashLine(true);
        chart.setNoDataStringId(R.string.chart_no_data);
        chart.setAxisLabels(xLabelList, yLabelList);
    }

    /**
     * Ignores a null entity or one without a heart rate; otherwise shows the value and time, then
     * calls requestStart with 8, the type refreshContent treats as this card's own measurement.
     */
    private void onHeartRateChanged(HeartRateEntity entity) {
        if (entity != null && entity.getHeartRate() != null) {
            showHeartRate(entity.getHeartRate());
            updateTime(entity.getDate());
            requestStart(8);
        }
    }

    /**
     * Shows a live reading and its time without calling requestStart.
     */
    private void onRealtimeHeartRate(HeartRateEntity entity) {
        showHeartRate(entity.getHeartRate());
        updateTime(entity.getDate());
    }

    private void onTimingHeartRateChanged(TimingHeartRateEntity entity) {
        loadTimingHeartRate(entity);
    }

    /**
     * Only shows the no-data overlay; the other branch of loadTimingHeartRate hides it again.
     */
    private void showNoHeartRate() {
        holder.getView(R.id.chart_no_data).setVisibility(View.VISIBLE);
        TextView tip = holder.getView(R.id.chart_no_data_tip);
        tip.setText(R.string.heart_rate_chart_no_data_tip_2);
    }

    @Override
    protected void refreshContent() {
        int type = MeasureState.getMeasureType();
        boolean isMeasure = MeasureState.isMeasuring();
        boolean traing = MeasureState.isTraining();
        boolean charging = MeasureState.isCharging();
        // Training or charging outranks any measurement: the secondary value shows, the button is
        // disabled and no animation runs.
        if (traing || charging) {
            showSecondaryValue();
            updateButtonState(false);
            hideMeasuring();
        } else {
            // 8 is the measure type this card requests
            if (type == 8) {
                // For this card's own type the button is always enabled; while measuring, the
                // primary value and animation replace the secondary value.
                updateButtonState(true);
                if (isMeasure) {
                    showPrimaryValue();
                    showMeasuring();
                } else {
                    showSecondaryValue();
                    hideMeasuring();
                }
            } else {
                // Another type: the button is enabled only when nothing is measuring, so type 3
                // with isMeasure true leaves it disabled.
                showSecondaryValue();
                updateButtonState(! isMeasure);
                hideMeasuring();
            }
        }
    }

    @Override
    protected int getPrimaryText() {
        return R.string.heart_rate_dashboard_card_tip_1;
    }

    @Override
    protected int getSecondaryText() {
        return R.string.heart_rate_dashboard_card_tip_2;
    }

    /**
     * The animation icon and the static icon resolve to the same drawable.
     */
    @Override
    protected int getAnimationIconRes() {
        return R.drawable.heart_rate_is_measuring;
    }

    @Override
    protected int getIconRes() {
        return R.drawable.heart_rate_is_measuring;
    }

    /**
     * Draws the day of entityIn, or today when it is null. A null list from the helper, or an
     * entity whose max heart rate is 0, counts as no data and clears the time; otherwise the time
     * shows and the overlay hides. The chart is initialised and given the list in both cases.
     */
    protected void loadTimingHeartRate(TimingHeartRateEntity entityIn) {
        Date date;
        if (entityIn == null) {
            date = new Date();
        } else {
            date = entityIn.getDate();
        }
        List colorsLineEntryList = TimingHeartRateHelper.getColorsLineEntryList(date, RingApplication.getAppContext());
        Logger.debug("getHeartRateData colorsLineEntryList = " + JsonUtils.toJson(colorsLineEntryList));
        // A null entity never counts as empty here, so for a null entity only the helper's list
        // decides.
        boolean entityEmpty = entityIn != null && entityIn.getMaxHeartRate() == 0;
        if (colorsLineEntryList == null || entityEmpty) {
            showNoHeartRate();
            updateTime(null);
        } else {
            updateTime(date);
            holder.getView(R.id.chart_no_data).setVisibility(View.GONE);
        }
        initChart();
        chart.setData(colorsLineEntryList, true);
    }

    @Override
    protected int getButtonBackgroundRes() {
        return R.drawable.ic_rect_next_3;
    }

    public void showHeartRate(int heartRate) {
        this.holder.setText(R.id.secondaryValue, String.valueOf(heartRate));
    }

    @Override
    public void bindViewHolder() {
        // Binding reuses the tab-selection path, so both reload the latest reading and today's
        // chart.
        onTabSelected();
    }

    @Override
    protected int getActiveColor() {
        return R.color.white;
    }

    @Override
    protected int getPressedColor() {
        return R.color.white;
    }

    /**
     * Shows the newest stored reading, or the placeholder if there is none, then passes null to
     * loadTimingHeartRate so today's chart is drawn.
     */
    @Override
    protected void onTabSelected() {
        HeartRateRepository repository = new HeartRateRepository();
        HeartRateEntity heartRateEntity = repository.queryLatest();
        if (heartRateEntity != null) {
            showHeartRate(heartRateEntity.getHeartRate());
            updateTime(heartRateEntity.getDate());
        } else {
            this.holder.setText(R.id.secondaryValue, R.string.common_no_data_len_3);
        }
        loadTimingHeartRate(null);
    }
}
