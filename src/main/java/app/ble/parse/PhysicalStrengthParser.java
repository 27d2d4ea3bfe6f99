/*
 * Assembles a day's physical-strength series from packets 0 to 3, keeping its state in a static
 * map shared by every caller in the process. onDataReceived is synchronized, so storing a packet
 * and merging the packets both happen under the class lock. Each packet's 2-byte values are
 * divided by 10 into floats, and the next packet is requested through SportCommand.setSportMode.
 * Packet 3 triggers the merge, and for today slots after the current 5-minute interval are set to
 * null.
 */
package app.ble.parse;

import app.ble.command.SportCommand;
import app.util.DayClock;

import com.caltenex.ble.conn.bean.CRPPhysicalStrengthInfo;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 体能数据解析.
 *
 */

public abstract class PhysicalStrengthParser {
    /**
     * Static state, so packets from every caller accumulate in one map.
     */
    private static final Map pendingPackets = new HashMap();

    private static int packetKey(byte day, int packetIndex) {
        return day * 10 + packetIndex;
    }

    private static CRPPhysicalStrengthInfo buildPhysicalStrength(byte day) {
        int startIndex = packetKey(day, 0);
        int endIndex = packetKey(day, 3);
        BleLog.d("startIndex: " + startIndex + ", endIndex; " + endIndex);
        List physicalValues = new ArrayList();
        for (int packetKey = startIndex; packetKey <= endIndex; packetKey++) {
            List packetDetails = (List) pendingPackets.remove(packetKey);
            if (packetDetails == null) {
                return null;
            }
            physicalValues.addAll(packetDetails);
        }

        if (day == CRPHistoryDay.TODAY.getValue()) {
            // If minutesOfDay returns 95, then 95 / 5 = 19 and slots 19 onward become null.
            int hours = DayClock.minutesOfDay() / 5;
            if (hours < physicalValues.size()) {
                for (int i = hours; i < physicalValues.size(); i++) {
                    physicalValues.set(i, null);
                }
            }
        }
        return new CRPPhysicalStrengthInfo(CRPHistoryDay.getInstance(day), physicalValues);
    }

    public synchronized static CRPPhysicalStrengthInfo onDataReceived(byte[] value) {
        if (ByteUtils.isEmpty(value) || value.length < 2) {
            return null;
        }

        // A day byte that getInstance maps to null is rejected before anything is stored or
        // requested.
        CRPHistoryDay day = CRPHistoryDay.getInstance(value[0]);
        if (day == null) {
            return null;
        }

        byte index = value[1];
        int key = packetKey(value[0], index);
        List packetDetails = parseValues(value, 2);
        pendingPackets.put(key, packetDetails);

        // Packet 3 finishes the day. Other indices request index + 1 and return null.
        if (index == 3) {
            return buildPhysicalStrength(value[0]);
        } else {
            sendRequest(value[0], (byte) (index + 1));
            return null;
        }
    }

    private static List parseValues(byte[] value, int intervalStartIndex) {
        if (value == null || value.length < intervalStartIndex) {
            return null;
        }

        List intervals = new ArrayList();
        // The bound length - 1 skips a trailing odd byte.
        for (int i = intervalStartIndex; i < value.length - 1; i += 2) {
            int physicalStrength = ByteUtils.twoBytes2int(value[i + 1], value[i]);
            // Raw values are tenths: 0x01F4 = 500 becomes 50.0f.
            intervals.add(physicalStrength / 10.0F);
        }
        return intervals;
    }

    private static void sendRequest(byte day, byte packetIndex) {
        byte[] physicalCommand = SportCommand.setSportMode(day, packetIndex);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(physicalCommand);
    }
}
