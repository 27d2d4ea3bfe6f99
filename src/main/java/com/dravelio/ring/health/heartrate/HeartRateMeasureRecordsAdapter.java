/*
 * Grouped list adapter for the records screen. Each HealthGroupInfo becomes a header showing its
 * date string, followed by one row per HeartRateEntity with the value in orange, the heart-rate
 * label and the formatted time; footers stay empty. Tapping a row opens the statistics screen for
 * that record, and setGroups replaces the data and refreshes.
 */
package com.dravelio.ring.health.heartrate;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;

import format.TimeFormatUtils;

import java.util.ArrayList;

public class HeartRateMeasureRecordsAdapter extends RecordsAdapter {
	/**
	 * Null until setGroups is called; getGroupCount reports 0 until then.
	 */
	protected ArrayList<HealthGroupInfo<HeartRateEntity>> healthGroups;

	public HeartRateMeasureRecordsAdapter(Context context) {
		super(context);
	}

	@Override
	public int getGroupCount() {
		return healthGroups == null ? 0 : healthGroups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Relies on healthGroups being set. A group with a null info list reports no children.
		ArrayList healthInfo = healthGroups.get(groupPosition).getHealthInfo();
		return healthInfo == null ? 0 : healthInfo.size();
	}

	@Override
	public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
		holder.setText(R.id.tv_grouplist_date, healthGroups.get(groupPosition).getDate());
	}

	@Override
	public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

	}

	@Override
	public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
		// The base binding runs first, and then the row fields are overwritten with heart-rate
		// data.
		super.onBindChildViewHolder(holder, groupPosition, childPosition);

		final HeartRateEntity heartRateEntity = healthGroups.get(groupPosition).getHealthInfo().get(childPosition);

		holder.setText(R.id.tv_child_text, String.valueOf(heartRateEntity.getHeartRate()));
		holder.setText(R.id.tv_center_text, R.string.band_heart_rate);
		holder.setTextColor(R.id.tv_child_text, ContextCompat.getColor(mContext, R.color.orange));
		holder.setText(R.id.tv_child_text_right, TimeFormatUtils.formatTime(mContext, heartRateEntity.getDate()));
		holder.itemView.setOnClickListener(v -> openStatistics(heartRateEntity, v));
	}

	private void openStatistics(HeartRateEntity entity, View v) {
		// Passes the record id narrowed to int, together with the fixed arguments 7 and true.
		mContext.startActivity(BandDataStatisticsActivity.createIntent(mContext, entity.getId().intValue(), 7, true));
	}

	public void setGroups(ArrayList<HealthGroupInfo<HeartRateEntity>> healthGroups) {
		// The list is stored by reference, so later changes the caller makes to it show up on the
		// next rebind.
		this.healthGroups = healthGroups;
		notifyDataChanged();
	}
}
