/*
 * Turns grouped blood oxygen records into a grouped list. Each HealthGroupInfo becomes a date
 * header followed by one row per record, and footers stay empty. A row shows the reading as a
 * percent with its time, and a tap opens the statistics detail for that record.
 */
package com.dravelio.ring.health.bloodoxygen;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;

import format.TimeFormatUtils;

import java.util.ArrayList;

public class BloodOxygenRecordsAdapter extends RecordsAdapter {

    /**
     * This stays null until setGroups runs. The count methods treat null as zero groups, but the
     * bind methods read it without a check.
     */
    protected ArrayList<HealthGroupInfo> groups;

    public BloodOxygenRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        HealthGroupInfo groupInfo = groups.get(groupPosition);
        String date = groupInfo.getDate();
        holder.setText(R.id.tv_date,date);
    }

    /**
     * The list passed in is stored as is, and notifyDataChanged makes the grouped list rebuild
     * from it.
     */
    public void setGroups(ArrayList<HealthGroupInfo> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList list = groups.get(groupPosition).getHealthInfo();
        // A group whose record list is null reports zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        super.onBindChildViewHolder(holder, groupPosition, childPosition);
        ArrayList list = groups.get(groupPosition).getHealthInfo();
        // The cast requires every group's list to hold BloodOxygenEntity objects.
        BloodOxygenEntity entity = (BloodOxygenEntity) list.get(childPosition);
        holder.setText(R.id.tv_value,entity.getBloodOxygen()+"");
        holder.setTextColor(R.id.tv_value, ContextCompat.getColor(mContext, R.color.blood_oxygen_main));
        holder.setText(R.id.tv_unit, R.string.unit_percent);
        holder.setText(R.id.tv_time, TimeFormatUtils.formatDateTime(mContext, entity.getDate()));
        holder.itemView.setOnClickListener(v -> openDetail(entity, v));
    }

    private void openDetail(BloodOxygenEntity entity, View v) {
        // The record's id is converted with intValue() and passed along with the fixed values 6
        // and true.
        mContext.startActivity(BandDataStatisticsActivity.createIntent(mContext,entity.getId().intValue(),6,true));
    }
}
