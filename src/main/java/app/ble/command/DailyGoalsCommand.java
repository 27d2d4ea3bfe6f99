/*
 * Packs daily and training-day goals into fixed byte layouts and wraps them with PacketBuilder,
 * alongside payloadless queries for both and a two-byte mode packet. Each goal setter fills one
 * array by copying converted fields at a running offset, so the field order and widths decide the
 * layout the device reads.
 */
package app.ble.command;

import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.bean.CRPTrainingDayGoalsInfo;
import com.caltenex.ble.util.ByteUtils;

public abstract class DailyGoalsCommand {

    public static byte[] queryDailyGoals() {
        return PacketBuilder.buildEmptyPacket(2, 2);
    }

    public static byte[] setGoalsEnabled(byte mode) {
        // The payload is the mode byte followed by a constant 1.
        return PacketBuilder.buildPacket(3, 9, new byte[]{mode, 1});
    }

    public static byte[] setDailyGoals(CRPDailyGoalsInfo info) {
        // Twelve bytes: steps at 0 to 3, calories at 4 and 5, training time at 6 and 7, and
        // distance at 8 to 11.
        byte[] dailyGoalsDataBytes = new byte[4 + 2 + 2 + 4];
        // 当日目标步数
        byte[] stepsBytes = ByteUtils.long2fourBytes(info.getSteps());
        System.arraycopy(stepsBytes, 0, dailyGoalsDataBytes, 0, stepsBytes.length);

        // 当日目标卡路里
        int index = stepsBytes.length;
        byte[] caloriesBytes = ByteUtils.int2twoBytes(info.getCalories());
        System.arraycopy(caloriesBytes, 0, dailyGoalsDataBytes, index, caloriesBytes.length);

        // 当日目标运动时间
        index += caloriesBytes.length;
        byte[] trainingTimeBytes = ByteUtils.int2twoBytes(info.getTrainingTime());
        System.arraycopy(trainingTimeBytes, 0, dailyGoalsDataBytes, index, trainingTimeBytes.length);

        // 当日目标运动里程
        index += caloriesBytes.length;
        // The offset is now 8, past the two two-byte fields, which is where distance starts.
        byte[] distanceBytes = ByteUtils.long2fourBytes(info.getDistance());
        System.arraycopy(distanceBytes, 0, dailyGoalsDataBytes, index, distanceBytes.length);

        return PacketBuilder.buildPacket(1, 2, dailyGoalsDataBytes);
    }

    public static byte[] setTrainingDayGoals(CRPTrainingDayGoalsInfo dayGoalsInfo) {
        // Fourteen bytes: enable flag at 0, training days at 1, steps at 2 to 5, calories at 6 and
        // 7, training time at 8 and 9, and distance at 10 to 13.
        byte[] trainingDayGoalsBytes = new byte[4 + 2 + 2 + 4 + 2];
        int enable = (dayGoalsInfo.isEnable() ? 1 : 0);
        trainingDayGoalsBytes[0] = (byte) enable;
        trainingDayGoalsBytes[1] = dayGoalsInfo.getTrainingDays();
        // 当日目标步数
        byte[] stepsBytes = ByteUtils.long2fourBytes(dayGoalsInfo.getSteps());
        System.arraycopy(stepsBytes, 0, trainingDayGoalsBytes, 2, stepsBytes.length);
        // 当日目标卡路里
        int index = 2 + stepsBytes.length;
        // Every offset here is two more than in setDailyGoals because the flag and days bytes come
        // first, so calories start at 6.
        byte[] caloriesBytes = ByteUtils.int2twoBytes(dayGoalsInfo.getCalories());
        System.arraycopy(caloriesBytes, 0, trainingDayGoalsBytes, index, caloriesBytes.length);

        // 当日目标运动时间
        index += caloriesBytes.length;
        byte[] trainingTimeBytes = ByteUtils.int2twoBytes(dayGoalsInfo.getTrainingTime());
        System.arraycopy(trainingTimeBytes, 0, trainingDayGoalsBytes, index, trainingTimeBytes.length);
        // 当日目标运动里程
        index += caloriesBytes.length;
        byte[] distanceBytes = ByteUtils.long2fourBytes(dayGoalsInfo.getDistance());
        System.arraycopy(distanceBytes, 0, trainingDayGoalsBytes, index, distanceBytes.length);
        return PacketBuilder.buildPacket(1, 3, trainingDayGoalsBytes);
    }

    public static byte[] queryTrainingDayGoals() {
        return PacketBuilder.buildEmptyPacket(2, 3);
    }
}
