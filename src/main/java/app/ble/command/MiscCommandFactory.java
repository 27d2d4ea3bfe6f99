package app.ble.command;

/**
 * Factory test, diagnostic and GoMore log frames.
 */
public abstract class MiscCommandFactory {

    /**
     * Test frames carry a type byte that the results come back with: 1 the supported tests, 2 a
     * test run.
     */
    public static byte[] querySupportTestList() {
        // Types 1 and 2 share kind 6, feature 11; the type byte tells the replies apart.
        return PacketBuilder.buildPacket(6, 11, new byte[]{1});
    }

    public static byte[] startTest() {
        return PacketBuilder.buildPacket(6, 11, new byte[]{2});
    }

    /**
     * The wear and not-worn tests are empty kind 6 queries.
     */
    public static byte[] queryTestWearState() {
        return PacketBuilder.buildEmptyPacket(6, 7);
    }

    public static byte[] queryTestNotWornData() {
        return PacketBuilder.buildEmptyPacket(6, 8);
    }

    /**
     * The ring answers with sleep data packets, which reach the test listener whole.
     */
    public static byte[] queryTestSleepData() {
        return PacketBuilder.buildEmptyPacket(7, 15);
    }

    /**
     * The log comes back in packets until an empty one.
     */
    public static byte[] queryGomoreLog() {
        // Sub command 0xFF of kind 7, the kind the sleep queries also use.
        return PacketBuilder.buildEmptyPacket(7, 0xFF);
    }

    /**
     * Diagnostic counters are kind 3 queries with empty payloads.
     */
    public static byte[] queryRestartCount() {
        return PacketBuilder.buildEmptyPacket(3, 13);
    }

    public static byte[] querySendCmdCount() {
        return PacketBuilder.buildEmptyPacket(3, 27);
    }
}
