package app.ble.command;

import com.caltenex.ble.conn.bean.CRPAlarmInfo;

import java.util.Calendar;
import java.util.Date;

/**
 * 闹钟: every alarm frame starts with an operation byte (0 query, 1 set, 2 delete one, 3 delete
 * all). The ring answers a query with the operation, the alarm count and one 8-byte record per
 * alarm, the same record layout a set frame carries.
 */
public abstract class AlarmCommandFactory {

    private static final byte OP_QUERY = 0;
    private static final byte OP_SET = 1;
    private static final byte OP_DELETE = 2;
    private static final byte OP_DELETE_ALL = 3;

    public static byte[] queryAllAlarm() {
        return PacketBuilder.buildPacket(9, 1, new byte[]{OP_QUERY});
    }

    /**
     * Record: id, enable, type (0 once, 1 every day, 2 on the weekdays of the mask), hour,
     * minute, the date of a one-off alarm as 2 big-endian bytes, and the weekday mask.
     */
    public static byte[] sendAlarm(CRPAlarmInfo alarmInfo) {
        // repeatMode is the weekday mask. 0 (no days) means once, and 127 (all seven bits) means
        // every day.
        int repeatMode = alarmInfo.getRepeatMode();
        byte type;
        int date = 0;
        if (repeatMode == 0) {
            type = 0;
            // Only a one-off alarm carries a date; a repeating alarm sends 0.
            date = encodeDate(alarmInfo.getDate());
        } else if (repeatMode == 127) {
            type = 1;
        } else {
            type = 2;
        }

        // 9 bytes: the operation, then the 8-byte record. The mask byte is sent for every type.
        byte[] data = new byte[]{
                OP_SET,
                (byte) alarmInfo.getId(),
                (byte) (alarmInfo.isEnable() ? 1 : 0),
                type,
                (byte) alarmInfo.getHour(),
                (byte) alarmInfo.getMinute(),
                (byte) ((date >> 8) & 0xFF),
                (byte) (date & 0xFF),
                (byte) repeatMode
        };
        return PacketBuilder.buildPacket(9, 1, data);
    }

    public static byte[] deleteAlarm(byte id) {
        return PacketBuilder.buildPacket(9, 1, new byte[]{OP_DELETE, id});
    }

    public static byte[] deleteAllAlarm() {
        return PacketBuilder.buildPacket(9, 1, new byte[]{OP_DELETE_ALL});
    }

    /**
     * 16 bits: the top 4 are the year since 2015, the next 4 the month, the low 8 the day; no
     * date gives 0.
     */
    private static int encodeDate(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR) - 2015;
        // Calendar months start at 0.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // For example, 2024-03-05 gives year 9, month 3, day 5, so 0x9305. Only the years 2015 to
        // 2030 fit the 4 bits.
        return ((year & 0x0F) << 12) | ((month & 0x0F) << 8) | (day & 0xFF);
    }
}
