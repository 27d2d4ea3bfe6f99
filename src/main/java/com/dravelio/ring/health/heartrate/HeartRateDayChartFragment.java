/*
 * Day-mode chart page: it loads the stored timing record for the page date, uses that record's
 * average as the displayed value, and draws a line chart of points that TimingHeartRateHelper
 * builds for the date. Because isDayMode returns true and the offset field is MINUTE, the base
 * class maps point index i to i*30 minutes after midnight.
 */
package com.dravelio.ring.health.heartrate;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import app.dao.HeartRateRepository2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.util.DateUtils;

import app.temperature.TimingHeartRateHelper;

import logging.Logger;

public class HeartRateDayChartFragment extends BaseHeartRateChartFragment {

    protected String[] heartRateLabels;

    @Override
    protected void initBinding() {
        super.initBinding();
        // Loaded after the base setup has run; it is the same label array the chart uses for its x
        // axis.
        heartRateLabels = requireContext().getResources().getStringArray(R.array.heart_rate_chart_label);
    }

    @Override
    protected void loadChartData() {
        List<Float> heartRateList = new ArrayList<>();

        // Stays 0 when no record exists for the date. calculateAverage then ignores it and keeps
        // the earlier average.
        float averageValue = 0f;
        TimingHeartRateEntity heartRateEntity = new HeartRateRepository2().getByDate(getDate());
        if (heartRateEntity != null) {
            averageValue = heartRateEntity.getAverage();
            Logger.info("getHeartRateData TimingHeartRateEntity：" + heartRateEntity.toString());
        }
        heartRateList.add(averageValue);
        // The one-element list makes calculateAverage show the record's average truncated to an
        // int, so 72.6 becomes 72.
        calculateAverage(heartRateList);

        List entryList = TimingHeartRateHelper.getColorsLineEntryList(getDate(), getContext());

        // Axes, labels and limits are set again on every load, before the entries are handed to
        // the chart.
        configureChart();
        binding.chartDayHeartRate.setData(entryList, true);
    }

    private void configureChart() {
        binding.chartDayHeartRate.getXAxis().setLabelColorRes(R.color.chart_label_color);
        binding.chartDayHeartRate.getYAxis().setLabelColorRes(R.color.chart_label_color);
        binding.chartDayHeartRate.getYAxis().setDefaultLineColorRes(R.color.chart_default_line_color);
        binding.chartDayHeartRate.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        binding.chartDayHeartRate.setXAxisLineTxtInterval(30);
        binding.chartDayHeartRate.setShowCircle(false);
        binding.chartDayHeartRate.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);
        binding.chartDayHeartRate.setLineStrokeWidth(2f);
        binding.chartDayHeartRate.setShowShader(true);

        // Values are drawn against a fixed maximum of 150.
        binding.chartDayHeartRate.setMaxValue(150f);
        String[] xAxisLabels = getResources().getStringArray(R.array.heart_rate_chart_label);
        String[] yAxisLabels = getResources().getStringArray(R.array.heart_rate_y_label);
        List<String> xLabelList = Arrays.asList(xAxisLabels);
        List<String> yLabelList = Arrays.asList(yAxisLabels);

        // One horizontal grid line per y label and no vertical grid lines.
        binding.chartDayHeartRate.setYAxisLineCount(yLabelList.size());
        binding.chartDayHeartRate.setXAxisLineCount(0);
        binding.chartDayHeartRate.setDrawDashLine(true);
        binding.chartDayHeartRate.setNoDataStringId(R.string.heart_rate_no_data);
        binding.chartDayHeartRate.setAxisLabels(xLabelList, yLabelList);
    }

    @Override
    protected boolean isDayMode() {
        return true;
    }

    @Override
    protected void showDateText() {
        // The date text uses midnight of the page date with the day pattern.
        setDateText(DateUtils.getStartOfDay(getDate()));
    }

    @Override
    protected int getCalendarOffsetField() {
        return Calendar.MINUTE;
    }

}
