/*
 * Shared resume hook that NoneOtaStrategy and NordicOtaStrategy delegate resume() to.
 */
package ota2;

public abstract class OtaUtils {
    public static void handleResume(ota2.OtaStrategy strategy) {
    }
}
