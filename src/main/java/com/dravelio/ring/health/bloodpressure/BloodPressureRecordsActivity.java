/*
 * Shows blood pressure records as a list grouped by day. loadData reads the records from the DAO;
 * if there are none it reveals the empty view and stops, otherwise it walks the list once, cutting
 * it into runs of neighbouring records that share a formatted day label, and hands those groups to
 * the adapter. loadData relies on the adapter created in initBinding.
 */
package com.dravelio.ring.health.bloodpressure;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.databinding.ActivityRecordsBinding;
import com.dravelio.ring.health.HealthGroupInfo;

import app.dao.BloodPressureDao;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;

public class BloodPressureRecordsActivity extends BaseVbActivity<ActivityRecordsBinding> {

    private BloodPressureRecordsAdapter adapter;

    /**
     * Builds an explicit intent for this screen with no extras.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, BloodPressureRecordsActivity.class);
    }

    @Override
    protected void initBinding() {

        adapter = new BloodPressureRecordsAdapter(this);

        binding.bar.toolbar.setNavigationIcon(R.drawable.ic_back_color_code_1a1a1a);
        binding.bar.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorFFFFFF));
        binding.bar.tvToolbarTitle.setText(R.string.blood_pressure);
        binding.bar.toolbar.setNavigationOnClickListener(v -> onBackPressed());

        binding.rcvRecords.setLayoutManager(new LinearLayoutManager(BloodPressureRecordsActivity.this));
        binding.rcvRecords.setAdapter(adapter);
        binding.stickyLayout.setSticky(true);

    }

    @Override
    protected void loadData() {

        List<BloodPressureEntity> records = new BloodPressureDao().findFromNow();
        // A null or empty result leaves the adapter without groups, so it reports zero groups and
        // only the empty view shows.
        if (records == null || records.isEmpty()) {
            binding.llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        ArrayList<HealthGroupInfo<BloodPressureEntity>> groups = new ArrayList<>();
        // The localized "today" string goes into formatDay for every record, so grouping compares
        // the formatted labels, not the raw dates.
        String today = getString(R.string.today);
        int i = 0;
        // Consecutive records with the same day label form one group
        while (i < records.size()) {
            ArrayList<BloodPressureEntity> infos = new ArrayList<>();
            BloodPressureEntity entity = records.get(i);
            Date date = entity.getDate();

            String dateStr = DateUtils.formatDay(date, today);

            HealthGroupInfo<BloodPressureEntity> group = new HealthGroupInfo<>();
            group.setDate(dateStr);
            infos.add(entity);
            // The inner loop moves the shared index i past each matching record and breaks with i
            // on the first mismatch, so the outer loop starts the next group there; when the list
            // runs out, i equals size and both loops end. Only neighbours merge, so labels A, A,
            // B, A give three groups: [A, A], [B], [A].
            for (i = i + 1; i < records.size(); i++) {
                BloodPressureEntity bloodOxygenEntity1 = records.get(i);
                Date date1 = bloodOxygenEntity1.getDate();
                String dateStr1 = DateUtils.formatDay(date1, today);
                if (dateStr.equals(dateStr1)) {
                    infos.add(bloodOxygenEntity1);
                } else {
                    break;
                }
            }
            group.setHealthInfo(infos);
            groups.add(group);
        }
        adapter.setGroups(groups);

    }

}
