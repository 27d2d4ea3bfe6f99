/*
 * HRV page for one day. The stored day record's average becomes the main value, and a line chart
 * is filled with entries that TimingHrvHelper builds for the date from the arguments. setupChart
 * styles the chart before setData on every load. Highlighted indexes map to half-hour steps
 * because the offset field is the minute.
 */
package com.dravelio.ring.health.hrv;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import app.dao.TimingHrvDao;
import app.temperature.TimingHrvHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.util.DateUtils;

import logging.Logger;

public class HrvDayChartFragment extends BaseHrvChartFragment {

    protected String[] dayLabels;

    @Override
    protected void initBinding() {
        super.initBinding();
        dayLabels = requireContext().getResources().getStringArray(R.array.three_hour);
    }

    @Override
    protected void loadChartData() {
        List<Float> values = new ArrayList<>();
        // Stays 0 when no day record exists. updateAverage skips it as non-positive, so the
        // placeholder shows while averageHrv is still 0.
        float hrvValue = 0;
        TimingHrvDao timingHrvDao = new TimingHrvDao();
        TimingHrvEntity hrvEntity = timingHrvDao.findByDay(getDate());
        if (hrvEntity != null) {
            hrvValue = hrvEntity.getAverage();
            Logger.log("getHrvData hrvEntity = " + hrvEntity);
        }
        // The list holds one element, so the page's average is exactly the stored day average,
        // truncated to int.
        values.add(hrvValue);
        updateAverage(values);
        List entryList = TimingHrvHelper.getColorsLineEntryList(getDate(), getContext());
        setupChart();
        binding.chartDayHrv.setData(entryList, true);
    }

    private void setupChart() {
        binding.chartDayHrv.getXAxis().setLabelColorRes(R.color.c_EFEEEE);
        binding.chartDayHrv.getYAxis().setLabelColorRes(R.color.c_EFEEEE);
        binding.chartDayHrv.getYAxis().setDefaultLineColorRes(R.color.chart_bar_normal);
        binding.chartDayHrv.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        binding.chartDayHrv.setXAxisLineTxtInterval(2 * 15);
        binding.chartDayHrv.setShowCircle(false);
        binding.chartDayHrv.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);
        binding.chartDayHrv.setLineStrokeWidth(2.0F);
        binding.chartDayHrv.setShowShader(true);
        // The y scale is capped at 150. The number of y grid lines equals the number of
        // hrv_check_result_scale labels, and an x line count of 0 is set.
        binding.chartDayHrv.setMaxValue(150);
        String[] xLabels = getResources().getStringArray(R.array.three_hour);
        String[] yLabels = getResources().getStringArray(R.array.hrv_check_result_scale);
        List<String> xLabelList = Arrays.asList(xLabels);
        List<String> yLabelList = Arrays.asList(yLabels);
        binding.chartDayHrv.setYAxisLineCount(yLabelList.size());
        binding.chartDayHrv.setXAxisLineCount(0);
        binding.chartDayHrv.setDrawDashLine(true);
        binding.chartDayHrv.setNoDataStringId(R.string.chart_two_error_no_value);
        binding.chartDayHrv.setAxisLabels(xLabelList, yLabelList);
    }

    @Override
    protected boolean isDayView() {
        return true;
    }

    @Override
    protected void showDateText() {
        // The label shows the start of the selected day, the same base time updateSelectedDate
        // offsets from.
        setDateText(DateUtils.getStartOfDay(getDate()));
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.MINUTE;
    }
}
