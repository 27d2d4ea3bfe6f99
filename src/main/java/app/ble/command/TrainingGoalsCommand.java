/*
 * Builds training goal and workout target packets. Three target setters share kind 2, command 20
 * and differ in the first payload byte: 4 sets a value, 2 sets a mode and 0 clears.
 */
package app.ble.command;

import com.caltenex.ble.conn.bean.CRPTrainingGoalsInfo;
import com.caltenex.ble.conn.type.CRPGoalsType;
import com.caltenex.ble.util.ByteUtils;

public abstract class TrainingGoalsCommand {

    public static byte[] queryTrainingGoals() {
        return PacketBuilder.buildEmptyPacket(7, 8);
    }

    public static byte[] setTrainingGoalsMode(byte mode) {
        // The payload is the mode byte followed by a constant 1.
        return PacketBuilder.buildPacket(3, 12, new byte[]{mode, 1});
    }

    public static byte[] setTrainingGoals(byte model, CRPTrainingGoalsInfo goals) {
        // Six bytes: model, goal type, then a four-byte goal; with null goals the type is
        // NOT_GOALS and the goal bytes stay zero.
        byte[] data = new byte[6];
        data[0] = model;

        if (goals == null) {
            data[1] = CRPGoalsType.NOT_GOALS.getValue();
        } else {
            data[1] = goals.getType().getValue();
            byte[] bytesNum4 = ByteUtils.long2fourBytes(goals.getGoals());
            System.arraycopy(bytesNum4, 0, data, 2, bytesNum4.length);
        }

        return PacketBuilder.buildPacket(1, 12, data);
    }

    public static byte[] setWorkoutTarget(int target) {
        // Only the low eight bits of target are sent, so 300 becomes 44.
        byte[] data = new byte[]{(byte) target};
        return PacketBuilder.buildPacket(7, 9, data);
    }

    public static byte[] setTargetValue(int workoutTarget, int value) {
        byte[] valueBytes = ByteUtils.int2twoBytes(value);
        // The payload is selector 4, the target byte, then the two value bytes from int2twoBytes.
        byte[] data = new byte[]{4, (byte) workoutTarget, valueBytes[0], valueBytes[1]};
        return PacketBuilder.buildPacket(2, 20, data);
    }

    public static byte[] clearTarget() {
        return PacketBuilder.buildPacket(2, 20, new byte[]{0});
    }

    public static byte[] setTargetMode(int mode) {
        byte[] data = new byte[]{2, (byte) mode};
        return PacketBuilder.buildPacket(2, 20, data);
    }

    public static byte[] queryTargetStatus() {
        return PacketBuilder.buildEmptyPacket(2, 12);
    }

    public static byte[] queryTrainingGoalsInfo() {
        return PacketBuilder.buildEmptyPacket(2, 23);
    }
}
