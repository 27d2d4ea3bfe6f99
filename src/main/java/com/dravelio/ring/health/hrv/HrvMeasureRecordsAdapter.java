/*
 * Binds grouped HRV measurement records into a list, with one header per group showing its date
 * and one row per measurement. setGroupInfos replaces the shared groupInfos list and refreshes the
 * adapter. The count and bind methods then read that list by group and child position. Tapping a
 * row opens the statistics screen for that record.
 */
package com.dravelio.ring.health.hrv;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;

import format.TimeFormatUtils;

import java.util.ArrayList;

public class HrvMeasureRecordsAdapter extends RecordsAdapter {

    protected ArrayList<HealthGroupInfo> groupInfos;

    public HrvMeasureRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.header_title, groupInfos.get(groupPosition).getDate());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    /**
     * Keeps the given list by reference and redraws. Until the first call groupInfos is null,
     * which getGroupCount reports as zero groups.
     */
    public void setGroupInfos(ArrayList<HealthGroupInfo> groupInfos) {
        this.groupInfos = groupInfos;
        notifyDataChanged();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose health-info list is null counts as having no rows instead of failing.
        ArrayList basicHealthInfos = groupInfos.get(groupPosition).getHealthInfo();
        if (basicHealthInfos == null) {
            return 0;
        }
        return basicHealthInfos.size();
    }

    @Override
    public int getGroupCount() {
        return groupInfos == null ? 0 : groupInfos.size();
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        super.onBindChildViewHolder(holder, groupPosition, childPosition);
        // Each child is cast to HrvEntity, so every group passed to setGroupInfos must hold only
        // HrvEntity items.
        HrvEntity hrvEntity = (HrvEntity) groupInfos.get(groupPosition).getHealthInfo().get(childPosition);
        holder.setText(R.id.tv_sport_value, String.valueOf(hrvEntity.getHrv()));
        holder.setText(R.id.tv_sport_title, R.string.hrv_wave);
        holder.setTextColor(R.id.tv_sport_value, ContextCompat.getColor(mContext, R.color.indigoPurple));
        holder.setText(R.id.tv_sport_time, TimeFormatUtils.formatDateTime(mContext, hrvEntity.getDate()));

        // The lambda captures this row's entity, so each row opens its own record even after views
        // are recycled and rebound.
        holder.itemView.setOnClickListener((View v) -> openStatistics(hrvEntity, v));

    }

    private void openStatistics(HrvEntity hrvEntity, View view){
        // Passes the record id, narrowed to int, together with the fixed arguments 10 and true.
        mContext.startActivity(
                BandDataStatisticsActivity.createIntent(mContext, hrvEntity.getId().intValue(), 10, true)
        );
    }

}
