/*
 * Shows one blood pressure reading and a seven-slot trend chart built around it. initBinding
 * configures the chart, initViewModel obtains BloodPressureViewModel, and loadData subscribes to
 * its entity and asks it to load the record named by the "extra_id" argument, or -1 when there are
 * no arguments. Each published entity fills the headline values and date, then fetches records
 * from findRecent for that entity's date and draws them as stacked series: dbp as the base with
 * the sbp−dbp difference added to it.
 */
package com.dravelio.ring.health.bloodpressure;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseDbFragment;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.marker.MeasureDateMarkerView;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.databinding.FragmentBloodPressureStatisticsBinding;

import app.dao.BloodPressureDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.temperature.DateDisplayHelper;

import app.chart2.DateFormatHelper;

public class BloodPressureStatisticsFragment extends BaseDbFragment<FragmentBloodPressureStatisticsBinding> {

    private BloodPressureViewModel viewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_blood_pressure_statistics;
    }

    @Override
    protected void initBinding() {
        setupChart();
    }

    @Override
    protected void initViewModel() {
        viewModel = getViewModelProvider().get(BloodPressureViewModel.class);
    }

    @Override
    protected void loadData() {
        observeRecords();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Truncates to int and turns 0 into an empty string, so empty slots show no label; e.g. 79.6f
     * shows "79".
     */
    private String formatValue(Float f) {
        return f.intValue() == 0 ? "" : String.valueOf(f.intValue());
    }

    private void observeRecords() {
        // With no arguments the id is -1, which the view model treats as "load the latest"; a
        // non-null bundle without the key yields getInt's default of 0, which is looked up as an
        // id.
        int recordId = getArguments() != null ? getArguments().getInt("extra_id") : -1;

        // loadRecord publishes with setValue, which must run on the main thread, as it does from
        // here.
        viewModel.getLatestEntity().observe(getViewLifecycleOwner(), this::onEntityChanged);
        viewModel.loadRecord(recordId);
    }

    private void placeholderStep() {

    }

    private void setupChart() {

        placeholderStep();

        binding.viewLastSevenTimeRecord.tvTrendTitle.setText(R.string.latest_trend);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setVisibility(View.VISIBLE);
        // Seven matches the seven slots that loadLastSevenDays fills.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setup(7);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.color88C373);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.refresh();
    }

    private void onEntityChanged(BloodPressureEntity entity) {
        showLatestRecord(entity);
        // The trend is fetched again from the DAO for every new entity, using that entity's date.
        loadLastSevenDays(entity.getDate());
    }

    private void showLatestRecord(BloodPressureEntity entity) {
        binding.bloodPressureDisplayView.setRange(entity.getSbp(), entity.getDbp());
        binding.tvSbp.setText(String.valueOf(entity.getSbp()));
        binding.tvDbp.setText(String.valueOf(entity.getDbp()));
        DateDisplayHelper.showDate(this.requireActivity(), binding.tvDate, entity.getDate());
    }

    /**
     * Both lists must hold at least seven entries. The views named Dbp get dbp + diff, which
     * equals sbp, and the views named Sbp get dbp, because diff is sbp − dbp; e.g. 120/80 gives
     * diff 40, so the Dbp view shows "120" and the Sbp view shows "80".
     */
    private void bindSevenDayLabels(List<Float> diffList, List<Float> dbpList) {
        binding.viewLastSevenTimeRecord.tvDbpFirstDay.setText(formatValue(dbpList.get(0) + diffList.get(0)));
        binding.viewLastSevenTimeRecord.tvDbpSecondDay.setText(formatValue(dbpList.get(1) + diffList.get(1)));
        binding.viewLastSevenTimeRecord.tvDbpThirdDay.setText(formatValue(dbpList.get(2) + diffList.get(2)));
        binding.viewLastSevenTimeRecord.tvDbpFourthDay.setText(formatValue(dbpList.get(3) + diffList.get(3)));
        binding.viewLastSevenTimeRecord.tvDbpFifthDay.setText(formatValue(dbpList.get(4) + diffList.get(4)));
        binding.viewLastSevenTimeRecord.tvDbpSixthDay.setText(formatValue(dbpList.get(5) + diffList.get(5)));
        binding.viewLastSevenTimeRecord.tvDbpSeventhDay.setText(formatValue(dbpList.get(6) + diffList.get(6)));

        binding.viewLastSevenTimeRecord.tvSbpFirstDay.setText(formatValue(dbpList.get(0)));
        binding.viewLastSevenTimeRecord.tvSbpSecondDay.setText(formatValue(dbpList.get(1)));
        binding.viewLastSevenTimeRecord.tvSbpThirdDay.setText(formatValue(dbpList.get(2)));
        binding.viewLastSevenTimeRecord.tvSbpFourthDay.setText(formatValue(dbpList.get(3)));
        binding.viewLastSevenTimeRecord.tvSbpFifthDay.setText(formatValue(dbpList.get(4)));
        binding.viewLastSevenTimeRecord.tvSbpSixthDay.setText(formatValue(dbpList.get(5)));
        binding.viewLastSevenTimeRecord.tvSbpSeventhDay.setText(formatValue(dbpList.get(6)));
    }

    private void drawChart(List<Float> diffList, List<Float> dbpList, Date[] dates) {
        // The maximum is fixed at 120 rather than derived from the readings.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMaxValue(120F);
        int[] colors = new int[]{ContextCompat.getColor(getContext(), R.color.color88C373), ContextCompat.getColor(getContext(), R.color.color317FE2)};
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineColor(R.color.color317FE2);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisLineWidth(1);
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setXAxisTextColor(R.color.color1A1A1A);
        // The two series are dbp and the sbp−dbp difference, so their sum in each slot is sbp,
        // e.g. 80 + 40 = 120.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setStackedData(false, false, colors, ContextCompat.getColor(getContext(), R.color.color88C373), 0.5f, dbpList, diffList);
        bindSevenDayLabels(diffList, dbpList);
        String dateFormat = DateFormatHelper.getDatePattern(this.requireContext());
        // The marker receives the same dates array, so empty slots have null dates.
        binding.viewLastSevenTimeRecord.chartLastSevenTimes.setMarkerView(new MeasureDateMarkerView(getContext(), dates, dateFormat, ContextCompat.getColor(getContext(), R.color.color88C373)));
    }

    private void loadLastSevenDays(Date date) {
        List<BloodPressureEntity> entityList = new BloodPressureDao().findRecent(date, 7);
        // With no records the chart keeps the state setupChart gave it and the labels are left
        // unchanged.
        if (entityList == null || entityList.isEmpty()) return;

        // Newest record goes to the last slot
        float[] dbpData = new float[7];
        float[] sbpData = new float[7];
        Date[] dates = new Date[7];
        // Record i goes to slot 6 − i, so the first record lands in slot 6; more than seven
        // records would index −1 and throw. With three records, slots 4 to 6 are filled and slots
        // 0 to 3 stay 0 with null dates.
        for (int i = 0; i < entityList.size(); i++) {
            BloodPressureEntity entity = entityList.get(i);
            dbpData[6 - i] = entity.getDbp();
            sbpData[6 - i] = entity.getSbp();
            dates[6 - i] = entity.getDate();
        }

        List<Float> diffList = new ArrayList<>();
        List<Float> dbpList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            dbpList.add(dbpData[i]);
            // Empty slots give 0 and 0, which formatValue shows as blank labels.
            diffList.add(sbpData[i] - dbpData[i]);
        }
        drawChart(diffList, dbpList, dates);
    }


}
