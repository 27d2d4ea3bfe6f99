/*
 * Reads the first three bytes as format, unit and language into CRPSettingInfo. Null or shorter
 * input gives null, and any later bytes are ignored.
 */
package app.ble.parse;

import com.caltenex.ble.conn.bean.CRPSettingInfo;

/**
 * 系统设置数据解析.
 *
 */

public abstract class SettingsParser {
    /**
     * 解析系统设置数据.
     */
    public static CRPSettingInfo parseSettings(byte[] value) {
        if (value == null || value.length < 3) {
            return null;
        }
        byte format = value[0];
        byte unit = value[1];
        byte language = value[2];
        return new CRPSettingInfo(format, unit, language);
    }
}
