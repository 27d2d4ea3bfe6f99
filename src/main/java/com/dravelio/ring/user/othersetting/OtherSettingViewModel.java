/*
 * Backs a settings screen: each load method reads a stored preference, turns it into a label from
 * a string array or into a flag, and publishes it on one of the EventLiveData fields the screen
 * observes. Each set or apply method writes the preference, and several also send a command to the
 * band through BleCommandSender or BandCommander. The activity reminder and the heart rate alert
 * are saved only when the send returns true. When the send fails, the observer gets the opposite
 * state so the control flips back. The other setters store first and send without checking a
 * result. The constructor loads the alert and two flags right away, while labels load only when
 * the screen calls the load methods.
 */
package com.dravelio.ring.user.othersetting;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.caltenex.ble.conn.bean.CRPActivityReminderInfo;
import com.caltenex.ble.conn.type.CRPRFPower;
import com.caltenex.ble.conn.type.CRPVibrationLevel;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.event.EventLiveData;

import app.calendar.CalendarEventHelper;
import app.dao.HeartRateAlertDao;
import app.prefs.BloodOxygenSettings;
import app.prefs.BtRangeSettings;
import app.prefs.GenderSettings;
import app.prefs.HeartRateInterval;
import app.prefs.LowBatteryReminder;
import app.prefs.MeasureUnit;
import app.prefs.MenstrualCycle;
import app.prefs.SedentaryReminderSettings;
import app.prefs.StressSettings;
import app.prefs.TemperatureUnit;
import app.prefs.VibrationSettings;

import app.chart2.UnitSystem;

import device.command.BandCommander;
import device.command.BleCommandSender;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class OtherSettingViewModel extends AndroidViewModel {
    /**
     * Each field is read by the screen through its getter; values are pushed only by the load, set
     * and apply methods below.
     */
    private final EventLiveData activityReminderEnabled = new EventLiveData<Boolean>();
    private final EventLiveData heartRateThreshold;
    private final EventLiveData heartRateAlert = new EventLiveData<HeartRateAlertEntity>();
    private final EventLiveData languageLabel = new EventLiveData<String>();
    private final EventLiveData sportModeLabel = new EventLiveData<String>();
    private final EventLiveData screenWakeEnabled = new EventLiveData<Boolean>();
    private final EventLiveData doNotDisturbEnabled;
    private final EventLiveData distanceUnitLabel = new EventLiveData<String>();
    private final EventLiveData tempUnitLabel = new EventLiveData<String>();
    private final EventLiveData vibrationLevelLabel;

    public OtherSettingViewModel(Application application) {
        super(application);
        // heartRateAlert is created at its declaration, so it exists here. The three fields
        // assigned below are still unset at this point.
        loadHeartRateAlert();
        activityReminderEnabled.setValue(SedentaryReminderSettings.isSedentaryReminderEnabled());
        // Seeded from the low battery reminder flag, the same preference applyScreenWake writes.
        screenWakeEnabled.setValue(LowBatteryReminder.isLowBatteryReminderEnabled());
        heartRateThreshold = new EventLiveData<Integer>();
        doNotDisturbEnabled = new EventLiveData<Boolean>();
        vibrationLevelLabel = new EventLiveData<String>();
    }

    public EventLiveData getActivityReminderEnabled() {
        return activityReminderEnabled;
    }

    /**
     * Sends fixed settings: start hour 10, end hour 22, 50 steps and period 60. Only the enable
     * flag comes from the argument. The flag is stored only when the send succeeds; otherwise the
     * observer receives !isActive, so a toggle already showing the new state goes back to the old
     * one.
     */
    public void setActivityReminder(boolean isActive) {
        CRPActivityReminderInfo remindInfo = new CRPActivityReminderInfo();
        remindInfo.setEnable(isActive);
        remindInfo.setStartHour((byte) 10);
        remindInfo.setEndHour((byte) 22);
        remindInfo.setSteps((byte) 50);
        remindInfo.setPeriod((byte) 60);
        boolean success = BleCommandSender.getInstance().setActivityReminder(remindInfo);
        if (success) {
            SedentaryReminderSettings.setSedentaryReminderEnabled(isActive);
            return;
        }
        activityReminderEnabled.setValue(!isActive);
    }

    public EventLiveData getHeartRateThreshold() {
        return heartRateThreshold;
    }

    public EventLiveData getHeartRateAlert() {
        return heartRateAlert;
    }

    public EventLiveData getLanguageLabel() {
        return languageLabel;
    }

    public EventLiveData getSportModeLabel() {
        return sportModeLabel;
    }

    public EventLiveData getScreenWakeEnabled() {
        return screenWakeEnabled;
    }

    public EventLiveData getDoNotDisturbEnabled() {
        return doNotDisturbEnabled;
    }

    public EventLiveData getDistanceUnitLabel() {
        return distanceUnitLabel;
    }

    public EventLiveData getTempUnitLabel() {
        return tempUnitLabel;
    }

    public EventLiveData getVibrationLevelLabel() {
        return vibrationLevelLabel;
    }

    /**
     * The value goes to storage, to the observer and, while connected, to the device in the same
     * call, with no rollback path.
     */
    public void setHeartRateThreshold(int value) {
        // The value is stored and sent as the timed blood oxygen interval, and echoed on
        // heartRateThreshold.
        BloodOxygenSettings.setTimingBloodOxygenInterval(value);
        heartRateThreshold.setValue(value);
        BandCommander.getInstance().sendTimingBloodOxygenInterval(value);
    }

    /**
     * Only persists the low battery reminder flag. No observer is updated and nothing is sent, so
     * screenWakeEnabled keeps whatever the view shows.
     */
    public void applyScreenWake(boolean value) {
        LowBatteryReminder.setLowBatteryReminder(value);
    }

    /**
     * Works on the single alert returned by getAlert, sending its rate together with the new
     * enable flag. The (byte) cast keeps the low 8 bits, so 160 is passed as the signed byte -96
     * with the same bit pattern.
     */
    public void setHeartRateAlertEnabled(boolean enabled) {
        HeartRateAlertEntity alertEntity;
        HeartRateAlertDao heartrate2Database = new HeartRateAlertDao();
        HeartRateAlertEntity heartRateAlertEntity = heartrate2Database.getAlert();
        if (heartRateAlertEntity != null) {
            heartRateAlertEntity.setEnable(enabled);
            // A null rate falls back to 160, and the next line does the same for zero or negative
            // rates. For example, a stored 0 is sent and saved as 160.
            int realValue = heartRateAlertEntity.getHr() != null ? heartRateAlertEntity.getHr() : 160;
            if (realValue <= 0) realValue = 160;
            heartRateAlertEntity.setHr(realValue);
            boolean success = BleCommandSender.getInstance().setHeartRateAlert((byte) realValue, enabled);
            // The row is updated only after the device accepts. On failure, the in-memory entity,
            // already normalised, is published with the flag inverted and is not saved.
            if (success) {
                heartrate2Database.update(heartRateAlertEntity);
                alertEntity = heartRateAlertEntity;
                heartRateAlert.setValue(alertEntity);
                return;
            }
            heartRateAlertEntity.setEnable(!enabled);
            heartRateAlert.setValue(heartRateAlertEntity);
            return;
        }
        // No row yet: a new alert with rate 160 is inserted only if the send succeeds, so a failed
        // first attempt leaves nothing stored.
        alertEntity = new HeartRateAlertEntity();
        alertEntity.setEnable(enabled);
        alertEntity.setHr(160);
        boolean success = BleCommandSender.getInstance().setHeartRateAlert((byte) 160, enabled);
        if (success) {
            heartrate2Database.insert(alertEntity);
            heartRateAlert.setValue(alertEntity);
            return;
        }
        alertEntity.setEnable(!enabled);
        heartRateAlert.setValue(alertEntity);
    }

    public void setLanguage(int index) {
        // The index is stored as the stress interval and sent as the timed stress interval; no
        // label is published here.
        StressSettings.setStressInterval(index);
        BandCommander.getInstance().sendTimingStressInterval(index);
    }

    public void setRfPower(int index) {
        // Returns early when the index equals the stored range, so picking the current choice
        // again sends nothing.
        if (BtRangeSettings.isBtRange(index)) {
            return;
        }
        BtRangeSettings.setBtRange(index);
        // Posts to the app-wide rfPowerLive so other observers see the new index before the power
        // level is mapped and sent.
        RingApplication.eventViewModel.rfPowerLive.postValue(index);
        CRPRFPower rfBtPower = BtRangeSettings.powerForIndex(index);
        BleCommandSender.getInstance().setRfPower(rfBtPower);
    }

    public void applySportMode(int item, String label) {
        // Stores the interval index and shows the label the caller passes in, not one read from
        // resources. Then asks the band to resync all timing intervals.
        HeartRateInterval.setIntervalSetting(item);
        sportModeLabel.setValue(label);
        HeartRateInterval.getIntervalAt(item);
        BandCommander.getInstance().syncTimingIntervals();
    }

    /**
     * Sends power off, then after 5 seconds on an io-scheduler timer posts false to the shared
     * resetFlag, observed on the main thread.
     */
    public void scheduleDeviceSync() {
        BleCommandSender.getInstance().powerOff();
        Observable.timer(5L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OtherSettingViewModel::resetFlagAfterDelay);
    }

    /**
     * Timer callback; the emitted tick value is not used.
     */
    private static void resetFlagAfterDelay(Long onSuccessConsumer) {
        RingApplication.eventViewModel.resetFlag.postValue(false);
    }

    public void setVibrationLevel(int index) {
        String[] levelList = getApplication().getResources().getStringArray(R.array.vibration_level_list);
        // The preference is written before the label lookup. An index outside vibration_level_list
        // is stored, then throws ArrayIndexOutOfBoundsException before the command is sent.
        VibrationSettings.setVibrationIntensity(index);
        vibrationLevelLabel.setValue(levelList[index]);
        CRPVibrationLevel vibLevel = VibrationSettings.levelForIndex(index);
        BleCommandSender.getInstance().setVibrationLevel(vibLevel);
    }

    public void loadLanguageLabel() {
        String[] languages = getApplication().getResources().getStringArray(R.array.language_list);
        // The label index comes from the stored Bluetooth range, the value setRfPower writes, so
        // it must be a valid position in language_list.
        int item = BtRangeSettings.getBtRange();
        languageLabel.setValue(languages[item]);
    }

    public void loadHeartRateAlert() {
        HeartRateAlertDao heartrate2Database = new HeartRateAlertDao();
        HeartRateAlertEntity heartRateAlertEntity = heartrate2Database.getAlert();
        // With no stored alert nothing is published, and heartRateAlert keeps its current value.
        if (heartRateAlertEntity == null) return;
        // A null flag becomes false, and a null or non-positive rate becomes 160. These changes
        // stay on this in-memory copy; the row is not rewritten.
        if (heartRateAlertEntity.getEnable() == null) {
            heartRateAlertEntity.setEnable(false);
        }
        if (heartRateAlertEntity.getHr() == null || heartRateAlertEntity.getHr() <= 0) {
            heartRateAlertEntity.setHr(160);
        }
        heartRateAlert.setValue(heartRateAlertEntity);
    }

    public void loadSportModeLabel() {
        String[] intervals = getApplication().getResources().getStringArray(R.array.sport_mode_interval_list);
        int item = HeartRateInterval.getIntervalSetting();
        sportModeLabel.setValue(intervals[item]);
    }

    public void loadDoNotDisturb() {
        // A stored menstrual cycle state takes priority. Otherwise the default comes from gender:
        // 1 gives false, any other value gives true.
        if (MenstrualCycle.hasMenstrualCycleState()) {
            doNotDisturbEnabled.setValue(MenstrualCycle.isMenstrualCycleOn());
            return;
        }
        int gender = GenderSettings.getGender2();
        if (gender == 1) {
            doNotDisturbEnabled.setValue(false);
        } else {
            doNotDisturbEnabled.setValue(true);
        }
    }

    public void loadDistanceUnitLabel() {
        // Labels come from temperature_display_mode_list, indexed by the stored temperature system
        // that setDisplayMode writes.
        String[] labels = getApplication().getResources().getStringArray(R.array.temperature_display_mode_list);
        int item = TemperatureUnit.getTempSystem();
        distanceUnitLabel.setValue(labels[item]);
    }

    public void loadVibrationLevelLabel() {
        String[] levels = getApplication().getResources().getStringArray(R.array.vibration_level_list);
        int item = VibrationSettings.getVibrationIntensity();
        vibrationLevelLabel.setValue(levels[item]);
    }

    public void setDoNotDisturb(boolean enable) {
        // Stores and publishes the state. Enabling syncs physiological calendar reminders and
        // disabling deletes all such events; nothing is sent to the band.
        MenstrualCycle.setMenstrualCycleState(enable);
        doNotDisturbEnabled.setValue(enable);
        if (enable) {
            CalendarEventHelper.syncPhysiologicalReminders();
        } else {
            CalendarEventHelper.deleteAllPhysiologicalEvents(getApplication());
        }
    }

    public void setDisplayMode(int item, String label) {
        // Stores the temperature system, broadcasts it on the shared tempSystemLive, then shows
        // the caller's label on distanceUnitLabel.
        TemperatureUnit.setTempSystem(item);
        RingApplication.eventViewModel.tempSystemLive.setValue(item);
        distanceUnitLabel.setValue(label);
    }

    public void loadTempUnitLabel() {
        boolean supported = UnitSystem.isSupported();
        // Publishes only when UnitSystem reports support; otherwise tempUnitLabel keeps its
        // earlier value, if any.
        if (supported) {
            String[] systems = getApplication().getResources().getStringArray(R.array.measuring_system_list);
            int item = MeasureUnit.getMeasurementSystem();
            tempUnitLabel.setValue(systems[item]);
        }
    }

    public void setUnitMode(int index, String label) {
        // ProfileViewModel reads this same MeasureUnit value to choose between cm/kg and ft/in/lb
        // when formatting rows.
        MeasureUnit.setMeasurementSystem(index);
        RingApplication.eventViewModel.unitLiveData.setValue(index);
        tempUnitLabel.setValue(label);
    }
}
