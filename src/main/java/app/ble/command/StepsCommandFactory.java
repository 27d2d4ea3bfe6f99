package app.ble.command;

/**
 * Step history of one day, as a total or per half hour; day is the number of days back.
 */
public abstract class StepsCommandFactory {

    /**
     * Feature 13 gives the day's total; feature 18 gives its half-hour details. day 0 is today.
     */
    public static byte[] queryHistorySteps(byte day) {
        return PacketBuilder.buildPacket(2, 13, new byte[]{day});
    }

    public static byte[] queryHistoryStepsDetails(byte day) {
        return PacketBuilder.buildPacket(2, 18, new byte[]{day});
    }
}
