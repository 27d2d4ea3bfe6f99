/*
 * Decodes goal settings into beans. parseDailyGoals reads 12 bytes: 4-byte steps, 2-byte calories,
 * 2-byte training time and 4-byte distance. parseTrainingDayGoals reads an enable byte and a
 * training-days byte first, then the same four fields shifted by two, so it needs 14 bytes.
 * Shorter or null input gives null.
 */
package app.ble.parse;

import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.caltenex.ble.util.ByteUtils;

/**
 * 每日运动目标数据解析.
 *
 */
public abstract class DailyGoalsParser {

    /**
     * 解析运动目标.
     */
    public static CRPDailyGoalsInfo parseDailyGoals(byte[] value) {
        if (value == null || value.length < 12) {
            return null;
        }

        CRPDailyGoalsInfo dailyGoals = new CRPDailyGoalsInfo();

        byte[] stepByte = new byte[4];
        byte[] calorieByte = new byte[2];
        byte[] sportTimeByte = new byte[2];
        byte[] distanceByte = new byte[4];

        System.arraycopy(value, 0, stepByte, 0, stepByte.length);
        int steps = ByteUtils.fourBytes2long(stepByte);
        dailyGoals.setSteps(steps);

        System.arraycopy(value, 4, calorieByte, 0, calorieByte.length);
        // The second byte is passed first, so two-byte fields are little-endian: bytes [0x10,
        // 0x27] give 0x2710 = 10000.
        int calories = ByteUtils.twoBytes2int(calorieByte[1], calorieByte[0]);
        dailyGoals.setCalories(calories);

        System.arraycopy(value, 6, sportTimeByte, 0, sportTimeByte.length);
        int trainingTime = ByteUtils.twoBytes2int(sportTimeByte[1], sportTimeByte[0]);
        dailyGoals.setTrainingTime(trainingTime);

        System.arraycopy(value, 8, distanceByte, 0, distanceByte.length);
        int distance = ByteUtils.fourBytes2long(distanceByte);
        dailyGoals.setDistance(distance);

        return dailyGoals;
    }

    /**
     * 解析训练日运动目标.
     */
    public static CRPTrainingDayGoalsInfo parseTrainingDayGoals(byte[] value) {
        if (value == null || value.length < 14) {
            return null;
        }

        CRPTrainingDayGoalsInfo trainingDayGoals = new CRPTrainingDayGoalsInfo();

        byte[] stepByte = new byte[4];
        byte[] calorieByte = new byte[2];
        byte[] sportTimeByte = new byte[2];
        byte[] distanceByte = new byte[4];

        // Only a positive signed byte enables the goal, so 0x80 to 0xFF count as disabled.
        trainingDayGoals.setEnable(value[0] > 0);
        trainingDayGoals.setTrainingDays(value[1]);

        // Every field here sits two bytes later than in parseDailyGoals.
        System.arraycopy(value, 2, stepByte, 0, stepByte.length);
        int steps = ByteUtils.fourBytes2long(stepByte);
        trainingDayGoals.setSteps(steps);

        System.arraycopy(value, 6, calorieByte, 0, calorieByte.length);
        int calories = ByteUtils.twoBytes2int(calorieByte[1], calorieByte[0]);
        trainingDayGoals.setCalories(calories);

        System.arraycopy(value, 8, sportTimeByte, 0, sportTimeByte.length);
        int trainingTime = ByteUtils.twoBytes2int(sportTimeByte[1], sportTimeByte[0]);
        trainingDayGoals.setTrainingTime(trainingTime);

        System.arraycopy(value, 10, distanceByte, 0, distanceByte.length);
        int distance = ByteUtils.fourBytes2long(distanceByte);
        trainingDayGoals.setDistance(distance);

        return trainingDayGoals;
    }
}
