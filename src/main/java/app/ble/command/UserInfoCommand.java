/*
 * Packs the user's height, weight, age, gender and step length, one byte each, into a kind 1,
 * command 0 packet; null input yields null.
 */
package app.ble.command;

import com.caltenex.ble.conn.bean.CRPUserInfo;

public abstract class UserInfoCommand {

    public static byte[] setUserInfo(CRPUserInfo userInfo) {
        if (userInfo == null) {
            return null;
        }

        byte[] data = new byte[]{
                (byte) userInfo.getHeight(),
                (byte) userInfo.getWeight(),
                (byte) userInfo.getAge(),
                (byte) userInfo.getGender(),
                (byte) userInfo.getStepsLength()
        };
        return PacketBuilder.buildPacket(1, 0, data);
    }
}
