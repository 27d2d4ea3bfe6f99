/*
 * Turns an alarm-list payload into CRPAlarmInfo objects. parseAlarms skips a two-byte header and
 * passes the rest to parseAlarmList, which reads 8-byte records: index, enable, type, hour,
 * minute, two date bytes and a repeat byte. Type 0 records decode a packed date and clear repeat.
 * Type 1 records force repeat to 127. Other types keep the repeat byte as read.
 */
package app.ble.parse;

import com.caltenex.ble.conn.bean.CRPAlarmInfo;
import com.caltenex.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 闹钟解析.
 *
 */

public abstract class AlarmParser {
    /**
     * 解析闹钟日期：16 位中高 4 位为年（自 2015 起），其后 4 位为月，低 8 位为日.
     */
    private static Date parseAlarmDate(int dateDec) {
        // A zero value means the alarm carries no date.
        if (dateDec == 0) {
            return null;
        } else {
            // The value is left-padded to 16 binary digits. For example 0x1103 gives 0001 0001
            // 00000011: year 1 + 2015 = 2016, month 1 and day 3.
            String dateBin = Integer.toBinaryString(dateDec);
            int zeroNum = 16 - dateBin.length();
            StringBuilder zeroStrBuilder = new StringBuilder();
            for (int i = 0; i < zeroNum; i++) {
                zeroStrBuilder.append(0);
            }
            dateBin = zeroStrBuilder.append(dateBin).toString();

            String year = dateBin.substring(0, 4);
            String month = dateBin.substring(4, 8);
            String day = dateBin.substring(8, 16);

            int yearInt = ByteUtils.toInt(year) + 2015;
            // Calendar months are zero-based, so month 1 becomes JANUARY.
            int monthInt = ByteUtils.toInt(month) - 1;
            int dayInt = ByteUtils.toInt(day);

            // Only year, month and date are set, so the time-of-day fields keep the current time
            // from Calendar.getInstance.
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, yearInt);
            calendar.set(Calendar.MONTH, monthInt);
            calendar.set(Calendar.DATE, dayInt);
            return calendar.getTime();
        }
    }

    /**
     * 解析闹钟.
     */
    public static List parseAlarms(byte[] value) {
        // Payloads of three bytes or fewer return null.
        if (ByteUtils.isEmpty(value) || value.length <= 3) {
            return null;
        }

        return parseAlarmList(value, 2, true);
    }

    /**
     * 每 8 个字节代表一个闹钟数据.
     */
    private static List parseAlarmList(byte[] value, int startIndex, boolean hasAlarmIndex) {
        List crpAlarmInfoList = new ArrayList();

        // Each record reads up to value[i + 7], so the bytes after the header are expected to come
        // as whole 8-byte records.
        for (int i = startIndex; i < value.length; i += 8) {
            boolean enable = value[i + 1] == 1;
            byte type = value[i + 2];
            byte hour = value[i + 3];
            byte minute = value[i + 4];

            // The repeat byte is read unsigned, and values above 128 drop 128: 131 becomes 3,
            // while exactly 128 stays 128.
            int repeat = ByteUtils.byte2int(value[i + 7]);
            if (128 < repeat) {
                repeat -= 128;
            }

            Date date;
            if (type == 1) {
                date = null;
                // 127 sets all seven low bits of the repeat mask.
                repeat = 127;
            } else if (type == 0) {
                int intFromTwoBytes = ByteUtils.twoBytes2int(value[i + 5], value[i + 6]);
                date = parseAlarmDate(intFromTwoBytes);
                repeat = 0;
            } else {
                date = null;
            }

            int alarmIndex;
            // parseAlarms passes true, so the index is the record's first byte. Otherwise a zero
            // index is replaced by i / 8, so a record at offset 16 gets index 2.
            if (hasAlarmIndex) {
                alarmIndex = value[i];
            } else {
                alarmIndex = value[i];
                if (alarmIndex == 0) {
                    alarmIndex = i / 8;
                }
            }

            CRPAlarmInfo alarmInfo = new CRPAlarmInfo(alarmIndex, hour, minute, repeat, enable);
            alarmInfo.setDate(date);
            crpAlarmInfoList.add(alarmInfo);
        }
        return crpAlarmInfoList;
    }

}
