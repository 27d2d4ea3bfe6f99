/*
 * Decodes a five-byte sedentary-reminder payload into CRPActivityReminderInfo: enable flag, start
 * hour, end hour, period and step threshold, in that byte order. Empty or shorter input gives
 * null, and bytes past the fifth are ignored.
 */
package app.ble.parse;

import com.caltenex.ble.conn.bean.CRPActivityReminderInfo;
import com.caltenex.ble.util.ByteUtils;

/**
 * 久坐提醒数据解析.
 *
 */

public abstract class ActivityReminderParser {
    /**
     * 解析久坐提醒.
     */
    public static CRPActivityReminderInfo parseActivityReminder(byte[] value) {
        if (ByteUtils.isEmpty(value) || value.length < 5) {
            return null;
        }

        CRPActivityReminderInfo info = new CRPActivityReminderInfo();
        info.setEnable(value[0] > 0);
        info.setStartHour(value[1]);
        info.setEndHour(value[2]);
        info.setPeriod(value[3]);
        info.setSteps(value[4]);

        return info;
    }
}
