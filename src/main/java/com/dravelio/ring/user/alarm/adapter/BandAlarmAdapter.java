/*
 * Shows stored band alarms as list rows, each with its time, a repeat description and an on/off
 * switch. convert fills a row, and the switch listener calls onSwitchToggled. That method sends
 * the changed alarm to the band over BLE and writes it to AlarmDao only when the send reports
 * success. bindSwitch and convert both detach the listener before setting the switch state, so
 * restoring state on a recycled row is not handled as a user toggle.
 */
package com.dravelio.ring.user.alarm.adapter;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.kyleduo.switchbutton.SwitchButton;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.AlarmEntity;

import util.RepeatUtils;
import app.convert.AlarmConverter;
import app.dao.AlarmDao;
import app.prefs.TimeFormat;

import device.command.BleCommandSender;

import java.util.Calendar;
import java.util.Locale;

public class BandAlarmAdapter extends BaseQuickAdapter<AlarmEntity, BaseViewHolder> {

    private AlarmDao alarmRepository = new AlarmDao();

    public BandAlarmAdapter() {
        super(R.layout.item_band_alarm);
    }

    private void bindSwitch(SwitchButton sb, AlarmEntity item) {
        // Clearing the listener before setting the state keeps this rebind from reaching
        // onSwitchToggled as a new toggle.
        sb.setOnCheckedChangeListener(null);
        sb.setCheckedImmediatelyNoEvent(item.getSwitchOn());
        sb.setEnabled(true);
        sb.setOnCheckedChangeListener((view, isChecked) -> onSwitchToggled(item, sb, view, isChecked));
    }

    private void onSwitchToggled(AlarmEntity alarm, SwitchButton sw,
                                 CompoundButton view, boolean isChecked) {
        // Ignores events that match the stored state, such as a second callback for the same
        // value.
        if (alarm.getSwitchOn() == isChecked) {
            return;
        }

        // Disabled while the send runs so the user cannot toggle again; the posted bindSwitch
        // re-enables it.
        sw.setEnabled(false);
        alarm.setSwitchOn(isChecked);

        CRPAlarmInfo crpAlarmInfo = AlarmConverter.toCrpAlarmInfo(alarm);
        boolean success = pushAlarmToDevice(crpAlarmInfo);
        if (!success) {
            // On failure the entity is reverted and not saved, so the posted rebind moves the
            // switch back to its previous position.
            alarm.setSwitchOn(!isChecked);
        } else {
            alarmRepository.saveOrUpdate(alarm);
        }

        // Posted so the rebind runs after the current check-change callback has finished.
        sw.post(() -> bindSwitch(sw, alarm));
    }

    private boolean pushAlarmToDevice(CRPAlarmInfo crpAlarmInfo) {
        return BleCommandSender.getInstance().sendAlarm2(crpAlarmInfo);
    }

    @Override
    protected void convert(BaseViewHolder helper, AlarmEntity item) {
        int hour = item.getHour();
        Calendar calendar = Calendar.getInstance();
        // The hour is set before the AM/PM label is read, so the label follows the alarm rather
        // than the current time; the minute is set later because it does not affect AM/PM.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        String time;
        if (TimeFormat.is24HourFormat(getContext())) {
            helper.setGone(R.id.tv_alarm_ampm, true);
            time = getContext().getString(R.string.time_format_for_24_hour);
        } else {
            helper.setText(R.id.tv_alarm_ampm, calendar.getDisplayName(Calendar.AM_PM, Calendar.SHORT, Locale.getDefault()));
            // The label beside the time says AM or PM.
            time = getContext().getString(R.string.alarm_time_format_for_12_hour);
        }
        calendar.set(Calendar.MINUTE, item.getMinute());
        helper.setText(R.id.tv_alarm_time, DateFormat.format(time, calendar.getTime()));
        // A null repeat counts as 0; when RepeatUtils returns empty text, the description view
        // keeps whatever it already shows.
        int repeat = item.getRepeat() == null ? 0 : item.getRepeat();
        String value1 = RepeatUtils.describe(getContext(), repeat);
        if (!TextUtils.isEmpty(value1)) {
            helper.setText(R.id.tv_alarm_description, value1);
        }

        SwitchButton switchButton = helper.getView(R.id.sb_alarm_switch);
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setCheckedImmediatelyNoEvent(item.getSwitchOn());
        switchButton.setEnabled(true);
        switchButton.setOnCheckedChangeListener((view, isChecked) -> onSwitchToggled(item, switchButton, view, isChecked));
    }
}
