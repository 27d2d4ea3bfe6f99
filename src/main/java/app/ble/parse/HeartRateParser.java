package app.ble.parse;

import app.ble.command.AlarmCommand;
import app.ble.command.TimeConverter;
import app.util.DayClock;

import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo;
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
 * 心率数据解析: single measurements, the timing interval, history records and the timed heart rate
 * of a day, which arrives in packets 0 to 3 that are requested one after another.
 */
public class HeartRateParser {

    /**
     * Packets of the timed heart rate, keyed by packetKey until packet 3 arrives. A plain HashMap
     * with no locking, so parsing must stay on one thread.
     */
    private final Map<Integer, List<Integer>> pendingPackets = new HashMap<>();

    /**
     * Packet index must stay below 10 or keys of adjacent days collide.
     */
    private int packetKey(byte day, int packetIndex) {
        // For example, day 2, packet 3 gives key 23.
        return day * 10 + packetIndex;
    }

    /**
     * The first byte is the measured heart rate; an empty packet gives 0.
     */
    public int parseHeartRate(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return 0;
        }
        return ByteUtils.byte2int(value[0]);
    }

    /**
     * The first byte is the interval of the timed measurement; 0 means it is off.
     */
    public int parseTimingInterval(byte[] value) {
        if (ByteUtils.isEmpty(value)) {
            return 0;
        }
        return ByteUtils.byte2int(value[0]);
    }

    /**
     * One leading byte, then 5-byte records of a heart rate byte and a 4-byte timestamp in
     * seconds; any other length yields null.
     */
    public List<CRPHistoryHeartRateInfo> parseHistoryHeartRate(byte[] value) {
        if (ByteUtils.isEmpty(value) || value.length % 5 != 1) {
            return null;
        }

        List<CRPHistoryHeartRateInfo> heartRateList = new ArrayList<>();
        // One buffer is reused for every record; each copy overwrites all 4 bytes.
        byte[] timestampBytes = new byte[4];
        for (int i = 1; i < value.length; i += 5) {
            int hr = ByteUtils.byte2int(value[i]);
            System.arraycopy(value, i + 1, timestampBytes, 0, 4);
            // The 1000L makes this long arithmetic. Seconds become milliseconds before the zone
            // correction, which works in milliseconds.
            long ms = ByteUtils.fourBytes2long(timestampBytes) * 1000L;
            long timeMillis = TimeConverter.convert(ms);
            // Keeps both the zone-corrected date and the raw ring milliseconds.
            heartRateList.add(new CRPHistoryHeartRateInfo(new Date(timeMillis), ms, hr));
        }
        return heartRateList;
    }

    /**
     * Byte 0 is the day and byte 1 the packet index; one heart rate byte per five minutes
     * follows. Packets 0 to 2 trigger the request of the next one; packet 3 completes the day,
     * which is returned, or null if a packet of that day is missing.
     */
    public CRPHeartRateInfo parseTimingHeartRate(byte[] value) {
        // Without the day and index bytes, the packet can't be placed.
        if (value.length < 2) {
            return null;
        }

        byte day = value[0];
        byte index = value[1];
        BleLog.d("index: " + index);

        List<Integer> packetValues = new ArrayList<>();
        for (int i = 2; i < value.length; i++) {
            packetValues.add(ByteUtils.byte2int(value[i]));
        }
        // A repeated packet replaces the earlier one for the same day and index.
        pendingPackets.put(packetKey(day, index), packetValues);

        // Packet 3 ends the day even if an earlier packet never came; the build then returns null.
        if (3 == index) {
            return buildTimingHeartRate(day);
        }
        // The next packet is requested only after this one is stored. The chain stops at 3.
        sendRequest(day, (byte) (index + 1));
        return null;
    }

    private CRPHeartRateInfo buildTimingHeartRate(byte day) {
        List<Integer> hrList = new ArrayList<>();
        for (int packetIndex = 0; packetIndex <= 3; packetIndex++) {
            // Each packet is removed as it is read. If one is missing, the earlier packets are
            // already gone and the later ones stay stored.
            List<Integer> packetValues = pendingPackets.remove(packetKey(day, packetIndex));
            if (packetValues == null) {
                return null;
            }
            hrList.addAll(packetValues);
        }

        // For today, the five-minute slots after the current time have no reading yet.
        if (day == CRPHistoryDay.TODAY.getValue()) {
            // For example, 10:02 is minute 602, which is slot 120, so slots 120 onward are
            // cleared. A full day has 288 slots.
            int slot = DayClock.minutesOfDay() / 5;
            for (int i = slot; i < hrList.size(); i++) {
                // null, not 0, marks a slot that has no reading yet.
                hrList.set(i, null);
            }
        }
        return new CRPHeartRateInfo(CRPHistoryDay.getInstance(day), hrList);
    }

    private void sendRequest(byte day, byte packetIndex) {
        // AlarmCommand.setAlarm builds the request for the next packet from the day and packet
        // index.
        byte[] timingHeartRateCommand = AlarmCommand.setAlarm(day, packetIndex);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(timingHeartRateCommand);
    }
}
