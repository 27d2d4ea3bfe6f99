package app.ble.parse;

import app.util.DayClock;

import com.caltenex.ble.conn.bean.CRPStepsDetailsInfo;
import com.caltenex.ble.conn.bean.CRPStepsInfo;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Static helpers that decode step packets; lengths that do not fit yield null.
 */
public abstract class StepsParser {
    /**
     * At least 17 bytes are required, as the steps field is read from offsets 13 to 16.
     */
    public static CRPStepsInfo parseSteps(byte[] value) {
        if (value.length < 17) {
            return null;
        }

        byte[] timeBytes = new byte[4];

        System.arraycopy(value, 1, timeBytes, 0, 4);
        int time = ByteUtils.smallBytes2Int(timeBytes);

        System.arraycopy(value, 5, timeBytes, 0, 4);
        int distance = ByteUtils.smallBytes2Int(timeBytes);

        System.arraycopy(value, 9, timeBytes, 0, 4);
        int calories = ByteUtils.smallBytes2Int(timeBytes);

        System.arraycopy(value, 13, timeBytes, 0, 4);
        int steps = ByteUtils.smallBytes2Int(timeBytes);
        return new CRPStepsInfo(time, steps, distance, calories);
    }

    /**
     * Fields are 3 bytes each; the length must be a multiple of 3 of at least 9, and a fourth field is
     * read only when more than 9 bytes are present.
     */
    public static CRPStepsInfo parseStepsWithTime(byte[] value) {
        if (ByteUtils.isEmpty(value) || value.length < 9 || value.length % 3 != 0) {
            return null;
        }

        byte[] fieldBytes = new byte[3];

        System.arraycopy(value, 0, fieldBytes, 0, 3);
        int steps = ByteUtils.smallBytes2Int(fieldBytes);

        System.arraycopy(value, 3, fieldBytes, 0, 3);
        int distance = ByteUtils.smallBytes2Int(fieldBytes);

        System.arraycopy(value, 6, fieldBytes, 0, 3);
        int calories = ByteUtils.smallBytes2Int(fieldBytes);

        CRPStepsInfo stepsInfo = new CRPStepsInfo(steps, distance, calories);
        if (9 < value.length) {
            System.arraycopy(value, 9, fieldBytes, 0, 3);
            int time = ByteUtils.smallBytes2Int(fieldBytes);
            stepsInfo.setTime(time);
        }
        return stepsInfo;
    }

    public static CRPStepsDetailsInfo parseStepsDetails(byte[] value) {
        if (value.length < 1) {
            return null;
        }

        CRPHistoryDay day = CRPHistoryDay.getInstance(value[0]);
        List<Integer> stepsList = new ArrayList<>();
        // The bytes after the day are little-endian 2-byte counts, one per half-hour slot; an even
        // total length leaves a trailing single byte that is skipped.
        for (int i = 1; i + 1 < value.length; i += 2) {
            int steps = ByteUtils.twoBytes2int(value[i + 1], value[i]);
            stepsList.add(steps);
        }

        // Zero out the half-hour slots after the current time of day
        if (day == CRPHistoryDay.TODAY) {
            // Slot index just past the current half-hour, e.g. 10:15 gives 615/30 + 1 = 21, so
            // slots from 21 on are zeroed.
            int index = DayClock.minutesOfDay() / 30 + 1;
            BleLog.d("filterTodayStepsCategory index: " + index);
            if (index < stepsList.size()) {
                for (int i = index; i < stepsList.size(); i++) {
                    stepsList.set(i, 0);
                }
            }
        }

        return new CRPStepsDetailsInfo(day, stepsList);
    }
}
