/*
 * Binds grouped stress records. Each HealthGroupInfo becomes a header showing its date, and each
 * of its StressEntity items becomes a row with the stress value and the measurement time. Tapping
 * a row opens the statistics screen for that record. The footer binds nothing.
 */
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
    /**
     * Null until setStressGroups is called. getGroupCount reports 0 while it is null.
     */
    protected ArrayList groups;

    public StressMeasureRecordsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose record list is null counts as having no children.
        ArrayList healthDatas = ((HealthGroupInfo) groups.get(groupPosition)).getHealthInfo();
        return healthDatas == null ? 0 : healthDatas.size();
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        super.onBindChildViewHolder(holder, groupPosition, childPosition);
        StressEntity healthData = (StressEntity) ((HealthGroupInfo) groups.get(groupPosition)).getHealthInfo().get(childPosition);

        holder.setText(R.id.tv_heart_rate, String.valueOf(healthData.getStress()));
        holder.setTextColor(R.id.tv_heart_rate, ContextCompat.getColor(mContext, R.color.color_txt_emphasis));
        // Stress has no unit, so the unit view shared with other records is hidden.
        holder.get(R.id.tv_record_heart_rate_unit).setVisibility(View.GONE);

        holder.setText(R.id.tv_time, TimeFormatUtils.formatDateTime(mContext, healthData.getDate()));
        holder.itemView.setOnClickListener(view -> openStatistics(healthData, view));
    }

    private void openStatistics(StressEntity entity, View view) {
        // Opens the statistics screen with this record's id narrowed to int.
        mContext.startActivity(BandDataStatisticsActivity.createIntent(mContext, entity.getId().intValue(), 11, true));
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        holder.setText(R.id.tv_record_stick_date,((HealthGroupInfo)groups.get(groupPosition)).getDate());
    }

    /**
     * Keeps the caller's list by reference rather than copying it, then triggers a full refresh.
     */
    public void setStressGroups(ArrayList groups) {
        this.groups = groups;
        notifyDataChanged();
    }
}
