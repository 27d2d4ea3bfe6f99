/*
 * Day version of the skin temperature screen: a line chart of one day's timed readings over a
 * fixed 28 to 50 range, with the day's stored average as the headline value. Chart indexes map to
 * 30-minute steps from midnight through the MINUTE field, and the header shows the day's start
 * until a point is picked.
 */
package com.dravelio.ring.health.skintemperature;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import app.dao.TimingTemperatureDao;
import app.prefs.TemperatureUnit;
import app.temperature.TimingTemperatureHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class SkinTempDayChartFragment extends BaseSkinTempChartFragment {

    /**
     * Filled in initBinding from the same day_label array that configureChart uses for X labels.
     */
    protected String[] labelArray;

    /**
     * Called on every loadChart before setData; the Y range stays 28 to 50 whatever the unit, and
     * only the Y labels switch to the Fahrenheit array.
     */
    private void configureChart() {

        binding.chartDaySkinTemp.getXAxis().setLabelColorRes(R.color.colorSleepTextColor);
        binding.chartDaySkinTemp.getYAxis().setLabelColorRes(R.color.colorSleepTextColor);
        binding.chartDaySkinTemp.getYAxis().setDefaultLineColorRes(R.color.color_FFB0C4E4);
        binding.chartDaySkinTemp.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        binding.chartDaySkinTemp.setXAxisLineTxtInterval(30);
        binding.chartDaySkinTemp.setShowCircle(false);
        binding.chartDaySkinTemp.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);
        binding.chartDaySkinTemp.setLineStrokeWidth(2);
        binding.chartDaySkinTemp.setShowShader(true);

        binding.chartDaySkinTemp.setMaxValue(50);
        binding.chartDaySkinTemp.setMinValue(28.0f);

        String[] xLabelArray = getResources().getStringArray(R.array.day_label);
        String[] yLabelArray = TemperatureUnit.isFahrenheit() ? getResources().getStringArray(R.array.skin_temp_label_min_value_fahrenheit)
                : getResources().getStringArray(R.array.skin_temp_label_min_value);
        List<String> listX = Arrays.asList(xLabelArray);
        List<String> listY = Arrays.asList(yLabelArray);

        // One Y grid line per label, and no X grid lines.
        binding.chartDaySkinTemp.setYAxisLineCount(listY.size());
        binding.chartDaySkinTemp.setXAxisLineCount(0);
        binding.chartDaySkinTemp.setDrawDashLine(true);
        binding.chartDaySkinTemp.setNoDataStringId(R.string.skin_temp_empty_data);

        binding.chartDaySkinTemp.setAxisLabels(listX, listY);
    }

    @Override
    protected void initBinding() {
        super.initBinding();
        labelArray = requireContext().getResources().getStringArray(R.array.day_label);
    }

    @Override
    protected void loadChart() {
        List<Float> scoreList = new ArrayList<>();
        TimingTemperatureEntity timingTemperatureEntity = new TimingTemperatureDao().findByDay(getDate());
        float totalDayTemperature;
        // A missing entity or a null average becomes 0, which updateAverage skips, so a first load
        // shows the no-data text.
        if (timingTemperatureEntity == null || timingTemperatureEntity.getAverage() == null) {
            totalDayTemperature = 0;
        } else {
            totalDayTemperature = timingTemperatureEntity.getAverage().floatValue();
        }
        // A one-element list makes the average that day's value: 36.2 gives 36.2.
        scoreList.add(totalDayTemperature);
        updateAverage(scoreList);

        List dayEntryList = TimingTemperatureHelper.getColorsLineEntryList(getDate(), getContext());

        configureChart();
        binding.chartDaySkinTemp.setData(dayEntryList, true);
    }

    @Override
    protected boolean isDayChart() {
        return true;
    }

    @Override
    protected void showDateText() {
        // Start of day, shown in the hour:minute format, is the header while nothing is selected.
        Date date = DateUtils.getStartOfDay(getDate());
        showSelectedDate(date);
    }

    @Override
    protected int getCalendarOffsetField() {
        // With index * 30 in updateSelectedDate, index 2 becomes minute 60, that is 01:00.
        return Calendar.MINUTE;
    }
}
