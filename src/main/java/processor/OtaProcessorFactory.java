/*
 * Each call builds a new processor, so no listener or file from an earlier upgrade carries over
 * into the next run.
 */
package processor;

import com.caltenex.ble.conn.type.CRPOtaMcu;

/**
 * Picks the upgrade procedure of the ring's chip platform.
 */
public abstract class OtaProcessorFactory {

    public static OtaProcessor create(CRPOtaMcu platform) {
        switch (platform) {
            case PLATFORM_GOODIX:
                return new GoodixOtaProcessor();
            case PLATFORM_NORDIC:
                return new NordicOtaProcessor();
            // Every platform other than Goodix and Nordic takes the image as it is over the plain
            // block transfer.
            default:
                return new TransferOtaProcessor();
        }
    }
}
