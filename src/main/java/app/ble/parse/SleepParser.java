/*
 * Decodes sleep packets into bean objects. parseSleep walks timed state records and builds
 * per-stage minutes and detail segments through minutesBetween and addSleepDetail. The other
 * parsers read fixed byte layouts of timestamps, enum codes and floats. Device timestamps arrive
 * as 4-byte second counts, are scaled to milliseconds and passed through TimeConverter.convert,
 * and the unconverted millisecond value is kept alongside. Every method is static and no state is
 * kept between calls.
 */
package app.ble.parse;

import app.ble.command.TimeConverter;
import app.util.DateUtils;

import com.caltenex.ble.conn.bean.CRPHistorySleepTimeInfo;
import com.caltenex.ble.conn.bean.CRPSleepChronotypeInfo;
import com.caltenex.ble.conn.bean.CRPSleepDetailsInfo;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class SleepParser {
    /**
     * Minutes from start to end clock time; an earlier end hour is read as the next day, so 23:30
     * to 01:15 becomes 25:15, giving 2*60 + (15-30) = 105. An end in the same hour at an earlier
     * minute gives a negative result, which parseSleep skips.
     */
    private static int minutesBetween(int startHour, int startMinute, int endHour, int endMinute) {
        if (startHour > endHour) {
            endHour += 24;
        }

        return (endHour - startHour) * 60 + (endMinute - startMinute);
    }

    /**
     * The packet is one leading byte followed by 3-byte records of state, hour and minute. Each
     * record closes the segment opened by the previous one, and that segment's minutes go to the
     * previous record's state. Null input or a length not of the form 3n+1 returns null; a packet
     * of only the leading byte processes no records.
     */
    public static CRPSleepInfo parseSleep(byte[] value) {
        CRPSleepInfo sleepInfo = null;
        if (value != null && value.length % 3 == 1) {
            sleepInfo = new CRPSleepInfo();
            // An oldState of -1 means no segment is open yet, so the first record only sets the
            // start point; oldHour and oldMin start at 00:00 for that first minutesBetween call.
            int oldState = -1;
            byte oldHour = 0;
            byte oldMin = 0;
            int time = 0;

            int end = value.length;
            for (int i = 1; i < end; i += 3) {
                int state = value[i];
                byte hour = value[i + 1];
                byte min = value[i + 2];

                time = minutesBetween(oldHour, oldMin, hour, min);

                // A negative gap skips the record without moving the start point or changing
                // oldState, so the next record is measured from the same earlier time.
                if (time < 0) {
                    continue;
                }

                if (oldState >= 0) {
                    addSleepDetail(sleepInfo, oldState, oldHour, oldMin, hour, min, time);
                }

                oldState = state;

                // The last record opens a segment that no record closes. Unless its state is 0, it
                // is closed at the current wall-clock hour and minute. This is reached only if the
                // last record wasn't skipped by the negative-gap check.
                if (i == end - 3) {
                    if (oldState != 0) {
                        String currentHour = DateUtils.formatNow("HH");
                        String currentMinute = DateUtils.formatNow("mm");

                        int newHour = Integer.parseInt(currentHour);
                        int newMin = Integer.parseInt(currentMinute);
                        time = minutesBetween(hour, min, newHour, newMin);

                        addSleepDetail(sleepInfo, oldState, hour, min, newHour, newMin, time);
                    }
                }

                BleLog.i("state: " + oldState + " time: " + time);

                oldHour = hour;
                oldMin = min;
            }

            // Awake minutes are left out: the total sums deep, light and REM only.
            sleepInfo.setTotalTime(sleepInfo.getDeepTime() + sleepInfo.getLightTime()
                    + sleepInfo.getRemTime());
            sleepInfo.setRawBytes(value);
        }
        return sleepInfo;
    }

    /**
     * Adds the segment's minutes to the counter for its state (0 awake, 1 light, 2 deep, 3 REM,
     * going by the setters called). Any other state adds no minutes but still gets a detail entry.
     * The details list is created on first use.
     */
    private static void addSleepDetail(CRPSleepInfo sleepInfo, int state, int startHour,
                                       int startMin, int endHour, int endMin, int time) {
        switch (state) {
            case 0:
                sleepInfo.setAwakeTime(sleepInfo.getAwakeTime() + time);
                break;
            case 1:
                sleepInfo.setLightTime(sleepInfo.getLightTime() + time);
                break;
            case 2:
                sleepInfo.setDeepTime(sleepInfo.getDeepTime() + time);
                break;
            case 3:
                sleepInfo.setRemTime(sleepInfo.getRemTime() + time);
                break;

            default:
                break;
        }

        CRPSleepInfo.DetailBean map = new CRPSleepInfo.DetailBean();
        map.setTotalTime(time);
        map.setType(state);
        map.setStartTime(DateUtils.toMinutes(startHour, startMin));
        map.setEndTime(DateUtils.toMinutes(endHour, endMin));
        if (sleepInfo.getDetails() == null) {
            sleepInfo.setDetails(new ArrayList<>());
        }
        sleepInfo.getDetails().add(map);
    }

    /**
     * Each 4-byte group is a second count scaled by 1000 to milliseconds, and both the converted
     * time and the raw millisecond value are stored. An empty array gives an empty list, and a
     * length not divisible by 4 gives null.
     */
    public static List parseHistorySleepTimes(byte[] value) {
        if (value.length % 4 != 0) {
            return null;
        }

        List<CRPHistorySleepTimeInfo> timestampList = new ArrayList<>();
        byte[] timestampBytes = new byte[4];
        for (int i = 0; i < value.length; i += 4) {
            System.arraycopy(value, i, timestampBytes, 0, 4);
            long timestamp = ByteUtils.fourBytes2long(timestampBytes) * 1000L;
            long time = TimeConverter.convert(timestamp);
            CRPHistorySleepTimeInfo timestampInfo = new CRPHistorySleepTimeInfo(time, timestamp);
            timestampList.add(timestampInfo);
        }
        return timestampList;
    }

    /**
     * Reads four single bytes: data state, chronotype, a confidence flag and bedtime. The flag is
     * true only for a positive signed byte, so 0x80 and above read as false.
     */
    public static CRPSleepChronotypeInfo parseChronotype(byte[] value) {
        if (ByteUtils.isEmpty(value) || value.length < 4) {
            return null;
        }

        CRPSleepChronotypeInfo sleepChronotypeInfo = new CRPSleepChronotypeInfo();
        sleepChronotypeInfo.setState(CRPSleepChronotypeInfo.DataState.getInstance(value[0]));
        sleepChronotypeInfo.setSleepChronotype(
                CRPSleepChronotypeInfo.SleepChronotype.getInstance(value[1]));
        sleepChronotypeInfo.setHighConfidence(value[2] > 0);
        sleepChronotypeInfo.setBedtime(value[3]);
        return sleepChronotypeInfo;
    }

    /**
     * Fixed 22-byte layout: id, sleep type, then start and end second counts at offsets 2 and 6,
     * then three 4-byte floats at 10, 14 and 18 for sleep time, efficiency and score. One 4-byte
     * buffer is reused, and each copy overwrites all of it.
     */
    public static CRPSleepDetailsInfo parseSleepDetails(byte[] value) {
        if (ByteUtils.isEmpty(value) || value.length < 22) {
            return null;
        }

        CRPSleepDetailsInfo sleepDetailsInfo = new CRPSleepDetailsInfo();
        sleepDetailsInfo.setId(value[0]);
        sleepDetailsInfo.setType(CRPSleepDetailsInfo.SleepType.getInstance(value[1]));
        byte[] timeBytes = new byte[4];

        System.arraycopy(value, 2, timeBytes, 0, 4);
        long startTimestamp = ByteUtils.fourBytes2long(timeBytes) * 1000L;
        long startTime = TimeConverter.convert(startTimestamp);
        sleepDetailsInfo.setStartDate(new Date(startTime));
        sleepDetailsInfo.setRawStartTime(startTimestamp);

        System.arraycopy(value, 6, timeBytes, 0, 4);
        long endTimestamp = ByteUtils.fourBytes2long(timeBytes) * 1000L;
        long endTime = TimeConverter.convert(endTimestamp);
        sleepDetailsInfo.setEndDate(new Date(endTime));
        sleepDetailsInfo.setRawEndTime(endTimestamp);

        System.arraycopy(value, 10, timeBytes, 0, 4);
        sleepDetailsInfo.setSleepTime(ByteUtils.fourBytes2Float(timeBytes));

        System.arraycopy(value, 14, timeBytes, 0, 4);
        sleepDetailsInfo.setSleepEfficiency(ByteUtils.fourBytes2Float(timeBytes));

        System.arraycopy(value, 18, timeBytes, 0, 4);
        sleepDetailsInfo.setScore(ByteUtils.fourBytes2Float(timeBytes));
        return sleepDetailsInfo;
    }
}
