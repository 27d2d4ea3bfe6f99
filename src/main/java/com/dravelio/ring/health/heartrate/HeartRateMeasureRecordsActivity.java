/*
 * Lists every stored heart-rate measurement grouped by day. loadData reads all records, merges
 * neighbouring records whose dates format to the same string into one HealthGroupInfo, and hands
 * the groups to the adapter. With no records, only the empty view is shown. onDestroy stops a
 * running image animation before the base teardown.
 */
package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import app.dao.HeartRateRepository;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

import app.chart2.JsonUtils;

import logging.Logger;

public class HeartRateMeasureRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {
    private HeartRateMeasureRecordsAdapter recordsAdapter;

    @Override
    protected void initBinding() {
        recordsAdapter = new HeartRateMeasureRecordsAdapter(this);

        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_history_data_bg));
        binding.bar.tvToolbarTitle.setText(R.string.title_historical_heart_rate);
        // The toolbar back arrow behaves like the system back key.
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        recordsAdapter = new HeartRateMeasureRecordsAdapter(this);
        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRecords.setAdapter(recordsAdapter);

        binding.stickyLayout.setSticky(true);
    }

    @Override
    protected void loadData() {
        List<HeartRateEntity> list = new HeartRateRepository().getAll();
        // Null and empty results both show the empty layout and skip grouping.
        if (list == null || list.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        Logger.info("HeartRateMeasureRecordsActivity getAll：" + JsonUtils.toJson(list));
        ArrayList<HealthGroupInfo<HeartRateEntity>> groups = new ArrayList<>();
        // The group key is the formatted date string, so records that format the same fall into
        // the same group.
        final String pattern = getString(R.string.date_text_pattern_ymd);
        for (int i = 0; i < list.size(); i++) {
            ArrayList<HeartRateEntity> infos = new ArrayList<>();
            HeartRateEntity entity = list.get(i);
            String groupName = DateUtils.formatDate(entity.getDate(), pattern);
            HealthGroupInfo<HeartRateEntity> group = new HealthGroupInfo<>();
            group.setDate(groupName);

            infos.add(entity);
            // 合并同一天的记录
            for (int j = i + 1; j < list.size(); j++) {
                HeartRateEntity infoTmp = list.get(j);
                String tmpName = DateUtils.formatDate(infoTmp.getDate(), pattern);
                // Only consecutive records are merged, and the scan stops at the first different
                // day, so input order decides the grouping: days A, A, B, A give groups [A, A],
                // [B], [A].
                if (groupName.equals(tmpName)) {
                    infos.add(infoTmp);
                    // Moving i to the last merged index makes the outer loop's i++ continue after
                    // the merged run, so no record appears twice.
                    i = j;
                } else {
                    break;
                }
            }
            group.setHealthInfo(infos);
            groups.add(group);
        }
        // The adapter keeps this list and refreshes itself.
        recordsAdapter.setGroups(groups);
    }

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, HeartRateMeasureRecordsActivity.class);
    }

    @Override
    protected void onDestroy() {
        if (binding.ivAnima.isAnimating()) {
            binding.ivAnima.cancelAnimation();
        }
        super.onDestroy();
    }
}
