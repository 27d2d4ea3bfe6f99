/*
 * Implements the CRPBleConnection API as a thin layer over a shared write queue: most methods turn
 * their arguments into a command frame with a static builder and hand it to
 * BleWriteCharacteristicProxy, and replies come back later through listeners and callbacks held
 * elsewhere. Listener setters and callback-taking queries store their handler in the session's
 * BleDataDispatcher. Battery, OTA, remote-control and shutdown handlers go instead to other
 * singletons or to the write proxy, and each handler is stored before any frame is queued.
 * initialize must run before any method that touches the dispatcher, the steps proxy or the
 * session, because those fields stay null until then. A few calls skip the queue and act directly
 * on the held BluetoothGatt, the OTA updater, the firmware checker or the recording transfer.
 */
package ble.connection;

import android.bluetooth.BluetoothGatt;

import app.ble.command.ActionDetailsCommandFactory;
import app.ble.command.ActivationCommandFactory;
import app.ble.command.ActivityReminderCommandFactory;
import app.ble.command.AlarmCommand;
import app.ble.command.AlarmCommandFactory;
import app.ble.command.CameraCommand;
import app.ble.command.CommandFactory;
import app.ble.command.DailyGoalsCommand;
import app.ble.command.DisplayFeatureCommand;
import app.ble.command.FeatureCommand;
import app.ble.command.HeartRateCommand;
import app.ble.command.HistoryCommand;
import app.ble.command.MessageCommand;
import app.ble.command.MiscCommandFactory;
import app.ble.command.NotificationCommand;
import app.ble.command.ReadBookCommand;
import app.ble.command.ReminderCommand;
import app.ble.command.RemoteControlCommandFactory;
import app.ble.command.RingLightCommand;
import app.ble.command.ScreenCommand;
import app.ble.command.SettingCommand;
import app.ble.command.ShutterCommandFactory;
import app.ble.command.SleepCommand;
import app.ble.command.SleepCommandFactory;
import app.ble.command.SosCommandFactory;
import app.ble.command.SportCommand;
import app.ble.command.StepsCommandFactory;
import app.ble.command.TextCommand;
import app.ble.command.ThresholdCommandFactory;
import app.ble.command.TimeConverter;
import app.ble.command.ToggleCommand;
import app.ble.command.TrainingGoalsCommand;
import app.ble.command.UserInfoCommand;
import app.ble.command.VibrationCommand;

import app.ble.dispatch.BleDataDispatcher;
import app.ble.dispatch.GattHelper;
import app.ble.parse.TestResultParser;

import state.OtaStateManager;
import gatt.GattHolder;
import app.battery.BatteryManager;
import ota.OtaUpdater;
import recording.RecordingStreamCallback;
import recording.StreamOnlyRecorder;
import firmware.FirmwareChecker;

import com.caltenex.ble.conn.CRPBleConnection;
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
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.proxy.StepsProxy;
import com.caltenex.ble.conn.queue.BleMessageQueueManage;
import com.caltenex.ble.conn.type.CRPActivationState;
import com.caltenex.ble.conn.type.CRPFirmwareCheckType;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPOtaMcu;
import com.caltenex.ble.conn.type.CRPRFPower;
import com.caltenex.ble.conn.type.CRPReadBookMode;
import com.caltenex.ble.conn.type.CRPRemoteControlType;
import com.caltenex.ble.conn.type.CRPRingLightEffect;
import com.caltenex.ble.conn.type.CRPTrainingState;
import com.caltenex.ble.conn.type.CRPVibrationLevel;
import com.caltenex.recording.RecordingTransfer;

import java.io.File;
import java.util.List;

/**
 * Outgoing frames use one of three write-proxy entry points: insertBleMessage through enqueue,
 * insertNotificationMessage, or insertShutterMessage. Many senders differ mainly in which entry
 * point they use.
 */
public class CRPBleConnectionImpl implements CRPBleConnection {
    /**
     * Fetched through getInstance at construction, so enqueue and the notification senders work
     * before initialize runs; the other three fields are null until then.
     */
    private final BleWriteCharacteristicProxy writeProxy = BleWriteCharacteristicProxy.getInstance();
    /**
     * Dispatcher taken from the session. Most listener setters and callback-taking queries store
     * their handler here so that incoming device data can be routed to it.
     */
    private BleDataDispatcher callbackRegistry;
    /**
     * Steps proxy from the session. initialize also registers it as the message queue's
     * characteristic reader, and queryBattery and queryCurrentSteps call it directly instead of
     * queuing a write.
     */
    private StepsProxy characteristicProxy;
    /**
     * Session that holds the connection-state and RSSI listeners and supplies the other two fields
     * in initialize.
     */
    private BleConnectionSession connectionManager;

    // Binds this connection to its session and registers the session's read proxy with the message queue.
    protected void initialize(BleConnectionSession session) {
        // The session is stored first because the dispatcher is read back from connectionManager
        // two lines down. A second call rebinds all three fields and re-points the message queue
        // to the new session's proxy.
        this.connectionManager = session;
        this.characteristicProxy = session.getStepsProxy();
        this.callbackRegistry = connectionManager.getDataDispatcher();
        BleMessageQueueManage.getInstance().setCharacteristicRead(characteristicProxy);
    }

    /**
     * Default send path, which queues the frame through insertBleMessage. Methods that call
     * insertNotificationMessage or insertShutterMessage directly bypass this helper.
     */
    private void enqueue(byte[] data) {
        writeProxy.insertBleMessage(data);
    }

    @Override
    public boolean connect() {
        // Uses the BluetoothGatt stored in GattHolder, not the session. With no GATT object held
        // it returns false without trying. Otherwise it returns BluetoothGatt.connect(), which
        // only reports whether the reconnect attempt was started, not whether it succeeded.
        BluetoothGatt gatt = GattHolder.getInstance().getGatt();
        if (gatt == null) {
            return false;
        }
        return gatt.connect();
    }

    @Override
    public void sendActivityReminder(CRPActivityReminderInfo crpActivityReminderInfo) {
        // sendActivityReminder, sendAlarm, sendDailyGoals and sendUserInfo each pass their bean
        // unchanged to a builder and queue the result. No null check is done here, so a null bean
        // is left to the builder.
        enqueue(ActivityReminderCommandFactory.sendActivityReminder(crpActivityReminderInfo));
    }

    @Override
    public void sendAlarm(CRPAlarmInfo crpAlarmInfo) {
        enqueue(AlarmCommandFactory.sendAlarm(crpAlarmInfo));
    }

    @Override
    public void sendDailyGoals(CRPDailyGoalsInfo crpDailyGoalsInfo) {
        enqueue(DailyGoalsCommand.setDailyGoals(crpDailyGoalsInfo));
    }

    @Override
    public void sendUserInfo(CRPUserInfo crpUserInfo) {
        enqueue(UserInfoCommand.setUserInfo(crpUserInfo));
    }

    @Override
    public void setConnectionStateListener(CRPBleConnectionStateListener stateListener) {
        // Connection-state and RSSI listeners live on the session, not on the dispatcher used by
        // the other setters.
        connectionManager.setConnectionStateListener(stateListener);
    }

    @Override
    public void setDeviceRssiListener(CRPDeviceRssiListener deviceRssiListener) {
        connectionManager.setDeviceRssiListener(deviceRssiListener);
    }

    @Override
    public void setVoltageListener(CRPDeviceVoltageListener voltageListener) {
        // The listener setters from here to setTestListener only register a handler; none of them
        // sends anything to the device.
        callbackRegistry.setDeviceVoltageListener(voltageListener);
    }

    @Override
    public void setDeviceInfoListener(CRPDeviceInfoListener infoListener) {
        callbackRegistry.setDeviceInfoListener(infoListener);
    }

    @Override
    public void setUserIdBoundListener(CRPUserIdBoundListener boundListener) {
        callbackRegistry.setUserIdBoundListener(boundListener);
    }

    @Override
    public void setStepsChangeListener(CRPStepsChangeListener changeListener) {
        // Registered on both the dispatcher and the steps proxy, the two objects this class uses
        // for step data. queryCurrentSteps and queryBattery call the proxy directly, so skipping
        // either registration would leave one of those paths without this listener.
        callbackRegistry.setStepsChangeListener(changeListener);
        characteristicProxy.setStepsChangeListener(changeListener);
    }

    @Override
    public void setHeartRateChangeListener(CRPHeartRateChangeListener changeListener) {
        callbackRegistry.setHeartRateChangeListener(changeListener);
    }

    @Override
    public void setHrvChangeListener(CRPHrvChangeListener changeListener) {
        callbackRegistry.setHrvChangeListener(changeListener);
    }

    @Override
    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener changeListener) {
        callbackRegistry.setBloodOxygenChangeListener(changeListener);
    }

    @Override
    public void setBloodPressureListener(CRPBloodPressureChangeListener pressureListener) {
        callbackRegistry.setBloodPressureChangeListener(pressureListener);
    }

    @Override
    public void setThresholdChangeListener(CRPThresholdChangeListener thresholdChangeListener) {
        callbackRegistry.setThresholdChangeListener(thresholdChangeListener);
    }

    @Override
    public void setStressChangeListener(CRPStressChangeListener changeListener) {
        callbackRegistry.setStressChangeListener(changeListener);
    }

    @Override
    public void setTempChangeListener(CRPTempChangeListener changeListener) {
        callbackRegistry.setTempChangeListener(changeListener);
    }

    @Override
    public void setSleepChangeListener(CRPSleepChangeListener changeListener) {
        callbackRegistry.setSleepChangeListener(changeListener);
    }

    @Override
    public void setSleepStateListener(CRPSleepStateListener stateListener) {
        callbackRegistry.setSleepStateListener(stateListener);
    }

    @Override
    public void setWearStateChangeListener(CRPWearStateChangeListener wearStateChangeListener) {
        callbackRegistry.setWearStateChangeListener(wearStateChangeListener);
    }

    @Override
    public void setPhysicalStrengthListener(CRPPhysicalStrengthListener strengthListener) {
        callbackRegistry.setPhysicalStrengthListener(strengthListener);
    }

    @Override
    public void setDisplayListener(CRPDisplayListener displayListener) {
        callbackRegistry.setDisplayListener(displayListener);
    }

    @Override
    public void setActivityReminderListener(CRPActivityReminderListener activityReminderListener) {
        callbackRegistry.setActivityReminderListener(activityReminderListener);
    }

    @Override
    public void setGomoreListener(CRPGomoreListener gomoreListener) {
        callbackRegistry.setGomoreListener(gomoreListener);
    }

    @Override
    public void setTestListener(CRPTestListener testListener) {
        callbackRegistry.setTestListener(testListener);
    }

    @Override
    public void calculateThreshold() {
        // The three threshold commands here, and startAirThreshold further down, only queue a
        // frame; none of them registers a handler.
        enqueue(ThresholdCommandFactory.calculateThreshold());
    }

    @Override
    public void queryThreshold() {
        enqueue(ThresholdCommandFactory.queryThreshold());
    }

    @Override
    public void startWearThreshold() {
        enqueue(ThresholdCommandFactory.startWearThreshold());
    }

    @Override
    public void setGoalsListener(CRPGoalsListener goalsListener) {
        callbackRegistry.setGoalsListener(goalsListener);
    }

    @Override
    public void queryFullDayPhysicalStrength(CRPHistoryDay crpHistoryDay) {
        // Calls getValue on crpHistoryDay with no null check, so a null day throws
        // NullPointerException before anything is queued. The second builder argument is always 0;
        // for example, a day d becomes setSportMode(d.getValue(), 0).
        enqueue(SportCommand.setSportMode(crpHistoryDay.getValue(), (byte) 0));
    }

    @Override
    public void queryCurrentPhysicalStrength() {
        enqueue(SportCommand.querySportMode());
    }

    @Override
    public void sendGoalsComplete(byte goals) {
        // The goals byte is passed unchanged to setGoalsEnabled, with no range check here.
        enqueue(DailyGoalsCommand.setGoalsEnabled(goals));
    }

    @Override
    public void queryBattery() {
        // Sends no frame through the write proxy. The request goes through the steps proxy's
        // requestStepsHistory, the same object initialize registered as the queue's characteristic
        // reader.
        characteristicProxy.requestStepsHistory();
    }

    @Override
    public void queryHistorySteps(CRPHistoryDay crpHistoryDay) {
        // A null day is ignored silently: nothing is queued and no exception is thrown, unlike
        // queryFullDayPhysicalStrength above.
        if (crpHistoryDay != null) {
            enqueue(StepsCommandFactory.queryHistorySteps(crpHistoryDay.getValue()));
        }
    }

    @Override
    public void queryHistoryStepsDetails(CRPHistoryDay crpHistoryDay) {
        if (crpHistoryDay != null) {
            enqueue(StepsCommandFactory.queryHistoryStepsDetails(crpHistoryDay.getValue()));
        }
    }

    @Override
    public void queryCurrentSteps() {
        // Like queryBattery, this asks the steps proxy directly and nothing goes through enqueue.
        characteristicProxy.requestCurrentSteps();
    }

    @Override
    public void enableTimingHrv(int measureTime) {
        // measureTime goes straight into setReminderInterval with no range check. disableTimingHrv
        // sends the same builder with 0, so enableTimingHrv(0) queues exactly the frame that
        // disableTimingHrv() does.
        enqueue(ReminderCommand.setReminderInterval(measureTime));
    }

    @Override
    public void disableTimingHrv() {
        enqueue(ReminderCommand.setReminderInterval(0));
    }

    @Override
    public void enableTimingHeartRate(int measureTime) {
        // Same pattern with AlarmCommand.setAlarmDuration: the disable method below passes 0, so
        // enableTimingHeartRate(0) and disableTimingHeartRate() build identical frames.
        enqueue(AlarmCommand.setAlarmDuration(measureTime));
    }

    @Override
    public void disableTimingHeartRate() {
        enqueue(AlarmCommand.setAlarmDuration(0));
    }

    @Override
    public void enableTimingBloodOxygen(int measureTime) {
        // Same pattern with ScreenCommand.setScreenBrightness: the value is forwarded unchecked,
        // and the disable method sends 0 through the same builder.
        enqueue(ScreenCommand.setScreenBrightness(measureTime));
    }

    @Override
    public void disableTimingBloodOxygen() {
        enqueue(ScreenCommand.setScreenBrightness(0));
    }

    @Override
    public void querySupportBloodOxygenType() {
        // Queues one query frame and registers no callback here.
        enqueue(ScreenCommand.queryScreenSettings());
    }

    @Override
    public void enableSos(boolean isSosModeOn) {
        // The boolean is forwarded as is; the same builder serves both turning the mode on and
        // turning it off.
        enqueue(SosCommandFactory.setSosEnabled(isSosModeOn));
    }

    @Override
    public void queryGomoreEUID() {
        // The Gomore EUID, saved-key and support queries, and the key send, all use TextCommand
        // builders and register no callback.
        enqueue(TextCommand.queryTextSupport());
    }

    @Override
    public void querySavedGomoreKey() {
        enqueue(TextCommand.queryTextLimit());
    }

    @Override
    public void sendGomoreKey(String gomoreKey) {
        // The key string goes to sendText unchanged; it is not checked for null or length here.
        enqueue(TextCommand.sendText(gomoreKey));
    }

    @Override
    public void querySupportGomore() {
        enqueue(TextCommand.queryTextInfo());
    }

    @Override
    public void queryGomoreLog(CRPGomoreLogCallback gomoreLogCallback) {
        // The callback is stored before the frame is queued, so it is already in the dispatcher
        // when the reply is handled. Every method in this class that both stores a callback and
        // queues a frame keeps this order.
        callbackRegistry.setGomoreLogCallback(gomoreLogCallback);
        enqueue(MiscCommandFactory.queryGomoreLog());
    }

    @Override
    public void querySosState(CRPSosStateCallback sosStateCallback) {
        callbackRegistry.setSosStateCallback(sosStateCallback);
        enqueue(SosCommandFactory.querySosState());
    }

    @Override
    public void sendSleepEnd() {
        enqueue(SleepCommandFactory.sendSleepEnd());
    }

    @Override
    public void querySleepState() {
        // Queues two frames, sleep status first and sleep mode second, in that order.
        enqueue(SleepCommandFactory.querySleepStatus());
        enqueue(SleepCommandFactory.querySleepMode());
    }

    @Override
    public void enableTimingStress(int measureTime) {
        // Stress timing reuses the sleep-duration builder. The disable method below passes 0, so
        // enableTimingStress(0) matches disableTimingStress().
        enqueue(SleepCommand.setSleepDuration(measureTime));
    }

    @Override
    public void disableTimingStress() {
        enqueue(SleepCommand.setSleepDuration(0));
    }

    @Override
    public void queryHistorySleep(CRPHistoryDay crpHistoryDay) {
        if (crpHistoryDay != null) {
            // The CRPHistoryDay object itself, not its getValue, goes to this builder; a null day
            // is filtered out first.
            enqueue(SleepCommandFactory.queryHistorySleep(crpHistoryDay));
        }
    }

    @Override
    public void queryHistorySleepList() {
        enqueue(SleepCommandFactory.queryHistorySleepList());
    }

    @Override
    public void querySleepInfo(int index) {
        // Uses insertNotificationMessage, unlike querySleepDetails below, which builds its frame
        // from an index too but takes the ordinary enqueue path.
        writeProxy.insertNotificationMessage(SleepCommandFactory.querySleepInfo(index));
    }

    @Override
    public void querySleepDetails(int index) {
        enqueue(SleepCommandFactory.querySleepDetails(index));
    }

    @Override
    public void querySleepChronotype() {
        enqueue(SleepCommandFactory.querySleepChronotype());
    }

    @Override
    public void enableTimingTemp() {
        // Unlike the other enableTiming methods there is no interval argument. The on/off state is
        // the boolean given to setHeartRateMonitor: true here, false in disableTimingTemp.
        enqueue(HeartRateCommand.setHeartRateMonitor(true));
    }

    @Override
    public void disableTimingTemp() {
        enqueue(HeartRateCommand.setHeartRateMonitor(false));
    }

    @Override
    public void queryHistoryTemp(CRPHistoryDay crpHistoryDay) {
        if (crpHistoryDay != null) {
            // A null day is skipped silently. Otherwise the day value is sent with 0 as the second
            // argument.
            enqueue(HeartRateCommand.setHeartRateInterval(crpHistoryDay.getValue(), (byte) 0));
        }
    }

    @Override
    public void checkUserId(String userId) {
        // userId goes unchanged into sendNotificationContent, and this call registers no callback.
        enqueue(NotificationCommand.sendNotificationContent(userId));
    }

    @Override
    public void queryUserIdBound() {
        enqueue(NotificationCommand.clearNotification());
    }

    @Override
    public void deleteUserId(String userId) {
        // Unlike checkUserId, the delete frame takes the notification path instead of enqueue.
        writeProxy.insertNotificationMessage(NotificationCommand.sendNotificationSender(userId));
    }

    @Override
    public void sendDeviceSN(String deviceSN) {
        // The serial string is forwarded unchanged to setDeviceName; no length or null check is
        // made here.
        enqueue(SettingCommand.setDeviceName(deviceSN));
    }

    @Override
    public void setBatteryListener(CRPBatteryListener batteryListener) {
        // The battery listener goes to the BatteryManager singleton, not the dispatcher, so
        // initialize does not touch it when it binds a new session.
        BatteryManager.getInstance().setListener(batteryListener);
    }

    @Override
    public void sendSettingInfo(CRPSettingInfo crpSettingInfo) {
        enqueue(SettingCommand.setSettingInfo(crpSettingInfo));
    }

    @Override
    public void querySettingInfo(CRPSettingCallback settingCallback) {
        callbackRegistry.setSettingCallback(settingCallback);
        enqueue(SettingCommand.queryDeviceTime());
    }

    @Override
    public void queryTestWearState() {
        // These four test queries only queue a frame. Unlike startTest, they leave the results
        // stored by TestResultParser untouched.
        enqueue(MiscCommandFactory.queryTestWearState());
    }

    @Override
    public void queryTestSleepData() {
        enqueue(MiscCommandFactory.queryTestSleepData());
    }

    @Override
    public void queryTestNotWornData() {
        enqueue(MiscCommandFactory.queryTestNotWornData());
    }

    @Override
    public void querySupportTestList() {
        enqueue(MiscCommandFactory.querySupportTestList());
    }

    @Override
    public void querySupportMessageList(CRPMessageCallback crpMessageCallback) {
        callbackRegistry.setMessageCallback(crpMessageCallback);
        // The message-list callback is stored first, and the request frame comes from
        // CameraCommand.queryCameraStatus.
        enqueue(CameraCommand.queryCameraStatus());
    }

    @Override
    public void querySupportAlterDeviceInfo() {
        enqueue(SettingCommand.queryDeviceCapabilities());
    }

    @Override
    public void sendRFPower(CRPRFPower crpRFPowerCallback) {
        // The CRPRFPower value is passed unchanged to setRfPower and no callback is stored;
        // queryRFPower is the call that registers one.
        enqueue(SettingCommand.setRfPower(crpRFPowerCallback));
    }

    @Override
    public void queryRFPower(CRPRFPowerCallback crpRFPowerCallback) {
        callbackRegistry.setRFPowerCallback(crpRFPowerCallback);
        // The RF power callback is stored before the query frame is queued.
        enqueue(SettingCommand.queryWorkMode());
    }

    @Override
    public void queryRestartCount(CRPRestartCountCallback crpRestartCountCallback) {
        callbackRegistry.setRestartCountCallback(crpRestartCountCallback);
        enqueue(MiscCommandFactory.queryRestartCount());
    }

    @Override
    public void queryRingLightSwitch(CRPLightSwitchCallback crpLightSwitchCallback) {
        callbackRegistry.setLightSwitchCallback(crpLightSwitchCallback);
        // The light-switch callback is stored first. This is the only ring-light call that takes a
        // callback.
        enqueue(RingLightCommand.queryRingLight());
    }

    @Override
    public void setRingLightDisplay(CRPLightDisplayInfo crpLightDisplayInfo) {
        // The three ring-light setters each queue one frame and register nothing. The switch state
        // can be read back through queryRingLightSwitch.
        enqueue(RingLightCommand.setRingLightDisplay(crpLightDisplayInfo));
    }

    @Override
    public void setRingLightEffect(CRPRingLightEffect ringLightEffect) {
        enqueue(RingLightCommand.setRingLightEffect(ringLightEffect));
    }

    @Override
    public void setRingLightSwitch(boolean isOn) {
        enqueue(RingLightCommand.setRingLightSwitch(isOn));
    }

    @Override
    public void sendBrightness(byte brightness) {
        // The brightness byte is forwarded unchanged, so any value from -128 to 127 reaches the
        // builder; no clamping happens here.
        enqueue(DisplayFeatureCommand.setDisplayTheme(brightness));
    }

    @Override
    public void queryBrightness() {
        enqueue(DisplayFeatureCommand.queryDisplayMode());
    }

    @Override
    public void queryHardwareCheckResult() {
        enqueue(SettingCommand.queryLanguage());
    }

    @Override
    public void querySupportHardwareCheck(CRPHardwareCheckCallback checkCallback) {
        callbackRegistry.setHardwareCheckCallback(checkCallback);
        // The hardware-check callback is stored before the support query goes out.
        // queryHardwareCheckResult above registers nothing of its own.
        enqueue(SettingCommand.queryLanguageList());
    }

    @Override
    public void checkFirmwareVersion(CRPNewFirmwareVersionCallback newFirmwareVersionCallback, String deviceFirmwareVersion, CRPFirmwareCheckType checkType) {
        // No frame is sent. FirmwareChecker does the check with the version string and type the
        // caller supplies, and reports through the callback passed along.
        FirmwareChecker.getInstance().checkVersion(deviceFirmwareVersion, checkType, newFirmwareVersionCallback);
    }

    @Override
    public void enabelShutter(boolean isSetShutterMode) {
        // The only call in this class that uses insertShutterMessage; queryShutterState below
        // takes the ordinary enqueue path.
        writeProxy.insertShutterMessage(ShutterCommandFactory.setShutterEnabled(isSetShutterMode));
    }

    @Override
    public void queryShutterState() {
        enqueue(ShutterCommandFactory.queryShutterState());
    }

    @Override
    public void setShutterListener(CRPShutterListener shutterListener) {
        callbackRegistry.setShutterListener(shutterListener);
    }

    @Override
    public void sendAutoLock(byte timeInSec) {
        // timeInSec is a signed Java byte passed unchanged, so a caller wanting 200 seconds must
        // supply (byte) 200, which is -56; how that is read is up to DisplayFeatureCommand.
        enqueue(DisplayFeatureCommand.setDisplayMode(timeInSec));
    }

    @Override
    public void queryAutoLock() {
        enqueue(DisplayFeatureCommand.queryDisplayFeatures());
    }

    @Override
    public void sendDisplayFeature(List displayFeatureInfoList) {
        // A null or empty list is dropped without sending anything. The raw List goes to the
        // builder unchanged, so its element type is not checked here.
        if (displayFeatureInfoList != null && !displayFeatureInfoList.isEmpty()) {
            enqueue(DisplayFeatureCommand.setDisplayFeatures(displayFeatureInfoList));
        }
    }

    @Override
    public void queryDisplayFeature() {
        enqueue(DisplayFeatureCommand.queryDisplayTheme());
    }

    @Override
    public void querySupportDisplayFeature() {
        enqueue(DisplayFeatureCommand.queryDisplayLayout());
    }

    @Override
    public void sendDeviceInfo(String deviceModel, String deviceName) {
        // Model and name are forwarded unchanged to setContactInfo, with no null or length check.
        enqueue(SettingCommand.setContactInfo(deviceModel, deviceName));
    }

    @Override
    public void clearDeviceInfo(CRPDeviceInfoListener infoListener) {
        // Uses the same dispatcher setter as setDeviceInfoListener, so the listener passed here is
        // the one the dispatcher received last. The frame then takes the notification path.
        callbackRegistry.setDeviceInfoListener(infoListener);
        writeProxy.insertNotificationMessage(SettingCommand.querySettings());
    }

    @Override
    public void sendMessage(byte mode) {
        // The mode byte is forwarded unchanged through the notification path.
        writeProxy.insertNotificationMessage(CameraCommand.setCameraMode(mode));
    }

    @Override
    public void queryDeviceSN(CRPDeviceSNCallback crpDeviceSNCallback) {
        callbackRegistry.setDeviceSNCallback(crpDeviceSNCallback);
        // The serial-number callback is stored before the status query is queued.
        enqueue(SettingCommand.queryDeviceStatus());
    }

    @Override
    public void removeBond() {
        // Only queues the SettingCommand.queryFeatureSupport frame through
        // insertNotificationMessage; no BluetoothGatt call is made here.
        writeProxy.insertNotificationMessage(SettingCommand.queryFeatureSupport());
    }

    @Override
    public void queryDailyTraining(int trainingType) {
        // trainingType is an int forwarded to setWorkoutTarget. Compare queryTraining further
        // down, which forwards an int to setTargetMode.
        enqueue(TrainingGoalsCommand.setWorkoutTarget(trainingType));
    }

    @Override
    public void querySupportTraining() {
        enqueue(TrainingGoalsCommand.queryTargetStatus());
    }

    @Override
    public void queryTrainingState() {
        enqueue(TrainingGoalsCommand.queryTrainingGoalsInfo());
    }

    @Override
    public void sendTrainingState(CRPTrainingState crpTrainingState, CRPTrainingGoalsInfo trainingGoalsInfo) {
        // Calls getValue on crpTrainingState, so a null state throws NullPointerException before
        // anything is queued. trainingGoalsInfo is passed on unchecked.
        writeProxy.insertNotificationMessage(TrainingGoalsCommand.setTrainingGoals(crpTrainingState.getValue(), trainingGoalsInfo));
    }

    @Override
    public void startTraining(byte trainingType, CRPTrainingGoalsInfo trainingGoalsInfo) {
        // Uses the same setTrainingGoals builder as sendTrainingState, but with the caller's raw
        // byte and the ordinary enqueue path instead of the notification path.
        enqueue(TrainingGoalsCommand.setTrainingGoals(trainingType, trainingGoalsInfo));
    }

    @Override
    public void sendTrainingGoalsComplete(byte mode) {
        enqueue(TrainingGoalsCommand.setTrainingGoalsMode(mode));
    }

    @Override
    public void sendTrainingDayGoals(CRPTrainingDayGoalsInfo trainingGoalsInfo) {
        // Day goals are forwarded unchanged. queryTrainingDayGoals below reads them back without a
        // callback.
        enqueue(DailyGoalsCommand.setTrainingDayGoals(trainingGoalsInfo));
    }

    @Override
    public void queryTrainingDayGoals() {
        enqueue(DailyGoalsCommand.queryTrainingDayGoals());
    }

    @Override
    public void queryHistoryTraining() {
        enqueue(TrainingGoalsCommand.clearTarget());
    }

    @Override
    public void setTrainingListener(CRPTrainingChangeListener trainingChangeListener) {
        callbackRegistry.setTrainingChangeListener(trainingChangeListener);
    }

    @Override
    public void queryOtaState(CRPOtaStateCallback otaStateCallback) {
        // OTA-state and bootloader callbacks are held by the OtaStateManager singleton, not the
        // dispatcher. As elsewhere, the callback is set before the query frame is queued.
        OtaStateManager.getInstance().setOtaStateCallback(otaStateCallback);
        enqueue(SettingCommand.queryUnitSettings());
    }

    @Override
    public void queryBootLoaderState(CRPBootLoaderCallback bootLoaderCallback) {
        OtaStateManager.getInstance().setBootLoaderCallback(bootLoaderCallback);
        // The bootloader query takes the notification path, unlike queryOtaState above.
        writeProxy.insertNotificationMessage(SettingCommand.disableSettingOption());
    }

    @Override
    public void queryGomoreVersion(CRPGomoreVersionCallback gomoreVersionCallback) {
        callbackRegistry.setGomoreVersionCallback(gomoreVersionCallback);
        enqueue(TextCommand.queryTextState());
    }

    @Override
    public void queryFirmwareHash(CRPFirmwareHashCallback firmwareHashCallback) {
        callbackRegistry.setFirmwareHashCallback(firmwareHashCallback);
        enqueue(SettingCommand.queryBatteryLevel());
    }

    @Override
    public void queryFirmwareVersion(CRPFirmwareVersionCallback firmwareVersionCallback) {
        // The version callback is stored first; queryFirmwareHash above follows the same order
        // with its own setter.
        callbackRegistry.setFirmwareVersionCallback(firmwareVersionCallback);
        enqueue(SettingCommand.queryVersion());
    }

    @Override
    public void querySendCmdCount(CRPSendCmdCountCallback sendCmdCountCallback) {
        callbackRegistry.setSendCmdCountCallback(sendCmdCountCallback);
        enqueue(MiscCommandFactory.querySendCmdCount());
    }

    @Override
    public void queryActivityReminder() {
        enqueue(ActivityReminderCommandFactory.queryActivityReminder());
    }

    @Override
    public void queryDailyGoals() {
        enqueue(DailyGoalsCommand.queryDailyGoals());
    }

    @Override
    public void queryAllAlarm(CRPAlarmCallback alarmCallback) {
        callbackRegistry.setAlarmCallback(alarmCallback);
        // The alarm callback is stored before the query-all frame. deleteAllAlarm and deleteAlarm
        // below register nothing.
        enqueue(AlarmCommandFactory.queryAllAlarm());
    }

    @Override
    public void deleteAllAlarm() {
        enqueue(AlarmCommandFactory.deleteAllAlarm());
    }

    @Override
    public void deleteAlarm(byte id) {
        // The id byte is forwarded unchanged; no check here that such an alarm exists.
        enqueue(AlarmCommandFactory.deleteAlarm(id));
    }

    @Override
    public void clearDeviceData() {
        // Queues one frame and returns at once; no confirmation callback is involved.
        enqueue(MessageCommand.queryMessageMode());
    }

    @Override
    public void queryDeviceInfo() {
        enqueue(SettingCommand.queryDeviceInfo());
    }

    @Override
    public void queryActionDetails(CRPHistoryDay crpHistoryDay) {
        if (crpHistoryDay != null) {
            // A null day is skipped silently. Otherwise the day value is sent with 0 as the second
            // argument, as in the other day-based history queries.
            enqueue(ActionDetailsCommandFactory.queryActionDetails(crpHistoryDay.getValue(), (byte) 0));
        }
    }

    @Override
    public void setActionDetailsListener(CRPActionDetailsListener actionDetailsListener) {
        callbackRegistry.setActionDetailsListener(actionDetailsListener);
    }

    @Override
    public void sendRemoteControlType(CRPRemoteControlType crpRemoteControlType) {
        enqueue(RemoteControlCommandFactory.setRemoteControlType(crpRemoteControlType));
    }

    @Override
    public void queryRemoteControlDetails() {
        // Two frames, in order: details first, then the list of supported types.
        enqueue(RemoteControlCommandFactory.queryRemoteControlDetails());
        enqueue(RemoteControlCommandFactory.queryRemoteControlTypes());
    }

    @Override
    public void setRemoteControlDetailsListener(CRPRemoteControlDetailsListener detailsListener) {
        callbackRegistry.setRemoteControlDetailsListener(detailsListener);
    }

    @Override
    public void sendRemoteControlState(boolean isEnabled, CRPRemoteControlStateCallback remoteControlStateCallback) {
        // The callback is stored on the write proxy itself, not the dispatcher. Then two frames
        // built from the same flag go out through the notification path, setRemoteControlState
        // first and the extra frame second.
        writeProxy.setRemoteControlStateCallback(remoteControlStateCallback);
        writeProxy.insertNotificationMessage(RemoteControlCommandFactory.setRemoteControlState(isEnabled));
        writeProxy.insertNotificationMessage(RemoteControlCommandFactory.setRemoteControlStateExtra(isEnabled));
    }

    @Override
    public void sendScreenResolution(int width, int height) {
        // Width and height are forwarded unchanged; zero or negative values are not rejected here.
        enqueue(RemoteControlCommandFactory.setScreenResolution(width, height));
    }

    @Override
    public void shutDown(CRPShutDownCallback crpShutDownCallback) {
        // Like sendRemoteControlState, the callback goes to the write proxy and is set before the
        // notification frame is queued.
        writeProxy.setShutDownCallback(crpShutDownCallback);
        writeProxy.insertNotificationMessage(SettingCommand.queryHistoryData());
    }

    @Override
    public void restart() {
        // restart and reset below each queue one frame and take no callback, so the caller gets no
        // completion signal from these methods.
        enqueue(SettingCommand.queryHeartRateData());
    }

    @Override
    public void reset() {
        enqueue(SettingCommand.queryStepGoal());
    }

    @Override
    public void deletePINCode(CRPPINCodeCallback crpPINCodeCallback) {
        // deletePINCode, sendPINCode and queryPINCode all hand their callback to the same
        // setPINCodeCallback before queuing their frame.
        callbackRegistry.setPINCodeCallback(crpPINCodeCallback);
        enqueue(MessageCommand.rejectMessage());
    }

    @Override
    public void sendHeartRateAlert(boolean isHeartRateAlertOn, byte limit) {
        // The flag and the limit byte go together into setToggleState, so the limit is sent even
        // when the alert is being switched off.
        enqueue(ToggleCommand.setToggleState(isHeartRateAlertOn, limit));
    }

    @Override
    public void queryHeartRateAlert(CRPHeartRateAlertCallback heartRateAlertCallback) {
        callbackRegistry.setHeartRateAlertCallback(heartRateAlertCallback);
        enqueue(ToggleCommand.queryToggleState());
    }

    @Override
    public void queryMeasureState(CRPMeasureStateCallback measureStateCallback) {
        callbackRegistry.setMeasureStateCallback(measureStateCallback);
        // The measure-state callback is stored before the query frame is queued.
        enqueue(SettingCommand.queryChargeStatus());
    }

    @Override
    public void sendVibrationLevel(CRPVibrationLevel crpVibrationLevel) {
        enqueue(VibrationCommand.setVibrationLevel(crpVibrationLevel));
    }

    @Override
    public void queryVibrationLevel(CRPVibrationLevelCallback vibrationLevelCallback) {
        // The vibration callback is stored first. sendVibrationLevel above takes no callback.
        callbackRegistry.setVibrationLevelCallback(vibrationLevelCallback);
        enqueue(VibrationCommand.sendDefaultVibration());
    }

    @Override
    public void sendBindingReminder() {
        enqueue(SettingCommand.queryDailyActivity());
    }

    @Override
    public void startAirThreshold() {
        enqueue(ThresholdCommandFactory.startAirThreshold());
    }

    @Override
    public void close() {
        // Whatever GattHolder currently holds, null included, is passed to GattHelper.release.
        // This class's own fields keep their values.
        GattHelper.release(GattHolder.getInstance().getGatt());
    }

    @Override
    public void readDeviceRssi() {
        // Without a GATT object this is a no-op. When one is present, readRemoteRssi only starts
        // the read, and the value arrives asynchronously through the GATT callback, not as a
        // return value.
        BluetoothGatt gatt = GattHolder.getInstance().getGatt();
        if (gatt != null) {
            gatt.readRemoteRssi();
        }
    }

    @Override
    public void startOta(CRPOtaMcu otaMcu, CRPOtaListener otaListener) {
        // OTA runs in the OtaUpdater singleton. This overload supplies no file, while the overload
        // below passes a firmware File to startUpdateFromFile.
        OtaUpdater.getInstance().startUpdate(otaMcu, otaListener);
    }

    @Override
    public void abortOta() {
        OtaUpdater.getInstance().cancel();
    }

    @Override
    public void startOta(CRPOtaMcu otaMcu, File firmwareFile, CRPOtaListener otaListener) {
        OtaUpdater.getInstance().startUpdateFromFile(otaMcu, firmwareFile, otaListener);
    }

    @Override
    public void queryActivationState(CRPActivationStateCallback activationStateCallback) {
        // The activation callback is stored before the query is queued. startActivation and
        // resetActivation below register nothing.
        callbackRegistry.setActivationStateCallback(activationStateCallback);
        enqueue(ActivationCommandFactory.queryActivationState());
    }

    @Override
    public void startActivation(CRPActivationState state, long timeOfSeconds) {
        // state and timeOfSeconds go unchanged into startActivation; the long is not range-checked
        // here.
        enqueue(ActivationCommandFactory.startActivation(state, timeOfSeconds));
    }

    @Override
    public void resetActivation() {
        enqueue(ActivationCommandFactory.resetActivation());
    }

    @Override
    public void syncTime() {
        // The frame comes from TimeConverter.syncTime with no arguments, so the time it carries is
        // chosen inside that builder.
        enqueue(TimeConverter.syncTime());
    }

    @Override
    public void setRecordingConfig(boolean auto, int channel) {
        // The auto flag and channel are forwarded unchanged; the channel is not range-checked
        // here.
        enqueue(CommandFactory.setRecordingConfig(auto, channel));
    }

    @Override
    public void queryRecordingConfig() {
        enqueue(CommandFactory.queryRecordingConfig());
    }

    @Override
    public void queryRecordingStorageInfo() {
        enqueue(CommandFactory.queryRecordingStorageInfo());
    }

    @Override
    public void queryRecordingFileList() {
        enqueue(CommandFactory.queryRecordingFileList());
    }

    @Override
    public void deleteAllRecordingFiles() {
        enqueue(CommandFactory.deleteAllRecordingFiles());
    }

    @Override
    public void deleteRecordingFile(String fileName) {
        // The file name goes to the builder unchanged, with no null or empty check.
        enqueue(CommandFactory.deleteRecordingFile(fileName));
    }

    @Override
    public void queryRecordingState() {
        enqueue(CommandFactory.queryRecordingState());
    }

    @Override
    public void startRecording() {
        // The three recording-state methods share setRecordingState and differ only in the byte: 1
        // here, 2 in pauseRecording, 0 in stopRecording.
        enqueue(CommandFactory.setRecordingState((byte) 1));
    }

    @Override
    public void pauseRecording() {
        enqueue(CommandFactory.setRecordingState((byte) 2));
    }

    @Override
    public void stopRecording() {
        enqueue(CommandFactory.setRecordingState((byte) 0));
    }

    @Override
    public void queryRecordingTransState() {
        enqueue(CommandFactory.queryRecordingTransState());
    }

    @Override
    public void downloadRecordingFile(String fileName, CRPRecordingTransListener crpRecordingTransListener) {
        // The dispatcher's current recording strategy decides the transfer path. A null strategy
        // fails the instanceof test and falls through to RecordingTransfer.
        RecordingStreamCallback callback = callbackRegistry.getRecordingStrategy();
        if (callback instanceof StreamOnlyRecorder) {
            ((StreamOnlyRecorder) callback).startTransfer(fileName, crpRecordingTransListener);
        } else {
            RecordingTransfer.getInstance().startDownload(fileName, crpRecordingTransListener);
        }
    }

    @Override
    public void cancelDownload() {
        RecordingTransfer.getInstance().cancel();
    }

    @Override
    public void setRecordingListener(CRPRecordingListener crpRecordingListener) {
        callbackRegistry.setRecordingListener(crpRecordingListener);
    }

    @Override
    public void enableRecordingStream(boolean enabled) {
        // The stream flag is forwarded unchanged, and queryRecordingStreamState below reads the
        // state back.
        enqueue(CommandFactory.enableRecordingStream(enabled));
    }

    @Override
    public void queryRecordingStreamState() {
        enqueue(CommandFactory.queryRecordingStreamState());
    }

    @Override
    public void sendReadBookMode(CRPReadBookMode readBookMode) {
        // The mode enum is passed unchanged; queryReadBookMode below is the variant that registers
        // a callback.
        enqueue(ReadBookCommand.setReadBookMode(readBookMode));
    }

    @Override
    public void queryReadBookMode(CRPReadBookModeCallback crpReadBookModeCallback) {
        callbackRegistry.setReadBookModeCallback(crpReadBookModeCallback);
        enqueue(ReadBookCommand.queryReadBookMode());
    }

    @Override
    public void queryRealTimeBattery() {
        // Unlike queryBattery, which goes through the steps proxy, this queues a frame on the
        // write path.
        enqueue(SettingCommand.queryStatusInfo());
    }

    @Override
    public void startMeasureStress() {
        // Every start/stop measurement pair from here down to stopMeasureTemp uses
        // insertNotificationMessage with one builder per pair; only the boolean differs between
        // start and stop.
        writeProxy.insertNotificationMessage(SleepCommand.setSleepMonitor(true));
    }

    @Override
    public void stopMeasureStress() {
        writeProxy.insertNotificationMessage(SleepCommand.setSleepMonitor(false));
    }

    @Override
    public void startMeasureHeartRate() {
        writeProxy.insertNotificationMessage(AlarmCommand.setAlarmEnabled(true));
    }

    @Override
    public void stopMeasureHeartRate() {
        writeProxy.insertNotificationMessage(AlarmCommand.setAlarmEnabled(false));
    }

    @Override
    public void startMeasureHrv() {
        writeProxy.insertNotificationMessage(ReminderCommand.setReminderEnabled(true));
    }

    @Override
    public void stopMeasureHrv() {
        writeProxy.insertNotificationMessage(ReminderCommand.setReminderEnabled(false));
    }

    @Override
    public void startMeasureBloodOxygen() {
        writeProxy.insertNotificationMessage(ScreenCommand.setScreenAlwaysOn(true));
    }

    @Override
    public void stopMeasureBloodOxygen() {
        writeProxy.insertNotificationMessage(ScreenCommand.setScreenAlwaysOn(false));
    }

    @Override
    public void startMeasureBloodPressure() {
        writeProxy.insertNotificationMessage(FeatureCommand.setFeatureEnabled(true));
    }

    @Override
    public void stopMeasureBloodPressure() {
        writeProxy.insertNotificationMessage(FeatureCommand.setFeatureEnabled(false));
    }

    @Override
    public void startMeasureTemp() {
        writeProxy.insertNotificationMessage(HeartRateCommand.setHeartRateAlert(true));
    }

    @Override
    public void stopMeasureTemp() {
        writeProxy.insertNotificationMessage(HeartRateCommand.setHeartRateAlert(false));
    }

    @Override
    public void startTest() {
        // Earlier parsed test results are cleared before the test frame is queued, so results from
        // this run do not mix with older ones held by TestResultParser.
        TestResultParser.clearResults();
        enqueue(MiscCommandFactory.startTest());
    }

    @Override
    public void querySARCalibrationState(CRPCalibrationStateCallback calibrationStateCallback) {
        callbackRegistry.setCalibrationStateCallback(calibrationStateCallback);
        // Two frames after the callback is stored, queryBrightnessLevel first and
        // enableSettingSwitch second.
        enqueue(SettingCommand.queryBrightnessLevel());
        enqueue(SettingCommand.enableSettingSwitch());
    }

    @Override
    public void startSARCalibration(CRPCalibrationCallback calibrationCallback) {
        // startSARCalibration and startLightLeakageCalibration both store their callback through
        // setCalibrationCallback, each before its own frame.
        callbackRegistry.setCalibrationCallback(calibrationCallback);
        enqueue(SettingCommand.queryHeartRateSetting());
    }

    @Override
    public void startLightLeakageCalibration(CRPCalibrationCallback calibrationCallback) {
        callbackRegistry.setCalibrationCallback(calibrationCallback);
        enqueue(SettingCommand.disableSettingSwitch());
    }

    @Override
    public void queryHistoryVoltage(CRPHistoryDay crpHistoryDay) {
        // The day object goes straight to the builder with no null check here, unlike the
        // day-based queries that filter out null.
        enqueue(HistoryCommand.requestHistoryByDay(crpHistoryDay));
    }

    @Override
    public void startFindDevice() {
        // Start and stop find-device share one builder, differ only in the flag, and both use the
        // notification path.
        writeProxy.insertNotificationMessage(ActivationCommandFactory.setFindDeviceEnabled(true));
    }

    @Override
    public void stopFindDevice() {
        writeProxy.insertNotificationMessage(ActivationCommandFactory.setFindDeviceEnabled(false));
    }

    @Override
    public void queryHistoryDailyTraining() {
        enqueue(TrainingGoalsCommand.queryTrainingGoals());
    }

    @Override
    public void sendPINCode(String pinCode, CRPPINCodeCallback pinCallback) {
        callbackRegistry.setPINCodeCallback(pinCallback);
        // pinCode is forwarded unchanged to sendMessage, after the callback has been stored.
        enqueue(MessageCommand.sendMessage(pinCode));
    }

    @Override
    public void queryPINCode(CRPPINCodeCallback pinCallback) {
        callbackRegistry.setPINCodeCallback(pinCallback);
        enqueue(MessageCommand.clearMessage());
    }

    @Override
    public void queryHistoryHeartRate() {
        // The history and timing-state queries from here to queryTimingTempState take no argument
        // and register nothing; each queues a single frame.
        enqueue(AlarmCommand.queryAlarm());
    }

    @Override
    public void queryHistoryHrv() {
        enqueue(ReminderCommand.queryReminder());
    }

    @Override
    public void queryHistoryBloodOxygen() {
        enqueue(ScreenCommand.queryScreenTime());
    }

    @Override
    public void queryTimingHeartRateState() {
        enqueue(AlarmCommand.queryAlarmList());
    }

    @Override
    public void queryTimingHrvState() {
        enqueue(ReminderCommand.queryReminderList());
    }

    @Override
    public void queryTimingBloodOxygenState() {
        enqueue(ScreenCommand.queryScreenBrightness());
    }

    @Override
    public void queryHistoryStress() {
        enqueue(SleepCommand.querySleepMode());
    }

    @Override
    public void queryTimingStressState() {
        enqueue(SleepCommand.querySleepData());
    }

    @Override
    public void queryTimingTempState() {
        enqueue(HeartRateCommand.queryHeartRateMode());
    }

    @Override
    public void queryTraining(int trainingGoals) {
        // The int is forwarded unchanged to setTargetMode, with no range check.
        enqueue(TrainingGoalsCommand.setTargetMode(trainingGoals));
    }

    @Override
    public void queryHistoryTimingBloodOxygen(CRPHistoryDay crpHistoryDay) {
        if (crpHistoryDay != null) {
            // A null day is skipped silently. Otherwise the day value is sent with 0 as the second
            // argument; the heart-rate and HRV variants below follow the same rule.
            enqueue(ScreenCommand.setScreenTime(crpHistoryDay.getValue(), (byte) 0));
        }
    }

    @Override
    public void queryHistoryTimingHeartRate(CRPHistoryDay crpHistoryDay) {
        if (crpHistoryDay != null) {
            enqueue(AlarmCommand.setAlarm(crpHistoryDay.getValue(), (byte) 0));
        }
    }

    @Override
    public void queryHistoryTimingHrv(CRPHistoryDay crpHistoryDay) {
        if (crpHistoryDay != null) {
            enqueue(ReminderCommand.setReminder(crpHistoryDay.getValue(), (byte) 0));
        }
    }

    @Override
    public void queryHistoryTimingStress(CRPHistoryDay crpHistoryDay) {
        // Has no null check, unlike the three history-timing queries above it, so a null day
        // throws NullPointerException from getValue. The second argument is 0, as in those
        // methods.
        enqueue(SleepCommand.setSleepWindow(crpHistoryDay.getValue(), (byte) 0));
    }
}
