/*
 * Reassembles a day's temperature history sent over BLE in four packets numbered 0 to 3. Each
 * packet is stored in the instance's segments map, and the next one is requested until packet 3
 * arrives and they are merged. Values are 2-byte readings in tenths of a degree, limited to a
 * plausible range by parseTemperature.
 */
package app.ble.parse;

import app.ble.command.HeartRateCommand;
import app.util.DayClock;

import com.caltenex.ble.conn.bean.CRPHistoryTempInfo;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TempParser {

    private final Map segments = new HashMap<>();

    private int combineIndex(byte index, int minutes) {
        return index * 10 + minutes;
    }

    /**
     * All four packets 0 to 3 must be present; a missing one gives null and discards those already
     * removed.
     */
    private CRPHistoryTempInfo buildTempInfo(byte index) {
        int startIndex = combineIndex(index, 0);
        int endIndex = combineIndex(index, 3);

        BleLog.d("startIndex: " + startIndex + ", endIndex; " + endIndex);
        List<Float> values = new ArrayList<>();
        for (int i = startIndex; i <= endIndex; i++) {
            List<Float> segment = (List) segments.remove(i);
            if (segment == null) {
                return null;
            }
            values.addAll(segment);
        }

        // 过滤没有到当前时间点的数据
        if (index == CRPHistoryDay.TODAY.getValue()) {
            // For today, slots from minutesOfDay/5 onward are nulled; at 00:20 that means slot 4
            // and later.
            int fiveMinuteForDay = DayClock.minutesOfDay() / 5;
            if (fiveMinuteForDay < values.size()) {
                for (int i = fiveMinuteForDay; i < values.size(); i++) {
                    values.set(i, null);
                }
            }
        }

        return new CRPHistoryTempInfo(CRPHistoryDay.getInstance(index), values);
    }

    /**
     * Values are 2-byte pairs with the lower byte first; a trailing single byte after offset skip
     * is ignored.
     */
    private List<Float> parseTempValues(byte[] value, int skip) {
        if (value == null || value.length < skip) {
            return null;
        }

        List<Float> list = new ArrayList<>();
        for (int i = skip; i < value.length - 1; i += 2) {
            float temp = parseTemperature(value[i + 1], value[i]);
            list.add(temp);
        }
        return list;
    }

    /**
     * The raw value is tenths of a degree, so 365 gives 36.5. Results outside 28.0 to 50.0 come
     * back as 0; for example, 250 gives 25.0 and so returns 0.
     */
    public float parseTemperature(byte highByte, byte lowByte) {
        int originTemperature = ByteUtils.twoBytes2int(highByte, lowByte);
        float temperature = originTemperature / 10f;
        if (28.0F <= temperature && temperature <= 50.0F) {
            return temperature;
        }
        return 0;
    }

    private void sendRequest(byte index, byte packet) {
        byte[] command = HeartRateCommand.setHeartRateInterval(index, packet);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(command);
    }

    public CRPHistoryTempInfo receivePacket(byte[] value) {
        if (value.length < 2) {
            return null;
        }

        byte index = value[0];
        byte minutes = value[1];
        BleLog.d("index: " + minutes);

        List<Float> values = parseTempValues(value, 2);
        int code = combineIndex(index, minutes);
        segments.put(code, values);

        // Packet 3 completes the day; otherwise the next packet number is requested.
        if (3 == minutes) {
            return buildTempInfo(index);
        }

        sendRequest(index, (byte) (minutes + 1));
        return null;
    }
}
