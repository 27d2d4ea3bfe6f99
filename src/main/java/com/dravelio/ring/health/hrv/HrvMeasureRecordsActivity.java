/*
 * Lists all stored HRV measurements grouped under day labels, or shows the empty layout when there
 * are none. loadData reads every record and groups consecutive records whose month_day label
 * matches. The groups are then handed to HrvMeasureRecordsAdapter.
 */
package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import app.chart2.JsonUtils;
import app.dao.HrvRepository;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

import logging.Logger;

public class HrvMeasureRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {
    /**
     * Created in initBinding before the RecyclerView receives it; loadData relies on it already
     * being set.
     */
    HrvMeasureRecordsAdapter adapter = null;
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, HrvMeasureRecordsActivity.class);
    }

    @Override
    protected void initBinding() {
        adapter = new HrvMeasureRecordsAdapter(this);
        binding.bar.toolbar.setNavigationIcon(R.drawable.tw_ic_back_flag);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.c_FAFAFA));
        binding.bar.tvToolbarTitle.setText(R.string.tw_hrv_check_record);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecords.setAdapter(adapter);
        binding.stickyLayout.setSticky(true);
    }

    @Override
    protected void loadData() {
        HrvRepository hrvRepository = new HrvRepository();
        List<HrvEntity> records = hrvRepository.queryAll();
        if (records == null || records.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        // Serialises the whole record list to JSON for the log on each load.
        Logger.log("HrvMeasureRecordsActivity loadData " + JsonUtils.toJson(records));
        ArrayList<HealthGroupInfo> healthGroupInfos = new ArrayList<>();
        String format = getString(R.string.month_day);
        // The outer loop has no increment. The inner loop moves i past every record of the current
        // group, so each pass starts at the next group's first record.
        for (int i = 0; i < records.size(); ) {
            List<HrvEntity> healthInfoList = new ArrayList<>();
            HrvEntity record = records.get(i);
            String date = DateUtils.formatDate(record.getDate(), format);
            HealthGroupInfo<HrvEntity> groupInfo = new HealthGroupInfo<>();
            groupInfo.setDate(date);
            healthInfoList.add(record);
            for (i += 1; i < records.size(); i++) {
                HrvEntity nextRecord = records.get(i);
                String nextDate = DateUtils.formatDate(nextRecord.getDate(), format);
                // Only neighbouring labels are compared, so labels A, A, B, A make three groups:
                // two A records, one B, and one A.
                if (!date.equals(nextDate)) {
                    break;
                }
                healthInfoList.add(nextRecord);
            }
            groupInfo.setHealthInfo(healthInfoList);
            healthGroupInfos.add(groupInfo);
        }
        adapter.setGroupInfos(healthGroupInfos);
    }

    @Override
    protected void onDestroy() {
        // Stops the ivAnima animation if it is still running before the activity is destroyed.
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }
}
