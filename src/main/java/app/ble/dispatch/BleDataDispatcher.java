/*
 * Reassembles notifications from a Bluetooth LE device and routes each decoded message to a
 * registered listener or a singleton. dispatchCharacteristic is the entry point: four
 * characteristics, picked by a UUID fragment, are handled at once, and every other value is
 * treated as a chunk of a framed packet that isPacketEnded collects into packetBuffer. Once a
 * packet is complete, dispatchPacket splits off its type and feature bytes. A type handler then
 * switches on the feature to pick a parse method, which decodes through the parser classes. State
 * kept between calls is the reassembly fields, the sleepStateReceived flag and recordingStrategy,
 * which becomes stream-only once the device reports no storage.
 */
package app.ble.dispatch;

import android.bluetooth.BluetoothGattCharacteristic;

import app.ble.command.CommandFactory;
import app.ble.command.TimeConverter;
import app.battery.BatteryManager;
import state.OtaStateManager;

import com.caltenex.ble.conn.bean.CRPActionDetailsInfo;
import com.caltenex.ble.conn.bean.CRPActivityReminderInfo;
import com.caltenex.ble.conn.bean.CRPDailyTrainingInfo;
import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryTempInfo;
import com.caltenex.ble.conn.bean.CRPPhysicalStrengthInfo;
import com.caltenex.ble.conn.bean.CRPRecordingConfigInfo;
import com.caltenex.ble.conn.bean.CRPRecordingStateInfo;
import com.caltenex.ble.conn.bean.CRPRecordingStorageInfo;
import com.caltenex.ble.conn.bean.CRPSettingInfo;
import com.caltenex.ble.conn.bean.CRPStepsDetailsInfo;
import com.caltenex.ble.conn.bean.CRPStepsInfo;
import com.caltenex.ble.conn.bean.CRPSupportTestInfo;
import com.caltenex.ble.conn.bean.CRPTestResultInfo;
import com.caltenex.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPTimingHrvInfo;
import com.caltenex.ble.conn.bean.CRPTimingStressInfo;
import com.caltenex.ble.conn.bean.CRPTrainingInfo;
import com.caltenex.ble.conn.bean.CRPVoltageInfo;
import com.caltenex.ble.conn.callback.CRPActivationStateCallback;
import com.caltenex.ble.conn.callback.CRPAlarmCallback;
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
import com.caltenex.ble.conn.callback.CRPPINCodeCallback;
import com.caltenex.ble.conn.callback.CRPRFPowerCallback;
import com.caltenex.ble.conn.callback.CRPReadBookModeCallback;
import com.caltenex.ble.conn.callback.CRPRestartCountCallback;
import com.caltenex.ble.conn.callback.CRPSendCmdCountCallback;
import com.caltenex.ble.conn.callback.CRPSettingCallback;
import com.caltenex.ble.conn.callback.CRPSosStateCallback;
import com.caltenex.ble.conn.callback.CRPVibrationLevelCallback;
import com.caltenex.ble.conn.listener.CRPActionDetailsListener;
import com.caltenex.ble.conn.listener.CRPActivityReminderListener;
import com.caltenex.ble.conn.listener.CRPBloodOxygenChangeListener;
import com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener;
import com.caltenex.ble.conn.listener.CRPDeviceInfoListener;
import com.caltenex.ble.conn.listener.CRPDeviceVoltageListener;
import com.caltenex.ble.conn.listener.CRPDisplayListener;
import com.caltenex.ble.conn.listener.CRPGoalsListener;
import com.caltenex.ble.conn.listener.CRPGomoreListener;
import com.caltenex.ble.conn.listener.CRPHeartRateChangeListener;
import com.caltenex.ble.conn.listener.CRPHrvChangeListener;
import com.caltenex.ble.conn.listener.CRPPhysicalStrengthListener;
import com.caltenex.ble.conn.listener.CRPRecordingListener;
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
import com.caltenex.ble.conn.proxy.BaseBleProxy;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.type.CRPActivationState;
import com.caltenex.ble.conn.type.CRPBloodOxygenType;
import com.caltenex.ble.conn.type.CRPDisplayFeature;
import com.caltenex.ble.conn.type.CRPGoalsType;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.conn.type.CRPRFPower;
import com.caltenex.ble.conn.type.CRPReadBookMode;
import com.caltenex.ble.conn.type.CRPRemoteControlType;
import com.caltenex.ble.conn.type.CRPTempType;
import com.caltenex.ble.conn.type.CRPTrainingState;
import com.caltenex.ble.conn.type.CRPVibrationLevel;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;
import com.caltenex.recording.RecordingTransfer;

import app.ble.parse.ActionDetailsParser;
import app.ble.parse.ActivityReminderParser;
import app.ble.parse.AlarmParser;
import app.ble.parse.BloodOxygenParser;
import app.ble.parse.DailyGoalsParser;
import app.ble.parse.HeartRateParser;
import app.ble.parse.HrvParser;
import app.ble.parse.IntPairParser;
import app.ble.parse.PhysicalStrengthParser;
import app.ble.parse.RecordingParser;
import app.ble.parse.SettingsParser;
import app.ble.parse.SleepParser;
import app.ble.parse.StepsParser;
import app.ble.parse.StressParser;
import app.ble.parse.TempParser;
import app.ble.parse.TestResultParser;
import app.ble.parse.TrainingParser;
import app.ble.parse.VoltageParser;

import recording.PassThroughStream;
import recording.RecordingStreamCallback;
import recording.StreamOnlyRecorder;

import ota.OtaTask;
import ota.PackageLengthManager;
import ota.TransOffset;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only dispatchCharacteristic is synchronized, so the reassembly fields and every handler it
 * reaches run for one notification at a time. The setters and getRecordingStrategy take no lock.
 */
public class BleDataDispatcher extends BaseBleProxy {

    /**
     * Reassembly state used by isPacketEnded. packetEnded is true while no packet is open.
     * packetLength is the full length read from the header, header bytes included, and
     * receivedLength counts the bytes copied so far. packetBuffer holds the packet being built or
     * the last one completed. Several handlers read packetBuffer directly to pass the raw packet
     * on, so it must still hold the current packet while dispatchPacket runs.
     */
    private boolean packetEnded = true;
    private int packetLength = 0;
    private int receivedLength = 0;
    private byte[] packetBuffer = null;

    /**
     * These parsers are kept as fields, unlike the ones called statically, so the same object
     * handles every packet of its kind for as long as this dispatcher lives. Methods such as
     * onDataReceived and receivePacket are called on them once per packet.
     */
    private final HeartRateParser heartRateParser = new HeartRateParser();
    private final HrvParser hrvParser = new HrvParser();
    private final BloodOxygenParser bloodOxygenParser = new BloodOxygenParser();
    private final ActionDetailsParser actionDetailsParser = new ActionDetailsParser();
    private final TempParser tempParser = new TempParser();
    private final StressParser stressParser = new StressParser();

    /**
     * Decides what happens to streamed recording data. It starts as a PassThroughStream and is
     * replaced only by parseStorageExistResponse, with a StreamOnlyRecorder, once the device
     * reports it has no storage. Several recording and heartbeat handlers act only while it is a
     * StreamOnlyRecorder.
     */
    private RecordingStreamCallback recordingStrategy = new PassThroughStream();
    /**
     * Set once a two-byte sleep-state payload arrives; after that, parseSleepState no longer
     * derives a state from one-byte payloads. Nothing in this class clears it.
     */
    private boolean sleepStateReceived = false;

    /**
     * Receivers for decoded events, each filled only by its setter. A null field means the
     * matching events are dropped: the parse methods check the field before calling it, and
     * several skip parsing altogether when it is null.
     */
    private CRPActivationStateCallback activationStateCallback;
    private CRPActionDetailsListener actionDetailsListener;
    private CRPActivityReminderListener activityReminderListener;
    private CRPAlarmCallback alarmCallback;
    private CRPBloodOxygenChangeListener bloodOxygenChangeListener;
    private CRPBloodPressureChangeListener bloodPressureListener;
    private CRPCalibrationCallback calibrationCallback;
    private CRPCalibrationStateCallback calibrationStateCallback;
    private CRPDeviceInfoListener deviceInfoListener;
    private CRPDeviceSNCallback deviceSNCallback;
    private CRPDeviceVoltageListener deviceVoltageListener;
    private CRPDisplayListener displayListener;
    private CRPFirmwareHashCallback firmwareHashCallback;
    private CRPFirmwareVersionCallback firmwareVersionCallback;
    private CRPGoalsListener goalsListener;
    private CRPGomoreListener gomoreListener;
    private CRPGomoreLogCallback gomoreLogCallback;
    private CRPGomoreVersionCallback gomoreVersionCallback;
    private CRPHardwareCheckCallback hardwareCheckCallback;
    private CRPHeartRateAlertCallback heartRateAlertCallback;
    private CRPHeartRateChangeListener heartRateChangeListener;
    private CRPHrvChangeListener hrvChangeListener;
    private CRPLightSwitchCallback lightSwitchCallback;
    private CRPMeasureStateCallback measureStateCallback;
    private CRPMessageCallback messageCallback;
    private CRPPINCodeCallback pinCodeCallback;
    private CRPPhysicalStrengthListener physicalStrengthListener;
    private CRPReadBookModeCallback readBookModeCallback;
    private CRPRecordingListener recordingListener;
    private CRPRestartCountCallback restartCountCallback;
    private CRPRFPowerCallback rfPowerCallback;
    private CRPSendCmdCountCallback sendCmdCountCallback;
    private CRPSettingCallback settingCallback;
    private CRPSleepChangeListener sleepChangeListener;
    private CRPSleepStateListener sleepStateListener;
    private CRPSosStateCallback sosStateCallback;
    private CRPStepsChangeListener stepsChangeListener;
    private CRPStressChangeListener stressChangeListener;
    private CRPTempChangeListener tempChangeListener;
    private CRPTestListener testListener;
    private CRPThresholdChangeListener thresholdChangeListener;
    private CRPTrainingChangeListener trainingChangeListener;
    private CRPUserIdBoundListener userIdBoundListener;
    private CRPVibrationLevelCallback vibrationLevelCallback;
    private CRPWearStateChangeListener wearStateChangeListener;
    private CRPRemoteControlDetailsListener remoteControlDetailsListener;
    private CRPShutterListener shutterListener;

    public BleDataDispatcher() {
    }

    /**
     * Like every setter here, this replaces any earlier listener rather than adding to it, and
     * passing null stops delivery of the matching events.
     */
    public void setThresholdChangeListener(CRPThresholdChangeListener listener) {
        thresholdChangeListener = listener;
    }

    public void setTrainingChangeListener(CRPTrainingChangeListener listener) {
        trainingChangeListener = listener;
    }

    public void setUserIdBoundListener(CRPUserIdBoundListener listener) {
        userIdBoundListener = listener;
    }

    public void setWearStateChangeListener(CRPWearStateChangeListener listener) {
        wearStateChangeListener = listener;
    }

    /**
     * Returns whichever strategy is current, so a caller that holds on to the result keeps the old
     * PassThroughStream after parseStorageExistResponse swaps in a StreamOnlyRecorder.
     */
    public RecordingStreamCallback getRecordingStrategy() {
        return recordingStrategy;
    }

    public void setActivationStateCallback(CRPActivationStateCallback callback) {
        activationStateCallback = callback;
    }

    public void setAlarmCallback(CRPAlarmCallback callback) {
        alarmCallback = callback;
    }

    public void setCalibrationCallback(CRPCalibrationCallback callback) {
        calibrationCallback = callback;
    }

    public void setCalibrationStateCallback(CRPCalibrationStateCallback callback) {
        calibrationStateCallback = callback;
    }

    public void setDeviceSNCallback(CRPDeviceSNCallback listener) {
        deviceSNCallback = listener;
    }

    public void setFirmwareHashCallback(CRPFirmwareHashCallback callback) {
        firmwareHashCallback = callback;
    }

    public void setFirmwareVersionCallback(CRPFirmwareVersionCallback callback) {
        firmwareVersionCallback = callback;
    }

    public void setGomoreLogCallback(CRPGomoreLogCallback listener) {
        gomoreLogCallback = listener;
    }

    public void setGomoreVersionCallback(CRPGomoreVersionCallback listener) {
        gomoreVersionCallback = listener;
    }

    public void setHardwareCheckCallback(CRPHardwareCheckCallback callback) {
        hardwareCheckCallback = callback;
    }

    public void setHeartRateAlertCallback(CRPHeartRateAlertCallback callback) {
        heartRateAlertCallback = callback;
    }

    public void setLightSwitchCallback(CRPLightSwitchCallback listener) {
        lightSwitchCallback = listener;
    }

    public void setMeasureStateCallback(CRPMeasureStateCallback callback) {
        measureStateCallback = callback;
    }

    public void setMessageCallback(CRPMessageCallback callback) {
        messageCallback = callback;
    }

    public void setPINCodeCallback(CRPPINCodeCallback listener) {
        pinCodeCallback = listener;
    }

    public void setRFPowerCallback(CRPRFPowerCallback callback) {
        rfPowerCallback = callback;
    }

    /**
     * Entry point for every notified characteristic value. Values from four characteristics go
     * straight to their handlers in one piece. All others are fed chunk by chunk into packet
     * reassembly, and a packet is decoded only on the call that completes it.
     */
    public synchronized void dispatchCharacteristic(BluetoothGattCharacteristic characteristic) {
        // A characteristic with no value yet is ignored, so it neither starts nor extends a
        // packet.
        byte[] data = characteristic.getValue();
        if (data == null) {
            return;
        }

        // Matching is a lower-cased substring test and the first branch that matches wins, so the
        // order of the checks decides where a UUID containing more than one fragment goes.
        String uuid = characteristic.getUuid().toString().toLowerCase();

        if (uuid.contains("fdd1")) {
            parseCurrentSteps(data);
        } else if (uuid.contains("2a37")) {
            parseRealtimeHeartRate(data);
        } else if (uuid.contains("2a19")) {
            // Only the first byte is read as the battery level; any further bytes are ignored.
            int battery = ByteUtils.byte2int(data[0]);
            BatteryManager.getInstance().notifyBattery(battery);
        } else if (uuid.contains("fdd6")) {
            // Recording file data bypasses packet framing entirely and is handed raw to the
            // RecordingTransfer singleton.
            RecordingTransfer.getInstance().onDataReceived(data);
        } else if (isPacketEnded(data)) {
            dispatchPacket();
        }

    }

    public void setReadBookModeCallback(CRPReadBookModeCallback callback) {
        readBookModeCallback = callback;
    }

    public void setRestartCountCallback(CRPRestartCountCallback listener) {
        restartCountCallback = listener;
    }

    public void setSendCmdCountCallback(CRPSendCmdCountCallback listener) {
        sendCmdCountCallback = listener;
    }

    public void setSettingCallback(CRPSettingCallback callback) {
        settingCallback = callback;
    }

    public void setSosStateCallback(CRPSosStateCallback callback) {
        sosStateCallback = callback;
    }

    public void setVibrationLevelCallback(CRPVibrationLevelCallback callback) {
        vibrationLevelCallback = callback;
    }

    public void setActionDetailsListener(CRPActionDetailsListener listener) {
        actionDetailsListener = listener;
    }

    public void setActivityReminderListener(CRPActivityReminderListener listener) {
        activityReminderListener = listener;
    }

    public void setBloodOxygenChangeListener(CRPBloodOxygenChangeListener listener) {
        bloodOxygenChangeListener = listener;
    }

    public void setBloodPressureChangeListener(CRPBloodPressureChangeListener listener) {
        bloodPressureListener = listener;
    }

    public void setDeviceInfoListener(CRPDeviceInfoListener listener) {
        deviceInfoListener = listener;
    }

    public void setDeviceVoltageListener(CRPDeviceVoltageListener listener) {
        deviceVoltageListener = listener;
    }

    public void setDisplayListener(CRPDisplayListener listener) {
        displayListener = listener;
    }

    public void setGoalsListener(CRPGoalsListener listener) {
        goalsListener = listener;
    }

    public void setGomoreListener(CRPGomoreListener listener) {
        gomoreListener = listener;
    }

    public void setHeartRateChangeListener(CRPHeartRateChangeListener listener) {
        heartRateChangeListener = listener;
    }

    public void setHrvChangeListener(CRPHrvChangeListener listener) {
        hrvChangeListener = listener;
    }

    public void setPhysicalStrengthListener(CRPPhysicalStrengthListener listener) {
        physicalStrengthListener = listener;
    }

    public void setRecordingListener(CRPRecordingListener listener) {
        recordingListener = listener;
    }

    public void setRemoteControlDetailsListener(CRPRemoteControlDetailsListener listener) {
        remoteControlDetailsListener = listener;
    }

    public void setShutterListener(CRPShutterListener listener) {
        shutterListener = listener;
    }

    public void setSleepChangeListener(CRPSleepChangeListener listener) {
        sleepChangeListener = listener;
    }

    public void setSleepStateListener(CRPSleepStateListener listener) {
        sleepStateListener = listener;
    }

    public void setStressChangeListener(CRPStressChangeListener listener) {
        stressChangeListener = listener;
    }

    public void setTempChangeListener(CRPTempChangeListener listener) {
        tempChangeListener = listener;
    }

    public void setTestListener(CRPTestListener listener) {
        testListener = listener;
    }

    public void setStepsChangeListener(CRPStepsChangeListener listener) {
        stepsChangeListener = listener;
    }

    /**
     * The parser runs before the listener check, so the reminder is decoded even without a
     * listener; a null result is not forwarded.
     */
    private void parseActivityReminder(byte[] response) {
        CRPActivityReminderInfo activityReminder = ActivityReminderParser.parseActivityReminder(response);
        if (activityReminderListener != null && activityReminder != null) {
            activityReminderListener.onActivityReminderDetails(activityReminder);
        }
    }

    /**
     * The alarm list arrives under the realtime-stats type, feature 1. An empty payload or a
     * missing callback skips parsing; otherwise the untyped list from AlarmParser goes to the
     * callback as it is.
     */
    private void parseAlarmList(byte[] response) {
        if (ByteUtils.isEmpty(response) || alarmCallback == null) {
            return;
        }

        List alarms = AlarmParser.parseAlarms(response);
        alarmCallback.onAlarmList(alarms);
    }

    /**
     * Receives the raw characteristic value, not a framed packet payload, and passes it unchecked
     * to StepsParser.parseStepsWithTime. The listener gets whatever that returns, with no null
     * check.
     */
    private void parseCurrentSteps(byte[] response) {
        if (stepsChangeListener == null) {
            return;
        }
        CRPStepsInfo crpStepsInfo = StepsParser.parseStepsWithTime(response);
        stepsChangeListener.onCurrentSteps(crpStepsInfo);
    }

    /**
     * Splits a complete packet into its header fields and payload, then routes it by type. Layout
     * as read here: bytes 0 to 3 are the marker and length handled by isPacketEnded, byte 4 is the
     * type, byte 5 the feature, and everything from byte 6 on is the payload.
     */
    private void dispatchPacket() {
        // A buffer shorter than six bytes has no type or feature byte (for example, after a header
        // announcing a length of 3) and is dropped. Null means no packet has been started yet.
        if (packetBuffer == null || packetBuffer.length < 6) {
            return;
        }

        // Copies the payload without the six header bytes: a 20-byte packet gives a 14-byte
        // payload holding bytes 6 to 19. A six-byte packet gives an empty payload, which handlers
        // still receive and many treat as nothing to report.
        byte[] data = new byte[packetBuffer.length - 6];
        System.arraycopy(packetBuffer, 6, data, 0, data.length);

        byte type = packetBuffer[4];
        byte feature = packetBuffer[5];

        BleLog.i("type: " + type + ", feature: " + feature);

        // Type values not listed, such as 8, fall to default and the packet is dropped.
        switch (type) {
            case 1:
                parseDeviceStatus(feature, data);
                break;
            case 2:
                parseHistoryData(feature, data);
                break;
            case 3:
                parseSyncCommand(feature, data);
                break;
            case 4:
                parseDeviceEvent(feature, data);
                break;
            case 5:
                parseDeviceData(feature, data);
                break;
            case 6:
                parseMeasureResult(feature, data);
                break;
            case 7:
                parseSleepStatus(feature, data);
                break;
            case 9:
                parseRealtimeStats(feature, data);
                break;
            case 10:
                parseRecordingData(feature, data);
                break;
            default:
                break;
        }
    }

    /**
     * Type 1 carries live readings and state pushed by the device. Each case forwards to one
     * listener and does nothing when that listener is unset.
     */
    private void parseDeviceStatus(byte feature, byte[] data) {
        switch (feature) {
            case 9:
                if (heartRateChangeListener != null) {
                    heartRateChangeListener.onHeartRate(heartRateParser.parseHeartRate(data));
                }
                break;
            case 10:
                if (hrvChangeListener != null) {
                    // HRV and stress are each read from the first payload byte alone.
                    hrvChangeListener.onHrv(ByteUtils.byte2int(data[0]));
                }
                break;
            case 11:
                if (bloodOxygenChangeListener != null) {
                    bloodOxygenChangeListener.onBloodOxygen(BloodOxygenParser.parseFirstByte(data));
                }
                break;
            case 12:
                parseCurrentTrainingState(data);
                break;
            case 14:
                if (stressChangeListener != null) {
                    stressChangeListener.onStressChange(ByteUtils.byte2int(data[0]));
                }
                break;
            case 25:
                // Needs two payload bytes: the first is passed as the high pressure and the second
                // as the low.
                if (bloodPressureListener != null && 2 <= data.length) {
                    int highPressure = ByteUtils.byte2int(data[0]);
                    int lowPressure = ByteUtils.byte2int(data[1]);
                    bloodPressureListener.onBloodPressureChange(highPressure, lowPressure);
                }
                break;
            case 32:
                if (tempChangeListener != null && 2 <= data.length) {
                    // Note the argument order: the second payload byte is passed first and the
                    // first byte second.
                    float temp = tempParser.parseTemperature(data[1], data[0]);
                    tempChangeListener.onMeasureComplete(temp);
                }
                break;
            case 40:
                parseAuthState(data);
                break;
            case 41:
                parsePinCode(data);
                break;
            default:
                break;
        }
    }

    /**
     * In type 4, features 0, 1, 3 and 4 feed the firmware-update singletons OtaStateManager,
     * OtaTask and PackageLengthManager, while feature 5 reports a device-info send state.
     */
    private void parseDeviceEvent(byte feature, byte[] data) {
        switch (feature) {
            case 0:
                parseStatusPair(data);
                break;
            case 1:
                postResponseEvent(data);
                break;
            case 3:
                parsePackageLength(data);
                break;
            case 4:
                parseStatusUpdate(data);
                break;
            case 5:
                parseDeviceInfoSendState(data);
                break;
            default:
                break;
        }
    }

    /**
     * Type 5 carries settings, device info and its send result, activation state, alert support
     * and the serial number.
     */
    private void parseDeviceData(byte feature, byte[] data) {
        switch (feature) {
            case 0:
                parseSetting(data);
                break;
            case 2:
                parseDeviceInfo(data);
                break;
            case 3:
                parseDeviceInfoSendResult(data);
                break;
            case 7:
                parseActivationState(data);
                break;
            case 11:
                parseSupportAlertDeviceInfo(data);
                break;
            case 13:
                parseDeviceSN(data);
                break;
            default:
                break;
        }
    }

    /**
     * Type 2 carries stored settings, intervals and history records. Features 26 and 40 share
     * parseRemoteControl, which uses the feature to tell them apart. Feature 48 reaches the same
     * parseSleepState as sleep-status feature 10.
     */
    private void parseHistoryData(byte feature, byte[] data) {
        switch (feature) {
            case 2:
                parseDailyGoals(data);
                break;
            case 3:
                parseTrainingDayGoals(data);
                break;
            case 4:
                parseActivityReminder(data);
                break;
            case 5:
                parseHeartRateAlert(data);
                break;
            case 6:
                parseHeartRateInterval(data);
                break;
            case 7:
                parseHrvInterval(data);
                break;
            case 8:
                parseBloodOxygenInterval(data);
                break;
            case 9:
                parseHistoryHeartRate(data);
                break;
            case 10:
                parseHistoryHrv(data);
                break;
            case 11:
                parseHistoryBloodOxygen(data);
                break;
            case 12:
                parseSupportTrainingList(data);
                break;
            case 13:
                parseHistorySteps(data);
                break;
            case 14:
                parseHistorySleep(data);
                break;
            case 15:
                parseTimingHeartRate(data);
                break;
            case 16:
                parseTimingHrv2(data);
                break;
            case 17:
                parseTimingBloodOxygen(data);
                break;
            case 18:
                parseStepsDetails(data);
                break;
            case 19:
                parseActionDetails(data);
                break;
            case 20:
                parseTrainingChange(data);
                break;
            case 21:
                parseTempTimingState(data);
                break;
            case 22:
                parseHistoryTemp(data);
                break;
            case 23:
                parseTrainingState(data);
                break;
            case 24:
                parseMeasuring(data);
                break;
            case 25:
                parseHistoryStress(data);
                break;
            case 26:
            case 40:
                parseRemoteControl(feature, data);
                break;
            case 27:
                parseVoltage(data);
                break;
            case 29:
                parseSupportMessages(data);
                break;
            case 32:
                parseSosState(data);
                break;
            case 34:
                parseReadBookMode(data);
                break;
            case 37:
                parseBloodOxygenType(data);
                break;
            case 38:
                parseShutterState(data);
                break;
            case 39:
                parseRfPower(data);
                break;
            case 41:
                parseAutoLock(data);
                break;
            case 42:
                parseBrightness(data);
                break;
            case 43:
                parseSupportDisplayFeatures(data);
                break;
            case 44:
                parseDisplayFeatures(data);
                break;
            case 45:
                parseStressInterval(data);
                break;
            case 47:
                parseTimingStress2(data);
                break;
            case 48:
                parseSleepState(data);
                break;
            default:
                break;
        }
    }

    /**
     * In type 3, features 10 and 23 are plain signals: their payload is ignored and only the
     * listener call matters.
     */
    private void parseSyncCommand(byte feature, byte[] data) {
        switch (feature) {
            case 3:
                parseFirmwareVersion(data);
                break;
            case 4:
                parseFirmwareHash(data);
                break;
            case 6:
                parseBatteryStatus(data);
                break;
            case 7:
                parseWearState(data);
                break;
            case 9:
                parseGoalsAchieved(data);
                break;
            case 10:
                dispatchActivityReminder();
                break;
            case 12:
                parseGoalsReached(data);
                break;
            case 13:
                parseRestartCount(data);
                break;
            case 23:
                dispatchShutter();
                break;
            case 27:
                parseSendCmdCount(data);
                break;
            case 31:
                parseLightSwitch(data);
                break;
            default:
                break;
        }
    }

    /**
     * Type 6 carries threshold tests, hardware checks, test results and calibration. Cases leave
     * by break or return alike, since nothing follows the switch.
     */
    private void parseMeasureResult(byte feature, byte[] data) {
        switch (feature) {
            case 2:
                if (thresholdChangeListener == null) {
                    return;
                }
                // The first payload byte picks the threshold event. 5 and 6 are completion
                // signals, and values other than 5 to 8 are ignored.
                byte subType = data[0];
                switch (subType) {
                    case 5:
                        thresholdChangeListener.onAirTestComplete();
                        break;
                    case 6:
                        thresholdChangeListener.onWearTestComplete();
                        break;
                    case 7:
                    case 8:
                        // Subtypes 7 and 8 share one handler. IntPairParser gets the whole
                        // payload, subtype byte included, and a null pair is not forwarded.
                        int parseIntPair[] = IntPairParser.parseIntPair(data);
                        if (parseIntPair != null) {
                            thresholdChangeListener.onThreshold(parseIntPair[0], parseIntPair[1]);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                if (hardwareCheckCallback == null || ByteUtils.isEmpty(data)) return;
                // Each payload byte becomes one entry keyed by its index. The test is signed: 0x01
                // gives true, while 0x00 and any byte from 0x80 to 0xFF give false. For example,
                // payload 01 00 FF maps to {0=true, 1=false, 2=false}.
                Map<Integer, Boolean> supportMap = new HashMap<>();
                for (int i = 0; i < data.length; i++) {
                    supportMap.put(i, data[i] > 0);
                }
                hardwareCheckCallback.onSupportHardwareCheck(supportMap);
                break;
            case 6:
                if (hardwareCheckCallback == null || ByteUtils.isEmpty(data)) return;
                // Same index-to-flag mapping as the support map above, delivered as the check
                // result instead.
                Map<Integer, Boolean> resultMap = new HashMap<>();
                for (int i = 0; i < data.length; i++) {
                    resultMap.put(i, data[i] > 0);
                }
                hardwareCheckCallback.onHardwareCheckResult(resultMap);
                break;
            case 8:
                if (ByteUtils.isEmpty(data) || testListener == null) return;
                // The listener receives packetBuffer, the whole packet with its six header bytes,
                // not the stripped payload.
                testListener.onNotWearData(packetBuffer);
                break;
            case 11:
                if (ByteUtils.isEmpty(data) || testListener == null) {
                    return;
                }
                byte resultType = data[0];
                // Result type 1 is the supported-test list, 2, 3 and 4 are test results, and
                // anything else is ignored. Both parsers get the payload and the full packet.
                if (resultType == 1) {
                    // Support test list
                    CRPSupportTestInfo supportTest = TestResultParser.parseSupportTest(data, packetBuffer);
                    testListener.onSupportTestList(supportTest);
                    return;
                } else if (resultType == 2 || resultType == 3 || resultType == 4) {
                    CRPTestResultInfo testResult = TestResultParser.parseTestResult(data, packetBuffer);
                    if (testResult != null) {
                        testListener.onTestResult(testResult);
                    }
                    return;
                } else {
                    return;
                }
            case 12:
                if (calibrationCallback == null || ByteUtils.isEmpty(data)) return;
                // Calibration counts as successful if any payload byte differs from 0xFF: FF FF 03
                // gives true and FF FF FF gives false.
                boolean success = false;
                for (int i = 0; i < data.length; i++) {
                    if (data[i] != (byte) 0xff) {
                        success = true;
                    }
                }
                calibrationCallback.onSARCalibrationSuccess(success);
                break;
            case 13:
                // Only an eight-byte payload is evaluated. The state is true at the first byte
                // that is not 255, and false only when all eight are 255.
                if (calibrationStateCallback == null || data.length != 8) return;
                for (int i = 0; i < data.length; i++) {
                    if (ByteUtils.byte2int(data[i]) != 255) {
                        calibrationStateCallback.onSARCalibrationState(true);
                        return;
                    }
                }
                calibrationStateCallback.onSARCalibrationState(false);
                break;
            case 14:
                if (ByteUtils.isEmpty(data)) return;
                boolean v4Success = false;
                // Byte 0 is the belt state, so the scan starts at index 1; a one-byte payload
                // leaves v4Success false.
                for (int i = 1; i < data.length; i++) {
                    if (data[i] != (byte) 0xff) {
                        v4Success = true;
                        break;
                    }
                }
                // Belt state 0 reports through calibrationCallback and 1 through
                // calibrationStateCallback, each checked for null separately; other states are
                // ignored.
                byte beltState = data[0];
                if (beltState == 0) {
                    if (calibrationCallback != null) {
                        calibrationCallback.onLightLeakageCalibrationSuccess(v4Success);
                    }
                } else if (beltState == 1) {
                    if (calibrationStateCallback != null) {
                        calibrationStateCallback.onLightLeakageCalibrationState(v4Success);
                    }
                }
                break;
            default:
                break;

        }

    }

    /**
     * Type 9 carries the vibration level, the alarm list and a heartbeat request tied to recording
     * streams.
     */
    private void parseRealtimeStats(byte feature, byte[] data) {

        switch (feature) {
            case 0:
                parseVibrationLevel(data);
                break;
            case 1:
                parseAlarmList(data);
                break;
            case 3:
                // The heartbeat is answered only in stream-only mode; with the default
                // PassThroughStream the request is ignored.
                RecordingStreamCallback strategy = recordingStrategy;
                if (strategy instanceof StreamOnlyRecorder) {
                    ((StreamOnlyRecorder) strategy).getHeartbeat().sendHeartbeatResponse();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Type 7 carries sleep, daily training, physical strength and the Gomore features.
     */
    private void parseSleepStatus(byte feature, byte[] data) {
        // Every type-7 packet is first passed raw to the test listener, header included, whatever
        // its feature.
        if (testListener != null) {
            testListener.onSleepData(packetBuffer);
        }

        switch (feature) {
            // Feature bytes are signed, so -1 here is the byte 0xFF.
            case -1:
                parseGomoreLog(data);
                break;
            case 0:
                if (gomoreListener != null) {
                    // An empty payload reports no support; the version stays 0 unless a second
                    // byte exists.
                    boolean isSupport = !ByteUtils.isEmpty(data) && data[0] != 0;
                    int gomoreVersion = 0;
                    if (data.length > 1) {
                        // Assigning the byte to an int sign-extends it, so a version byte of 0x80
                        // or above arrives negative.
                        gomoreVersion = data[1];
                    }
                    gomoreListener.onSupportGomore(isSupport, gomoreVersion);
                }
                break;
            case 1:
                if (gomoreListener == null) {
                    return;
                }
                gomoreListener.onSavedKey(data[0] > 0);
                break;
            case 2:
                if (gomoreListener == null) {
                    return;
                }
                // The whole payload is turned into an identifier string by ByteUtils.byte2Euid.
                String euid = ByteUtils.byte2Euid(data);
                gomoreListener.onEUID(euid);
                break;
            case 3:
                if (gomoreListener == null) {
                    return;
                }
                gomoreListener.onWriteKeyResult(data[0] > 0);
                break;
            case 4:
                if (sleepChangeListener == null) {
                    return;
                }
                sleepChangeListener.onHistorySleepListChange(SleepParser.parseHistorySleepTimes(data));
                break;
            case 5:
                if (sleepChangeListener == null) {
                    return;
                }
                sleepChangeListener.onSleepDetails(SleepParser.parseSleepDetails(data));
                break;
            case 6:
                if (sleepChangeListener == null) {
                    return;
                }
                // parseHistorySleep feeds the same SleepParser.parseSleep, but also reads a
                // history day from byte 0 first.
                sleepChangeListener.onSleepInfo(SleepParser.parseSleep(data));
                break;
            case 7:
                if (sleepChangeListener == null) return;
                sleepChangeListener.onSleepChronotype(SleepParser.parseChronotype(data));
                break;
            case 8:
                parseHistoryDailyTraining(data);
                break;
            case 9:
                parseDailyTrainingChange(data);
                break;
            case 10:
                // Shares parseSleepState and its sleepStateReceived flag with history feature 48.
                parseSleepState(data);
                break;
            case 11:
                if (sleepChangeListener == null) {
                    return;
                }
                // Any nonzero first byte reports the sleep as ended.
                sleepChangeListener.onSleepEnd(data[0] != 0);
                break;
            case 12:
                parseCurrentPhysicalStrength(data);
                break;
            case 13:
                parseGomoreVersion(data);
                break;
            case 14:
                parseFullDayPhysicalStrength(data);
                break;
            default:
                break;
        }

    }

    /**
     * Feature 1 of type 4: the payload is wrapped in a TransOffset and passed to the OtaTask
     * singleton, with no length check here.
     */
    private void postResponseEvent(byte[] data) {
        TransOffset transOffset = new TransOffset(data);
        OtaTask.getInstance().onTransOffset(transOffset);
    }

    /**
     * Turns one- or two-byte payloads into a single state byte for the listener. Before any
     * two-byte payload, a one-byte payload maps to 1 if its byte is positive and to 0 otherwise,
     * so 05 gives 1. A two-byte payload forwards its second byte as it is and sets
     * sleepStateReceived. Every other shape reports 0, including one-byte payloads after the flag
     * is set and payloads of three or more bytes.
     */
    private void parseSleepState(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (sleepStateListener == null) {
            return;
        }

        byte sleepState = 0;

        if (response.length == 1 && !sleepStateReceived) {
            sleepState = (byte) (response[0] > 0 ? 1 : 0);
        } else if (response.length == 2) {
            sleepStateReceived = true;
            sleepState = response[1];
        }

        sleepStateListener.onSleepStateChange(sleepState);
    }

    private void parseActionDetails(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (actionDetailsListener == null) {
            return;
        }

        CRPActionDetailsInfo crpActionDetailsInfo = actionDetailsParser.onDataReceived(response);
        if (crpActionDetailsInfo != null) {
            actionDetailsListener.onActionDetails(crpActionDetailsInfo);
        }
    }

    /**
     * The first byte selects the event and the second carries its value. 0 is the bound state,
     * true when the value is positive. 1 is the authorization result and -1 (0xFF) the delete
     * result; both are true only when the value is 0. Other selectors are ignored.
     */
    private void parseAuthState(byte[] response) {
        if (userIdBoundListener == null) {
            return;
        }

        if (ByteUtils.isEmpty(response)) {
            return;
        }

        switch (response[0]) {
            case 0:
                boolean isBound = response[1] > 0;
                userIdBoundListener.onBoundState(isBound);
                break;
            case 1:
                boolean isAuth = response[1] == 0;
                userIdBoundListener.onAuthState(isAuth);
                break;
            case -1:
                boolean isDelete = response[1] == 0;
                userIdBoundListener.onDeleteState(isDelete);
                break;
            default:
                break;
        }
    }

    /**
     * The signed first byte is passed on unconverted as the auto-lock value.
     */
    private void parseAutoLock(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (displayListener == null) {
            return;
        }

        byte autoLockSecond = response[0];
        displayListener.onAutoLock(autoLockSecond);
    }

    /**
     * Needs three bytes. Byte 0 is the device battery; bytes 1 and 2 are combined, with byte 2
     * passed first, into a second value. Both go to BatteryManager rather than to a listener.
     */
    private void parseBatteryStatus(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (response.length < 3) {
            return;
        }

        int batteryStatus = ByteUtils.byte2int(response[0]);
        int micBatteryStatus = ByteUtils.twoBytes2int(response[2], response[1]);
        BatteryManager.getInstance().notifyRealTimeBattery(batteryStatus, micBatteryStatus);
    }

    /**
     * No empty check here; BloodOxygenParser.parseStatusByte receives the raw payload.
     */
    private void parseBloodOxygenInterval(byte[] response) {
        if (bloodOxygenChangeListener == null) {
            return;
        }
        int interval = BloodOxygenParser.parseStatusByte(response);
        bloodOxygenChangeListener.onTimingInterval(interval);
    }

    private void parseBloodOxygenType(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (bloodOxygenChangeListener == null) {
            return;
        }

        // Only the first byte is mapped to a type; any further bytes are ignored.
        CRPBloodOxygenType bloodOxygenType = CRPBloodOxygenType.getInstance(response[0]);
        bloodOxygenChangeListener.onSupportBloodOxygenType(bloodOxygenType);
    }

    private void parseBrightness(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (displayListener == null) {
            return;
        }

        displayListener.onBrightness(response[0]);
    }

    /**
     * Parser results are forwarded without a null check, unlike most history handlers.
     */
    private void parseDailyGoals(byte[] response) {
        if (goalsListener == null) {
            return;
        }
        goalsListener.onDailyGoals(DailyGoalsParser.parseDailyGoals(response));
    }

    /**
     * Decodes even without a listener; null results are not forwarded.
     */
    private void parseDailyTrainingChange(byte[] response) {
        CRPDailyTrainingInfo crpDailyTrainingInfo = TrainingParser.parseDailyTraining(response);
        if (trainingChangeListener != null && crpDailyTrainingInfo != null) {
            trainingChangeListener.onDailyTrainingChange(crpDailyTrainingInfo);
        }
    }

    /**
     * Feature 3 of type 5 counts 0 in byte 0 as success, while parseDeviceInfoSendState (type 4,
     * feature 5) treats any positive byte as true. Both end in onSendDeviceInfoState, so the
     * listener cannot tell which one called it.
     */
    private void parseDeviceInfoSendResult(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (deviceInfoListener == null) {
            return;
        }

        boolean isSuccess = response[0] == 0;
        deviceInfoListener.onSendDeviceInfoState(isSuccess);
    }

    private void parseDeviceInfoSendState(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (deviceInfoListener == null) {
            return;
        }

        boolean isState = response[0] > 0;
        deviceInfoListener.onSendDeviceInfoState(isState);
    }

    /**
     * Byte 0 is skipped and each later byte becomes one feature, so a one-byte payload still
     * delivers an empty list.
     */
    private void parseDisplayFeatures(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (displayListener == null) {
            return;
        }

        List<CRPDisplayFeature> displayFeatureList = new ArrayList<>();
        for (int i = 1; i < response.length; i++) {
            CRPDisplayFeature displayFeature = CRPDisplayFeature.getInstance(response[i]);
            displayFeatureList.add(displayFeature);
        }
        displayListener.onDisplayFeature(displayFeatureList);
    }

    /**
     * Every payload byte is decoded as UTF-8, with nothing trimmed.
     */
    private void parseFirmwareHash(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (firmwareHashCallback == null) {
            return;
        }

        String hash = new String(response, StandardCharsets.UTF_8);
        firmwareHashCallback.onHash(hash);
    }

    private void parseFullDayPhysicalStrength(byte[] response) {
        if (physicalStrengthListener == null) {
            return;
        }

        if (ByteUtils.isEmpty(response)) {
            return;
        }

        CRPPhysicalStrengthInfo physicalStrengthInfo = PhysicalStrengthParser.onDataReceived(response);
        if (physicalStrengthInfo != null) {
            physicalStrengthListener.onFullDayPhysicalStrength(physicalStrengthInfo);
        }
    }

    /**
     * Goals achieved (sync feature 9) and goals reached (feature 12) both map byte 0 through
     * CRPGoalsType.getInstance. They differ only in the boolean argument and in which listener is
     * told.
     */
    private void parseGoalsAchieved(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (goalsListener == null) {
            return;
        }

        byte goalsKey = response[0];
        CRPGoalsType goalsType = CRPGoalsType.getInstance(goalsKey, false);

        goalsListener.onGoalsAchieved(goalsType);
    }

    private void parseGoalsReached(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (trainingChangeListener == null) {
            return;
        }

        byte goalsKey = response[0];
        CRPGoalsType goalsType = CRPGoalsType.getInstance(goalsKey, true);

        trainingChangeListener.onGoalsReached(goalsType);
    }

    /**
     * Needs two bytes: any positive first byte means the alert is on, and the second is passed as
     * a status code.
     */
    private void parseHeartRateAlert(byte[] response) {
        if (heartRateAlertCallback == null || response == null || response.length < 2) {
            return;
        }

        boolean isOpen = response[0] > 0;
        int statusCode = ByteUtils.byte2int(response[1]);

        heartRateAlertCallback.onHeartRateAlert(isOpen, statusCode);
    }

    private void parseHeartRateInterval(byte[] response) {
        if (heartRateChangeListener == null) {
            return;
        }
        int statusInterval = heartRateParser.parseTimingInterval(response);
        heartRateChangeListener.onTimingInterval(statusInterval);
    }

    /**
     * History lists are parsed before the listener is checked, so the parser runs even when
     * nothing listens; a null list stops delivery.
     */
    private void parseHistoryBloodOxygen(byte[] response) {
        List crpBloodOxygenInfos = BloodOxygenParser.parseHistoryRecords(response);

        if (crpBloodOxygenInfos == null) {
            return;
        }

        if (bloodOxygenChangeListener == null) {
            return;
        }

        bloodOxygenChangeListener.onHistoryBloodOxygen(crpBloodOxygenInfos);
    }

    private void parseHistoryHeartRate(byte[] response) {
        List crpHeartRateInfoList = heartRateParser.parseHistoryHeartRate(response);
        if (crpHeartRateInfoList == null) {
            return;
        }
        if (heartRateChangeListener == null) {
            return;
        }
        heartRateChangeListener.onHistoryHeartRate(crpHeartRateInfoList);
    }

    private void parseHistoryHrv(byte[] response) {
        List historyHrv = hrvParser.parseHistoryHrv(response);
        if (historyHrv == null) {
            return;
        }

        if (hrvChangeListener == null) {
            return;
        }

        hrvChangeListener.onHistoryHrv(historyHrv);
    }

    private void parseHistoryStress(byte[] response) {
        List stressList = stressParser.parseStressList(response);
        if (stressList == null) {
            return;
        }
        if (stressChangeListener == null) {
            return;
        }
        stressChangeListener.onHistoryStressChange(stressList);
    }

    private void parseHistoryTemp(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (tempChangeListener == null) {
            return;
        }

        // History temperature is decoded by the tempParser field's receivePacket only when a
        // listener is set; null results are dropped.
        CRPHistoryTempInfo crpHistoryTempInfo = tempParser.receivePacket(response);
        if (crpHistoryTempInfo != null) {
            tempChangeListener.onHistoryTempChange(crpHistoryTempInfo);
        }
    }

    /**
     * Only a payload whose first byte is 2 is handled, and its second byte gives the on/off state.
     */
    private void parseLightSwitch(byte[] response) {
        if (lightSwitchCallback == null) {
            return;
        }

        if (ByteUtils.isEmpty(response) || response.length < 2) {
            return;
        }

        if (response[0] != 2) {
            return;
        }

        boolean isOpen = response[1] > 0;
        lightSwitchCallback.onLightSwitch(isOpen);
    }

    /**
     * The signed first byte is passed as the measure type.
     */
    private void parseMeasuring(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (measureStateCallback == null) {
            return;
        }

        byte measureType = response[0];
        measureStateCallback.onMeasuring(measureType);
    }

    private void parseReadBookMode(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (readBookModeCallback == null) {
            return;
        }

        CRPReadBookMode crpReadBookMode = CRPReadBookMode.getInstance(response[0]);
        readBookModeCallback.onReadBookMode(crpReadBookMode);

    }

    /**
     * Two bytes are combined with byte 1 passed first, the same order parsePackageLength and the
     * battery handler use.
     */
    private void parseRestartCount(byte[] response) {
        if (restartCountCallback == null) {
            return;
        }

        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (response.length < 2) {
            return;
        }

        int restartCount = ByteUtils.twoBytes2int(response[1], response[0]);

        restartCountCallback.onRestartCount(restartCount);
    }

    private void parseRfPower(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (rfPowerCallback == null) {
            return;
        }

        CRPRFPower rfPower = CRPRFPower.getInstance(response[0]);
        rfPowerCallback.onPower(rfPower);

    }

    /**
     * Byte 0 is skipped. Bytes 1 to 4 hold the sent-command count and bytes 5 to 8 the received
     * count, each converted by ByteUtils.fourBytes2long.
     */
    private void parseSendCmdCount(byte[] response) {
        if (sendCmdCountCallback == null) {
            return;
        }

        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (response.length < 8) {
            return;
        }
        byte[] sendCount = new byte[4];
        byte[] receiverCount = new byte[4];

        System.arraycopy(response, 1, sendCount, 0, 4);
        System.arraycopy(response, 5, receiverCount, 0, 4);

        int sendCmdCount = ByteUtils.fourBytes2long(sendCount);
        int receiveCmdCount = ByteUtils.fourBytes2long(receiverCount);

        sendCmdCountCallback.onSendCmdCount(sendCmdCount, receiveCmdCount);
    }

    /**
     * Parses the settings payload only when a callback is set; a null result is dropped.
     */
    private void parseSetting(byte[] response) {
        if (settingCallback == null) {
            return;
        }

        CRPSettingInfo crpSettingInfo = SettingsParser.parseSettings(response);
        if (crpSettingInfo != null) {
            settingCallback.onSetting(crpSettingInfo);
        }
    }

    /**
     * The shutter counts as open for any positive first byte, while parseSosState below requires
     * exactly 1.
     */
    private void parseShutterState(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (shutterListener == null) {
            return;
        }

        boolean isShutterOpened = response[0] > 0;
        shutterListener.onShutterState(isShutterOpened);
    }

    /**
     * A first byte of 1 reports the SOS state as open; every other value, 2 included, reports it
     * closed.
     */
    private void parseSosState(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (sosStateCallback == null) {
            return;
        }

        boolean isOpened = response[0] == 1;
        sosStateCallback.onSosState(isOpened);
    }

    /**
     * Both bytes go to OtaStateManager unchanged; a shorter payload is ignored.
     */
    private void parseStatusPair(byte[] response) {
        if (ByteUtils.isEmpty(response) || response.length < 2) {
            return;
        }

        OtaStateManager.getInstance().onStatusPair(response[0], response[1]);
    }

    private void parseStepsDetails(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (stepsChangeListener == null) {
            return;
        }

        CRPStepsDetailsInfo crpStepsDetailsInfo = StepsParser.parseStepsDetails(response);
        if (crpStepsDetailsInfo != null) {
            stepsChangeListener.onHistoryStepsDetails(crpStepsDetailsInfo);
        }
    }

    /**
     * The interval is forwarded as the raw signed first byte, whereas the heart-rate and HRV
     * intervals go through their parsers.
     */
    private void parseStressInterval(byte[] response) {
        if (stressChangeListener == null || ByteUtils.isEmpty(response)) {
            return;
        }
        byte stressInterval = response[0];
        stressChangeListener.onTimingInterval(stressInterval);
    }

    private void parseSupportAlertDeviceInfo(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (deviceInfoListener == null) {
            return;
        }

        boolean isSupport = response[0] > 0;
        deviceInfoListener.onSupportAlertDeviceInfo(isSupport);
    }

    /**
     * Same layout as parseDisplayFeatures, reported as the supported features instead.
     */
    private void parseSupportDisplayFeatures(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (displayListener == null) {
            return;
        }

        List<CRPDisplayFeature> displayFeatureList = new ArrayList<>();
        for (int i = 1; i < response.length; i++) {
            CRPDisplayFeature displayFeature = CRPDisplayFeature.getInstance(response[i]);
            displayFeatureList.add(displayFeature);
        }
        displayListener.onSupportDisplayFeature(displayFeatureList);
    }

    private void parseSupportMessages(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (messageCallback == null) {
            return;
        }

        messageCallback.onSupportMessageList(response);
    }

    private void parseSupportTrainingList(byte[] response) {
        List crpHrValueInfos = TrainingParser.parseHrValues(response);
        if (trainingChangeListener != null && crpHrValueInfos != null) {
            trainingChangeListener.onSupportTrainingList(crpHrValueInfos);
        }
    }

    /**
     * Byte 0 is the timing state. Byte 1, when present, picks the temperature type; a one-byte
     * payload is reported as CRPTempType.SLEEP_TEMP.
     */
    private void parseTempTimingState(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (tempChangeListener == null) {
            return;
        }

        CRPTempType tempType = CRPTempType.SLEEP_TEMP;

        if (1 < response.length) {
            tempType = CRPTempType.getInstance(response[1]);
        }

        byte state = response[0];

        tempChangeListener.onTimingState(tempType, state);
    }

    /**
     * Uses the bloodOxygenParser field, not the static methods of the same class, so its
     * onDataReceived is called with each timing packet in turn. Null results are not forwarded.
     */
    private void parseTimingBloodOxygen(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (bloodOxygenChangeListener == null) {
            return;
        }

        CRPTimingBloodOxygenInfo crpHoldBloodOxygenInfo = bloodOxygenParser.onDataReceived(response);
        if (crpHoldBloodOxygenInfo != null) {
            bloodOxygenChangeListener.onTimingBloodOxygen(crpHoldBloodOxygenInfo);
        }
    }

    private void parseTimingHeartRate(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (heartRateChangeListener == null) {
            return;
        }

        CRPHeartRateInfo crpHoldHeartRateInfo = heartRateParser.parseTimingHeartRate(response);
        if (crpHoldHeartRateInfo != null) {
            heartRateChangeListener.onTimingHeartRate(crpHoldHeartRateInfo);
        }
    }

    private void parseTimingHrv2(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (hrvChangeListener == null) {
            return;
        }

        // HRV and stress timing records likewise go through the parser fields, and null results
        // are dropped.
        CRPTimingHrvInfo timingHrvInfo = hrvParser.onDataReceived(response);
        if (timingHrvInfo != null) {
            hrvChangeListener.onTimingHrv(timingHrvInfo);
        }
    }

    private void parseTimingStress2(byte[] response) {
        if (stressChangeListener == null || ByteUtils.isEmpty(response)) {
            return;
        }
        CRPTimingStressInfo crpTimingStressInfo = stressParser.receivePacket(response);
        if (crpTimingStressInfo != null) {
            stressChangeListener.onTimingStress(crpTimingStressInfo);
        }
    }

    /**
     * Byte 0 is the package type. 1 delivers history training; 3 is only handed to
     * TrainingParser.storeTrainingInfo, with no listener call; 5 delivers the result of
     * TrainingParser.receiveHrPacket when it is not null. Other types are ignored.
     */
    private void parseTrainingChange(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (trainingChangeListener == null) {
            return;
        }

        byte packageType = response[0];
        switch (packageType) {
            case 1:
                trainingChangeListener.onHistoryTrainingChange(TrainingParser.parseHistoryTraining(response));
                break;
            case 3:
                TrainingParser.storeTrainingInfo(response);
                break;
            case 5:
                CRPTrainingInfo crpInfo = TrainingParser.receiveHrPacket(response);
                if (crpInfo != null) {
                    trainingChangeListener.onTrainingChange(crpInfo);
                }
                break;
            default:
                break;
        }
    }

    private void parseTrainingDayGoals(byte[] response) {
        if (goalsListener == null) {
            return;
        }
        goalsListener.onTrainingDayGoals(DailyGoalsParser.parseTrainingDayGoals(response));
    }

    /**
     * Byte 0 is passed as the training type and byte 1 is mapped to a CRPTrainingState. This calls
     * the two-argument onTrainingState, while parseCurrentTrainingState uses the one-argument
     * form.
     */
    private void parseTrainingState(byte[] response) {
        if (ByteUtils.isEmpty(response) || response.length < 2) {
            return;
        }

        if (trainingChangeListener == null) {
            return;
        }

        byte trainingType = response[0];
        CRPTrainingState trainingState = CRPTrainingState.getInstance(response[1]);
        trainingChangeListener.onTrainingState(trainingType, trainingState);
    }

    private void dispatchActivityReminder() {
        if (activityReminderListener != null) {
            activityReminderListener.onActivityReminder();
        }
    }

    /**
     * Keeps only the lowest bit of byte 2 before combining it with byte 3, so a byte 2 of 0x03 is
     * reduced to 0x01 and its other bits never affect the length.
     */
    private int readPacketLength(byte byte0, byte byte1) {
        return ByteUtils.twoBytes2int((byte) (byte0 & 0x01), byte1);
    }

    /**
     * Decoded like the hash: every payload byte as UTF-8.
     */
    private void parseFirmwareVersion(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (firmwareVersionCallback == null) {
            return;
        }

        String version = new String(response, StandardCharsets.UTF_8);
        firmwareVersionCallback.onVersion(version);
    }

    // A packet starts with 0xFD 0xDA and its length; chunks are collected until the whole packet arrived.
    private boolean isPacketEnded(byte[] data) {
        // A header is recognized only while no packet is open, so a chunk that starts with the
        // marker in the middle of a packet is copied as data. Four bytes are required so that the
        // length bytes can be read.
        if (packetEnded && data.length >= 4 && data[0] == -3 && data[1] == -38) {
            // The length covers the whole packet, header included: the chunk is copied from offset
            // 0, and dispatchPacket later reads the type at index 4.
            packetLength = readPacketLength(data[2], data[3]);
            // Allocating a new buffer discards the previous packet, so handlers that read
            // packetBuffer only see their own packet during its dispatch.
            packetBuffer = new byte[packetLength];
            packetEnded = false;
            receivedLength = 0;
        }

        int offset = receivedLength;
        if (offset < packetLength) {
            // Copies at most what the packet still lacks, and bytes past the announced length in
            // the last chunk are dropped. For example, with packetLength 30 and 20 bytes received,
            // only 10 bytes are taken from a 20-byte chunk.
            int count = Math.min(data.length, packetLength - offset);
            System.arraycopy(data, 0, packetBuffer, offset, count);
            receivedLength += count;
        }

        // Closing the packet here re-enables header detection for the next chunk. A header
        // announcing a length of 0 closes at once.
        if (packetLength <= receivedLength) {
            packetEnded = true;
        }

        BleLog.i("packetEnded: " + packetEnded);
        return packetEnded;
    }

    /**
     * Byte 1 is the heart rate. With four or more bytes, bytes 2 and 3 form a flag (byte 3 passed
     * first) and the rate is forwarded only if the flag equals 1024. With two or three bytes the
     * flag defaults to 1024, so the rate is always forwarded: a two-byte value with 72 in byte 1
     * reports 72.
     */
    private void parseRealtimeHeartRate(byte[] response) {
        if (ByteUtils.isEmpty(response) || response.length < 2) {
            return;
        }

        int heartRate = ByteUtils.byte2int(response[1]);
        int flag = 4 <= response.length ? ByteUtils.twoBytes2int(response[3], response[2]) : 1024;
        if (flag == 1024) {
            dispatchRealtimeHeartRate(heartRate);
        }
    }

    private void dispatchRealtimeHeartRate(int heartRate) {
        if (heartRateChangeListener != null) {
            heartRateChangeListener.onRealtimeHeartRate(heartRate);
        }
    }

    /**
     * Decodes even without a listener; null results are not forwarded.
     */
    private void parseCurrentTrainingState(byte[] response) {
        CRPTrainingState trainingState = TrainingParser.parseTrainingState(response);
        if (trainingChangeListener != null && trainingState != null) {
            trainingChangeListener.onTrainingState(trainingState);
        }
    }

    /**
     * Same selector layout as parseAuthState. Byte 0 picks the state (0, true when byte 1 is
     * positive), the send result (1) or the delete result (-1, 0xFF). The two results are true
     * only when byte 1 is 0.
     */
    private void parsePinCode(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (pinCodeCallback == null || response.length < 2) {
            return;
        }

        switch (response[0]) {
            case 0:
                pinCodeCallback.onPINCodeState(response[1] > 0);
                break;
            case 1:
                pinCodeCallback.onPINCodeSentResult(response[1] == 0);
                break;
            case -1:
                pinCodeCallback.onDeletePINCodeResult(response[1] == 0);
                break;
            default:
                break;
        }
    }

    /**
     * The interval comes from the hrvParser field, with no empty check here.
     */
    private void parseHrvInterval(byte[] response) {
        if (hrvChangeListener == null) {
            return;
        }
        int interval = hrvParser.parseStatusByte(response);
        hrvChangeListener.onTimingInterval(interval);
    }

    /**
     * Byte 0 selects the history day, and the whole payload, day byte included, goes to
     * StepsParser.parseSteps. The day is looked up before the listener check.
     */
    private void parseHistorySteps(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        CRPHistoryDay historyDay = CRPHistoryDay.getInstance(response[0]);
        if (stepsChangeListener != null) {
            stepsChangeListener.onHistorySteps(historyDay, StepsParser.parseSteps(response));
        }
    }

    /**
     * Same layout as history steps: byte 0 picks the day and the whole payload goes to
     * SleepParser.parseSleep.
     */
    private void parseHistorySleep(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (sleepChangeListener == null) {
            return;
        }

        CRPHistoryDay historyDay = CRPHistoryDay.getInstance(response[0]);
        sleepChangeListener.onHistorySleepChange(historyDay, SleepParser.parseSleep(response));
    }

    /**
     * Byte 0 equal to 1 means open, and byte 1 is the control type. The source is 0 for history
     * feature 26 and 1 for feature 40.
     */
    private void parseRemoteControl(byte feature, byte[] response) {
        if (remoteControlDetailsListener == null || ByteUtils.isEmpty(response) || response.length < 2) {
            return;
        }

        boolean isOpen = response[0] == 1;
        CRPRemoteControlType remoteControlType = CRPRemoteControlType.getInstance(response[1]);
        int source = feature != 26 ? 1 : 0;
        remoteControlDetailsListener.onRemoteControlDetails(source, isOpen, remoteControlType);
    }

    private void parseVoltage(byte[] response) {
        if (ByteUtils.isEmpty(response) || deviceVoltageListener == null) {
            return;
        }

        CRPVoltageInfo voltageInfo = VoltageParser.parseVoltageInfo(response);
        if (voltageInfo != null) {
            deviceVoltageListener.onHistoryVoltage(voltageInfo);
        }
    }

    /**
     * Any positive first byte reports the device as worn.
     */
    private void parseWearState(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (wearStateChangeListener == null) {
            return;
        }

        wearStateChangeListener.onWearStateChange(response[0] > 0);
    }

    private void dispatchShutter() {
        if (shutterListener != null) {
            shutterListener.onShutter();
        }
    }

    /**
     * Two bytes, with byte 1 passed first, give the package length sent to PackageLengthManager; a
     * shorter payload is ignored. dispatchPacket never passes null, so no null check is made.
     */
    private void parsePackageLength(byte[] response) {
        if (2 <= response.length) {
            int packageLength = ByteUtils.twoBytes2int(response[1], response[0]);
            PackageLengthManager.getInstance().notifyPackageLength(packageLength);
        }
    }

    /**
     * Only a first byte of 0 forwards the second byte to OtaStateManager; other values are
     * ignored.
     */
    private void parseStatusUpdate(byte[] response) {
        if (ByteUtils.isEmpty(response) || response.length < 2) {
            return;
        }

        if (response[0] == 0) {
            OtaStateManager.getInstance().onStatusUpdate(response[1]);
        }
    }

    /**
     * The payload holds two length-prefixed UTF-8 strings: a count byte and that many name bytes,
     * then a count byte and the version bytes. For example, 03 'A' 'B' 'C' 02 '1' '0' gives name
     * ABC and version 10. The little-endian order has no effect, since only single bytes are read.
     */
    private void parseDeviceInfo(byte[] response) {
        if (ByteUtils.isEmpty(response) || deviceInfoListener == null) {
            return;
        }

        ByteBuffer buffer = ByteBuffer.wrap(response).order(ByteOrder.LITTLE_ENDIAN);
        byte[] nameBytes = new byte[buffer.get()];
        buffer.get(nameBytes);
        Charset charset = StandardCharsets.UTF_8;
        String name = new String(nameBytes, charset);
        byte[] versionBytes = new byte[buffer.get()];
        buffer.get(versionBytes);
        String version = new String(versionBytes, charset);
        BleLog.i("parseDeviceInfo: name = " + name + ", version = " + version);
        deviceInfoListener.onDeviceInfoChange(name, version);
    }

    /**
     * Needs five bytes: byte 0 is the activation state and bytes 1 to 4 hold a count of seconds.
     */
    private void parseActivationState(byte[] response) {
        if (ByteUtils.isEmpty(response) || response.length < 5 || activationStateCallback == null) {
            return;
        }

        CRPActivationState activationState = CRPActivationState.getInstance(response[0]);
        byte[] timeBytes = new byte[4];
        System.arraycopy(response, 1, timeBytes, 0, 4);
        // Multiplying by 1000L turns seconds into milliseconds in long arithmetic, so large counts
        // do not overflow an int: 2,000,000 seconds becomes 2,000,000,000 ms. The result of
        // TimeConverter.convert becomes the Date.
        long time = TimeConverter.convert(ByteUtils.fourBytes2long(timeBytes) * 1000L);
        Date date = new Date(time);
        activationStateCallback.onActivationState(activationState, date);
    }

    /**
     * The serial number is the whole payload decoded as UTF-8.
     */
    private void parseDeviceSN(byte[] response) {
        if (ByteUtils.isEmpty(response) || deviceSNCallback == null) {
            return;
        }

        String sn = new String(response, StandardCharsets.UTF_8);
        deviceSNCallback.onDeviceSN(sn);
    }

    /**
     * The level is read from byte 1, not from byte 0 as in most single-value handlers.
     */
    private void parseVibrationLevel(byte[] response) {
        if (ByteUtils.isEmpty(response)) {
            return;
        }

        if (vibrationLevelCallback == null) {
            return;
        }

        vibrationLevelCallback.onVibrationLevel(CRPVibrationLevel.getInstance(response[1]));
    }

    /**
     * An empty payload signals the end of the log; any other payload is one log chunk, passed on
     * raw.
     */
    private void parseGomoreLog(byte[] response) {
        if (gomoreLogCallback == null) {
            return;
        }

        if (ByteUtils.isEmpty(response)) {
            gomoreLogCallback.onGomoreLogComplete();
        } else {
            gomoreLogCallback.onGomoreLog(response);
        }
    }

    private void parseGomoreVersion(byte[] response) {
        if (gomoreVersionCallback != null) {
            ByteUtils.isEmpty(response);
        }
    }

    /**
     * Two bytes, with byte 1 passed first, give a value in tenths, so a raw 735 reports 73.5.
     */
    private void parseCurrentPhysicalStrength(byte[] response) {
        if (physicalStrengthListener == null || ByteUtils.isEmpty(response) || response.length < 2) {
            return;
        }

        float physicalStrength = ByteUtils.twoBytes2int(response[1], response[0]) / 10.0F;
        physicalStrengthListener.onCurrentPhysicalStrength(physicalStrength);
    }

    /**
     * Decodes even without a listener; a null list is not forwarded.
     */
    private void parseHistoryDailyTraining(byte[] response) {
        List dailyTrainingList = TrainingParser.parseTimestamps(response);
        if (trainingChangeListener != null && dailyTrainingList != null) {
            trainingChangeListener.onHistoryDailyTrainingChange(dailyTrainingList);
        }
    }

    /**
     * Type 10 carries recording control and file transfer, with the feature byte treated as a
     * sub-command.
     */
    private void parseRecordingData(byte subCmd, byte[] data) {
        // Logged before the empty check, so empty payloads still appear in the log. dispatchPacket
        // never passes null, so only the length test matters here.
        BleLog.i("Recording parseRecordingData: subCmd=0x" + Integer.toHexString(subCmd) + ", data=" + ByteUtils.byte2hex(data));
        if (data == null || data.length == 0) {
            return;
        }

        switch (subCmd) {
            case 0:
                parseRecordingState(data);
                break;
            case 2:
                parseRecordingStorageInfo(data);
                break;
            case 3:
                parseRecordingFileList(data);
                break;
            case 4:
                parseRecordingDeleteResult(data);
                break;
            case 5:
                parseRecordingFileTrans(data);
                break;
            case 6:
                parseRecordingStreamSwitchState(data);
                break;
            // Sub-commands 6 and 7 both report the stream switch state through the same handler.
            case 7:
                parseRecordingStreamSwitchState(data);
                break;
            case 8:
                parseRecordingStream(data);
                break;
            case 9:
                parseRecordingLimit(data);
                break;
            case 11:
                parseStorageExistResponse(data);
                break;
            default:
                break;
        }
    }

    /**
     * The state goes first to the StreamOnlyRecorder strategy, if one is active, then to the
     * listener; a null parse result reaches neither.
     */
    private void parseRecordingState(byte[] data) {
        CRPRecordingStateInfo stateInfo = RecordingParser.parseRecordingState(data);
        if (stateInfo == null) {
            return;
        }

        RecordingStreamCallback strategy = recordingStrategy;
        if (strategy instanceof StreamOnlyRecorder) {
            ((StreamOnlyRecorder) strategy).onRecordingStateChanged(stateInfo);
        }

        if (recordingListener != null) {
            recordingListener.onRecordingStateChanged(stateInfo);
        }
    }

    private void parseRecordingStorageInfo(byte[] data) {
        if (recordingListener == null) {
            return;
        }

        CRPRecordingStorageInfo storageInfo = RecordingParser.parseStorageInfo(data);
        if (storageInfo != null) {
            recordingListener.onRecordingStorageInfo(storageInfo);
        }
    }

    /**
     * Only the file list from the parse result reaches the listener.
     */
    private void parseRecordingFileList(byte[] data) {
        if (recordingListener == null) {
            return;
        }

        RecordingParser.FileListResult fileListResult = RecordingParser.parseFileList(data);
        if (fileListResult != null) {
            recordingListener.onRecordingFileList(fileListResult.getFiles());
        }
    }

    /**
     * Needs 16 bytes: byte 0 is the result, where 1 means success, and bytes 1 to 15 are the file
     * name field.
     */
    private void parseRecordingDeleteResult(byte[] data) {
        if (recordingListener == null || data.length < 16) {
            return;
        }

        boolean success = data[0] == 1;
        byte[] nameBytes = new byte[15];
        System.arraycopy(data, 1, nameBytes, 0, 15);

        // A name made only of 0xFF bytes means every file was deleted.
        String fileName = "ALL";
        for (int i = 0; i < 15; i++) {
            if (nameBytes[i] != -1) {
                // readCString runs on the whole 15-byte field as soon as any byte differs from
                // 0xFF.
                fileName = RecordingParser.readCString(nameBytes);
                break;
            }
        }

        recordingListener.onDeleteResult(success, fileName);
        BleLog.i("Recording parseRecordingDeleteResult: success=" + success + ", filename=" + fileName);
    }

    private void parseRecordingFileTrans(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }

        // Byte 0 picks the transfer message. Types 1 and 2 carry a four-byte value in bytes 1 to 4
        // and a file name from byte 5. Types 0 and 3 carry a flag in byte 1 and a name from byte
        // 2. Payloads too short for their type are ignored.
        byte transType = data[0];
        RecordingTransfer transfer = RecordingTransfer.getInstance();
        switch (transType) {
            case 0:
                if (data.length >= 2) {
                    // Only a byte of exactly 1 means a transfer is running.
                    boolean isTransferring = data[1] == 1;
                    String fileName = RecordingParser.readFileName(data, 2);
                    BleLog.i("Recording parseRecordingFileTrans: queryState, isTransferring=" + isTransferring + ", filename=" + fileName);
                    if (recordingListener != null) {
                        recordingListener.onTransState(isTransferring, fileName);
                    }
                }
                break;
            case 1:
                if (data.length >= 5) {
                    byte[] valueBytes = new byte[4];
                    System.arraycopy(data, 1, valueBytes, 0, 4);
                    transfer.onFileSizeReceived(ByteUtils.fourBytes2long(valueBytes), RecordingParser.readFileName(data, 5));
                }
                break;
            case 2:
                if (data.length >= 5) {
                    byte[] valueBytes = new byte[4];
                    System.arraycopy(data, 1, valueBytes, 0, 4);
                    transfer.onDataPacketInfoReceived(ByteUtils.fourBytes2long(valueBytes), RecordingParser.readFileName(data, 5));
                }
                break;
            case 3:
                if (data.length >= 3) {
                    // Any positive byte 1 counts as success here.
                    transfer.onTransEndResponse(data[1] > 0, RecordingParser.readFileName(data, 2));
                }
                break;
            case 5:
                parseRecordingTransferFiles(data);
                break;
            default:
                break;
        }
    }

    /**
     * The file mapping is parsed only in stream-only mode; otherwise the payload is ignored
     * without being parsed.
     */
    private void parseRecordingTransferFiles(byte[] data) {
        if (recordingStrategy instanceof StreamOnlyRecorder) {
            List transferFiles = RecordingParser.parseFileMapping(data);
            if (transferFiles != null) {
                ((StreamOnlyRecorder) recordingStrategy).onFileMappingResult(transferFiles);
            }
        }
    }

    private void parseRecordingStreamSwitchState(byte[] data) {
        if (recordingListener == null || ByteUtils.isEmpty(data)) {
            return;
        }

        // Only 1 enables the stream; any other first byte reports it disabled.
        boolean enable = data[0] == 1;
        recordingListener.onStreamSwitchState(enable);
        BleLog.i("Recording parseRecordingStreamSwitchState: enable=" + enable);
    }

    /**
     * Every stream chunk passes through the current strategy even without a listener, so the
     * strategy sees all data. The listener gets only a non-empty result.
     */
    private void parseRecordingStream(byte[] data) {
        byte[] streamData = recordingStrategy.onRecordingStream(data);
        if (recordingListener != null && !ByteUtils.isEmpty(streamData)) {
            recordingListener.onRecordingStream(streamData);
        }
        BleLog.i("Recording parseRecordingStream: data length=" + (streamData != null ? streamData.length : 0));
    }

    private void parseRecordingLimit(byte[] data) {
        if (recordingListener == null) {
            return;
        }

        CRPRecordingConfigInfo configInfo = RecordingParser.parseRecordingConfig(data);
        if (configInfo != null) {
            recordingListener.onRecordingLimitChanged(configInfo);
        }
    }

    private void parseStorageExistResponse(byte[] data) {
        if (data == null || data.length < 1) {
            return;
        }

        // Only a first byte of 1 counts as storage present.
        boolean hasStorage = data[0] == 1;
        BleLog.i("Recording parseStorageExistResponse: hasStorage=" + hasStorage);

        // Without storage on the device, recordings can only be streamed.
        if (!hasStorage && !(recordingStrategy instanceof StreamOnlyRecorder)) {
            // The switch happens once: while the strategy is already a StreamOnlyRecorder this
            // block is skipped. Nothing here switches back if storage is later reported.
            StreamOnlyRecorder streamOnlyRecorder = new StreamOnlyRecorder();
            // The recorder is activated before it becomes the strategy, so later stream packets
            // reach an active recorder.
            streamOnlyRecorder.onActivate();
            recordingStrategy = streamOnlyRecorder;
            BleLog.i("Recording strategy switched to StreamOnly");
            // A command enabling the recording stream is then queued through
            // BleWriteCharacteristicProxy, so streaming is requested from the device without a
            // separate call.
            BleWriteCharacteristicProxy.getInstance().insertBleMessage(CommandFactory.enableRecordingStream(true));
        }
    }

}
