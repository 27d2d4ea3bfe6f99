/*
 * Shows one stress measurement and the seven-record history that ends at it. loadData picks the
 * record from the "extra_id" argument, or the latest record when there are no arguments.
 * showStress then fills the date, the value and a colored slider, and loadLastSevenDays fills a
 * seven-slot bar chart ending at that record's date. initBinding first sets up the chart empty, so
 * it is configured before any data arrives.
 */
package com.dravelio.ring.health.stress;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.component.segmentedbar.formatter.SegmentBarProxy;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.databinding.FragmentStressStatisticsBinding;

import app.analytics.AppContextHolder;
import app.dao.StressRepository;
import app.temperature.DateDisplayHelper;
import app.stress.StressLevels;
import app.chart2.DateFormatHelper;

import formatter.XAxisDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StressStatisticsFragment extends BaseVbFragment<FragmentStressStatisticsBinding> {
    /**
     * Reused for every slider update, and the gradient bar is rebuilt on each call.
     */
    SegmentBarProxy segmentBarProxy = new SegmentBarProxy();

    private void setupChartViews() {
        setupLastSevenChart();
    }

    /**
     * Rebuilds the gradient from the level thresholds and colors before placing the marker. When
     * there is no record, showStress passes -1 here unchanged.
     */
    private void updateSlider(int stress) {
        float[] thresholds = StressLevels.getStressThresholds();
        int[] colors = StressLevels.getStressColors(requireActivity());
        segmentBarProxy.createGradientBarView(binding.stressSliderBar,
                thresholds, colors);
        segmentBarProxy.setSlider(binding.stressSliderBar, stress, true);
    }

    private void loadLastSevenDays(Date today) {
        StressRepository repository = new StressRepository();
        // The arrays below hold seven slots, so this relies on getRecent returning no more than
        // seven entries.
        List<StressEntity> last7Items = repository.getRecent(today, 7);
        if (last7Items == null || last7Items.isEmpty()) {
            return;
        }
        float[] values = new float[7];
        Date[] times = new Date[7];

        // Entries fill from the right: item 0 goes to slot 6 and item 1 to slot 5. With three
        // items, slots 4 to 6 are filled and slots 0 to 3 keep 0 with a null date.
        for (int i = 0; i < last7Items.size(); i++) {
            int index = 6 - i;
            StressEntity entity = last7Items.get(i);
            values[index] = entity.getStress();
            times[index] = entity.getDate();
        }
        List<Float> valuesList = new ArrayList<>();
        for (float value : values) {
            valuesList.add(value);
        }
        showLastSevenChart(valuesList, times);
    }

    private void loadRecord(int id) {
        StressRepository repository = new StressRepository();
        StressEntity entity;
        // -1 means no particular record was asked for. Any other value is looked up through
        // getByTime.
        if (id == -1) {
            entity = repository.getLatest();
        } else {
            entity = repository.getByTime(id);
        }
        showStress(entity);
        // With no record, the history chart keeps the empty setup from initBinding.
        if (entity != null) {
            loadLastSevenDays(entity.getDate());
        }
    }

    protected int getRecordId() {
        // Bundle.getInt returns 0 when the key is absent, so -1 results only when there are no
        // arguments at all.
        if (getArguments() != null) {
            return getArguments().getInt("extra_id");
        }
        return -1;
    }

    public void setupLastSevenChart() {
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setup(7);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMaxValue(100f);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.common_gray_light);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);

        int graphColor = ContextCompat.getColor(requireActivity(), R.color.common_gray_light);
        int[] colors = new int[]{graphColor};
        int highLightColor = graphColor;

        List<Float> values = new ArrayList<>();
        // The empty list gives an empty chart with the axis, color and bar settings already in
        // place. showLastSevenChart later redraws it with the same settings.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisValueFormatter(new XAxisDateFormatter(values));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisTextColor(R.color.common_label_color);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.showBarData(true, false, colors,
                highLightColor, 0.25f, values);
    }

    public void showLastSevenChart(List<Float> values, Date[] times) {
        int graphColor = ContextCompat.getColor(requireActivity(), R.color.common_gray_light);
        int highLightColor = graphColor;
        int[] colors = {graphColor};

        // The formatter is rebuilt from the new values. The marker view gets the dates in the same
        // slot order, so a touched bar can show its date in the pattern from DateFormatHelper.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisValueFormatter(new XAxisDateFormatter(values));
        String pattern = DateFormatHelper.getDatePattern(requireContext());
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMarkerView(new MeasureDateMarkerView(requireContext(), times,
                pattern, highLightColor));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.showBarData(true, false, colors,
                highLightColor, 0.25f, values);
    }

    public void showStress(StressEntity data) {
        Date date;
        String stressText;
        int stress;
        // With no record, the view shows the current date, the placeholder text and -1 on the
        // slider.
        if (data == null) {
            date = new Date();
            stressText = getString(R.string.temperature_value_default);
            stress = -1;
        } else {
            date = data.getDate();
            stress = data.getStress();
            stressText = String.valueOf(stress);
        }
        DateDisplayHelper.showDate(requireActivity(), binding.tvDate, date);
        binding.tvStressValue.setText(stressText);
        updateSlider(stress);
    }

    @Override
    protected void initBinding() {
        setupChartViews();
    }

    @Override
    protected void loadData() {
        int id = getRecordId();
        loadRecord(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the same event name and label as StressStatisticsActivity.
        AppContextHolder.getInstance().logEvent("StressStatisticsFragment", "单次压力详情页");
    }
}
