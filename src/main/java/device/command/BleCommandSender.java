/*
 * Sends commands and queries to a band over a CRPBleConnection, through one process-wide instance.
 * setConnection supplies the connection and registers the push listeners on it. Most public
 * methods then wrap a one-line private helper in runIfConnected, so nothing is sent unless the
 * account manager reports a connection. Query replies arrive on the callback objects held in
 * fields or passed in, not as return values, and the boolean results only tell whether a command
 * was issued. refreshAll pushes user data and goals from stored settings and then re-reads the
 * device's settings.
 */
package device.command;

import static device.command.ConnectionGuard.runIfConnected;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPActivityReminderInfo;
import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.caltenex.ble.conn.bean.CRPUserInfo;
import com.caltenex.ble.conn.callback.CRPBootLoaderCallback;
import com.caltenex.ble.conn.callback.CRPFirmwareHashCallback;
import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.caltenex.ble.conn.type.CRPActivationState;
import com.caltenex.ble.conn.type.CRPFirmwareCheckType;
import com.caltenex.ble.conn.type.CRPGoalsType;
import com.caltenex.ble.conn.type.CRPOtaMcu;
import com.caltenex.ble.conn.type.CRPRFPower;
import com.caltenex.ble.conn.type.CRPReadBookMode;
import com.caltenex.ble.conn.type.CRPRemoteControlType;
import com.caltenex.ble.conn.type.CRPVibrationLevel;

import java.util.List;

import app.chart2.JsonUtils;
import app.listener.ActivityReminderListener;
import app.listener.BatteryListener;
import app.listener.DailyGoalsListener;
import app.listener.DisplaySettingListener;
import app.listener.GomoreListener;
import app.listener.RemoteControlListener;
import app.listener.ShutterListener;
import logging.Logger;
import app.prefs.GenderSettings;
import app.prefs.GoalsSettings;
import app.prefs.HeightSettings;
import app.prefs.StepLength;
import app.prefs.UserBirthdaySettings;
import app.prefs.UserWeight;
import callback.ActivationStateCallback;
import callback.AlarmCallback;
import callback.FirmwareVersionCallback;
import callback.HeartRateAlertCallback;
import callback.MessageCallback;
import callback.NewFirmwareVersionCallback;
import callback.ReadBookModeCallback;
import callback.RemoteControlStateCallback;
import callback.RfPowerCallback;
import callback.ShutDownCallback;
import callback.SosStateCallback;
import callback.VibrationLevelCallback;

public class BleCommandSender {
    /**
     * Each of these reply callbacks is created once and reused by every query of its kind, so
     * replies to repeated queries all reach the same instance.
     */
    private final FirmwareVersionCallback firmwareVersionListener = new FirmwareVersionCallback();
    private final SosStateCallback sosListener = new SosStateCallback();
    private final MessageCallback messageListListener = new MessageCallback();
    private final ReadBookModeCallback readBookModeListener = new ReadBookModeCallback();
    private final RemoteControlStateCallback remoteControlListener = new RemoteControlStateCallback();
    private final ShutDownCallback shutDownListener = new ShutDownCallback();
    private final RfPowerCallback rfPowerListener = new RfPowerCallback();
    private final ActivationStateCallback activationStateListener = new ActivationStateCallback();
    private final AlarmCallback alarmListener = new AlarmCallback();
    private final VibrationLevelCallback vibrationListener = new VibrationLevelCallback();
    private final BatteryListener batteryListener = new BatteryListener();
    /**
     * Stays null until setConnection gets a non-null value. Most private helpers dereference it
     * without a check, and runIfConnected tests the account manager's flag rather than this field,
     * so a connection must be set before that flag reports connected.
     */
    private CRPBleConnection connection;

    /**
     * 获取开关状态
     */
    private void queryShutterState() {
        connection.queryShutterState();
    }

    /**
     * 开关
     */
    private void enableShutter(boolean on) {
        connection.enabelShutter(on);
    }

    /**
     * 设置自动锁屏
     */
    private void sendAutoLock(byte second) {
        connection.sendAutoLock(second);
    }

    /**
     * 获取自动锁屏
     */
    private void queryAutoLock() {
        connection.queryAutoLock();
    }

    /**
     * 设置屏幕亮度
     */
    private void sendBrightness(byte level) {
        connection.sendBrightness(level);
    }

    /**
     * 获取屏幕亮度
     */
    private void queryBrightness() {
        connection.queryBrightness();
    }

    private void sendDisplayFeature(List displayList) {
        connection.sendDisplayFeature(displayList);
    }

    private void queryDisplayFeature() {
        connection.queryDisplayFeature();
    }

    private void querySupportDisplayFeature() {
        connection.querySupportDisplayFeature();
    }

    /**
     * 设置心率预警
     */
    private void sendHeartRateAlert(boolean enable, byte maxRate) {
        connection.sendHeartRateAlert(enable, maxRate);
    }

    /**
     * 获取心率预警
     */
    private void queryHeartRateAlert() {
        // Unlike the other queries, this one makes a fresh callback on each call instead of using
        // a shared field.
        connection.queryHeartRateAlert(new HeartRateAlertCallback());
    }

    /**
     * 获取固件版本
     */
    private void queryFirmwareVersion() {
        // A null connection makes this skip the query silently, as queryBattery does.
        if (connection != null) {
            connection.queryFirmwareVersion(firmwareVersionListener);
        }
    }

    /**
     * 获取固件哈希
     */
    private void queryFirmwareHash(CRPFirmwareHashCallback callback) {
        connection.queryFirmwareHash(callback);
    }

    /**
     * 开启或关闭SOS
     */
    private void enableSos(boolean on) {
        connection.enableSos(on);
    }

    /**
     * 获取SOS开关状态
     */
    private void querySosState() {
        connection.querySosState(sosListener);
    }

    /**
     * 获取支持的消息推送
     */
    private void querySupportMessageList() {
        connection.querySupportMessageList(messageListListener);
    }

    /**
     * 发送消息推送
     */
    private void sendMessage(byte id) {
        connection.sendMessage(id);
    }


    /**
     * Builds the training-day goals from stored settings and sends them through the guarded
     * setTrainingDayGoals, so nothing goes out while disconnected.
     */
    private void pushTrainingDayGoals() {
        CRPTrainingDayGoalsInfo info = new CRPTrainingDayGoalsInfo();
        info.setEnable(GoalsSettings.isTrainingDayActive());
        // The byte cast keeps only the low 8 bits, so a stored value above 127 wraps; for example,
        // 200 becomes -56.
        info.setTrainingDays((byte) GoalsSettings.getTrainingDay());
        info.setSteps(GoalsSettings.getTrainingDayStepsGoal());
        info.setCalories(GoalsSettings.getTrainingDayCaloriesGoal());
        info.setTrainingTime(GoalsSettings.getTrainingDayDurationGoal());

        setTrainingDayGoals(info);
    }


    /**
     * 设置RF功率
     */
    private void sendRfPower(CRPRFPower rfPower) {
        connection.sendRFPower(rfPower);
    }

    /**
     * 获取RF功率
     */
    private void queryRfPower() {
        connection.queryRFPower(rfPowerListener);
    }

    /**
     * 设置阅读模式
     */
    private void sendReadBookMode(CRPReadBookMode readBookMode) {
        connection.sendReadBookMode(readBookMode);
    }

    /**
     * 获取阅读模式
     */
    private void queryReadBookMode() {
        connection.queryReadBookMode(readBookModeListener);
    }

    /**
     * 设置蓝牙远程拍照功能的开关状态
     */
    private void sendRemoteControlState(boolean on) {
        // The reply to this state change goes to the shared remoteControlListener.
        connection.sendRemoteControlState(on, remoteControlListener);
    }

    /**
     * 设置蓝牙远程拍照功能工作模式
     */
    private void sendRemoteControlType(CRPRemoteControlType remoteType) {
        connection.sendRemoteControlType(remoteType);
    }

    /**
     * 获取蓝牙远程拍照功能的开关状态
     */
    private void queryRemoteControlDetails() {
        connection.queryRemoteControlDetails();
    }

    private void shutDown() {
        connection.shutDown(shutDownListener);
    }

    /**
     * sendScreenResolution
     */
    private void sendScreenResolution(int width, int height) {
        connection.sendScreenResolution(width, height);
    }

    /**
     * sendTrainingDayGoals
     */
    private void sendTrainingDayGoals(CRPTrainingDayGoalsInfo info) {
        connection.sendTrainingDayGoals(info);
    }

    /**
     * Gathers age, weight, height and step length from stored settings and passes them to
     * CRPUserInfo in the order weight, height, sex, age, step.
     */
    private void sendUserInfo() {
        int age = UserBirthdaySettings.getAge();
        int weight = UserWeight.getWeightCurrentUnit();
        int height = HeightSettings.getHeightCm();
        int step = StepLength.getStepLengthCmFromInches();
        // The stored gender code is inverted: a stored 0 is sent as 1, and any other value, such
        // as 1 or 2, is sent as 0.
        int sex = (GenderSettings.getGender2() == 0) ? 1 : 0;
        CRPUserInfo userInfo = new CRPUserInfo(weight, height, sex, age, step);
        connection.sendUserInfo(userInfo);
    }

    /**
     * 设置振动强度
     */
    private void sendVibrationLevel(CRPVibrationLevel vibrationLevel) {
        connection.sendVibrationLevel(vibrationLevel);
    }

    private void queryVibrationLevel() {
        connection.queryVibrationLevel(vibrationListener);
    }

    /**
     * Find device
     */
    private void startFindDevice() {
        connection.startFindDevice();
    }

    private void startActivation(CRPActivationState activationState, long times) {
        connection.startActivation(activationState, times);
    }

    private void stopFindDevice() {
        connection.stopFindDevice();
    }

    /**
     * OTA
     */
    private void startOta(CRPOtaMcu otaMcu, CRPOtaListener listener) {
        connection.startOta(otaMcu, listener);
    }

    /**
     * 删除已配对的设备
     */
    private void removeBond() {
        // Unbonds through the connection library, which is separate from BondManager's work on a
        // BluetoothDevice.
        connection.removeBond();
    }

    /**
     * 重置设备
     */
    private void reset() {
        connection.reset();
    }

    private void queryActivationState() {
        connection.queryActivationState(activationStateListener);
    }

    /**
     * 同步日期
     */
    private void syncTime() {
        connection.syncTime();
    }

    /**
     * 获取电池电量
     */
    private void queryBattery() {
        if (connection != null) {
            connection.queryBattery();
        }
    }

    private void queryActivityReminder() {
        connection.queryActivityReminder();
    }

    private void sendActivityReminder(CRPActivityReminderInfo info) {
        connection.sendActivityReminder(info);
    }

    /**
     * sendDailyGoals
     */
    private void sendDailyGoals(CRPDailyGoalsInfo goalsInfo) {
        connection.sendDailyGoals(goalsInfo);
    }

    /**
     * Builds the daily steps, calories and duration goals from stored settings and sends them
     * through the guarded setDailyGoals.
     */
    private void pushDailyGoals() {
        CRPDailyGoalsInfo info = new CRPDailyGoalsInfo();
        info.setSteps(GoalsSettings.getUserStepsGoal());
        info.setCalories(GoalsSettings.getUserCaloriesGoal());
        info.setTrainingTime(GoalsSettings.getUserDurationGoal());

        setDailyGoals(info);
    }

    /**
     * 同步闹钟
     */
    private void queryAllAlarm() {
        connection.queryAllAlarm(alarmListener);
    }

    private void deleteAlarm(byte alarmId) {
        connection.deleteAlarm(alarmId);
    }

    /**
     * From here on, public methods mostly delegate to a private helper through runIfConnected, and
     * when the account is not connected the call is dropped without any error.
     */
    public void setRemoteControlState(boolean isTakePhotoStatus) {
        runIfConnected(() -> sendRemoteControlState(isTakePhotoStatus));
    }

    public void setRemoteControlType(CRPRemoteControlType rcType) {
        runIfConnected(() -> sendRemoteControlType(rcType));
    }

    /**
     * 关机
     */
    public void powerOff() {
        runIfConnected(this::shutDown);
    }

    public void setScreenResolution(int widthPixel, int heightPixel) {
        runIfConnected(() -> sendScreenResolution(widthPixel, heightPixel));
    }

    public void setTrainingDayGoals(CRPTrainingDayGoalsInfo info) {
        runIfConnected(() -> sendTrainingDayGoals(info));
    }

    public void setTrainingGoalsComplete(CRPGoalsType goalsType) {
        // The goal type is mapped inside the action, so the switch only runs when connected, and a
        // null goalsType would then throw NullPointerException.
        runIfConnected(new Action() {
            @Override
            public void call() {
                // The codes are CALORIES 1, TIME 2, DISTANCE 3 and PACE -2; any other type, such
                // as STEPS, keeps the -1 default.
                byte type = -1;
                switch (goalsType) {
                    case CALORIES:
                        type = 1;
                        break;
                    case TIME:
                        type = 2;
                        break;
                    case DISTANCE:
                        type = 3;
                        break;
                    case PACE:
                        type = -2;
                        break;
                }
                connection.sendTrainingGoalsComplete(type);
            }
        });
    }

    public void setUserInfo() {
        runIfConnected(() -> sendUserInfo());
    }

    public void setVibrationLevel(CRPVibrationLevel vibrationLevel) {
        // This is logged before the connection check, so it appears even when the level is not
        // sent.
        Logger.debug("sendVibrationLevel CRPVibrationLevel: " + vibrationLevel);
        runIfConnected(() -> sendVibrationLevel(vibrationLevel));
    }

    /**
     * Replaces the connection. A non-null connection gets the push listeners registered, reusing
     * the shared batteryListener and creating fresh instances of the others. Passing null clears
     * the field and registers nothing.
     */
    public void setConnection(CRPBleConnection connection) {
        this.connection = connection;
        if (connection != null) {
            connection.setGoalsListener(new DailyGoalsListener());
            connection.setGomoreListener(new GomoreListener());
            connection.setBatteryListener(batteryListener);
            connection.setActivityReminderListener(new ActivityReminderListener());
            connection.setRemoteControlDetailsListener(new RemoteControlListener());
            connection.setShutterListener(new ShutterListener());
            connection.setDisplayListener(new DisplaySettingListener());
        }
    }

    public void activate(CRPActivationState activationState, long times) {
        Logger.debug("startActivation activationState：" + JsonUtils.toJson(activationState)
                + " code：" + times);

        runIfConnected(() -> startActivation(activationState, times));
    }

    public void findDevice() {
        Logger.debug("startFindDevice");
        runIfConnected(this::startFindDevice);
    }

    public void upgradeFirmware(CRPOtaMcu otaMcu, CRPOtaListener listener) {
        runIfConnected(() -> startOta(otaMcu, listener));
    }

    public void cancelFindDevice() {
        Logger.debug("stopFindDevice");
        runIfConnected(this::stopFindDevice);
    }

    public void checkActivationState() {
        Logger.debug("queryActivationState");
        runIfConnected(this::queryActivationState);
    }

    public void checkFirmwareVersion(String version, CRPFirmwareCheckType checkType, boolean showHints) {
        // This is guarded only by the null check, not by runIfConnected, so it runs whenever a
        // connection object is held, whatever the account manager's flag says. A new result
        // callback carrying showHints is created on each call.
        if (connection != null) {
            Logger.debug("checkFirmwareVersion version: " + version + " CRPFirmwareCheckType: " + JsonUtils.toJson(checkType));
            connection.checkFirmwareVersion(new NewFirmwareVersionCallback(showHints), version, checkType);
        }
    }

    /**
     * Returns true when the query was issued, which is just the connected flag; the reminder
     * settings themselves are not returned here.
     */
    public boolean requestActivityReminder() {
        return runIfConnected(this::queryActivityReminder);
    }

    public void removeAlarm(byte id) {
        runIfConnected(() -> deleteAlarm(id));
    }

    public void queryAllAlarms() {
        Logger.debug("queryAllAlarm");
        runIfConnected(this::queryAllAlarm);
    }

    public void setShutter(boolean on) {
        Logger.debug("enableShutter：" + on);
        runIfConnected(() -> this.enableShutter(on));
    }

    public void refreshBattery() {
        runIfConnected(this::queryBattery);
    }

    public void setSos(boolean on) {
        runIfConnected(() -> this.enableSos(on));
    }

    public void refreshFirmwareVersion() {
        runIfConnected(this::queryFirmwareVersion);
    }

    public CRPBleConnection getConnection() {
        return connection;
    }

    public void queryBootLoaderState(CRPBootLoaderCallback callback) {
        // There is no guard here: the connection is called directly, so one must have been set, or
        // this throws NullPointerException.
        connection.queryBootLoaderState(callback);
    }

    public void refreshAutoLock() {
        runIfConnected(this::queryAutoLock);
    }

    public void refreshAll() {
        // Returns early when no connection is held. After that point each step checks the
        // connected flag on its own, so a drop partway through skips only the remaining steps.
        // User info and both goal sets are pushed first, and the device settings are queried
        // afterwards.
        if (connection == null) {
            return;
        }
        refreshHeartRateAlert();
        setUserInfo();
        pushTrainingDayGoals();
        pushDailyGoals();

        refreshRemoteControlDetails();
        refreshSupportMessageList();
        refreshSosState();
        refreshRfPower();
        refreshShutterState();
        refreshVibrationLevel();

        refreshAutoLock();
        refreshBrightness();
        refreshSupportDisplayFeature();
        refreshDisplayFeature();
    }

    public void refreshBrightness() {
        runIfConnected(this::queryBrightness);
    }

    public void refreshDisplayFeature() {
        runIfConnected(this::queryDisplayFeature);
    }

    public void refreshFirmwareHash(CRPFirmwareHashCallback callback) {
        runIfConnected(() -> queryFirmwareHash(callback));
    }

    public boolean refreshHeartRateAlert() {
        return runIfConnected(this::queryHeartRateAlert);
    }

    public void refreshRfPower() {
        runIfConnected(this::queryRfPower);
    }

    public void refreshReadBookMode() {
        runIfConnected(this::queryReadBookMode);
    }

    public void refreshRemoteControlDetails() {
        Logger.debug("queryRemoteControlDetails");
        runIfConnected(this::queryRemoteControlDetails);
    }

    public void refreshShutterState() {
        runIfConnected(this::queryShutterState);
    }

    public void refreshSosState() {
        runIfConnected(this::querySosState);
    }

    public void refreshSupportDisplayFeature() {
        runIfConnected(this::querySupportDisplayFeature);
    }

    public void refreshSupportMessageList() {
        runIfConnected(this::querySupportMessageList);
    }

    public void refreshVibrationLevel() {
        runIfConnected(this::queryVibrationLevel);
    }

    public void unbond() {
        runIfConnected(this::removeBond);
    }

    /**
     * True only means the reset was issued while connected, not that the device carried it out.
     */
    public boolean resetDevice() {
        return runIfConnected(this::reset);
    }

    public boolean setActivityReminder(CRPActivityReminderInfo info) {
        return runIfConnected(() -> sendActivityReminder(info));
    }

    /**
     * The log line runs before the connection check, so it appears even when the alarm is not
     * sent, and the result is true only when the send was issued.
     */
    public boolean sendAlarm2(CRPAlarmInfo alarmInfo) {
        Logger.debug("sendAlarm CRPAlarmInfo: " + JsonUtils.toJson(alarmInfo));
        return runIfConnected(new Action() {
            @Override
            public void call() {
                connection.sendAlarm(alarmInfo);
            }
        });
    }

    public void syncAllTime() {
        runIfConnected(this::syncTime);
    }

    public void setDailyGoals(CRPDailyGoalsInfo info) {
        runIfConnected(() -> sendDailyGoals(info));
    }

    public void setDisplayAutoLock(byte second) {
        Logger.debug("sendDisplayAutoLock：" + second);
        runIfConnected(() -> sendAutoLock(second));
    }

    public void setDisplayBrightness(byte level) {
        Logger.debug("sendDisplayBrightness brightness: " + level);
        runIfConnected(() -> sendBrightness(level));
    }

    public void setDisplayFeature(List displayList) {
        Logger.debug("sendDisplayFeature displayList: " + displayList);
        runIfConnected(() -> sendDisplayFeature(displayList));
    }

    public void setGoalsComplete(CRPGoalsType goalsType) {
        runIfConnected(new Action() {
            @Override
            public void call() {
                // The codes are STEPS 0, CALORIES 1, TIME 2 and DISTANCE 3; PACE and any other
                // type keep -1, while setTrainingGoalsComplete maps PACE to -2.
                byte type = -1;
                switch (goalsType) {
                    case STEPS:
                        type = 0;
                        break;
                    case CALORIES:
                        type = 1;
                        break;
                    case TIME:
                        type = 2;
                        break;
                    case DISTANCE:
                        type = 3;
                        break;
                }
                connection.sendGoalsComplete(type);
            }
        });
    }

    /**
     * The arguments are passed to the helper in its enable-then-rate order.
     */
    public boolean setHeartRateAlert(byte maxRate, boolean enable) {
        return runIfConnected(() -> sendHeartRateAlert(enable, maxRate));
    }

    public void setMessage(byte id) {
        runIfConnected(() -> sendMessage(id));
    }

    public void setRfPower(CRPRFPower rfPower) {
        Logger.debug("sendRFPower power: " + rfPower);
        runIfConnected(() -> sendRfPower(rfPower));
        // This runs outside the guard, so the commander is restarted even when the power change
        // was not sent.
        BandCommander.getInstance().restart();
    }

    public void setReadBookMode(CRPReadBookMode readBookMode) {
        runIfConnected(() -> sendReadBookMode(readBookMode));
    }

    /**
     * Private, so instances come only from getInstance.
     */
    private BleCommandSender() {

    }

    public static BleCommandSender getInstance() {
        return Holder.getInstance();
    }

    /**
     * The nested holder class is initialized, and the single instance created, on the first
     * getInstance call, and the JVM's class initialization makes that creation thread-safe.
     */
    private abstract static class Holder {
        private static final BleCommandSender instance = new BleCommandSender();

        static BleCommandSender getInstance() {
            return instance;
        }
    }
}
