/*
 * Supplies grouped rows for the records list: each group gets a header with its day label and one
 * child row per record, and footers stay empty. Groups arrive through setGroups, which replaces
 * the list and asks the base adapter to redraw; the count methods and binders all index into that
 * same list. Tapping a child row opens the statistics screen for that record.
 */
package com.dravelio.ring.health.bloodpressure;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;

import format.TimeFormatUtils;

import java.util.ArrayList;

public class BloodPressureRecordsAdapter extends RecordsAdapter {
    protected ArrayList<HealthGroupInfo<BloodPressureEntity>> groups;

    public BloodPressureRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getGroupCount() {
        // Before setGroups, or after it is given null, this reports 0 groups.
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Unlike getGroupCount, this does not check groups for null; a group whose health info is
        // null counts as having no children.
        ArrayList<BloodPressureEntity> healthInfo = groups.get(groupPosition).getHealthInfo();
        return healthInfo == null ? 0 : healthInfo.size();
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int i) {
        String date = this.groups.get(i).getDate();
        baseViewHolder.setText(R.id.tv_measure_date, date);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder baseViewHolder, int i) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder baseViewHolder, int groupPosition, int childPosition) {
        super.onBindChildViewHolder(baseViewHolder, groupPosition, childPosition);
        BloodPressureEntity entity = this.groups.get(groupPosition).getHealthInfo().get(childPosition);
        // Shows the two values joined by a slash, e.g. sbp 120 and dbp 80 give "120/80".
        baseViewHolder.setText(R.id.tv_percent, entity.getSbp() + "/" + entity.getDbp());
        baseViewHolder.setTextColor(R.id.tv_percent, ContextCompat.getColor(this.mContext, R.color.color88C373));
        baseViewHolder.setText(R.id.tv_unit, R.string.blood_pressure_unit);
        baseViewHolder.setText(R.id.tv_time, TimeFormatUtils.formatTime(this.mContext, entity.getDate()));
        // The lambda captures this row's entity, so a recycled holder gets a new listener on every
        // bind.
        baseViewHolder.itemView.setOnClickListener(v -> openStatistics(entity, v));
    }

    public void setGroups(ArrayList<HealthGroupInfo<BloodPressureEntity>> groups) {
        this.groups = groups;
        notifyDataChanged();
    }

    private void openStatistics(BloodPressureEntity entity, View v) {
        // getId() is unboxed and narrowed to int, so a null id throws here.
        this.mContext.startActivity(BandDataStatisticsActivity.createIntent(this.mContext, entity.getId().intValue(), 22, true));
    }

}
