/*
 * Shows one blood-oxygen reading in detail, with a bar chart of up to seven recent readings. The
 * fragment reads an optional "extra_id" argument and asks BloodOxygenViewModel to load that
 * record, or the latest record when no id is given. When the LiveData update arrives, it fills the
 * gauge, the value text and the date. It then queries BloodOxygenDao for recent entries and hands
 * them to the seven-slot chart. Until a record arrives, the date label shows today.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.databinding.FragmentBloodOxygenStatisticsBinding;
import com.dravelio.ring.health.WearReminderActivity;

import app.chart2.DateFormatHelper;
import app.dao.BloodOxygenDao;
import app.temperature.DateDisplayHelper;
import app.analytics.AppContextHolder;
import formatter.XAxisDateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BloodOxygenStatisticsFragment extends BaseDbFragment<FragmentBloodOxygenStatisticsBinding> {

    /**
     * Set in initViewModel and dereferenced in observeEntity, so initViewModel must have run
     * before loadData.
     */
    private BloodOxygenViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_oxygen_statistics;
    }

    @Override
    protected void initBinding() {
        setupViews();
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(BloodOxygenViewModel.class);
    }

    @Override
    protected void loadData() {
        observeEntity();
    }

    private void observeEntity() {
        // -1 is the value that BloodOxygenViewModel.loadEntity treats as "load the latest record";
        // it is used when no arguments were passed.
        long entityId = -1;
        if (getArguments() != null) {
            entityId = getArguments().getInt("extra_id");
        }
        // The observer is bound to the view lifecycle, so it stops receiving updates once the view
        // is destroyed and binding is no longer touched.
        viewModel.getEntityLiveData().observe(getViewLifecycleOwner(), this::onEntityChanged);
        viewModel.loadEntity(entityId);
    }

    private void setupViews() {
        binding.viewLastSevenTimeRecord.tvTrendTitle.setText(R.string.analysis_bo_recent_7d_daily_trend);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setVisibility(View.VISIBLE);
        // Seven slots, matching the fixed seven-entry arrays that loadLastSevenDays fills.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setup(7);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.line_color_cea864);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);
        binding.boDisplayView.setBottomTextColor(R.color.color_89B9E0);
        String[] rangeTexts = getResources().getStringArray(R.array.blood_oxygen_range);
        binding.boDisplayView.setBottomText(rangeTexts);
        String unit = getString(R.string.unit_blood_oxygen);
        binding.includedLayoutData.tvDataPartOneUnit.setText(unit);
        // Shows today's date until onEntityChanged replaces it with the loaded record's date.
        DateDisplayHelper.showDate(requireActivity(), binding.includedLayoutData.tvDate, new Date());
        binding.tvWearReminder.setOnClickListener(this::onWearReminderClick);
    }

    /**
     * Runs on each LiveData update and refreshes the date label, the gauge and value text, then
     * the recent-readings chart, all from the delivered record.
     */
    private void onEntityChanged(BloodOxygenEntity entity) {
        DateDisplayHelper.showDate(requireActivity(), binding.includedLayoutData.tvDate, entity.getDate());
        showBloodOxygen(entity);
        loadLastSevenDays(entity.getDate());
    }

    private void onWearReminderClick(View view) {
        startActivity(new Intent(requireActivity(), WearReminderActivity.class));
    }

    private void showBloodOxygen(BloodOxygenEntity entity) {
        if (entity == null) {
            return;
        }

        // The gauge gets the raw value with its second flag set, and the same number is written as
        // plain text beside the unit string.
        binding.boDisplayView.setValue(entity.getBloodOxygen(), true);
        String unit = getString(R.string.unit_blood_oxygen);
        binding.includedLayoutData.tvDataPartOneValue.setText(String.valueOf(entity.getBloodOxygen()));
        binding.includedLayoutData.tvDataPartOneUnit.setText(unit);
    }

    private void renderChart(List<Float> values, Date[] dates) {
        // Fixed upper bound of 110 for the bars, independent of the values shown.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMaxValue(110);
        int colorRes = R.color.line_color_cea864;
        // setXAxisLineColor below takes the resource id, while the marker and the bar data take
        // this resolved color int.
        int xAxisLineColor = ContextCompat.getColor(requireContext(), colorRes);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisValueFormatter(new XAxisDateFormatter(values));
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.line_color_cea864);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisTextColor(R.color.color_909AAC);
        String dayFormat = DateFormatHelper.getDatePattern(requireContext());
        // The marker gets the dates array built alongside the values, so slot i of both describes
        // the same reading; empty slots carry null dates.
        MeasureDateMarkerView markerView = new MeasureDateMarkerView(requireContext(), dates, dayFormat, xAxisLineColor);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMarkerView(markerView);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.showBarData(true, false, new int[]{xAxisLineColor},
                xAxisLineColor, 0.25f, values);
    }

    private void loadLastSevenDays(Date date) {
        final int offset = 7;
        BloodOxygenDao dao = new BloodOxygenDao();
        // Asks the DAO for recent records for the given date and a count of seven; a null or empty
        // result leaves the chart as setupViews configured it.
        List<BloodOxygenEntity> entityList = dao.findRecent(date, offset);
        if (entityList == null || entityList.isEmpty()) {
            return;
        }
        // Both arrays start as zeros and nulls, so a slot without a record draws a zero bar. For
        // example, three records go to slots 6, 5 and 4, while slots 0 to 3 keep 0 and null.
        float[] ys = new float[offset];
        Date[] dates = new Date[offset];
        // Entries are stored in reverse order, from the last slot backwards
        for (int i = 0; i < entityList.size(); ++i) {
            int offsetIndex = 6 - i;
            BloodOxygenEntity entity = entityList.get(i);
            ys[offsetIndex] = entity.getBloodOxygen();
            dates[offsetIndex] = entity.getDate();
        }

        // Boxes the primitive array into the List<Float> that the chart and the x-axis formatter
        // take.
        List<Float> floatList = new ArrayList<>();
        for (float value : ys) {
            floatList.add(value);
        }

        renderChart(floatList, dates);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports an event under this fragment's name, with a fixed label, each time the fragment
        // resumes.
        AppContextHolder.getInstance().logEvent("BloodOxygenStatisticsFragment", "单次血氧详情页");
    }
}
