/*
 * Decodes HRV payloads. parseHistoryHrv reads a header byte and then 6-byte records, each a 2-byte
 * value plus a 4-byte timestamp in seconds. onDataReceived assembles a day's timed series from
 * packets 0 to 3: it stores each packet in pendingPackets and requests the next through
 * ReminderCommand.setReminder. On packet 3 it combines the packets, and for today it nulls the
 * slots after the current 5-minute interval.
 */
package app.ble.parse;

import app.ble.command.ReminderCommand;
import app.ble.command.TimeConverter;
import app.util.DayClock;

import com.caltenex.ble.conn.bean.CRPHistoryHrvInfo;
import com.caltenex.ble.conn.bean.CRPTimingHrvInfo;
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
 * hrv数据解析.
 *
 */
public class HrvParser {
    private final Map pendingPackets = new HashMap<>();

    private int packetKey(byte day, int packetIndex) {
        return day * 10 + packetIndex;
    }

    /**
     * Drains keys day*10 through day*10+3 in order. Any missing packet makes the method return
     * null.
     */
    private CRPTimingHrvInfo buildTimingHrv(byte day) {
        int startIndex = packetKey(day, 0);
        int endIndex = packetKey(day, 3);
        BleLog.d("startIndex: " + startIndex + ", endIndex; " + endIndex);
        List hrvList = new ArrayList<>();
        for (int packetKey = startIndex; packetKey <= endIndex; packetKey++) {
            List packetDetails = (List) pendingPackets.remove(packetKey);
            if (packetDetails == null) {
                return null;
            }
            hrvList.addAll(packetDetails);
        }

        if (day == CRPHistoryDay.TODAY.getValue()) {
            // If minutesOfDay returns 600, then 600 / 5 = 120 and slots 120 onward become null
            // rather than 0.
            int hours = DayClock.minutesOfDay() / 5;
            if (hours < hrvList.size()) {
                for (int i = hours; i < hrvList.size(); i++) {
                    hrvList.set(i, null);
                }
            }
        }
        return new CRPTimingHrvInfo(CRPHistoryDay.getInstance(day), hrvList);
    }

    private List parseValues(byte[] value, int intervalStartIndex) {
        // A payload exactly as long as the start index gives an empty list.
        if (value == null || value.length < intervalStartIndex) {
            return null;
        }

        List intervals = new ArrayList();
        // Values are 2-byte little-endian; an odd payload length leaves a trailing single byte
        // that is skipped.
        for (int i = intervalStartIndex; i + 1 < value.length; i += 2) {
            int hrv = ByteUtils.twoBytes2int(value[i + 1], value[i]);
            intervals.add(hrv);
        }
        return intervals;
    }

    private void sendRequest(byte day, byte packetIndex) {
        byte[] timingHrvCommand = ReminderCommand.setReminder(day, packetIndex);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(timingHrvCommand);
    }

    public List parseHistoryHrv(byte[] value) {
        // The length has to be 1 + 6n, so 13 bytes hold two records; other lengths return null.
        if (!ByteUtils.isEmpty(value) && value.length % 6 == 1) {
            List hrvList = new ArrayList<>();

            // One buffer is shared across records. Each record overwrites all four bytes before
            // the buffer is read.
            byte[] timestampBytes = new byte[4];
            for (int i = 1; i < value.length; i += 6) {
                int hrv = ByteUtils.twoBytes2int(value[i + 1], value[i]);
                System.arraycopy(value, i + 2, timestampBytes, 0, timestampBytes.length);
                long timestamp = ByteUtils.fourBytes2long(timestampBytes);
                long ms = timestamp * 1000L;
                long timeMillis = TimeConverter.convert(ms);
                hrvList.add(new CRPHistoryHrvInfo(new Date(timeMillis), ms, hrv));
            }

            return hrvList;
        }
        return null;
    }

    /**
     * Returns the first byte signed, so 0xFF gives -1; null or empty input gives 0.
     */
    public int parseStatusByte(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return 0;
        } else {
            return value[0];
        }
    }

    public CRPTimingHrvInfo onDataReceived(byte[] value) {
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

        // Packet 3 is the last. Other indices request index + 1 and return null.
        if (3 == index) {
            return buildTimingHrv(day);
        } else {
            sendRequest(day, (byte) (index + 1));
            return null;
        }
    }
}
