/*
 * Pairs the latest stress value with a chart of today's timed stress readings. Single readings
 * from latestStress and stressHistory update the text, and whole-day records from
 * todayTimingStressEvent go through updateChart. updateChart builds the entries with
 * TimingStressHelper, toggles a no-data layout and re-applies the chart setup before setting the
 * data. onTabSelected does the same two loads from the repository and the DAO when the card is
 * bound, and refreshContent follows the plain stress card's button logic with type code 24.
 */
package app.stress;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.component.chart.ColorsGraphLineChart;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.health.WorkoutStateViewHolder;

import app.dao.StressRepository;
import app.dao.TimingStressDao;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.temperature.TimingStressHelper;

import app.prefs.MeasureState;

public class StressChartCard extends WorkoutStateViewHolder {

    /**
     * Assigned in setupChart, so it stays null until updateChart has run once.
     */
    ColorsGraphLineChart chart;

    /**
     * Requires an AppCompatActivity context for its three observers. The value is shown in
     * tv_time_left, while tv_value and its unit and hint stay hidden.
     */
    public StressChartCard(Context context, BaseViewHolder holder) {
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

        RingApplication.eventViewModel.latestStress.observe((AppCompatActivity) context, this::onLatestStress);
        RingApplication.eventViewModel.stressHistory.observe((AppCompatActivity) context, this::onStressHistory);
        RingApplication.eventViewModel.todayTimingStressEvent.observe((AppCompatActivity) context, this::onTimingStress);
    }

    /**
     * Runs on every updateChart call, so the view lookup and all styling are applied again before
     * each setData. The y-axis gets one grid line per label in the stress array, and the x-axis
     * takes its labels from period_top_labels but draws no grid lines.
     */
    private void setupChart() {
        chart = holder.getView(R.id.chart);
        chart.getXAxis().setLabelColorRes(R.color.axis_label_text);
        chart.getYAxis().setLabelColorRes(R.color.axis_label_text);
        chart.getYAxis().setDefaultLineColorRes(R.color.chart_axis_line_color);
        chart.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        chart.setXAxisLineTxtInterval(30);
        chart.setShowCircle(false);
        chart.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);
        chart.setLineStrokeWidth(2);
        chart.setShowShader(true);
        // Caps the y range at 100, which matches the top StressLevels threshold.
        chart.setMaxValue(100);

        String[] xLabels = context.getResources().getStringArray(R.array.period_top_labels);
        String[] yLabels = context.getResources().getStringArray(R.array.stress);
        List<String> xAxisLabels = Arrays.asList(xLabels);
        List<String> yAxisLabels = Arrays.asList(yLabels);
        chart.setYAxisLineCount(yAxisLabels.size());
        chart.setXAxisLineCount(0);
        chart.setDrawDashLine(true);
        chart.setNoDataStringId(R.string.hr_no_data);
        chart.setAxisLabels(xAxisLabels, yAxisLabels);
    }

    /**
     * Works like the history handler but also calls requestStart with 24, the code refreshContent
     * checks as this card's own measurement. Unlike StressCard, no segmented bar is updated here.
     */
    private void onLatestStress(StressEntity entity) {
        if (entity == null || entity.getStress() == null) {
            return;
        }
        showStressValue(entity);
        updateTime(entity.getDate());
        requestStart(24);
    }

    private void onStressHistory(StressEntity entity) {
        if (entity == null || entity.getStress() == null) {
            return;
        }
        showStressValue(entity);
        updateTime(entity.getDate());
    }

    /**
     * A null record is passed straight through, and updateChart then charts the current date.
     */
    private void onTimingStress(TimingStressEntity entity) {
        updateChart(entity);
    }

    private void showStressValue(StressEntity entity) {
        holder.setText(R.id.tv_time_left, String.valueOf(entity.getStress()));
        String levelText = StressLevels.getStressLevelText(context, entity.getStress());
        holder.setText(R.id.tv_status, levelText);
    }

    @Override
    protected void refreshContent() {
        int measureType = MeasureState.getMeasureType();
        boolean isMeasuring = MeasureState.isMeasuring();
        boolean isTraining = MeasureState.isTraining();
        boolean isCharging = MeasureState.isCharging();

        if (isTraining || isCharging) {
            showSecondaryValue();
            updateButtonState(false);
            hideMeasuring();
            return;
        }
        // Only code 24 counts as this card measuring. Training or charging has already disabled
        // the button above, and any other active type enables it only when nothing is being
        // measured.
        if (measureType == 24) {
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
            updateButtonState(!isMeasuring);
            hideMeasuring();
        }

    }

    /**
     * Only makes the no-data layout visible and sets its text; updateChart hides it again once
     * data exists.
     */
    private void showNoData() {
        View noDataLayout = holder.getView(R.id.no_data_layout);
        noDataLayout.setVisibility(View.VISIBLE);
        TextView tvNoData = holder.getView(R.id.tv_no_data);
        tvNoData.setText(R.string.stress_no_data);
    }

    /**
     * Charts the record's date, or today when the record is null. The no-data branch runs when no
     * entries could be built, when the record is null, or when its max is 0. For example, a record
     * with max 0 shows no data and clears the time even if entries were returned. The chart is
     * still set up and given the list in both branches.
     */
    protected void updateChart(TimingStressEntity timingStressEntity) {
        Date date;
        if (timingStressEntity == null) {
            date = new Date();
        } else {
            date = timingStressEntity.getDate();
        }
        List lineEntryList = TimingStressHelper.getColorsLineEntryList(date, RingApplication.getAppContext());
        boolean noData = timingStressEntity == null || timingStressEntity.getMax() == 0;
        if (lineEntryList == null || noData) {
            showNoData();
            updateTime(null);
        } else {
            updateTime(date);
            View noDataLayout = holder.getView(R.id.no_data_layout);
            noDataLayout.setVisibility(View.GONE);
        }
        setupChart();
        chart.setData(lineEntryList, true);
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

    /**
     * Loads the newest single reading for the text and today's timed record for the chart. Without
     * a reading only tv_time_left is reset, so tv_status keeps its current text. The chart update
     * runs either way, and a null record makes updateChart show today with the no-data layout.
     */
    @Override
    protected void onTabSelected() {
        StressRepository stressRepository = new StressRepository();
        StressEntity latest = stressRepository.getLatest();
        if (latest != null) {
            updateTime(latest.getDate());
            showStressValue(latest);
        } else {
            holder.setText(R.id.tv_time_left, R.string.status_unknown);
        }
        TimingStressDao timingStressDao = new TimingStressDao();
        TimingStressEntity today = timingStressDao.findByDay(new Date());
        if (today != null) {
            updateChart(today);
        } else {
            updateChart(null);
        }
    }
}
