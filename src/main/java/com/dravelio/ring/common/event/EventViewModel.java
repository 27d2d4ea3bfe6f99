/*
 * Collects the app's event channels as public LiveData fields: one part of the code posts a value
 * to a field, every observer of that same field receives it, and observers of other fields see
 * nothing. The class has no methods, so all traffic is postValue, setValue and observe calls on
 * the fields; TodayProgressBarHelper, for example, reaches the instance through
 * RingApplication.eventViewModel and posts to eventU0. The lettered fields are raw-typed, the
 * named fields after them carry their value type, and three fields are built through
 * UnPeekLiveData.Builder with null values allowed.
 */
package com.dravelio.ring.common.event;

import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.type.CRPTrainingState;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.AlarmEntity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.common.helper.TodayProgressBarHelper;
import com.dravelio.ring.health.StatusHolder;
import com.dravelio.ring.health.physiologicalcycle.event.PhysiologicalSettingFinishEvent;
import com.dravelio.ring.health.physiologicalcycle.event.PhysiologicalToCalenderEvent;
import com.dravelio.ring.health.recovery.RecoveryReportInfo;
import com.dravelio.ring.user.touch.SmartTouchModel;
import com.kunminx.architecture.ui.callback.UnPeekLiveData;

import java.util.Date;
import java.util.List;


/**
 * Extending ViewModel gives the fields the lifetime of whatever owns the instance; nothing in the
 * class clears or replaces a channel.
 */
public class EventViewModel extends ViewModel {



    /**
     * Raw-typed channels: nothing checks what gets posted, so the poster and each observer must
     * agree on the value type by hand, and an observer that casts to the wrong type fails with
     * ClassCastException when the value arrives.
     */
    public EventLiveData eventA = new EventLiveData();
    public EventLiveData eventB = new EventLiveData();
    public EventLiveData eventC = new EventLiveData();
    public EventLiveData eventD = new EventLiveData();
    public EventLiveData eventE = new EventLiveData();
    public EventLiveData eventF = new EventLiveData();
    public EventLiveData eventG = new EventLiveData();
    public EventLiveData eventH = new EventLiveData();
    public EventLiveData eventI = new EventLiveData();
    public EventLiveData eventJ = new EventLiveData();
    public EventLiveData eventK = new EventLiveData();
    public EventLiveData eventL = new EventLiveData();
    public EventLiveData eventM = new EventLiveData();
    public EventLiveData eventN = new EventLiveData();
    public EventLiveData eventO = new EventLiveData();
    public EventLiveData eventP = new EventLiveData();
    public EventLiveData eventQ = new EventLiveData();
    public EventLiveData eventR = new EventLiveData();
    public EventLiveData eventS = new EventLiveData();
    public EventLiveData eventT = new EventLiveData();
    public EventLiveData eventU = new EventLiveData();
    public EventLiveData eventV = new EventLiveData();
    public EventLiveData eventW = new EventLiveData();
    public EventLiveData eventX = new EventLiveData();
    public EventLiveData eventY = new EventLiveData();
    public EventLiveData eventZ = new EventLiveData();
    /**
     * The Cap series is a second set of independent objects: posting to eventCapA never reaches
     * observers of eventA.
     */
    public EventLiveData eventCapA = new EventLiveData();
    public EventLiveData eventCapB = new EventLiveData();
    public EventLiveData eventCapC = new EventLiveData();
    public EventLiveData eventCapD = new EventLiveData();
    public EventLiveData eventCapE = new EventLiveData();
    public EventLiveData eventCapF = new EventLiveData();
    public EventLiveData eventCapG = new EventLiveData();
    public EventLiveData eventCapH = new EventLiveData();
    public EventLiveData eventCapI = new EventLiveData();
    public EventLiveData eventCapJ = new EventLiveData();
    public EventLiveData eventCapK = new EventLiveData();
    public EventLiveData eventCapL = new EventLiveData();
    public EventLiveData eventCapM = new EventLiveData();
    public EventLiveData eventCapN = new EventLiveData();
    public EventLiveData eventCapO = new EventLiveData();
    public EventLiveData eventCapP = new EventLiveData();
    public EventLiveData eventCapQ = new EventLiveData();
    public EventLiveData eventCapR = new EventLiveData();
    public EventLiveData eventCapS = new EventLiveData();
    public EventLiveData eventCapT = new EventLiveData();
    public EventLiveData eventCapU = new EventLiveData();
    public EventLiveData eventCapV = new EventLiveData();
    public EventLiveData eventCapW = new EventLiveData();
    public EventLiveData eventCapX = new EventLiveData();
    public EventLiveData eventCapY = new EventLiveData();
    public EventLiveData eventCapZ = new EventLiveData();



    /**
     * The 0-suffixed series follows the same raw-typed rule, and these are again distinct objects
     * from the unsuffixed fields of the same letter.
     */
    public EventLiveData eventA0 = new EventLiveData();
    public EventLiveData eventB0 = new EventLiveData();

    /**
     * Unlike the channels made with the plain constructor, this one comes from the Builder with
     * null values allowed, so null is a legitimate post here; being raw-typed, it accepts any
     * other value too.
     */
    public UnPeekLiveData stickyEvent = new UnPeekLiveData.Builder()
            .setAllowNullValue( true)
            .create();


    public EventLiveData eventD0 = new EventLiveData();
    public EventLiveData eventE0 = new EventLiveData();
    public EventLiveData eventF0 = new EventLiveData();
    public EventLiveData eventG0 = new EventLiveData();
    public EventLiveData eventH0 = new EventLiveData();
    public EventLiveData eventI0 = new EventLiveData();
    public EventLiveData eventJ0 = new EventLiveData();
    public EventLiveData eventK0 = new EventLiveData();
    public EventLiveData eventL0 = new EventLiveData();
    public EventLiveData eventM0 = new EventLiveData();
    public EventLiveData eventN0 = new EventLiveData();
    public EventLiveData eventO0 = new EventLiveData();
    public EventLiveData eventP0 = new EventLiveData();
    public EventLiveData eventQ0 = new EventLiveData();
    public EventLiveData eventR0 = new EventLiveData();
    public EventLiveData eventS0 = new EventLiveData();
    public EventLiveData eventT0 = new EventLiveData();
    /**
     * The one typed lettered channel: TodayProgressBarHelper.updateProgress posts each InfoType
     * here with postValue, so observers run on the main thread. LiveData coalesces posts made
     * before the main thread picks them up, so if STEP and SLEEP are posted back to back an
     * observer may see only SLEEP; the helper's response count, not the number of deliveries,
     * holds the full tally.
     */
    public EventLiveData<TodayProgressBarHelper.InfoType> eventU0 = new EventLiveData<>();
    public EventLiveData eventV0 = new EventLiveData();
    public EventLiveData eventW0 = new EventLiveData();
    public EventLiveData eventX0 = new EventLiveData();
    public EventLiveData eventY0 = new EventLiveData();
    public EventLiveData eventZ0 = new EventLiveData();
    public EventLiveData eventCapA0 = new EventLiveData();
    public EventLiveData eventCapB0 = new EventLiveData();
    public EventLiveData eventCapC0 = new EventLiveData();
    public EventLiveData eventCapD0 = new EventLiveData();
    public EventLiveData eventCapE0 = new EventLiveData();
    public EventLiveData eventCapF0 = new EventLiveData();
    public EventLiveData eventCapG0 = new EventLiveData();
    public EventLiveData eventCapH0 = new EventLiveData();
    public EventLiveData eventCapI0 = new EventLiveData();
    public EventLiveData eventCapJ0 = new EventLiveData();

    /**
     * Named channels. A value is posted under one name and observed under the same name: the
     * selected statistics date, for example, goes through selectedDate on every statistics screen.
     */

    // Dates picked on the statistics pagers, and the date sent to the sport-record page.
    public EventLiveData<Date> selectedDate = new EventLiveData<>();
    /**
     * Separate from selectedDate: a date posted here never notifies selectedDate's observers, and
     * the reverse holds too.
     */
    public EventLiveData<Date> dailySportRecordDate = new EventLiveData<>();
    /**
     * dateChanged and timeChangeEvent are two independent Boolean channels; a poster picks one,
     * and only that field's observers are told.
     */
    public EventLiveData<Boolean> dateChanged = new EventLiveData<>();
    public EventLiveData<Boolean> timeChangeEvent = new EventLiveData<>();

    // Ring connection, Bluetooth and binding.
    public EventLiveData<Integer> connectionState = new EventLiveData<>();
    /**
     * connectionState, connectionStateEvent, connectState, connectStateEvent and
     * connectStateLiveData are five distinct Integer channels; a state posted to one is invisible
     * to the other four, so an observer must subscribe to the same field its poster uses.
     */
    public EventLiveData<Integer> connectionStateEvent = new EventLiveData<>();
    public EventLiveData<Integer> connectState = new EventLiveData<>();
    public EventLiveData<Integer> connectStateEvent = new EventLiveData<>();
    public EventLiveData<Integer> connectStateLiveData = new EventLiveData<>();
    /**
     * bluetoothEnabled and bluetoothStateEvent are two channels, not aliases; each observer hears
     * only the field it subscribed to.
     */
    public EventLiveData<Boolean> bluetoothEnabled = new EventLiveData<>();
    public EventLiveData<Boolean> bluetoothStateEvent = new EventLiveData<>();
    /**
     * boundState, bondResult and blePairResult are likewise three separate Boolean channels.
     */
    public EventLiveData<Boolean> boundState = new EventLiveData<>();
    public EventLiveData<Boolean> bondResult = new EventLiveData<>();
    public EventLiveData<Boolean> blePairResult = new EventLiveData<>();
    public EventLiveData<Boolean> isReceivedActivationState = new EventLiveData<>();
    public EventLiveData<Boolean> isInShutDownLiveData = new EventLiveData<>();
    /**
     * Nothing here limits the range, so observers get whatever Integer the poster sends.
     */
    public EventLiveData<Integer> batteryLevel = new EventLiveData<>();

    // Data sync and the progress bar of the main screen.
    public EventLiveData<Boolean> syncProgressEvent = new EventLiveData<>();
    /**
     * syncProgressEvent and syncLiveData are distinct Boolean channels; the same holds for
     * refreshing, refreshRequired and refreshEvent further down.
     */
    public EventLiveData<Boolean> syncLiveData = new EventLiveData<>();
    public EventLiveData<Boolean> progressLoadingEvent = new EventLiveData<>();
    public EventLiveData<Boolean> progressFastFinishEvent = new EventLiveData<>();
    public EventLiveData<Boolean> refreshing = new EventLiveData<>();
    public EventLiveData<Boolean> refreshRequired = new EventLiveData<>();
    public EventLiveData<Boolean> refreshEvent = new EventLiveData<>();
    /** Any app-wide change that asks the sleep detail page to reload. */
    public EventLiveData<Object> liveData = new EventLiveData<>();
    /**
     * deviceSettingsChanged and deviceSettingsLoaded are independent: posting one does not post
     * the other.
     */
    public EventLiveData<Boolean> deviceSettingsChanged = new EventLiveData<>();
    public EventLiveData<Boolean> deviceSettingsLoaded = new EventLiveData<>();

    // Tabs of the main screen; the Bundle carries extra_tab_item_id.
    public EventLiveData<Bundle> tabSelectedEvent = new EventLiveData<>();

    // Activity and steps.
    public EventLiveData<ActivityEntity> activityLiveData = new EventLiveData<>();
    /**
     * Carries TimingStepsEntity while activityLiveData carries ActivityEntity, so an observer of
     * one cannot be reused for the other without changing its parameter type.
     */
    public EventLiveData<TimingStepsEntity> timingStepsLiveData = new EventLiveData<>();
    public EventLiveData<Boolean> activityReminderLiveData = new EventLiveData<>();
    public EventLiveData<Boolean> goalsUpdated = new EventLiveData<>();
    /**
     * The meaning of the Integer is fixed by its posters and observers; this class attaches no
     * constants to it.
     */
    public EventLiveData<Integer> unitLiveData = new EventLiveData<>();

    // Heart rate.
    public EventLiveData<HeartRateEntity> heartRateLiveData = new EventLiveData<>();
    /**
     * Same HeartRateEntity type as heartRateLiveData but a different object, so a value posted to
     * one is never seen by observers of the other.
     */
    public EventLiveData<HeartRateEntity> realtimeHeartRateLiveData = new EventLiveData<>();
    /**
     * Today and yesterday share TimingHeartRateEntity; which day a value belongs to is decided by
     * the field it is posted to, not by its type.
     */
    public EventLiveData<TimingHeartRateEntity> todayHeartRateLiveData = new EventLiveData<>();
    public EventLiveData<TimingHeartRateEntity> yesterdayHeartRateLiveData = new EventLiveData<>();
    public EventLiveData<Boolean> heartRateSyncLiveData = new EventLiveData<>();
    public EventLiveData<HeartRateAlertEntity> onBandHeartRateAlert = new EventLiveData<>();

    // HRV.
    public EventLiveData<HrvEntity> hrvEvent = new EventLiveData<>();
    /**
     * Same split as heart rate: today and yesterday share TimingHrvEntity, and the field picks the
     * day.
     */
    public EventLiveData<TimingHrvEntity> todayTimingHrvEvent = new EventLiveData<>();
    public EventLiveData<TimingHrvEntity> yesterdayTimingHrvEvent = new EventLiveData<>();

    // Blood oxygen and blood pressure.
    public EventLiveData<BloodOxygenEntity> bloodOxygenLiveData = new EventLiveData<>();
    public EventLiveData<TimingBloodOxygenEntity> timingBloodOxygenLiveData = new EventLiveData<>();
    /** 1 for sleep oxygen, 2 for timed blood oxygen; 2 selects the alternative card on Today. */
    public EventLiveData<Integer> bloodOxygenTypeLiveData = new EventLiveData<>();
    public EventLiveData<Boolean> bloodOxygenTimingIntervalLiveData = new EventLiveData<>();
    public EventLiveData<BloodPressureEntity> bloodPressureLiveData = new EventLiveData<>();

    // Stress.
    public EventLiveData<StressEntity> latestStress = new EventLiveData<>();
    /**
     * Carries the same StressEntity type as latestStress above; the field, not the type, tells an
     * observer which stream it is on.
     */
    public EventLiveData<StressEntity> stressHistory = new EventLiveData<>();
    public EventLiveData<TimingStressEntity> todayTimingStressEvent = new EventLiveData<>();
    public EventLiveData<Integer> stressIntervalEvent = new EventLiveData<>();

    // Temperature.
    public EventLiveData<TemperatureEntity> temperatureMeasuredEvent = new EventLiveData<>();
    public EventLiveData<TimingTemperatureEntity> todayTimingTemperatureEvent = new EventLiveData<>();
    public EventLiveData<Boolean> temperatureHistorySyncedEvent = new EventLiveData<>();
    /**
     * tempTypeEvent and tempSystemLive are two Integer channels with no shared constants here;
     * each value's meaning comes from its poster.
     */
    public EventLiveData<Integer> tempTypeEvent = new EventLiveData<>();
    public EventLiveData<Integer> tempSystemLive = new EventLiveData<>();

    // Sleep.
    public EventLiveData<List<SleepEntity>> todaySleepEvent = new EventLiveData<>();
    /**
     * todaySleepEvent above carries the whole list in one post; an empty list is a value in its
     * own right and still reaches observers.
     */
    public EventLiveData<Boolean> sleepLiveData = new EventLiveData<>();
    public EventLiveData<SleepChronotypeEntity> sleepChronotype = new EventLiveData<>();
    /**
     * A Long with no unit attached in this class; posters and observers must agree on it.
     */
    public EventLiveData<Long> sleepCheckTime = new EventLiveData<>();
    public EventLiveData<Integer> recommendSleepTimeChange = new EventLiveData<>();

    // Recovery, insight and ZenneVik cards.
    public EventLiveData<RecoveryReportInfo> recoveryReportInfo = new EventLiveData<>();
    /**
     * recoveryReportInfo carries the report object and recoveryResult the RecoveryEntity;
     * recoveryRequested, recoveryRefreshEvent and recoveryShowTime are three more independent
     * channels.
     */
    public EventLiveData<RecoveryEntity> recoveryResult = new EventLiveData<>();
    public EventLiveData<Boolean> recoveryRequested = new EventLiveData<>();
    public EventLiveData<Boolean> recoveryRefreshEvent = new EventLiveData<>();
    public EventLiveData<Date> recoveryShowTime = new EventLiveData<>();
    public EventLiveData<Integer> insightState = new EventLiveData<>();
    public EventLiveData<Boolean> insightSaved = new EventLiveData<>();
    public EventLiveData<ZenneVikEntity> zenneVik = new EventLiveData<>();
    public EventLiveData<Boolean> wearState = new EventLiveData<>();

    // Workouts and measuring.
    public EventLiveData<StatusHolder> workoutStatusEvent = new EventLiveData<>();
    public EventLiveData<Integer> measureStatus = new EventLiveData<>();
    public EventLiveData<Integer> measureTypeEvent = new EventLiveData<>();
    public EventLiveData<Integer> workoutTypeEvent = new EventLiveData<>();
    public EventLiveData<Boolean> workoutEnabledEvent = new EventLiveData<>();
    /**
     * trainingState carries a CRPTrainingState while trainingStateLiveData carries an Integer;
     * they are separate channels, so posting to one does not update observers of the other.
     */
    public EventLiveData<CRPTrainingState> trainingState = new EventLiveData<>();
    public EventLiveData<Integer> trainingStateLiveData = new EventLiveData<>();
    /**
     * Hands over the changed WorkOutRecordsEntity itself, whereas workoutRecordsChanged,
     * workoutSaved and workoutRemoved carry only a Boolean, so the record is not part of those
     * events.
     */
    public EventLiveData<WorkOutRecordsEntity> workoutRecordUpdated = new EventLiveData<>();
    public EventLiveData<Boolean> workoutRecordsChanged = new EventLiveData<>();
    public EventLiveData<Boolean> workoutSaved = new EventLiveData<>();
    public EventLiveData<Boolean> workoutRemoved = new EventLiveData<>();
    public EventLiveData<Boolean> workoutSupportLiveData = new EventLiveData<>();
    /** 1L when a detected workout was confirmed. */
    public EventLiveData<Long> detectedResult = new EventLiveData<>();
    public EventLiveData<Boolean> statusChanged = new EventLiveData<>();
    /** Screen on, screen off and user present actions while a workout runs, from GPSTrainingService. */
    public EventLiveData<String> screenActionLiveData = new EventLiveData<>();

    // Menstrual cycle guide.
    public EventLiveData<PhysiologicalSettingFinishEvent> settingFinishLive = new EventLiveData<>();
    /**
     * Both cycle channels carry the event object itself, so any data the receiving screen needs
     * travels inside that object.
     */
    public EventLiveData<PhysiologicalToCalenderEvent> toCalendarLive = new EventLiveData<>();

    // Profile and settings.
    public EventLiveData<Integer> ageLive = new EventLiveData<>();
    /**
     * ageLive and genderLive are separate Integer channels; a profile change that touches both
     * needs two posts.
     */
    public EventLiveData<Integer> genderLive = new EventLiveData<>();
    /**
     * Sends the whole alarm list in each post, not a single changed alarm.
     */
    public EventLiveData<List<AlarmEntity>> alarmList = new EventLiveData<>();
    public EventLiveData<Boolean> displaySettingLiveData = new EventLiveData<>();
    public EventLiveData<Boolean> notificationChanged = new EventLiveData<>();
    public EventLiveData<Boolean> notificationListChanged = new EventLiveData<>();
    /**
     * smartTouchLoaded carries one SmartTouchModel, smartTouchListChanged a List of them and
     * smartTouchUpdated only a Boolean; each is its own channel.
     */
    public EventLiveData<SmartTouchModel> smartTouchLoaded = new EventLiveData<>();
    public EventLiveData<Boolean> smartTouchUpdated = new EventLiveData<>();
    public EventLiveData<List<SmartTouchModel>> smartTouchListChanged = new EventLiveData<>();
    /**
     * onBandVibrationLevel, onBandBTRange and rfPowerLive are three Integer channels; no range is
     * enforced here, so any int a poster sends is delivered.
     */
    public EventLiveData<Integer> onBandVibrationLevel = new EventLiveData<>();
    public EventLiveData<Integer> onBandBTRange = new EventLiveData<>();
    public EventLiveData<Integer> rfPowerLive = new EventLiveData<>();
    public EventLiveData<Boolean> resetFlag = new EventLiveData<>();

    // Camera remote.
    public EventLiveData<Boolean> takePhotoEvent = new EventLiveData<>();
    /**
     * takePhotoEvent and shutterStateEvent are independent Boolean channels.
     */
    public EventLiveData<Boolean> shutterStateEvent = new EventLiveData<>();

    // Firmware. A null version tells observers that the ring already runs the latest firmware.
    public UnPeekLiveData<CRPFirmwareVersionInfo> firmwareVersionInfo = new UnPeekLiveData.Builder<CRPFirmwareVersionInfo>()
            .setAllowNullValue(true)
            .create();
    /**
     * firmwareVersionInfo above needs its Builder's setAllowNullValue(true) for the null post, an
     * option the plain constructor used here does not set; firmwareCheckFinished,
     * onBandVersionChanged, badgeFlag and upgradeSuccessEvent are four separate Boolean channels.
     */
    public EventLiveData<Boolean> firmwareCheckFinished = new EventLiveData<>();
    public EventLiveData<Boolean> onBandVersionChanged = new EventLiveData<>();
    public EventLiveData<Boolean> badgeFlag = new EventLiveData<>();
    public EventLiveData<Boolean> upgradeSuccessEvent = new EventLiveData<>();
    /** Carries no value: the null post itself is the event. */
    public UnPeekLiveData<Void> upgradeCompleteEvent = new UnPeekLiveData.Builder<Void>()
            .setAllowNullValue(true)
            .create();

}
