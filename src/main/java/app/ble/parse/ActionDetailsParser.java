/*
 * Reassembles one day's activity detail series from eight device packets, numbered 0 to 7. Each
 * onDataReceived call stores a packet's byte values in pendingPackets under a key built from day
 * and packet index. For packets 0 to 6 it then queues a request for the next packet through the
 * write proxy. On packet 7 it drains packets 0–7 from the map into one list, zeroes today's future
 * slots, and wraps the list in CRPActionDetailsInfo. The chain only advances when packets come
 * back in index order.
 */
package app.ble.parse;

import app.ble.command.ActionDetailsCommandFactory;
import app.util.DayClock;

import com.caltenex.ble.conn.bean.CRPActionDetailsInfo;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 行动详情数据解析.
 *
 */

public class ActionDetailsParser {
    /**
     * Keys come from packetKey. Entries stay here until buildActionDetails removes them, so
     * packets from an incomplete day remain stored.
     */
    private Map pendingPackets = new HashMap<>();

    private int packetKey(byte day, int packetIndex) {
        // Keys stay distinct for packet indices 0 to 9, for example day 1 packet 3 gives 13.
        return day * 10 + packetIndex;
    }

    private CRPActionDetailsInfo buildActionDetails(byte day) {
        int startIndex = packetKey(day, 0);
        int endIndex = packetKey(day, 7);
        BleLog.d("startIndex: " + startIndex + ", endIndex; " + endIndex);
        List detailsList = new ArrayList<>();
        for (int packetKey = startIndex; packetKey <= endIndex; packetKey++) {
            // Removing each packet empties the map as it goes. If one packet is missing the method
            // returns null, and the packets already removed before the gap are lost.
            List packetDetails = (List) pendingPackets.remove(packetKey);
            if (packetDetails == null) {
                return null;
            }
            detailsList.addAll(packetDetails);
        }

        // For today, slots after the current minute are zeroed; if minutesOfDay returns 9, slots 10
        // onward become 0.
        if (day == CRPHistoryDay.TODAY.getValue()) {
            int hours = DayClock.minutesOfDay() + 1;
            // When the list is no longer than the cut point, nothing is zeroed.
            if (hours < detailsList.size()) {
                for (int i = hours; i < detailsList.size(); i++) {
                    detailsList.set(i, 0);
                }
            }
        }
        return new CRPActionDetailsInfo(CRPHistoryDay.getInstance(day), detailsList);
    }

    private List parseValues(byte[] value, int intervalStartIndex) {
        // A payload exactly as long as the start index yields an empty list, not null.
        if (value == null || value.length < intervalStartIndex) {
            return null;
        }

        List intervals = new ArrayList();
        for (int i = intervalStartIndex; i < value.length; i++) {
            // Each byte is read as an unsigned value from 0 to 255.
            int steps = ByteUtils.byte2int(value[i]);
            intervals.add(steps);
        }
        return intervals;
    }

    private void sendRequest(byte day, byte packetIndex) {
        byte[] actionDetailsCommand = ActionDetailsCommandFactory.queryActionDetails(day, packetIndex);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(actionDetailsCommand);
    }

    public CRPActionDetailsInfo onDataReceived(byte[] value) {
        // The first two bytes are day and packet index. Shorter payloads return null without
        // storing anything or sending a request.
        if (value.length < 2) {
            return null;
        }

        byte day = value[0];
        byte index = value[1];
        BleLog.d("index: " + index);

        List packetDetails = parseValues(value, 2);
        int key = packetKey(day, index);
        // A repeated packet index overwrites the list stored earlier for the same day.
        pendingPackets.put(key, packetDetails);

        // Packet 7 is the last one. Any other index requests index + 1 and returns null, so a
        // complete result appears only once per day.
        if (7 == index) {
            return buildActionDetails(day);
        } else {
            sendRequest(day, (byte) (index + 1));
            return null;
        }
    }
}
