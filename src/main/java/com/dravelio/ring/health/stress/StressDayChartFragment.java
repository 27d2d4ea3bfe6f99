/*
 * Shows one day of stress as a line chart whose entries are 30 minutes apart. loadChartData reads
 * the day's stored record and passes its average as a one-element list so the base class shows it
 * as the headline. It then configures the chart and feeds it the line entries built by
 * TimingStressHelper for the same date.
 */
package com.dravelio.ring.health.stress;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import app.dao.TimingStressDao;
import app.temperature.TimingStressHelper;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingStressEntity;

import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class StressDayChartFragment extends BaseStressChartFragment {
    /**
     * Filled in initBinding from the same day-axis label array that the chart's x axis uses.
     */
    protected String[] categoryLabels;

    /**
     * Fixes the value range to 0–100 and adds one horizontal grid line per y label and no vertical
     * ones. It runs on each loadChartData call, before setData.
     */
    private void setupChart() {
        binding.chartDayStress.getXAxis().setLabelColorRes(R.color.color_txt_on_card);
        binding.chartDayStress.getYAxis().setLabelColorRes(R.color.color_txt_on_card);
        binding.chartDayStress.getYAxis().setDefaultLineColorRes(R.color.chart_linger_color);
        binding.chartDayStress.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        binding.chartDayStress.setXAxisLineTxtInterval(30);
        binding.chartDayStress.setShowCircle(false);
        binding.chartDayStress.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);
        binding.chartDayStress.setLineStrokeWidth(2);
        binding.chartDayStress.setShowShader(true);
        binding.chartDayStress.setMaxValue(100);
        String[] xAxisLineText = getResources().getStringArray(R.array.stress_axis_labels_day);
        String[] yAxisLineText = getResources().getStringArray(R.array.stress_axis_labels_y);
        List<String> mXAxisLineTxt = Arrays.asList(xAxisLineText);
        List<String> mYaxisLineTxt = Arrays.asList(yAxisLineText);
        binding.chartDayStress.setYAxisLineCount(mYaxisLineTxt.size());
        binding.chartDayStress.setXAxisLineCount(0);
        binding.chartDayStress.setDrawDashLine(true);
        binding.chartDayStress.setNoDataStringId(R.string.common_no_data);
        binding.chartDayStress.setAxisLabels(mXAxisLineTxt, mYaxisLineTxt);
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        categoryLabels = requireContext().getResources().getStringArray(R.array.stress_axis_labels_day);
    }

    @Override
    protected void loadChartData() {
        List<Float> hourStressAverage = new ArrayList<>();
        TimingStressEntity timingStressEntity = new TimingStressDao().findByDay(getDate());
        // A missing record becomes 0. showAverageStress skips it as non-positive, so the headline
        // keeps its previous value, which is the empty placeholder at first.
        hourStressAverage.add(
                timingStressEntity != null ? (float) timingStressEntity.getAverage() : 0);
        showAverageStress(hourStressAverage);
        List lineEntryList =
                TimingStressHelper.getColorsLineEntryList(getDate(), getContext());
        setupChart();
        binding.chartDayStress.setData(lineEntryList, true);
    }

    @Override
    protected boolean isDayChart() {
        return true;
    }

    @Override
    protected void showDateText() {
        updateDateText(DateUtils.getStartOfDay(getDate()));
    }

    /**
     * Combined with the base class's index*30, entry n maps to n*30 minutes after midnight.
     */
    @Override
    protected int getCalendarOffsetField() {
        return Calendar.MINUTE;
    }
}
