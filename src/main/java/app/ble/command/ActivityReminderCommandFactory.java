package app.ble.command;

import com.caltenex.ble.conn.bean.CRPActivityReminderInfo;

/**
 * 久坐提醒: the settings go out in the same five-byte layout the ring reports them in.
 */
public abstract class ActivityReminderCommandFactory {

    /**
     * Enable flag, start hour, end hour, period and steps.
     */
    public static byte[] sendActivityReminder(CRPActivityReminderInfo info) {
        // The getters already return bytes, so there is no cast. The order must match the ring's
        // own report layout.
        byte[] data = new byte[]{
                (byte) (info.isEnable() ? 1 : 0),
                info.getStartHour(),
                info.getEndHour(),
                info.getPeriod(),
                info.getSteps()
        };
        return PacketBuilder.buildPacket(1, 4, data);
    }

    public static byte[] queryActivityReminder() {
        return PacketBuilder.buildEmptyPacket(2, 4);
    }
}
