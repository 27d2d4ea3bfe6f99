/*
 * Decodes blood-oxygen payloads. Static helpers read the status byte and history records: one
 * header byte followed by 5-byte records, each a type byte plus a 4-byte timestamp in seconds. The
 * instance side assembles a day's timed readings from packets 0 and 1. onDataReceived stores each
 * packet in pendingPackets and requests packet 1 through ScreenCommand.setScreenTime after packet
 * 0. On packet 1 it merges both packets, and for today it zeroes slots after the current 5-minute
 * interval.
 */
package app.ble.parse;

import app.ble.command.ScreenCommand;
import app.ble.command.TimeConverter;
import app.util.DayClock;

import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 血氧解析类.
 *
 */

public class BloodOxygenParser {

    /**
     * Keys come from packetKey, and buildTimingInfo consumes the entries.
     */
    private Map pendingPackets = new HashMap<>();

    private int packetKey(byte day, int packetIndex) {
        return day * 10 + packetIndex;
    }

    /**
     * Reads the first byte unsigned, with null or empty input giving 0. A byte of 0xFF returns 255
     * here but -1 from parseStatusByte.
     */
    public static int parseFirstByte(byte[] value) {
        byte staturs = value != null && value.length > 0 ? value[0] : 0;
        return ByteUtils.byte2int(staturs);
    }

    /**
     * 解析定时血氧的历史数据.
     */
    public static List parseHistoryRecords(byte[] value) {
        // The length has to be 1 + 5n, so 11 bytes hold two records; any other length returns
        // null.
        if (!ByteUtils.isEmpty(value) && value.length % 5 == 1) {
            List records = new ArrayList<>();

            for (int i = 1; i < value.length; i += 5) {
                byte valueType = value[i];
                byte[] timestampBytes = new byte[4];
                System.arraycopy(value, i + 1, timestampBytes, 0, 4);
                long timestamp = ByteUtils.fourBytes2long(timestampBytes);
                // The seconds value becomes milliseconds. The raw milliseconds are kept in the
                // record next to the Date built from TimeConverter's result.
                long ms = timestamp * 1000L;
                long timeMillis = TimeConverter.convert(ms);
                records.add(new CRPHistoryBloodOxygenInfo(new Date(timeMillis), ms, valueType));
            }

            return records;
        }
        return null;
    }

    public static int parseStatusByte(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return 0;
        } else {
            return value[0];
        }
    }

    /**
     * Drains keys day*10 and day*10+1. A missing packet makes the method return null.
     */
    private CRPTimingBloodOxygenInfo buildTimingInfo(byte day) {
        int startIndex = packetKey(day, 0);
        int endIndex = packetKey(day, 1);
        BleLog.d("startIndex: " + startIndex + ", endIndex; " + endIndex);
        List timingValues = new ArrayList<>();
        for (int i = startIndex; i <= endIndex; i++) {
            List packetDetails = (List) pendingPackets.remove(i);
            if (packetDetails == null) {
                return null;
            }
            timingValues.addAll(packetDetails);
        }

        if (day == CRPHistoryDay.TODAY.getValue()) {
            timingValues = trimToToday(timingValues, 5);
        }

        return new CRPTimingBloodOxygenInfo(CRPHistoryDay.getInstance(day), timingValues);
    }

    private List trimToToday(List oxygenValues, int dataInterval) {
        // If minutesOfDay returns 487, then 487 / 5 = 97 and slots 97 onward become 0. A list no
        // longer than that is returned unchanged.
        int hours = DayClock.minutesOfDay() / dataInterval;
        if (oxygenValues.size() <= hours) {
            return oxygenValues;
        }

        // Works on a copy, so the list passed in is not modified.
        List bloodOxygenValues = new ArrayList<>(oxygenValues);
        for (int i = hours; i < oxygenValues.size(); i++) {
            bloodOxygenValues.set(i, 0);
        }
        return bloodOxygenValues;
    }

    private List parseValues(byte[] value, int intervalStartIndex) {
        // Only null or empty input returns null. A payload of exactly two bytes yields an empty
        // list.
        if (ByteUtils.isEmpty(value)) {
            return null;
        }

        List bloodOxygens = new ArrayList();
        for (int i = intervalStartIndex; i < value.length; i++) {
            int valueInt = ByteUtils.byte2int(value[i]);
            // Readings above 100 are reported as 0, for example 255 becomes 0.
            if (valueInt > 100) {
                valueInt = 0;
            }

            bloodOxygens.add(valueInt);
        }
        return bloodOxygens;
    }

    private void sendRequest(byte day, byte packetIndex) {
        byte[] timingBloodOxygenCommand = ScreenCommand.setScreenTime(day, packetIndex);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(timingBloodOxygenCommand);
    }

    public CRPTimingBloodOxygenInfo onDataReceived(byte[] value) {
        // Payloads under two bytes give null with nothing stored or requested.
        if (value.length < 2) {
            return null;
        }

        byte day = value[0];
        byte index = value[1];
        BleLog.d("index: " + index);

        List packetDetails = parseValues(value, 2);
        int key = packetKey(day, index);
        pendingPackets.put(key, packetDetails);

        // Packet 1 is the last. Packet 0, or any other index, requests index + 1 and returns null.
        if (1 == index) {
            return buildTimingInfo(day);
        } else {
            sendRequest(day, (byte) (index + 1));
            return null;
        }
    }
}
