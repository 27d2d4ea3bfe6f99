/*
 * Declares every operation the app can ask of a connected ring, grouped by feature: settings sent
 * as beans or small values, listener setters, query commands, periodic and one-off measurements,
 * history reads by day, firmware update, activation and recording files. Queries come in two
 * shapes. Some take their own callback. The rest take none, so their answer can only reach the app
 * through a listener set beforehand with the matching setter. Enable and disable members come in
 * pairs, and many queries read back what a send member wrote.
 */
package com.caltenex.ble.conn;

import com.caltenex.ble.conn.bean.CRPActivityReminderInfo;
import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.bean.CRPLightDisplayInfo;
import com.caltenex.ble.conn.bean.CRPSettingInfo;
import com.caltenex.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.caltenex.ble.conn.bean.CRPTrainingGoalsInfo;
import com.caltenex.ble.conn.bean.CRPUserInfo;
import com.caltenex.ble.conn.callback.CRPActivationStateCallback;
import com.caltenex.ble.conn.callback.CRPAlarmCallback;
import com.caltenex.ble.conn.callback.CRPBootLoaderCallback;
import com.caltenex.ble.conn.callback.CRPCalibrationCallback;
import com.caltenex.ble.conn.callback.CRPCalibrationStateCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSNCallback;
import com.caltenex.ble.conn.callback.CRPFirmwareHashCallback;
import com.caltenex.ble.conn.callback.CRPFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPGomoreLogCallback;
import com.caltenex.ble.conn.callback.CRPGomoreVersionCallback;
import com.caltenex.ble.conn.callback.CRPHardwareCheckCallback;
import com.caltenex.ble.conn.callback.CRPHeartRateAlertCallback;
import com.caltenex.ble.conn.callback.CRPLightSwitchCallback;
import com.caltenex.ble.conn.callback.CRPMeasureStateCallback;
import com.caltenex.ble.conn.callback.CRPMessageCallback;
import com.caltenex.ble.conn.callback.CRPNewFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPOtaStateCallback;
import com.caltenex.ble.conn.callback.CRPPINCodeCallback;
import com.caltenex.ble.conn.callback.CRPRFPowerCallback;
import com.caltenex.ble.conn.callback.CRPReadBookModeCallback;
import com.caltenex.ble.conn.callback.CRPRemoteControlStateCallback;
import com.caltenex.ble.conn.callback.CRPRestartCountCallback;
import com.caltenex.ble.conn.callback.CRPSendCmdCountCallback;
import com.caltenex.ble.conn.callback.CRPSettingCallback;
import com.caltenex.ble.conn.callback.CRPShutDownCallback;
import com.caltenex.ble.conn.callback.CRPSosStateCallback;
import com.caltenex.ble.conn.callback.CRPVibrationLevelCallback;
import com.caltenex.ble.conn.listener.CRPActionDetailsListener;
import com.caltenex.ble.conn.listener.CRPActivityReminderListener;
import com.caltenex.ble.conn.listener.CRPBatteryListener;
import com.caltenex.ble.conn.listener.CRPBleConnectionStateListener;
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener;
import com.caltenex.ble.conn.listener.CRPDeviceInfoListener;
import com.caltenex.ble.conn.listener.CRPDeviceRssiListener;
import com.caltenex.ble.conn.listener.CRPDeviceVoltageListener;
import com.caltenex.ble.conn.listener.CRPDisplayListener;
import com.caltenex.ble.conn.listener.CRPGoalsListener;
import com.caltenex.ble.conn.listener.CRPGomoreListener;
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener;
import com.caltenex.ble.conn.listener.CRPHrvChangeListener;
import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.caltenex.ble.conn.listener.CRPPhysicalStrengthListener;
import com.caltenex.ble.conn.listener.CRPRecordingListener;
import com.caltenex.ble.conn.listener.CRPRecordingTransListener;
import com.caltenex.ble.conn.listener.CRPRemoteControlDetailsListener;
import com.caltenex.ble.conn.listener.CRPShutterListener;
import com.caltenex.ble.conn.listener.CRPSleepChangeListener;
import com.caltenex.ble.conn.listener.CRPSleepStateListener;
import com.caltenex.ble.conn.listener.CRPStepsChangeListener;
import com.caltenex.ble.conn.listener.CRPStressChangeListener;
import com.caltenex.ble.conn.listener.CRPTempChangeListener;
import com.caltenex.ble.conn.listener.CRPTestListener;
import com.caltenex.ble.conn.listener.CRPThresholdChangeListener;
import com.caltenex.ble.conn.listener.CRPTrainingChangeListener;
import com.caltenex.ble.conn.listener.CRPUserIdBoundListener;
import com.caltenex.ble.conn.listener.CRPWearStateChangeListener;
import com.caltenex.ble.conn.type.CRPActivationState;
import com.caltenex.ble.conn.type.CRPDisplayFeature;
import com.caltenex.ble.conn.type.CRPFirmwareCheckType;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPOtaMcu;
import com.caltenex.ble.conn.type.CRPRFPower;
import com.caltenex.ble.conn.type.CRPReadBookMode;
import com.caltenex.ble.conn.type.CRPRemoteControlType;
import com.caltenex.ble.conn.type.CRPRingLightEffect;
import com.caltenex.ble.conn.type.CRPTrainingState;
import com.caltenex.ble.conn.type.CRPVibrationLevel;

import java.io.File;
import java.util.List;

/**
 * The connection to one ring as the app uses it: each call sends a command frame to the ring, sets
 * a listener for what the ring reports, or registers a callback for the reply to a query. Replies
 * arrive later on the listeners and callbacks, never as return values.
 */
public interface CRPBleConnection {
    /**
     * connect is the only member with a non-void return; every other member returns nothing, so
     * its outcome must be watched through a listener or a callback.
     */
    boolean connect();

    /**
     * Each send member from here passes one whole settings bean, so a caller changing one field
     * must still fill in the others it wants kept.
     */
    void sendActivityReminder(CRPActivityReminderInfo crpActivityReminderInfo);

    /**
     * sendAlarm carries the alarm's id inside the bean as an int, while deleteAlarm takes the id
     * as a byte; queryAllAlarm reads the whole set back through its callback.
     */
    void sendAlarm(CRPAlarmInfo crpAlarmInfo);

    void sendDailyGoals(CRPDailyGoalsInfo crpDailyGoalsInfo);

    void sendUserInfo(CRPUserInfo crpUserInfo);

    /**
     * Each listener setter from here takes one listener for one kind of report from the ring.
     */
    void setConnectionStateListener(CRPBleConnectionStateListener stateListener);

    void setDeviceRssiListener(CRPDeviceRssiListener deviceRssiListener);

    void setVoltageListener(CRPDeviceVoltageListener voltageListener);

    void setDeviceInfoListener(CRPDeviceInfoListener infoListener);

    void setUserIdBoundListener(CRPUserIdBoundListener boundListener);

    void setStepsChangeListener(CRPStepsChangeListener changeListener);

    void setHeartRateChangeListener(CRPHeartRateChangeListener changeListener);

    void setHrvChangeListener(CRPHrvChangeListener changeListener);

    void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener changeListener);

    void setBloodPressureListener(CRPBloodPressureChangeListener pressureListener);

    /**
     * The threshold listener is the only route for the results of calculateThreshold,
     * queryThreshold, startWearThreshold and startAirThreshold, since none of those take a
     * callback.
     */
    void setThresholdChangeListener(CRPThresholdChangeListener thresholdChangeListener);

    void setStressChangeListener(CRPStressChangeListener changeListener);

    void setTempChangeListener(CRPTempChangeListener changeListener);

    void setSleepChangeListener(CRPSleepChangeListener changeListener);

    void setSleepStateListener(CRPSleepStateListener stateListener);

    void setWearStateChangeListener(CRPWearStateChangeListener wearStateChangeListener);

    void setPhysicalStrengthListener(CRPPhysicalStrengthListener strengthListener);

    void setDisplayListener(CRPDisplayListener displayListener);

    void setActivityReminderListener(CRPActivityReminderListener activityReminderListener);

    void setGomoreListener(CRPGomoreListener gomoreListener);

    void setTestListener(CRPTestListener testListener);

    void calculateThreshold();

    void queryThreshold();

    void startWearThreshold();

    void setGoalsListener(CRPGoalsListener goalsListener);

    /**
     * Members taking a history-day value select which stored day the ring reports, rather than a
     * date or a count.
     */
    void queryFullDayPhysicalStrength(CRPHistoryDay crpHistoryDay);

    void queryCurrentPhysicalStrength();

    /**
     * goals is a Java byte, so callers pass values above 127 in their signed form.
     */
    void sendGoalsComplete(byte goals);

    void queryBattery();

    /**
     * The steps queries come in three depths: one day's summary, one day's details by history day,
     * and the current count; none of them take a callback.
     */
    void queryHistorySteps(CRPHistoryDay crpHistoryDay);

    void queryHistoryStepsDetails(CRPHistoryDay crpHistoryDay);

    void queryCurrentSteps();

    /**
     * Each timed measurement pairs an enable member taking measureTime with a disable member
     * taking nothing. The queryTiming…State members near the end read the setting back.
     */
    void enableTimingHrv(int measureTime);

    void disableTimingHrv();

    void enableTimingHeartRate(int measureTime);

    void disableTimingHeartRate();

    void enableTimingBloodOxygen(int measureTime);

    void disableTimingBloodOxygen();

    void querySupportBloodOxygenType();

    /**
     * enableSos turns the mode on or off with one boolean, and querySosState reads it back through
     * its own callback.
     */
    void enableSos(boolean isSosModeOn);

    /**
     * These five members form one feature group: two read the ring's identifiers, one sends a key
     * string, one asks for support, and only the log query has its own callback.
     */
    void queryGomoreEUID();

    void querySavedGomoreKey();

    void sendGomoreKey(String gomoreKey);

    void querySupportGomore();

    void queryGomoreLog(CRPGomoreLogCallback gomoreLogCallback);

    void querySosState(CRPSosStateCallback sosStateCallback);

    void sendSleepEnd();

    void querySleepState();

    void enableTimingStress(int measureTime);

    void disableTimingStress();

    /**
     * Sleep history can be read by day, or as a record list whose entries are then fetched one at
     * a time by the int index passed to querySleepInfo and querySleepDetails.
     */
    void queryHistorySleep(CRPHistoryDay crpHistoryDay);

    void queryHistorySleepList();

    void querySleepInfo(int index);

    void querySleepDetails(int index);

    void querySleepChronotype();

    /**
     * Unlike the other timed measurements, the timed temperature is enabled without a measureTime
     * argument.
     */
    void enableTimingTemp();

    void disableTimingTemp();

    void queryHistoryTemp(CRPHistoryDay crpHistoryDay);

    /**
     * User id binding is checked, queried and deleted with the id as a String. queryUserIdBound
     * has no callback and answers only through the bound listener.
     */
    void checkUserId(String userId);

    void queryUserIdBound();

    void deleteUserId(String userId);

    /**
     * The serial number is written here as a String and read back through queryDeviceSN's
     * callback.
     */
    void sendDeviceSN(String deviceSN);

    void setBatteryListener(CRPBatteryListener batteryListener);

    /**
     * sendSettingInfo writes a whole settings bean, and querySettingInfo returns the ring's
     * current one to its callback.
     */
    void sendSettingInfo(CRPSettingInfo crpSettingInfo);

    void querySettingInfo(CRPSettingCallback settingCallback);

    /**
     * The test queries take no callback, so their results depend on the listener set by
     * setTestListener.
     */
    void queryTestWearState();

    void queryTestSleepData();

    void queryTestNotWornData();

    void querySupportTestList();

    void querySupportMessageList(CRPMessageCallback crpMessageCallback);

    void querySupportAlterDeviceInfo();

    /**
     * sendRFPower sends a power value, while queryRFPower returns the current value to its
     * callback.
     */
    void sendRFPower(CRPRFPower crpRFPowerCallback);

    void queryRFPower(CRPRFPowerCallback crpRFPowerCallback);

    void queryRestartCount(CRPRestartCountCallback crpRestartCountCallback);

    void queryRingLightSwitch(CRPLightSwitchCallback crpLightSwitchCallback);

    /**
     * The ring light is driven by three setters for display, effect and on/off; only its on/off
     * state can be read back, through queryRingLightSwitch.
     */
    void setRingLightDisplay(CRPLightDisplayInfo crpLightDisplayInfo);

    void setRingLightEffect(CRPRingLightEffect ringLightEffect);

    void setRingLightSwitch(boolean isOn);

    /**
     * brightness is a byte, and queryBrightness reads it back without a callback.
     */
    void sendBrightness(byte brightness);

    void queryBrightness();

    void queryHardwareCheckResult();

    void querySupportHardwareCheck(CRPHardwareCheckCallback checkCallback);

    /**
     * The caller supplies the ring's current firmware version string and the kind of check; the
     * outcome goes to the callback passed first.
     */
    void checkFirmwareVersion(CRPNewFirmwareVersionCallback newFirmwareVersionCallback, String deviceFirmwareVersion, CRPFirmwareCheckType checkType);

    void enabelShutter(boolean isSetShutterMode);

    void queryShutterState();

    void setShutterListener(CRPShutterListener shutterListener);

    /**
     * timeInSec is a Java byte, so seconds above 127 must be passed in signed form; for example,
     * 200 becomes (byte) 200, which is -56.
     */
    void sendAutoLock(byte timeInSec);

    void queryAutoLock();

    void sendDisplayFeature(List<CRPDisplayFeature> displayFeatureInfoList);

    void queryDisplayFeature();

    void querySupportDisplayFeature();

    /**
     * Device info is written as model and name strings. clearDeviceInfo takes a device info
     * listener rather than a callback.
     */
    void sendDeviceInfo(String deviceModel, String deviceName);

    void clearDeviceInfo(CRPDeviceInfoListener infoListener);

    void sendMessage(byte mode);

    void queryDeviceSN(CRPDeviceSNCallback crpDeviceSNCallback);

    void removeBond();

    /**
     * Training is queried by an int type, but started with a byte type plus a goals bean.
     * sendTrainingState changes the state of a training with the same kind of goals bean.
     */
    void queryDailyTraining(int trainingType);

    void querySupportTraining();

    void queryTrainingState();

    void sendTrainingState(CRPTrainingState crpTrainingState, CRPTrainingGoalsInfo trainingGoalsInfo);

    void startTraining(byte trainingType, CRPTrainingGoalsInfo trainingGoalsInfo);

    void sendTrainingGoalsComplete(byte mode);

    void sendTrainingDayGoals(CRPTrainingDayGoalsInfo trainingGoalsInfo);

    void queryTrainingDayGoals();

    void queryHistoryTraining();

    void setTrainingListener(CRPTrainingChangeListener trainingChangeListener);

    /**
     * Each query from here down to querySendCmdCount returns its answer to the callback it is
     * given.
     */
    void queryOtaState(CRPOtaStateCallback otaStateCallback);

    void queryBootLoaderState(CRPBootLoaderCallback bootLoaderCallback);

    void queryGomoreVersion(CRPGomoreVersionCallback gomoreVersionCallback);

    void queryFirmwareHash(CRPFirmwareHashCallback firmwareHashCallback);

    void queryFirmwareVersion(CRPFirmwareVersionCallback firmwareVersionCallback);

    void querySendCmdCount(CRPSendCmdCountCallback sendCmdCountCallback);

    void queryActivityReminder();

    void queryDailyGoals();

    void queryAllAlarm(CRPAlarmCallback alarmCallback);

    void deleteAllAlarm();

    void deleteAlarm(byte id);

    /**
     * clearDeviceData, restart and reset take no callback; among the power members only shutDown
     * reports back.
     */
    void clearDeviceData();

    void queryDeviceInfo();

    void queryActionDetails(CRPHistoryDay crpHistoryDay);

    void setActionDetailsListener(CRPActionDetailsListener actionDetailsListener);

    void sendRemoteControlType(CRPRemoteControlType crpRemoteControlType);

    void queryRemoteControlDetails();

    void setRemoteControlDetailsListener(CRPRemoteControlDetailsListener detailsListener);

    void sendRemoteControlState(boolean isEnabled, CRPRemoteControlStateCallback remoteControlStateCallback);

    void sendScreenResolution(int width, int height);

    void shutDown(CRPShutDownCallback crpShutDownCallback);

    void restart();

    void reset();

    /**
     * The three PIN members share one callback type, so a single callback can serve delete, send
     * and query alike.
     */
    void deletePINCode(CRPPINCodeCallback crpPINCodeCallback);

    /**
     * limit is a byte, so a heart rate limit of 150 must be passed as (byte) 150, which is -106.
     */
    void sendHeartRateAlert(boolean isHeartRateAlertOn, byte limit);

    void queryHeartRateAlert(CRPHeartRateAlertCallback heartRateAlertCallback);

    void queryMeasureState(CRPMeasureStateCallback measureStateCallback);

    void sendVibrationLevel(CRPVibrationLevel crpVibrationLevel);

    void queryVibrationLevel(CRPVibrationLevelCallback vibrationLevelCallback);

    void sendBindingReminder();

    void startAirThreshold();

    void close();

    /**
     * readDeviceRssi has no callback, and its reading comes back through the listener set with
     * setDeviceRssiListener.
     */
    void readDeviceRssi();

    /**
     * There are two update entry points: one takes only the target chip and a listener, the other
     * also takes the firmware file to send. abortOta takes no arguments.
     */
    void startOta(CRPOtaMcu otaMcu, CRPOtaListener otaListener);

    void abortOta();

    void startOta(CRPOtaMcu otaMcu, File firmwareFile, CRPOtaListener otaListener);

    void queryActivationState(CRPActivationStateCallback activationStateCallback);

    /**
     * timeOfSeconds is a long count of seconds, passed together with the activation state to
     * start.
     */
    void startActivation(CRPActivationState state, long timeOfSeconds);

    void resetActivation();

    void syncTime();

    /**
     * Recording is configured with an auto flag and an int channel. Its files are listed, deleted
     * by name or all at once, and downloaded by name with their own transfer listener, which
     * cancelDownload stops.
     */
    void setRecordingConfig(boolean auto, int channel);

    void queryRecordingConfig();

    void queryRecordingStorageInfo();

    void queryRecordingFileList();

    void deleteAllRecordingFiles();

    void deleteRecordingFile(String fileName);

    void queryRecordingState();

    void startRecording();

    void pauseRecording();

    void stopRecording();

    void queryRecordingTransState();

    void downloadRecordingFile(String fileName, CRPRecordingTransListener crpRecordingTransListener);

    void cancelDownload();

    void setRecordingListener(CRPRecordingListener crpRecordingListener);

    /**
     * Streaming is switched by a single boolean and read back by queryRecordingStreamState,
     * without a callback.
     */
    void enableRecordingStream(boolean enabled);

    void queryRecordingStreamState();

    void sendReadBookMode(CRPReadBookMode readBookMode);

    void queryReadBookMode(CRPReadBookModeCallback crpReadBookModeCallback);

    /**
     * queryRealTimeBattery is separate from queryBattery, and both depend on the battery listener.
     */
    void queryRealTimeBattery();

    /**
     * The start and stop pairs from here run one-off measurements, separate from the timed ones
     * that enableTiming switches on.
     */
    void startMeasureStress();

    void stopMeasureStress();

    void startMeasureHeartRate();

    void stopMeasureHeartRate();

    void startMeasureHrv();

    void stopMeasureHrv();

    void startMeasureBloodOxygen();

    void stopMeasureBloodOxygen();

    void startMeasureBloodPressure();

    void stopMeasureBloodPressure();

    void startMeasureTemp();

    void stopMeasureTemp();

    void startTest();

    /**
     * Calibration state is read through its own callback type, while both calibration runs report
     * to a calibration callback.
     */
    void querySARCalibrationState(CRPCalibrationStateCallback calibrationStateCallback);

    void startSARCalibration(CRPCalibrationCallback calibrationCallback);

    void startLightLeakageCalibration(CRPCalibrationCallback calibrationCallback);

    void queryHistoryVoltage(CRPHistoryDay crpHistoryDay);

    void startFindDevice();

    void stopFindDevice();

    void queryHistoryDailyTraining();

    void sendPINCode(String pinCode, CRPPINCodeCallback pinCallback);

    void queryPINCode(CRPPINCodeCallback pinCallback);

    /**
     * These history queries take no day argument, unlike queryHistoryTiming…, which select a day.
     */
    void queryHistoryHeartRate();

    void queryHistoryHrv();

    void queryHistoryBloodOxygen();

    void queryTimingHeartRateState();

    void queryTimingHrvState();

    void queryTimingBloodOxygenState();

    void queryHistoryStress();

    void queryTimingStressState();

    void queryTimingTempState();

    /**
     * queryTraining takes its int as trainingGoals, while queryDailyTraining takes its int as
     * trainingType.
     */
    void queryTraining(int trainingGoals);

    void queryHistoryTimingBloodOxygen(CRPHistoryDay crpHistoryDay);

    void queryHistoryTimingHeartRate(CRPHistoryDay crpHistoryDay);

    void queryHistoryTimingHrv(CRPHistoryDay crpHistoryDay);

    void queryHistoryTimingStress(CRPHistoryDay crpHistoryDay);
}
