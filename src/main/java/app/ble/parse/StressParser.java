/*
 * Parses stress history. parseStressList decodes timestamped records, and receivePacket
 * reassembles a day's timed stress values sent in two packets. Each packet is stored in the
 * instance's segments map under combineIndex. After packet 0 the next packet is requested over
 * BLE, and packet 1 triggers buildStressInfo, which merges and removes both. Because this state
 * lives in the instance, packets for one day must reach the same instance.
 */
package app.ble.parse;

import app.ble.command.SleepCommand;
import app.ble.command.TimeConverter;
import app.util.DayClock;

import com.caltenex.ble.conn.bean.CRPHistoryStressInfo;
import com.caltenex.ble.conn.bean.CRPTimingStressInfo;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StressParser {

    private final Map segments = new HashMap<>();

    /**
     * The key is day index * 10 + packet number, so day 1 packet 1 gives 11; keys stay distinct
     * only for packet numbers 0 to 9.
     */
    private int combineIndex(byte index, int minutes) {
        return index * 10 + minutes;
    }

    /**
     * Needs packets 0 and 1 for the day. If either is missing it returns null, and any packet
     * already removed in this loop is discarded.
     */
    private CRPTimingStressInfo buildStressInfo(byte index) {
        int startIndex = combineIndex(index, 0);
        int endIndex = combineIndex(index, 1);

        BleLog.d("startIndex: " + startIndex + ", endIndex; " + endIndex);
        List<Integer> values = new ArrayList<>();
        for (int i = startIndex; i <= endIndex; i++) {
            List<Integer> segment = (List) segments.remove(i);
            if (segment == null) {
                return null;
            }
            values.addAll(segment);
        }

        // 过滤没有到当前时间点的数据
        if (index == CRPHistoryDay.TODAY.getValue()) {
            // Values are 5-minute slots, so every slot from minutesOfDay/5 onward is set to null;
            // at 10:32 that is 632/5 = 126.
            int fiveMinuteForDay = DayClock.minutesOfDay() / 5;
            if (fiveMinuteForDay < values.size()) {
                for (int i = fiveMinuteForDay; i < values.size(); i++) {
                    values.set(i, null);
                }
            }
        }

        return new CRPTimingStressInfo(CRPHistoryDay.getInstance(index), values);
    }

    /**
     * Each byte from offset skip onward becomes one value via byte2int; a packet of exactly skip
     * bytes gives an empty list.
     */
    private List<Integer> parseValues(byte[] value, int skip) {
        if (value == null || value.length < skip) {
            return null;
        }

        List<Integer> list = new ArrayList<>();
        for (int i = skip; i < value.length; i++) {
            int stress = ByteUtils.byte2int(value[i]);
            list.add(stress);
        }
        return list;
    }

    private void sendRequest(byte index, byte packet) {
        byte[] command = SleepCommand.setSleepWindow(index, packet);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(command);
    }

    /**
     * One leading byte, then 5-byte records of a stress byte and a 4-byte second count; any length
     * not of the form 5n+1 gives null.
     */
    public List parseStressList(byte[] value) {
        if (value == null || value.length % 5 != 1) {
            return null;
        }

        List<CRPHistoryStressInfo> stressInfoList = new ArrayList<>();
        byte[] timestampBytes = new byte[4];

        for (int i = 1; i < value.length; i += 5) {
            byte stress = value[i];

            System.arraycopy(value, i + 1, timestampBytes, 0, 4);
            long timestamp = ByteUtils.fourBytes2long(timestampBytes) * 1000L;
            long time = TimeConverter.convert(timestamp);

            Date date = new Date(time);
            stressInfoList.add(new CRPHistoryStressInfo(date, timestamp, stress));
        }

        return stressInfoList;
    }

    public CRPTimingStressInfo receivePacket(byte[] value) {
        if (value.length < 2) {
            return null;
        }

        byte index = value[0];
        byte minutes = value[1];
        BleLog.d("index: " + minutes);

        List<Integer> values = parseValues(value, 2);
        int code = combineIndex(index, minutes);
        segments.put(code, values);

        // Packet 1 is the last; any other packet number asks the device for the following one.
        if (1 == minutes) {
            return buildStressInfo(index);
        }

        sendRequest(index, (byte) (minutes + 1));
        return null;
    }
}
