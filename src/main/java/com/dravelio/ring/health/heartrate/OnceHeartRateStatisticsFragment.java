/*
 * Shows one heart-rate measurement as a value, a date, a marker on a colored zone bar and a
 * seven-bar chart of recent records; the id comes from the fragment arguments. initBinding draws
 * the zone bar and its threshold labels first. loadData then reads the record through
 * HeartRateRepository and fills the value, the slider and the chart. When no record matches, the
 * current date and a placeholder are shown, and the recent-records chart is still built ending at
 * that date.
 */
package com.dravelio.ring.health.heartrate;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.databinding.FragmentOnceHeartRateBinding;

import app.analytics.AppContextHolder;
import app.chart2.DateFormatHelper;
import app.dao.HeartRateRepository;
import app.ring.heartrate.HeartRateChartUtil;
import app.temperature.DateDisplayHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import formatter.XAxisDateFormatter;

public class OnceHeartRateStatisticsFragment extends BaseDbFragment<FragmentOnceHeartRateBinding> {

    /**
     * One proxy is shared by the initial slider setup and every later slider update, so the same
     * object both draws the bar and moves its marker.
     */
    SegmentBarProxy segmentBarProxy = new SegmentBarProxy();

    HeartRateViewModel viewModel;

    private void loadFromArguments() {
        // -1 is passed on when there are no arguments; the id is read as an int under "extra_id"
        // and widened to long here.
        long recordId = -1;
        if (getArguments() != null) {
            recordId = getArguments().getInt("extra_id");
        }
        showHeartRateRecord(recordId);
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(HeartRateViewModel.class);
    }

    @Override
    protected void loadData() {
        loadFromArguments();
    }

    @Override
    protected void initBinding() {
        setupLastSevenTimesView();
        setupSliderAndValues();
    }

    private void setupLastSevenTimesView() {
        binding.hearRateLastSevenTime.chartLastSevenTimes.setVisibility(View.VISIBLE);
        binding.hearRateLastSevenTime.chartLastSevenTimes.setup(7);
    }

    private void setupSliderAndValues() {
        // Elements 1 to 4 of positions are shown below as the light, weight, aerobic and anaerobic
        // threshold numbers, truncated to int.
        float[] positions = HeartRateChartUtil.getPositionsWithOrigin();
        int[] segmentColors = HeartRateChartUtil.getGradientColors(requireContext());
        binding.hrSliderBar.setScalePositions(HeartRateChartUtil.getGradientPositions());
        segmentBarProxy.createGradientBarView(binding.hrSliderBar, positions, segmentColors);
        binding.tvLightValue.setText(String.valueOf((int) positions[1]));
        binding.tvWeightValue.setText(String.valueOf((int) positions[2]));
        binding.tvAerobicValue.setText(String.valueOf((int) positions[3]));
        binding.tvAnaerobicValue.setText(String.valueOf((int) positions[4]));
        // Places the marker with -1, the same value showHeartRateRecord uses when no record is
        // found, until real data arrives.
        updateSlider(-1);
    }

    private void setupLastSevenChart(List<?> yValues, Date[] dates) {
        // The top of the bar scale is fixed at 220 rather than fitted to the loaded values.
        binding.hearRateLastSevenTime.chartLastSevenTimes.setMaxValue(220.0F);
        int orange = ContextCompat.getColor(requireContext(), R.color.c_F76D1E);
        int[] barColors = new int[]{orange};
        int axisColor = orange;
        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisValueFormatter(new XAxisDateFormatter(yValues));
        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisLineColor(R.color.c_F76D1E);
        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisLineWidth(2);
        binding.hearRateLastSevenTime.chartLastSevenTimes.setXAxisTextColor(R.color.c_000000);
        String format = DateFormatHelper.getDatePattern(requireContext());
        // The marker gets a dates array aligned slot by slot with yValues, so bar k is labelled
        // with dates[k] in the pattern from DateFormatHelper.
        MeasureDateMarkerView markerView = new MeasureDateMarkerView(requireContext(), dates, format, axisColor);
        binding.hearRateLastSevenTime.chartLastSevenTimes.setMarkerView(markerView);
        binding.hearRateLastSevenTime.chartLastSevenTimes.showBarData(true, false, barColors, axisColor, 0.25f, yValues);
    }

    private void updateSlider(int heartRate) {
        segmentBarProxy.setSlider(binding.hrSliderBar, heartRate, true);
    }

    private void loadLastSevenDays(Date date) {
        HeartRateRepository heartRateRepository = new HeartRateRepository();
        List<HeartRateEntity> allData = heartRateRepository.queryLastRecords(date, 7);
        // With no records, setupLastSevenChart is never called and the chart keeps only the setup
        // done in initBinding.
        if (allData != null && !allData.isEmpty()) {
            float[] values = new float[7];
            Date[] dateArray = new Date[7];
            // Record i goes into slot 6 - i, so the first returned record lands in the rightmost
            // bar. With three records, slots 6, 5 and 4 get records 0, 1 and 2, while slots 0 to 3
            // keep value 0 and a null date.
            for (int i = 0; i < allData.size(); i++) {
                int index = 6 - i;
                HeartRateEntity record = allData.get(i);
                values[index] = record.getHeartRate();
                dateArray[index] = record.getDate();
            }
            // All seven values are boxed, empty slots included, because both the chart and the
            // x-axis formatter take a List.
            List<Float> noEmpty = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                noEmpty.add(values[i]);
            }
            setupLastSevenChart(noEmpty, dateArray);
        }
    }

    public void showHeartRateRecord(long recordId) {
        HeartRateRepository heartRateRepository = new HeartRateRepository();
        HeartRateEntity record = heartRateRepository.queryById(recordId);
        Date date;
        String heartRateStr;
        int heartRate;
        // No record for the id: the current time, a placeholder string and slider value -1 are
        // used instead.
        if (record == null) {
            date = new Date();
            heartRate = -1;
            heartRateStr = getString(R.string.tw_null_data_default);
        } else {
            date = record.getDate();
            heartRate = record.getHeartRate();
            heartRateStr = String.valueOf(heartRate);
        }
        DateDisplayHelper.showDate(requireContext(), binding.tvDate, date);
        binding.tvHrValue.setText(heartRateStr);
        updateSlider(heartRate);
        // The recent-records query is anchored at the shown record's date, not at the current
        // time, unless no record was found.
        loadLastSevenDays(date);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs an analytics event named after this screen each time it resumes.
        AppContextHolder.getInstance().logEvent("OnceHeartRateStatisticsFragment", "单次心率详情页");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_once_heart_rate;
    }
}
