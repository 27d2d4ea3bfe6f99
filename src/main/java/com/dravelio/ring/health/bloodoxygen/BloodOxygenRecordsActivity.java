/*
 * Lists the blood oxygen records returned by findFromNow, grouped under date headers in a sticky
 * RecyclerView. initBinding builds the toolbar and attaches the adapter. loadData then cuts the
 * records into runs that share a formatted date and hands those groups to
 * BloodOxygenRecordsAdapter.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import app.dao.BloodOxygenDao;

import java.util.ArrayList;
import java.util.List;

import app.util.DateUtils;

public class BloodOxygenRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {

    private BloodOxygenRecordsAdapter recordsAdapter;

    @Override
    protected void initBinding() {
        recordsAdapter = new BloodOxygenRecordsAdapter(this);
        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.records_toolbar_background));
        binding.bar.tvToolbarTitle.setText(R.string.home_drawer_records);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rcvRecords.setLayoutManager(manager);
        binding.rcvRecords.setAdapter(recordsAdapter);
        // Sticky mode keeps the current group's date header pinned while its rows scroll.
        binding.stickyLayout.setSticky(true);
    }

    @Override
    protected void loadData() {
        BloodOxygenDao bloodOxygenDao = new BloodOxygenDao();
        List<BloodOxygenEntity> logs = bloodOxygenDao.findFromNow();
        // With no records, the empty view is shown and the adapter never gets groups, so it
        // reports zero groups.
        if (logs == null || logs.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        ArrayList<HealthGroupInfo> groups = new ArrayList<>();
        HealthGroupInfo groupInfo;
        ArrayList<BloodOxygenEntity> list;
        int position = 0;
        int logSize = logs.size();
        String pattern = getString(R.string.date_format_year_month_date);
        // group consecutive records that fall on the same formatted date
        while (position < logSize) {
            list = new ArrayList<>();
            BloodOxygenEntity root = logs.get(position);
            String rootDate = DateUtils.formatDate(root.getDate(), pattern);
            groupInfo = new HealthGroupInfo();
            groupInfo.setDate(rootDate);
            list.add(root);
            // The root record is consumed before the inner loop. That means every group has at
            // least one record and position always moves forward, so the outer loop ends.
            position++;
            while (position < logSize) {
                BloodOxygenEntity log = logs.get(position);
                String formatDate = DateUtils.formatDate(log.getDate(), pattern);
                if (!rootDate.equals(formatDate)) {
                    break;
                }
                list.add(log);
                position++;
            }
            groupInfo.setHealthInfo(list);
            groups.add(groupInfo);
        }
        recordsAdapter.setGroups(groups);
    }

    /**
     * The intent carries no extras; the activity loads all of its records itself.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BloodOxygenRecordsActivity.class);
    }
}
