/*
 * Shows today's temperature records from TemperatureRepository.getToday, grouped under date
 * headers in a sticky list, or an empty view when there are none. loadData relies on initBinding
 * having created the adapter it hands the groups to.
 */
package com.dravelio.ring.health.skintemperature;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import app.dao.TemperatureRepository;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

public class SkinTempMeasureRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {

    SkinTempMeasureRecordsAdapter adapter = null;

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SkinTempMeasureRecordsActivity.class);
    }

    @Override
    protected void initBinding() {
        adapter = new SkinTempMeasureRecordsAdapter(this);
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_bar_left_bg_white);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        binding.bar.tvToolbarTitle.setText(R.string.bar_measurement_records);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecords.setAdapter(adapter);
        binding.stickyLayout.setSticky(true);
    }

    @Override
    protected void loadData() {
        TemperatureRepository temperatureHelper = new TemperatureRepository();
        List<TemperatureEntity> records = temperatureHelper.getToday();
        // Null or empty shows the empty view and leaves the adapter without groups.
        if (records == null || records.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        int index;
        int count = records.size();
        // Records share a group only when their dates format to the same month-day-year text.
        String format = getString(R.string.date_format_MM_dd_yyyy);
        HealthGroupInfo group;
        // Only runs of neighbours are merged, so order matters: dates A, A, B, A give groups [A,
        // A], [B], [A].
        ArrayList<HealthGroupInfo<TemperatureEntity>> groupList = new ArrayList<>();
        // 按日期分组，相邻且同一天的记录归为一组
        for (int i = 0; i < count; ) {
            String date;
            List<TemperatureEntity> entityList = new ArrayList<>();
            TemperatureEntity entity = records.get(i++);
            date = DateUtils.formatDate(entity.getDate(), format);
            group = new HealthGroupInfo();
            group.setDate(date);
            entityList.add(entity);
            // i moves with index, so on break i points at the first record of the next date and
            // the outer loop resumes there; with A, A, B the inner loop adds records[1] and breaks
            // at index 2 with i = 2.
            for (index = i; index < count; index++, i++) {
                entity = records.get(index);
                if (date.equals(DateUtils.formatDate(entity.getDate(), format))) {
                    entityList.add(entity);
                } else {
                    break;
                }
            }
            group.setHealthInfo(entityList);
            groupList.add(group);
        }
        adapter.setGroupInfos(groupList);
    }

    @Override
    protected void onDestroy() {
        // Cancels the ivAnima animation if it is still running, before the base teardown.
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }
}
