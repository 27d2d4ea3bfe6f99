/*
 * Fills the day-mode blood-oxygen page. The header value comes from the stored daily average for
 * the page's date, and the line chart plots that day's timed readings on a scale from 85 to 100.
 * Chart indexes map to the MINUTE field, so the base class turns index n into n times 30 minutes
 * after midnight.
 */
package com.dravelio.ring.health.bloodoxygen;

import com.dravelio.lib.chartwidgets.gridchart.delegate.XAxis;
import com.dravelio.lib.chartwidgets.gridchart.delegate.YAxis;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import app.dao.BloodOxygenRepository;
import app.temperature.TimingBloodOxygenRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class BloodOxygenDayChartFragment extends BaseBloodOxygenChartFragment {

    /**
     * Loaded after the base setup; configureChart reads the same resource into its own local
     * array.
     */
    protected String[] axisLabels;
    @Override
    protected void initBinding() {
        super.initBinding();

        axisLabels = requireContext().getResources().getStringArray(R.array.blood_oxygen_chart_axis_labels);
    }

    @Override
    protected void loadChartData() {
        List<Float> values = new ArrayList<>();
        TimingBloodOxygenEntity bloodOxygenEntity = new BloodOxygenRepository().getByDate(getDate());
        // A missing record becomes 0, which computeAverage skips, leaving the placeholder; a
        // single positive average is shown cut to an int.
        values.add(bloodOxygenEntity == null ? 0f : bloodOxygenEntity.getAverage());
        computeAverage(values);
        List pointList = TimingBloodOxygenRepository.getTimingList(getDate(), getContext());

        //画表
        configureChart();
        // The points come from the timing repository for the same date the header average uses.
        binding.chartDayBloodOxygen.setData(pointList, true);
    }

    @Override
    protected boolean isDayMode() {
        return true;
    }

    @Override
    protected void showDateText() {
        // The date is cut to the start of the day, so the header shows the day without the current
        // time.
        Date date = DateUtils.getStartOfDay(getDate());
        updateDateDisplay(date);
    }

    @Override
    protected int getCalendarOffsetField() {
        // Together with index * 30 in the base class, this makes each chart index a half hour.
        return Calendar.MINUTE;
    }

    private void configureChart() {
        binding.chartDayBloodOxygen.getXAxis().setLabelColorRes(R.color.text_secondary);
        binding.chartDayBloodOxygen.getYAxis().setLabelColorRes(R.color.text_secondary);
        binding.chartDayBloodOxygen.getYAxis().setDefaultLineColorRes(R.color.view_divider);
        binding.chartDayBloodOxygen.setXLabelPosition(XAxis.Position.BOTTOM_OUTSIDE_END_OF_LINE);
        binding.chartDayBloodOxygen.setXAxisLineTxtInterval(30);
        binding.chartDayBloodOxygen.setShowCircle(false);
        binding.chartDayBloodOxygen.setYLabelPosition(YAxis.Position.LEFT_OUTSIDE_CENTER_OF_LINE);

        binding.chartDayBloodOxygen.setLineStrokeWidth(2);
        binding.chartDayBloodOxygen.setShowShader(true);
        binding.chartDayBloodOxygen.setMaxValue(100);

        binding.chartDayBloodOxygen.setMinValue(85);
        String[] axisLabels = getResources().getStringArray(R.array.blood_oxygen_chart_axis_labels);
        String[] valueLabels = getResources().getStringArray(R.array.blood_oxygen_axis_left_labels);
        List<String> xLabels = Arrays.asList(axisLabels);
        List<String> yLabels = Arrays.asList(valueLabels);
        // There is one horizontal grid line per y label and no vertical grid lines.
        binding.chartDayBloodOxygen.setYAxisLineCount(yLabels.size());
        binding.chartDayBloodOxygen.setXAxisLineCount(0);
        binding.chartDayBloodOxygen.setDrawDashLine(true);
        binding.chartDayBloodOxygen.setNoDataStringId(R.string.string_function_unsupport_tips);
        //最后更新表
        binding.chartDayBloodOxygen.setAxisLabels(xLabels, yLabels);
    }
}
