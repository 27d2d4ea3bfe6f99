/*
 * Decodes training packets: fixed-layout daily summaries, timestamp and history lists, states, and
 * a session sent over several packets. storeTrainingInfo parses a session header, keeps it in
 * trainingInfos by training index and requests heart-rate data from offset 0. Each receiveHrPacket
 * appends values to hrLists for that index and requests the next offset until the 0xFFFF marker
 * arrives. At that marker the list is attached to the stored session and returned. Both maps are
 * static, so this state is shared by every caller.
 */
package app.ble.parse;

import app.ble.command.TimeConverter;
import app.ble.command.TrainingGoalsCommand;

import com.caltenex.ble.conn.bean.CRPDailyTrainingInfo;
import com.caltenex.ble.conn.bean.CRPHistoryTrainingInfo;
import com.caltenex.ble.conn.bean.CRPTrainingInfo;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.type.CRPTrainingState;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class TrainingParser {

    /**
     * Both maps are keyed by the training index in byte 1, read via byte2int.
     */
    private static final Map trainingInfos = new HashMap<>();
    private static final Map hrLists = new HashMap<>();

    /**
     * After a leading byte come five 4-byte fields from offset 1: type, start and end second
     * counts, valid time and calories.
     */
    public static CRPDailyTrainingInfo parseDailyTraining(byte[] value) {
        if (value.length < 21) {
            return null;
        }

        byte[] typeBytes = new byte[4];
        System.arraycopy(value, 1, typeBytes, 0, 4);
        int type = ByteUtils.fourBytes2long(typeBytes);

        System.arraycopy(value, 5, typeBytes, 0, 4);
        long startDateTimestamp = ByteUtils.fourBytes2long(typeBytes) * 1000L;
        long startTime = TimeConverter.convert(startDateTimestamp);

        System.arraycopy(value, 9, typeBytes, 0, 4);
        long endDateTimestamp = ByteUtils.fourBytes2long(typeBytes) * 1000L;
        long endDateTime = TimeConverter.convert(endDateTimestamp);

        System.arraycopy(value, 13, typeBytes, 0, 4);
        int validTime = ByteUtils.fourBytes2long(typeBytes);

        System.arraycopy(value, 17, typeBytes, 0, 4);
        int calories = ByteUtils.fourBytes2long(typeBytes);

        CRPDailyTrainingInfo trainingInfo = new CRPDailyTrainingInfo(type, startTime, endDateTime,
                validTime, calories);
        trainingInfo.setRawStartDate(startDateTimestamp);
        trainingInfo.setRawEndDate(endDateTimestamp);

        return trainingInfo;
    }

    private static void sendTrainingRequest(int index, int offset) {
        byte[] command = TrainingGoalsCommand.setTargetValue(index, offset);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(command);
    }

    /**
     * Each 4-byte group is a second count turned into a converted millisecond time, and the raw
     * value isn't kept. A trailing group shorter than 4 bytes makes arraycopy throw.
     */
    public static List parseTimestamps(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return null;
        }

        List<Long> timestampList = new ArrayList<>();

        for (int i = 0; i < value.length; i += 4) {
            byte[] timestampBytes = new byte[4];
            System.arraycopy(value, i, timestampBytes, 0, 4);
            long timestamp = ByteUtils.fourBytes2long(timestampBytes) * 1000L;
            long time = TimeConverter.convert(timestamp);
            timestampList.add(time);
        }
        return timestampList;
    }

    /**
     * A leading byte, then 5-byte records of a 4-byte second count and a type byte; the length
     * must be 5n+1. A zero timestamp stays 0 instead of going through TimeConverter.convert.
     */
    public static List parseHistoryTraining(byte[] values) {
        if (values.length % 5 != 1) {
            return null;
        }

        List<CRPHistoryTrainingInfo> trainingInfoList = new ArrayList<>();
        for (int i = 1; i < values.length; i += 5) {
            byte[] timestampBytes = new byte[4];
            System.arraycopy(values, i, timestampBytes, 0, 4);
            long timestamp = ByteUtils.fourBytes2long(timestampBytes) * 1000L;
            long time = timestamp > 0 ? TimeConverter.convert(timestamp) : timestamp;

            int type = ByteUtils.byte2int(values[i + 4]);

            CRPHistoryTrainingInfo trainingInfo = new CRPHistoryTrainingInfo(time, timestamp, type);
            trainingInfoList.add(trainingInfo);
        }

        return trainingInfoList;
    }

    /**
     * Bytes after the first are cast straight from byte, so each value lies in -128 to 127.
     */
    public static List parseHrValues(byte[] values) {
        if (ByteUtils.isEmpty(values)) {
            return null;
        }

        List<Integer> datas = new ArrayList<>();

        for (int i = 1; i < values.length; i++) {
            datas.add((int) values[i]);
        }

        return datas;
    }

    /**
     * Header layout: byte 1 is the training index, 2-5 and 6-9 start and end second counts, 10-11
     * valid time low byte first, 13 type, 14-17 steps, 18-21 distance, 22-23 calories, 24-25 goal
     * type and 26-29 goal value.
     */
    public static void storeTrainingInfo(byte[] value) {
        if (value.length < 28) {
            return;
        }

        byte[] temp = new byte[4];

        System.arraycopy(value, 2, temp, 0, 4);
        long startDateTimestamp = ByteUtils.fourBytes2long(temp) * 1000L;
        long startTime = TimeConverter.convert(startDateTimestamp);

        System.arraycopy(value, 6, temp, 0, 4);
        long endDateTime = TimeConverter.convert(ByteUtils.fourBytes2long(temp) * 1000L);

        int validTime = ByteUtils.twoBytes2int(value[11], value[10]);
        int heartRate = value[12];
        int type = ByteUtils.byte2int(value[13]);

        System.arraycopy(value, 14, temp, 0, 4);
        int steps = ByteUtils.fourBytes2long(temp);

        System.arraycopy(value, 18, temp, 0, 4);
        int distance = ByteUtils.fourBytes2long(temp);

        int calories = ByteUtils.twoBytes2int(value[23], value[22]);

        int targetType = ByteUtils.twoBytes2int(value[25], value[24]);
        System.arraycopy(value, 26, temp, 0, 4);
        int targetValue = ByteUtils.fourBytes2long(temp);


        CRPTrainingInfo trainingInfo = new CRPTrainingInfo();
        trainingInfo.setType(type);
        trainingInfo.setRawStartTime(startDateTimestamp);
        trainingInfo.setStartTime(startTime);
        trainingInfo.setEndTime(endDateTime);
        trainingInfo.setValidTime(validTime);
        trainingInfo.setSteps(steps);
        trainingInfo.setDistance(distance);
        trainingInfo.setCalories(calories);
        trainingInfo.setGoalType(targetType);
        trainingInfo.setGoalValue(targetValue);

        // A new header replaces the stored session and drops any heart-rate list left for that
        // index, so a fresh transfer starts empty before offset 0 is requested.
        trainingInfos.put(ByteUtils.byte2int(value[1]), trainingInfo);
        List hrSparseArray = (List) hrLists.get(ByteUtils.byte2int(value[1]));
        if (hrSparseArray != null) {
            hrLists.remove(ByteUtils.byte2int(value[1]));
        }
        sendTrainingRequest(value[1], 0);
    }

    /**
     * Byte 1 is the training index and bytes 2-3 the offset, low byte first; every byte from
     * offset 4 on is appended as a heart-rate value.
     */
    public static CRPTrainingInfo receiveHrPacket(byte[] value) {
        if (value.length < 4) {
            return null;
        }

        byte[] offsetBytes = new byte[2];
        System.arraycopy(value, 2, offsetBytes, 0, 2);
        int offset = ByteUtils.twoBytes2int(offsetBytes[1], offsetBytes[0]);
        BleLog.d("offset: " + offset);

        List hrSparseArray = (List) hrLists.get(ByteUtils.byte2int(value[1]));
        if (hrSparseArray == null) {
            hrSparseArray = new ArrayList();
        }

        for (int i = 4; i < value.length; i++) {
            hrSparseArray.add(ByteUtils.byte2int(value[i]));
        }

        hrLists.put(ByteUtils.byte2int(value[1]), hrSparseArray);

        // An offset of 0xFFFF marks the last heart rate packet
        if (offset == 65535) {
            // Returns null if no header was stored for this index. Neither map entry is removed
            // here, so the list stays until storeTrainingInfo runs again for that index.
            CRPTrainingInfo trainingInfo = (CRPTrainingInfo) trainingInfos.get(ByteUtils.byte2int(value[1]));
            if (trainingInfo != null) {
                trainingInfo.setHrList(hrSparseArray);
            }
            return trainingInfo;
        }

        // The offset from this packet is sent back as the position for the next request.
        sendTrainingRequest(value[1], offset);
        return null;
    }

    /**
     * Only the first byte is used, mapped by CRPTrainingState.getInstance.
     */
    public static CRPTrainingState parseTrainingState(byte[] values) {
        if (ByteUtils.isEmpty(values)) {
            return null;
        }

        return CRPTrainingState.getInstance(values[0]);
    }
}
