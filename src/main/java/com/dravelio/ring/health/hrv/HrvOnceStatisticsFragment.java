/*
 * Shows a single HRV measurement and a bar chart of the seven most recent readings up to it.
 * setupChart prepares the chart when the binding is created. loadData then loads the record named
 * by the "extra_id" argument, or the latest record, and showEntity stores that record's date in
 * the shared date field. The seven-day query reads that field, so loadSingleRecord must run first
 * for the chart to end at the shown record rather than at the current time.
 */
package com.dravelio.ring.health.hrv;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.databinding.FragmentHrvOnceStatisticsBinding;

import app.dao.HrvRepository;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.chart2.DateFormatHelper;

import formatter.XAxisDateFormatter;

import scale.ChartScaleUtils;

import app.temperature.DateDisplayHelper;

public class HrvOnceStatisticsFragment extends BaseVbFragment<FragmentHrvOnceStatisticsBinding> {
    private Date date = new Date();

    @Override
    protected void initBinding() {
        setupChart();
    }

    @Override
    protected void loadData() {
        loadSingleRecord(getRecordId());
        loadLastSevenDays(date);
    }

    /**
     * Returns -1 only when there are no arguments. If the bundle exists but lacks the key,
     * Bundle.getInt yields 0.
     */
    protected int getRecordId(){
        if(getArguments() != null){
            return getArguments().getInt("extra_id");
        }
        return -1;
    }

    private void loadLastSevenDays(Date date){
        HrvRepository hrvRepository = new HrvRepository();
        List<HrvEntity> records = hrvRepository.queryBefore(date, 7);

        // With no earlier records, the chart keeps the empty state set up by setupChart.
        if (records == null || records.isEmpty()) {
            return;
        }

        int maxHr = 0;
        float[] lastSevenValue = new float[7];
        Date[] lastSevenDays = new Date[7];

        List<Float> chartData = new ArrayList<>();

        for (int i = 0; i < records.size(); i++) {
            // The first record goes into the last slot, the rest fill towards the left.
            int index = 6 - i;
            HrvEntity entity = records.get(i);
            lastSevenValue[index] = entity.getHrv();
            lastSevenDays[index] = entity.getDate();
        }

        // Slots not filled by a record stay 0. With three records, indices 6, 5 and 4 are filled,
        // bars 0 to 3 read 0, and lastSevenDays holds null there. maxHr keeps the largest value,
        // truncated to int.
        for (int i = 0; i < 7; i++) {
            float entry = lastSevenValue[i];
            if (maxHr < entry) {
                maxHr = (int) entry;
            }
            chartData.add(entry);
        }

        // ChartScaleUtils.getChartMax turns the largest reading into the chart's maximum value.
        int chartMax = ChartScaleUtils.getChartMax(maxHr);
        showChart(chartMax, chartData, lastSevenDays);
    }

    private void loadSingleRecord(int id){
        HrvRepository bloodOxygenRepository = new HrvRepository();
        HrvEntity bloodOxygenEntity = (id == -1)
                ? bloodOxygenRepository.queryLatest()
                : bloodOxygenRepository.queryById(id);

        showEntity(bloodOxygenEntity);
    }

    public void setupChart() {
        // Creates seven bar slots with an empty label list. showChart later replaces the formatter
        // and the data.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setup(7);


        List<String> weeks = new ArrayList<>();

        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisValueFormatter(new XAxisDateFormatter(weeks));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.indigoPurple);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisTextColor(R.color.deepGray);

        int hrGold = ContextCompat.getColor(requireContext(), R.color.indigoPurple);
        int[] gradientColors = new int[]{hrGold};
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisValueFormatter(new XAxisDateFormatter(weeks));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.showBarData(true, false,
                gradientColors, hrGold, 0.25f, weeks);
    }

    public void showEntity(HrvEntity entity) {
        String data;
        // With no record the date falls back to now, so the seven-day query then looks back from
        // the current time.
        if (entity == null) {
            date = new Date();
            data = requireContext().getString(R.string.no_data);
        } else {
            date = entity.getDate();
            data = String.valueOf(entity.getHrv());
        }

        DateDisplayHelper.showDate(requireContext(), binding.tvDate, date);
        binding.tvHrvValue.setText(data);
    }

    public void showChart(int chartMax, List<Float> chartData, Date[] lastSevenDays) {
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setVisibility(View.VISIBLE);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMaxValue(chartMax);
        int hrvGold = ContextCompat.getColor(requireContext(), R.color.indigoPurple);
        int[] gradientColors = new int[]{hrvGold};
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisValueFormatter(new XAxisDateFormatter(chartData));
        String pattern = DateFormatHelper.getDatePattern(requireContext());
        // lastSevenDays uses the same slot order as chartData, index for index, so each bar lines
        // up with its date.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMarkerView(new MeasureDateMarkerView(requireContext(), lastSevenDays, pattern, hrvGold));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.showBarData(true, false,
                gradientColors, hrvGold, 0.25f, chartData);
    }

}
