/*
 * Binds grouped temperature readings to a list where each group has a header row and one child row
 * per reading. The header shows the group's date. Each child row shows the reading's calibrated
 * value in the chosen unit, its time, and opens a statistics screen when tapped. The list arrives
 * through setGroupInfos, which also triggers the redraw. The count methods report zero groups when
 * no list is set and zero children for a group whose readings are null.
 */
package com.dravelio.ring.health.skintemperature;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.convert.TemperatureConverter;
import app.prefs.TemperatureUnit;

import format.TimeFormatUtils;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.HealthGroupInfo;
import com.dravelio.ring.health.RecordsAdapter;

import k3.NumberFormatter;

import java.util.ArrayList;

public class SkinTempMeasureRecordsAdapter extends RecordsAdapter {
    /**
     * Positions passed to the bind and count methods index straight into this list, so its order
     * is the display order.
     */
    protected ArrayList<HealthGroupInfo<TemperatureEntity>> groupInfos;

    public SkinTempMeasureRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder baseViewHolder, int groupPosition) {
        HealthGroupInfo<TemperatureEntity> groupData = groupInfos.get(groupPosition);
        baseViewHolder.setText(R.id.tv_head_text, groupData.getDate());
    }

    public void setGroupInfos(ArrayList<HealthGroupInfo<TemperatureEntity>> groupInfos) {
        this.groupInfos = groupInfos;
        // Redraws, so the group and child counts are read again from the new list.
        notifyDataChanged();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        ArrayList<TemperatureEntity> healthInfos = groupInfos.get(groupPosition).getHealthInfo();
        return healthInfos == null ? 0 : healthInfos.size();
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public int getGroupCount() {
        return groupInfos == null ? 0 : groupInfos.size();
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // The base class binds first, and the lines below then set this row's own views.
        super.onBindChildViewHolder(holder, groupPosition, childPosition);
        HealthGroupInfo<TemperatureEntity> groupData = groupInfos.get(groupPosition);
        ArrayList<TemperatureEntity> bodyTemperatureEntities = groupData.getHealthInfo();
        TemperatureEntity entry = bodyTemperatureEntities.get(childPosition);

        // The raw skin reading is calibrated before any unit conversion, so Celsius and Fahrenheit
        // both start from the same calibrated value.
        float temperature = TemperatureConverter.calibrateTemperature(entry.getSkinTemp());
        String valueString = NumberFormatter.formatValue(
                TemperatureUnit.isFahrenheit() ? TemperatureUnit.toFahrenheit(temperature) : temperature);
        holder.setText(R.id.tv_temp_data, valueString);
        // The same unit check as the value above picks the symbol, so number and unit agree.
        if (TemperatureUnit.isFahrenheit()) {
            holder.setText(R.id.tv_temp_data_unit, "℉");
        } else {
            holder.setText(R.id.tv_temp_data_unit, "°C");
        }

        holder.setTextColor(R.id.tv_temp_data, ContextCompat.getColor(mContext, R.color.value_font_color));
        String timeText = TimeFormatUtils.formatTime(mContext, entry.getDate());
        holder.setText(R.id.text_time, timeText);
        // Each bind replaces the listener, so a tap always opens the reading currently bound to
        // this row.
        holder.itemView.setOnClickListener(view -> openEntryDetail(entry, view));

    }

    private void openEntryDetail(TemperatureEntity entry, View anchorView) {
        // Passes the entry's id narrowed to int, together with 32 and true, to the statistics
        // screen's intent factory.
        mContext.startActivity(BandDataStatisticsActivity.createIntent(mContext, entry.getId().intValue(), 32, true));
    }
}
