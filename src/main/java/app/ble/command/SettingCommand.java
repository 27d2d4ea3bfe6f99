/*
 * Builds device setting and status packets on kinds 1 and 3 to 6, most of them payloadless
 * queries. Setters pack a fixed set of bytes, such as colour, size and type or an RF power value,
 * while the name and contact setters first cut their strings to a UTF-8 byte limit. The paired
 * switch and option methods send the same kind and command with a payload of 1 to enable and 0 to
 * disable.
 */
package app.ble.command;

import com.caltenex.ble.conn.bean.CRPSettingInfo;
import com.caltenex.ble.conn.type.CRPRFPower;
import com.caltenex.ble.util.ByteUtils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public abstract class SettingCommand {

    public static byte[] disableSettingSwitch() {
        // This is the counterpart of enableSettingSwitch: the same kind 6, command 14, with
        // payload 0 instead of 1.
        return PacketBuilder.buildPacket(6, 14, new byte[]{0});
    }

    public static byte[] queryHeartRateSetting() {
        return PacketBuilder.buildEmptyPacket(6, 12);
    }

    public static byte[] querySettings() {
        return PacketBuilder.buildEmptyPacket(4, 5);
    }

    public static byte[] setSettingInfo(CRPSettingInfo settingsInfo) {
        // The payload order is colour, size, type, one byte each.
        byte[] data = new byte[]{
                settingsInfo.getColor(),
                settingsInfo.getSize(),
                settingsInfo.getType()
        };
        return PacketBuilder.buildPacket(5, 1, data);
    }

    public static byte[] setRfPower(CRPRFPower rfPower) {
        byte[] data = new byte[]{rfPower.getValue()};
        return PacketBuilder.buildPacket(1, 34, data);
    }

    public static byte[] setDeviceName(String name) {
        // The name is cut to at most 12 UTF-8 bytes and passed straight to buildPacket; unlike
        // setContactInfo, an empty result is not turned into null here.
        byte[] data = ByteUtils.subBytes(name, 12, StandardCharsets.UTF_8);
        return PacketBuilder.buildPacket(5, 12, data);
    }

    public static byte[] setContactInfo(String index, String text) {
        Charset charset = StandardCharsets.UTF_8;
        // The index is limited to 3 bytes and the text to 14 before the payload is built.
        byte[] numberBytes = ByteUtils.subBytes(index, 3, charset);
        byte[] textBytes = ByteUtils.subBytes(text, 14, charset);

        // If either part is empty after the cut, the method returns null.
        if (ByteUtils.isEmpty(numberBytes) || ByteUtils.isEmpty(textBytes)) {
            return null;
        }

        // The payload is 2 + index bytes + text bytes long: marker 0x03, the index bytes, a text
        // length byte, then the text, so index "12" and text "Home" give 8 bytes: 03, '1', '2',
        // 04, 'H', 'o', 'm', 'e'.
        byte[] dataBytes = new byte[3 + numberBytes.length + textBytes.length - 1];
        dataBytes[0] = 0x03;
        System.arraycopy(numberBytes, 0, dataBytes, 1, numberBytes.length);
        dataBytes[numberBytes.length + 1] = (byte) textBytes.length;
        System.arraycopy(textBytes, 0, dataBytes, 2 + numberBytes.length, textBytes.length);

        return PacketBuilder.buildPacket(5, 3, dataBytes);
    }

    public static byte[] queryStatusInfo() {
        return PacketBuilder.buildEmptyPacket(3, 6);
    }

    public static byte[] disableSettingOption() {
        // This is the counterpart of enableSettingOption on kind 4, command 4, sending 0.
        return PacketBuilder.buildPacket(4, 4, new byte[]{0});
    }

    public static byte[] queryDeviceInfo() {
        return PacketBuilder.buildEmptyPacket(5, 2);
    }

    public static byte[] queryDeviceStatus() {
        return PacketBuilder.buildEmptyPacket(5, 13);
    }

    public static byte[] queryBatteryLevel() {
        return PacketBuilder.buildEmptyPacket(3, 4);
    }

    public static byte[] queryVersion() {
        return PacketBuilder.buildEmptyPacket(3, 3);
    }

    public static byte[] queryLanguage() {
        return PacketBuilder.buildEmptyPacket(6, 6);
    }

    public static byte[] enableSettingSwitch() {
        return PacketBuilder.buildPacket(6, 14, new byte[]{1});
    }

    public static byte[] queryChargeStatus() {
        return PacketBuilder.buildEmptyPacket(2, 24);
    }

    public static byte[] queryUnitSettings() {
        return PacketBuilder.buildEmptyPacket(4, 0);
    }

    public static byte[] queryWorkMode() {
        return PacketBuilder.buildEmptyPacket(2, 39);
    }

    public static byte[] queryBrightnessLevel() {
        return PacketBuilder.buildEmptyPacket(6, 13);
    }

    public static byte[] queryDeviceTime() {
        return PacketBuilder.buildEmptyPacket(5, 0);
    }

    public static byte[] queryDeviceCapabilities() {
        return PacketBuilder.buildEmptyPacket(5, 11);
    }

    public static byte[] queryLanguageList() {
        return PacketBuilder.buildEmptyPacket(6, 5);
    }

    public static byte[] queryFeatureSupport() {
        return PacketBuilder.buildEmptyPacket(1, 20);
    }

    public static byte[] queryStepGoal() {
        return PacketBuilder.buildEmptyPacket(3, 0);
    }

    public static byte[] queryHeartRateData() {
        return PacketBuilder.buildEmptyPacket(3, 14);
    }

    public static byte[] queryDailyActivity() {
        return PacketBuilder.buildEmptyPacket(3, 22);
    }

    public static byte[] queryHistoryData() {
        return PacketBuilder.buildEmptyPacket(3, 1);
    }

    public static byte[] enableSettingOption() {
        return PacketBuilder.buildPacket(4, 4, new byte[]{1});
    }
}
