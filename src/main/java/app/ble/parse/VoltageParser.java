/*
 * Rebuilds a multi-packet history response made of 16-bit value pairs. Each packet is split into
 * two lists and stored in static maps keyed by packetType*10+sequence. For any sequence other than
 * 7, the next sequence is requested by queueing HistoryCommand.requestHistoryData through
 * BleWriteCharacteristicProxy, and null is returned. Sequence 7 collects keys packetType*10
 * through packetType*10+7 into one CRPVoltageInfo. Nothing here clears the maps, so a key keeps
 * its lists until a later packet with the same key overwrites them.
 */
package app.ble.parse;

import app.ble.command.HistoryCommand;
import com.caltenex.ble.conn.bean.CRPVoltageInfo;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class VoltageParser {

    private static Map<Integer, List<Integer>> secondValues = new HashMap<>();
    private static Map<Integer, List<Integer>> firstValues = new HashMap<>();
    public static CRPVoltageInfo parseVoltageInfo(byte[] value) {
        // Payloads shorter than 146 bytes return null without storing anything or requesting the
        // next packet.
        if (ByteUtils.isEmpty(value) || value.length < 146) {
            return null;
        }

        List<Integer> firstValue = new ArrayList<>();
        List<Integer> secondValue = new ArrayList<>();

        // After the two header bytes, each 4-byte group yields one first and one second value, so
        // a 146-byte packet gives 36 of each.
        for (int i = 2; i < value.length; i += 4) {
            int firstBits = ByteUtils.twoBytes2int(value[i + 1], value[i]);
            firstValue.add(firstBits);

            int secondBits = ByteUtils.twoBytes2int(value[i + 3], value[i + 2]);
            secondValue.add(secondBits);
        }

        // v=数据包类型*10 + 序号
        int vIndex = value[0] * 10 + value[1];
        secondValues.put(vIndex, secondValue);
        firstValues.put(vIndex, firstValue);

        if (value[1] == 7) {
            List<Integer> allFirstValues = collectFirstValues(value[0]);
            List<Integer> allSecondValues = collectSecondValues(value[0]);

            return new CRPVoltageInfo(
                    CRPHistoryDay.getInstance(value[0]),
                    allFirstValues,
                    allSecondValues
            );
        } else {
            byte packetType = value[0];
            byte nextSeq = (byte) (value[1] + 1); // 循环获取下一个序号
            // Requests the next sequence of the same packet type.
            sendVoltageRequest(packetType, nextSeq);
        }

        return null;
    }

    private static List<Integer> collectFirstValues(byte packetType) {
        // Joins sequences 0 to 7 in order; a missing sequence is skipped, giving a shorter list
        // instead of an error.
        int startIdx = packetType * 10;
        int endIdx = startIdx + 7;
        List<Integer> allFirstValues = new ArrayList<>();

        for (int i = startIdx; i <= endIdx; i++) {
            List<Integer> currentFirstValue = firstValues.get(i);
            if (currentFirstValue != null) {
                allFirstValues.addAll(currentFirstValue);
            }
        }
        return allFirstValues;
    }

    private static List<Integer> collectSecondValues(byte packetType) {
        int startIdx = packetType * 10;
        int endIdx = startIdx + 7;
        List<Integer> allSecondValues = new ArrayList<>();

        for (int i = startIdx; i <= endIdx; i++) {
            List<Integer> currentSecondValue = secondValues.get(i);
            if (currentSecondValue != null) {
                allSecondValues.addAll(currentSecondValue);
            }
        }
        return allSecondValues;
    }

    private static void sendVoltageRequest(byte packetType, byte sequence) {
        byte[] nextRequest = HistoryCommand.requestHistoryData(packetType, sequence);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(nextRequest);
    }
}
