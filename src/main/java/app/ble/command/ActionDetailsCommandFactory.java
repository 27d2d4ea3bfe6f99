package app.ble.command;

/**
 * Action details of one day arrive in packets 0 to 7; each packet is asked for with its day and
 * index.
 */
public abstract class ActionDetailsCommandFactory {

    /**
     * packetIndex runs 0 to 7; day is sent as given, with no range check.
     */
    public static byte[] queryActionDetails(byte day, byte packetIndex) {
        return PacketBuilder.buildPacket(2, 19, new byte[]{day, packetIndex});
    }
}
