/*
 * Lets the user pick an hour, minute and set of repeat weekdays for one band alarm, then sends it
 * over BLE and stores it. loadData fills the two wheels and the day checkboxes from a stored
 * AlarmEntity when an alarm_id extra is present, or from an all-zero default when it is not. The
 * save button leads to saveAlarm, which reads the same widgets back. It checks the time against
 * now and picks an id, then sends and persists only while the account reports a connected device.
 * The screen closes after every save attempt except one rejected as too close.
 */
package com.dravelio.ring.user.alarm;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.dravelio.ring.BaseGrayStatusBarVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.AlarmEntity;
import com.dravelio.ring.databinding.ActivityAlarmSetBinding;
import com.dravelio.ring.user.strava.dialog.Toasty;

import app.chart2.JsonUtils;
import util.RepeatUtils;
import app.convert.AlarmConverter;
import app.dao.AlarmDao;

import device.command.BleCommandSender;

import app.util.DateUtils;

import account.AccountManager;

import statusbar.StatusBarHelper;

import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AlarmSetActivity extends BaseGrayStatusBarVbActivity<ActivityAlarmSetBinding> {
    /**
     * Used by loadData to read an existing alarm, and by saveAlarm to allocate new ids and write
     * the saved entity.
     */
    private final AlarmDao alarmRepository = new AlarmDao();

    /**
     * Carries no alarm_id, so getAlarmId returns -1 and the screen starts from the default alarm;
     * maxIds is later passed to AlarmDao.nextAlarmId when saving.
     */
    public static Intent newAlarmIntent(Context context, int maxIds) {
        Intent intent = new Intent(context, AlarmSetActivity.class);
        intent.putExtra("max_alarm_count", maxIds);
        intent.putExtra("new_alarm", true);
        return intent;
    }

    /**
     * The alarm_id extra makes loadData load that alarm from AlarmDao, and makes saveAlarm reuse
     * the id instead of allocating a new one.
     */
    public static Intent editAlarmIntent(Context context, int alarmId, boolean isNewAlarm) {
        Intent intent = new Intent(context, AlarmSetActivity.class);
        intent.putExtra("alarm_id", alarmId);
        intent.putExtra("new_alarm", isNewAlarm);
        return intent;
    }

    @Override
    protected void setActionBar() {
        binding.tvAlarmEditBack.setOnClickListener(v -> onBackPressed());
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.gray_bg));
    }

    @Override
    protected void initBinding() {
        bindSaveListener();
    }

    @Override
    protected void loadData() {
        // Values start at 0, so a wheel position equals the hour or minute itself; the entity's
        // values are used directly as positions here and read back as values in saveAlarm.
        binding.wpTimeHour.setData(createNumberList(24));
        binding.wpTimeMinute.setData(createNumberList(60));

        int alarmId = getAlarmId();
        AlarmEntity entity;
        if (alarmId == -1) {
            entity = createDefaultAlarm();
        } else {
            entity = alarmRepository.findByAlarmId(alarmId);
        }

        int hour = entity.getHour();
        int minute = entity.getMinute();
        binding.wpTimeHour.setSelectedItemPosition(hour);
        binding.wpTimeMinute.setSelectedItemPosition(minute);
        // A null repeat is treated as 0, so no day is checked.
        int repeat = entity.getRepeat() == null ? 0 : entity.getRepeat();
        applyRepeatDays(RepeatUtils.toDayFlags(repeat));
    }

    private void bindSaveListener() {
        binding.tvSmartAlarmEditSave.setOnClickListener(this::onSaveClicked);
    }

    private void onSaveClicked(View view) {
        saveAlarm();
    }

    public void saveAlarm() {
        int hour = binding.wpTimeHour.getCurrentItemPosition();
        int minute = binding.wpTimeMinute.getCurrentItemPosition();
        int repeatMask = getRepeatMask();
        // Turns today's day-of-week number into one bit of the mask built by getRepeatMask; a day
        // number of 2 gives 2^1 = 2, which is Monday's bit there.
        int currentRepeatDay = (int) Math.pow(2d, (DateUtils.getDayOfWeek(new Date()) - 1));
        Date date = new Date();

        // The closeness check runs only for a one-shot alarm (mask 0) or one that repeats today; a
        // repeating alarm for other days keeps today's date.
        if (repeatMask <= 0 || (currentRepeatDay & repeatMask) > 0) {
            int current = DateUtils.getMinuteOfDay(new Date());
            int alarm = hour * 60 + minute;

            // Example: now 07:58 is minute 478 and an 08:00 alarm is 480, a gap of 2, so it is
            // rejected; an alarm at 07:30 (450) gives -28 and the date moves to tomorrow.
            int betweenMinutes = alarm - current;
            if (betweenMinutes < 0) {
                date = DateUtils.addDays(date, 1);
            } else if (betweenMinutes <= 2) {
                Toasty.showShort(this, getString(R.string.notifies_tips_alarm_set_too_close));
                // Returning here skips finish(), so the screen stays open for the user to pick
                // another time.
                return;
            }
        }

        int id = getAlarmId();
        if (id == -1) {
            // Only new alarms reach this line; when the extra was not set, -1 is passed as the
            // limit.
            int maxIds = getIntent().getIntExtra("max_alarm_count", -1);
            id = alarmRepository.nextAlarmId(maxIds);
        }
        Logger.info("AlarmSetActivity saved id: " + id);
        // A negative id from nextAlarmId means no alarm is sent or stored, and the screen still
        // closes without RESULT_OK.
        if (id >= 0) {
            CRPAlarmInfo crpAlarmInfo = new CRPAlarmInfo();
            crpAlarmInfo.setId(id);
            crpAlarmInfo.setHour(hour);
            crpAlarmInfo.setMinute(minute);
            crpAlarmInfo.setRepeatMode(repeatMask);
            crpAlarmInfo.setEnable(true);
            crpAlarmInfo.setDate(date);
            Logger.info("AlarmSetActivity CRPAlarmInfo: " + JsonUtils.toJson(crpAlarmInfo));

            boolean connected = AccountManager.getInstance().isConnected();
            // The local entity is built from the same CRPAlarmInfo that was sent, so both carry
            // the same id, time, mask and date.
            if (connected) {
                BleCommandSender.getInstance().sendAlarm2(crpAlarmInfo);
                AlarmEntity alarmEntity = AlarmConverter.toAlarmEntity(crpAlarmInfo);
                alarmRepository.saveOrUpdate(alarmEntity);
                setResult(RESULT_OK);
            } else {
                // Nothing is stored while disconnected and no result is set, though the finish()
                // below still closes the screen.
                Toasty.showLong(this, getString(R.string.device_router_not_connected));
            }
        }
        finish();
    }

    private AlarmEntity createDefaultAlarm() {
        AlarmEntity entity = new AlarmEntity();
        entity.setHour(0);
        entity.setMinute(0);
        entity.setRepeat(0);
        return entity;
    }

    private int getAlarmId() {
        return getIntent().getIntExtra("alarm_id", -1);
    }

    /**
     * Index 0 maps to Sunday and 6 to Saturday, matching the bit order of getRepeatMask; the
     * switch ignores any index past 6.
     */
    private void applyRepeatDays(boolean[] flags) {
        for (int i = 0; i < flags.length; i++) {
            boolean selected = flags[i];
            int day = i;
            switch (day) {
                case 0:
                    binding.cbSunday.setChecked(selected);
                    break;
                case 1:
                    binding.cbMonday.setChecked(selected);
                    break;
                case 2:
                    binding.cbTuesday.setChecked(selected);
                    break;
                case 3:
                    binding.cbWednesday.setChecked(selected);
                    break;
                case 4:
                    binding.cbThursday.setChecked(selected);
                    break;
                case 5:
                    binding.cbFriday.setChecked(selected);
                    break;
                case 6:
                    binding.cbSaturday.setChecked(selected);
                    break;
            }
        }
    }

    /**
     * Builds a raw list of the Integers 0 to count-1 for the wheel pickers.
     */
    private List createNumberList(int count) {
        List list = new ArrayList();
        for (int i = 0; i < count; i++) {
            list.add(i);
        }
        return list;
    }

    // Bit 0 is Sunday, bit 6 is Saturday.
    private int getRepeatMask() {
        int selectedRepeat = 0;

        if (binding.cbSunday.isChecked()) selectedRepeat += (int) Math.pow(2d, 0d);
        if (binding.cbMonday.isChecked()) selectedRepeat += (int) Math.pow(2d, 1d);
        if (binding.cbTuesday.isChecked()) selectedRepeat += (int) Math.pow(2d, 2d);
        if (binding.cbWednesday.isChecked()) selectedRepeat += (int) Math.pow(2d, 3d);
        if (binding.cbThursday.isChecked()) selectedRepeat += (int) Math.pow(2d, 4d);
        if (binding.cbFriday.isChecked()) selectedRepeat += (int) Math.pow(2d, 5d);
        if (binding.cbSaturday.isChecked()) selectedRepeat += (int) Math.pow(2d, 6d);

        return selectedRepeat;
    }
}
