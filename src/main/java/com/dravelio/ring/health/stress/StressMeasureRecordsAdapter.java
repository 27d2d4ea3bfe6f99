package com.dravelio.ring.health.stress;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;

import format.TimeFormatUtils;

import java.util.ArrayList;

public class StressMeasureRecordsAdapter
        extends RecordsAdapter {
    protected ArrayList groups;

    public StressMeasureRecordsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int l() {
        // A null group list means no groups, the state before setStressGroups is called.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int h(int groupPosition) {
        ArrayList healthDatas = ((HealthGroupInfo) groups.get(groupPosition)).getHealthInfo();
        return healthDatas == null ? 0 : healthDatas.size();
    }

    @Override
    public void z(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void y(BaseViewHolder holder, int groupPosition, int childPosition) {
        super.y(holder, groupPosition, childPosition);
        // Rows show the stress value in the heart-rate layout with its unit hidden.
        StressEntity healthData = (StressEntity) ((HealthGroupInfo) groups.get(groupPosition)).getHealthInfo().get(childPosition);

        holder.e(R.id.tv_heart_rate, String.valueOf(healthData.getStress()));
        holder.f(R.id.tv_heart_rate, ContextCompat.getColor(a, R.color.color_txt_emphasis));
        holder.a(R.id.tv_record_heart_rate_unit).setVisibility(View.GONE);

        holder.e(R.id.tv_time, TimeFormatUtils.formatDateTime(a, healthData.getDate()));
        holder.itemView.setOnClickListener(view -> openStatistics(healthData, view));
    }

    private void openStatistics(StressEntity entity, View view) {
        // Opens statistics for this record by its id. The id must be non-null, and 11 is passed as
        // given.
        a.startActivity(BandDataStatisticsActivity.buildIntent(a, entity.getId().intValue(), 11, true));
    }

    @Override
    public void A(BaseViewHolder holder, int groupPosition) {
        holder.e(R.id.tv_record_stick_date,((HealthGroupInfo)groups.get(groupPosition)).getDate());
    }

    /**
     * Replaces the groups list without copying it and then calls x() to refresh the list.
     */
    public void setStressGroups(ArrayList groups) {
        this.groups = groups;
        x();
    }
}
