package com.dravelio.ring.health;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.prefs.MeasureState;

/**
 * Today card for one measurement the ring can take on demand (blood oxygen, HRV, blood pressure,
 * skin temperature): a header, the latest value with its time, an optional day chart and the
 * measure button. The button follows the shared measure state for this card's measure type, as
 * the stress and heart rate cards do.
 */
public abstract class MeasureCardViewHolder extends WorkoutStateViewHolder {

    /**
     * Compared with MeasureState.getMeasureType to decide whether the running measurement belongs
     * to this card.
     */
    private final int measureType;

    public MeasureCardViewHolder(Context context, BaseViewHolder holder, int measureType,
                                 int titleRes, int iconRes, int valueColorRes) {
        super(context, holder);
        this.measureType = measureType;
        this.holder.setText(R.id.tv_tab, titleRes);
        this.holder.setImageResource(R.id.iv_tab, iconRes);
        // The reading is shown in tv_time_left, in the card's value colour; tv_value and its hint
        // stay hidden.
        this.holder.setTextColor(R.id.tv_time_left, ContextCompat.getColor(context, valueColorRes));
        this.holder.setGone(R.id.tv_value, true);
        this.holder.setGone(R.id.tv_value_hint, true);
        this.holder.setVisible(R.id.tv_time_left, true);
        this.holder.setText(R.id.tv_time_left, R.string.status_unknown);
        this.holder.setText(R.id.tv_status, "");
    }

    /**
     * Shows a reading: the value, its unit (gone when null) and the time it was taken.
     */
    protected void showValue(String value, String unit, Date date) {
        holder.setText(R.id.tv_time_left, value);
        if (unit == null) {
            holder.setGone(R.id.tv_value_unit, true);
        } else {
            holder.setVisible(R.id.tv_value_unit, true);
            holder.setText(R.id.tv_value_unit, unit);
        }
        updateTime(date);
    }

    /**
     * No reading stored yet: placeholder value, no unit and no time.
     */
    protected void showNoValue() {
        holder.setText(R.id.tv_time_left, R.string.status_unknown);
        holder.setGone(R.id.tv_value_unit, true);
        holder.setText(R.id.tv_status, "");
        updateTime(null);
    }

    /**
     * Draws today's chart, or the no-data overlay with the given tip when entries is null.
     */
    protected void showChart(List entries, float minValue, float maxValue, int yLabelsRes, int noDataRes) {
        ColorsGraphLineChart chart = holder.getView(R.id.chart);
        chart.getXAxis().setLabelColorRes(R.color.axis_label_text);
        chart.getYAxis().setLabelColorRes(R.color.axis_label_text);
        chart.getYAxis().setDefaultLineColorRes(R.color.chart_axis_line_color);
        chart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        chart.setXAxisLineTxtInterval(30);
        chart.setShowCircle(false);
        chart.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);
        chart.setLineStrokeWidth(2);
        chart.setShowShader(true);
        chart.setMinValue(minValue);
        chart.setMaxValue(maxValue);
        List<String> xLabels = Arrays.asList(context.getResources().getStringArray(R.array.period_top_labels));
        List<String> yLabels = Arrays.asList(context.getResources().getStringArray(yLabelsRes));
        // One horizontal grid line for each label in yLabelsRes.
        chart.setYAxisLineCount(yLabels.size());
        // No vertical grid lines; the x labels stand alone.
        chart.setXAxisLineCount(0);
        chart.setDrawDashLine(true);
        chart.setNoDataStringId(R.string.chart_no_data);
        chart.setAxisLabels(xLabels, yLabels);

        View noDataLayout = holder.getView(R.id.no_data_layout);
        // Only null shows the overlay; an empty list keeps it hidden.
        if (entries == null) {
            noDataLayout.setVisibility(View.VISIBLE);
            TextView tvNoData = holder.getView(R.id.tv_no_data);
            tvNoData.setText(noDataRes);
        } else {
            noDataLayout.setVisibility(View.GONE);
        }
        chart.setData(entries, true);
    }

    @Override
    protected void refreshContent() {
        // The state is read once, so every branch below works on the same snapshot.
        int type = MeasureState.getMeasureType();
        boolean isMeasuring = MeasureState.isMeasuring();
        // Training or charging blocks every measurement.
        if (MeasureState.isTraining() || MeasureState.isCharging()) {
            showSecondaryValue();
            updateButtonState(false);
            hideMeasuring();
            return;
        }
        if (type == measureType) {
            // On this card's own type the button stays enabled both while measuring and after.
            updateButtonState(true);
            if (isMeasuring) {
                showPrimaryValue();
                showMeasuring();
            } else {
                showSecondaryValue();
                hideMeasuring();
            }
        } else {
            // Another card's measurement blocks this one while it runs.
            showSecondaryValue();
            // While another type is measuring, this card's button is disabled; once that
            // measurement stops, the button is enabled again.
            updateButtonState(!isMeasuring);
            hideMeasuring();
        }
    }

    @Override
    public void bindViewHolder() {
        onTabSelected();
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
    protected int getButtonBackgroundRes() {
        return R.drawable.ring_home_btn_bg;
    }
}
