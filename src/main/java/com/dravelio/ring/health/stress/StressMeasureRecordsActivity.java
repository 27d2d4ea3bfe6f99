/*
 * Lists every stored stress measurement under date headers in a sticky-header recycler. loadData
 * reads all records, shows the empty view when there are none, and otherwise groups consecutive
 * records that share a formatted month-day into HealthGroupInfo objects. The groups are then
 * handed to the adapter.
 */
package com.dravelio.ring.health.stress;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.chart2.JsonUtils;
import app.dao.StressRepository;
import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import app.util.DateUtils;

import logging.Logger;

import java.util.ArrayList;
import java.util.List;

public class StressMeasureRecordsActivity
        extends BaseVbActivity<ActivityRecordsBinding> {
    StressMeasureRecordsAdapter adapter = null;

    /**
     * Builds the intent that callers use to open this screen.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, StressMeasureRecordsActivity.class);
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    private void initView() {
        binding.bar.toolbar.setNavigationIcon(R.drawable.icon_goback);
        binding.bar.tvToolbarTitle.setText(R.string.stress_all_data_title);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.bar.toolbar.setNavigationOnClickListener(
                view -> onNavigationClicked(view)
        );
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StressMeasureRecordsAdapter(this);
        binding.rcvRecords.setAdapter(adapter);
        binding.stickyLayout.setSticky(true);
    }

    @Override
    protected void initBinding() {
        initView();
    }

    @Override
    protected void loadData() {
        List<StressEntity> stressEntityList = new StressRepository().getAll();
        if (stressEntityList == null || stressEntityList.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        Logger.info(
                "StressMeasureRecordsActivity stressEntityList:"
                        + JsonUtils.toJson(stressEntityList));
        ArrayList<HealthGroupInfo> healthGroupList = new ArrayList<>();
        String format = getString(R.string.module_date_format_month_day);
        // Grouping depends on the list order: only adjacent records with equal date strings are
        // merged. The inner loop consumes matches, and on the first mismatch it steps back one so
        // the outer ++index starts the next group there. For dates A,A,B, the first group takes 0
        // and 1, reads 2, and steps back to 1; the outer loop then moves to 2 for group B.
        for(int index = 0; index < stressEntityList.size(); ++index) {
            ArrayList<StressEntity> temList = new ArrayList<>();
            StressEntity healthDataEntity = stressEntityList.get(index);
            String date = DateUtils.formatDate(healthDataEntity.getDate(), format);
            HealthGroupInfo<StressEntity> healthInfo = new HealthGroupInfo();
            healthInfo.setDate(date);
            temList.add(healthDataEntity);
            while (index < stressEntityList.size() - 1) {
                healthDataEntity = stressEntityList.get(++index);
                String nextDate = DateUtils.formatDate(healthDataEntity.getDate(), format);
                if (date.equals(nextDate)) {
                    temList.add(healthDataEntity);
                } else {
                    --index;
                    break;
                }
            }
            healthInfo.setHealthInfo(temList);
            healthGroupList.add(healthInfo);
        }
        adapter.setStressGroups(healthGroupList);
    }

    @Override
    protected void onDestroy() {
        // Stops a running animation before the activity is torn down.
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }
}
