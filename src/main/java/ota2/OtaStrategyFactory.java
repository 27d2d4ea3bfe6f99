/*
 * Maps PLATFORM_GOODIX and PLATFORM_NORDIC to their strategies; every other value falls through to
 * NoneOtaStrategy, while a null platform throws NullPointerException at the switch.
 */
package ota2;

import com.caltenex.ble.conn.type.CRPOtaMcu;

public abstract class OtaStrategyFactory {
    public static ota2.OtaStrategy create(CRPOtaMcu platform) {
        switch (platform) {
            case PLATFORM_GOODIX:
                return new ota2.GoodixOtaStrategy();

            case PLATFORM_NORDIC:
                return new ota2.NordicOtaStrategy();
        }
        return new ota2.NoneOtaStrategy();
    }
}
