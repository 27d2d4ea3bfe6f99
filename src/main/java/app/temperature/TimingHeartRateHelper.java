/*
 * Turns a date's stored heart-rate record, a JSON list of half-hour readings, into 48-slot arrays
 * and chart entries. It also splits those readings into day and sleep slots using sleep sessions
 * of that date and the next. toHeartRateArrayEntry and getSleepSplitEntry move each slot covered
 * by sleep from the day array into a parallel sleep array and zero it in the day array.
 * toHalfHourIndex, halfHourFraction and adjustSleepBoundary map minute-of-day times onto slots,
 * and saveHeartRate keeps one record per date, choosing by device address whether to insert,
 * overwrite or only re-stamp.
 */
package app.temperature;

import com.dravelio.ring.R;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.dao.HeartRateRepository2;
import app.dao.SleepRepository;
import app.prefs.DeviceInfo;
import app.ring.heartrate.HeartRateArrayEntry;
import app.util.DateUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Only static methods and no state; each call opens its own HeartRateRepository2, so
 * getColorsLineEntryList reads the same date twice, once directly and once through
 * toHeartRateArrayEntry.
 */
public abstract class TimingHeartRateHelper {

    /**
     * 睡眠边界调整
     */
    private static int adjustSleepBoundary(int halfHourIndex, int minute, boolean isStartTime) {
        // Widens a sleep range by one slot when the boundary minute lies at least halfway through
        // its slot: a start moves one slot earlier, clamped at 0, and an end one slot later,
        // clamped at 47. E.g. falling asleep at 1400 (23:20) gives slot 46 and fraction 20/30, so
        // the start becomes 45, while waking at 430 (07:10) gives slot 14 and fraction 10/30, so
        // the end stays 14.
        float ratio = halfHourFraction(minute);
        Logger.info("adjustSleepBoundary position: " + halfHourIndex + ", minutes: " + minute
                + ", ratio: " + ratio + ", isStartTime: " + isStartTime);

        if (ratio >= 0.5f) {
            if (isStartTime) {
                int adjusted = Math.max(0, halfHourIndex - 1);
                Logger.info("adjustSleepBoundary startTime ratio>=0.5, adjust from " + halfHourIndex + " to " + adjusted);
                return adjusted;
            } else {
                int adjusted = Math.min(47, halfHourIndex + 1);
                Logger.info("adjustSleepBoundary endTime ratio>=0.5, adjust from " + halfHourIndex + " to " + adjusted);
                return adjusted;
            }
        }

        return halfHourIndex;
    }



    /**
     * Maps a minute of day to its half-hour slot, where slot k covers minutes 30k+1 through 30k+30
     * and minute 0 goes to slot 0: 15 and 30 give 0, 31 gives 1, 61 gives 2, and 1439 or 1440
     * gives 47. The result is not clamped, so it fits a 48-slot array only for inputs from 0 to
     * 1440.
     */
    static int toHalfHourIndex(int minutes) {
        if (minutes == 0) {
            return 0;
        } else {
            int hour = minutes / 60;
            int minute = minutes % 60;

            // 整数计算
            int halfHourIndex = hour * 2;

            if (minute != 0) {
                if (minute <= 30) {
                    // 保持半整点
                } else {
                    halfHourIndex += 1; // 进位到下一个半小时
                }
            } else {
                // A whole hour closes the previous slot, e.g. 120 (02:00) gives 4 − 1 = 3.
                halfHourIndex -= 1; // 整点时调整
            }

            return halfHourIndex;
        }
    }
    /**
     * 计算时间在半小时内的偏移比例
     */
    private static float halfHourFraction(int minutes) {
        // Gives the minute's position within its slot as a fraction in (0, 1], so a slot's last
        // minute, such as 0, 30 or 90, counts as 1, and 45 gives 15/30 = 0.5.
        if (minutes == 0) {
            return 1;
        }

        int minuteInHalf = minutes % 30;
        if (minuteInHalf == 0) {
            return 1;
        }

        return ((float) minuteInHalf) / 30;
    }


    /**
     * Returns null when the date has no record or its JSON list is empty. A shorter list leaves
     * later slots at 0; the list must not exceed 48 values, since each is copied by index.
     */
    public static float[] getHeartRateArray(Date date) {
        float[] data = new float[48];
        HeartRateRepository2 heartRateRepository2 = new HeartRateRepository2();
        TimingHeartRateEntity timingHeartRateEntity = heartRateRepository2.getByDate(date);
        if (timingHeartRateEntity == null) {
            return null;
        }
        Logger.debug("get24HourHeartRateArray: " + JsonUtils.toJson(timingHeartRateEntity));
        List<Float> value = JsonUtils.fromJsonList(timingHeartRateEntity.getHeartRate(), Float[].class);
        if (value.isEmpty() ) {
            return null;
        }
        for (int i = 0; i < value.size(); i++) {
            data[i] = value.get(i);
        }
        return data;
    }

    /**
     * 生成当天心率图表点，睡眠时段使用睡眠配色
     */
    public static List getColorsLineEntryList(Date date, Context context) {
        // Builds one entry per slot, 48 in all, in the daytime line and gradient colours, then
        // recolours as sleep each slot whose value in the sleep array is above 0. A sleep slot
        // whose reading is 0 keeps daytime colours. Returns null when either read finds no data.
        float[] heartRateArray = getHeartRateArray(date);
        if (heartRateArray == null) {
            return null;
        }
        // 获取24小时心率睡眠数据
        HeartRateArrayEntry heartRateArrayEntry = toHeartRateArrayEntry(date);
        if (heartRateArrayEntry == null) {
            return null;
        }
        Logger.debug("TimingHeartRateSaveHelper heartRateArrayEntry: " + JsonUtils.toJson(heartRateArrayEntry));

        int desColor = R.color.day_heart_rate_line;
        int startGradientColor = R.color.day_heart_rate_gradient_start;
        int endGradientColor = R.color.day_heart_rate_gradient_end;
        List colorsLineShaderEntryList = new ArrayList();
        for (float i : heartRateArray) {
            ColorsLineShaderEntry entry = new ColorsLineShaderEntry(desColor, i, new int[]{ContextCompat.getColor(context, startGradientColor), ContextCompat.getColor(context, endGradientColor)}, ColorsLineShaderEntry.ColorType.DAY);
            colorsLineShaderEntryList.add(entry);
        }
        float[] sleep = heartRateArrayEntry.getSleep();
        for (int index = 0; index < sleep.length; index++) {
            float j = sleep[index];
            if (j > 0) {

                ((ColorsLineShaderEntry) colorsLineShaderEntryList.get(index)).setColor(R.color.heart_rate_sleep_line);
                ((ColorsLineShaderEntry) colorsLineShaderEntryList.get(index)).setShaderColors(new int[]{ContextCompat.getColor(context, R.color.heart_rate_sleep_gradient_start), ContextCompat.getColor(context, R.color.heart_rate_sleep_gradient_end)});
                ((ColorsLineShaderEntry) colorsLineShaderEntryList.get(index)).setColorType(ColorsLineShaderEntry.ColorType.SLEEP);
            }
        }

        Logger.debug("TimingHeartRateSaveHelper getColorsLineEntryList: " + JsonUtils.toJson(colorsLineShaderEntryList));
        return colorsLineShaderEntryList;
    }

    /**
     * Splits the day without the boundary widening or the detail check used by
     * toHeartRateArrayEntry, and takes all sessions rather than main sleep and naps separately.
     * This date's sessions claim their start slot (or slot 0 if they crossed midnight) through
     * their end slot. Next-date sessions that crossed midnight claim from their start slot to 47.
     */
    public static HeartRateArrayEntry getSleepSplitEntry(Date date) {
        float[] wholeDayHeartRateArray = getWholeDayHeartRateArray(date);
        if (wholeDayHeartRateArray == null){
            return null;
        }
        Logger.info("InsightConditionDify request getStepArrayEntry "+"wholeDayHeartRateArray: "+JsonUtils.toJson(wholeDayHeartRateArray));
        float[] sleep = new float[48];
        SleepRepository sleepRepository = SleepRepository.getInstance();
        List<SleepEntity> sleepEntities = sleepRepository.getDaySessions(date);
        if (sleepEntities != null && !sleepEntities.isEmpty()) {
            for (SleepEntity item : sleepEntities) {
                if (item == null) {continue;}
                int fallAsleepTime = item.getFallAsleepTime();
                int wakeUpTime = item.getWakeUpTime();
                // A fall-asleep minute above the wake-up minute marks a session that crossed
                // midnight; e.g. 1380 (23:00) to 420 (07:00) claims slots 0 through 13 for this
                // date.
                boolean crossesMidnight = fallAsleepTime > wakeUpTime;

                int startIndex = toHalfHourIndex(fallAsleepTime);
                int endIndex = toHalfHourIndex(wakeUpTime);

                int statStartIndex = crossesMidnight ? 0 : startIndex;
                for (int j = statStartIndex; j <= endIndex; j++) {
                    sleep[j] = wholeDayHeartRateArray[j];
                    wholeDayHeartRateArray[j] = 0;
                }
            }
        }

        List<SleepEntity> nextDaySessions = sleepRepository.getDaySessions(DateUtils.addDays(date, 1));
        if (nextDaySessions != null && !nextDaySessions.isEmpty()) {
            for (SleepEntity item : nextDaySessions) {
                if (item == null) {continue;}
                int fallAsleepTime = item.getFallAsleepTime();
                int wakeUpTime = item.getWakeUpTime();
                // Only a next-date session that crossed midnight began on this date; e.g. a start
                // of 1380 claims slots 45 through 47.
                if (fallAsleepTime > wakeUpTime) {
                    int startIndex = toHalfHourIndex(fallAsleepTime);

                    for (int j = startIndex; j < wholeDayHeartRateArray.length; j++) {
                        sleep[j] = wholeDayHeartRateArray[j];
                        wholeDayHeartRateArray[j] = 0;
                    }
                }
            }
        }

        HeartRateArrayEntry entity = new HeartRateArrayEntry();
        entity.setDay(wholeDayHeartRateArray);
        entity.setSleep(sleep);
        return entity;
    }

    /**
     * 获取去除空心率后的心率列表
     */
    public static List getEffectiveHeartRates(Date date) {
        // Keeps readings above 0 in slot order, dropping slot positions, so the result may be
        // shorter than 48 or empty. Null means no record or an empty stored list.
        List filteredValues = new ArrayList();
        HeartRateRepository2 heartRateRepository2 = new HeartRateRepository2();
        TimingHeartRateEntity heartRateEntity = heartRateRepository2.getByDate(date);
        if (heartRateEntity == null) {
            return null;
        }
        Logger.debug("getInsightCondition getWholeDayEffectiveHeartRateArray: " + JsonUtils.toJson(heartRateEntity));
        List<Float> value = JsonUtils.fromJsonList(heartRateEntity.getHeartRate(), Float[].class);
        if (value.isEmpty() ) {
            return null;
        }
        for (int i = 0; i < value.size(); i++) {
            if (value.get(i) > 0) {
                filteredValues.add(value.get(i));
            }
        }
        return filteredValues;
    }

    /**
     * Same read as getHeartRateArray without the debug log; each call builds a fresh array, so
     * getSleepSplitEntry may edit it in place.
     */
    public static float[] getWholeDayHeartRateArray(Date date) {
        float[] data = new float[48];
        HeartRateRepository2 heartRateRepository2 = new HeartRateRepository2();
        TimingHeartRateEntity timingHeartRateEntity = heartRateRepository2.getByDate(date);
        if (timingHeartRateEntity == null) {
            return null;
        }
        List<Float> value = JsonUtils.fromJsonList(timingHeartRateEntity.getHeartRate(), Float[].class);
        if (value.isEmpty() ) {
            return null;
        }
        for (int i = 0; i < value.size(); i++) {
            data[i] = value.get(i);
        }
        return data;
    }

    /**
     * The incoming entity is stamped with the current device address before any comparison, so the
     * address check compares this device with the stored record's. With no stored record for the
     * date, the entity is inserted.
     */
    public static void saveHeartRate(TimingHeartRateEntity entity) {
        if (entity == null) {
            return;
        }
        Logger.info("save24HourHeartRate " +"TimingHeartRateEntity: "+ entity.toString());
        HeartRateRepository2 heartRateRepository2 = new HeartRateRepository2();
        TimingHeartRateEntity timingHeartRateEntity = heartRateRepository2.getByDate(entity.getDate());
        entity.setAddress(DeviceInfo.getMacAddress());
        if (timingHeartRateEntity == null) {
            Logger.info("save24HourHeartRate " +"插入心率数据 " + entity.toString());
            heartRateRepository2.insert(entity);
        } else {
            // 判断更新逻辑：Mac地址一致时，同一天只需要更新一次
            if (entity.getAddress().equals(timingHeartRateEntity.getAddress())) {
                // With matching addresses, an update happens only when DateUtils.daysBetween gives
                // less than 1 for the entity date and the stored update date; otherwise nothing is
                // written.
                int daysBetween = DateUtils.daysBetween( entity.getDate(),timingHeartRateEntity.getUpdateDate() );
                if (daysBetween < 1) {
                    // Copying the stored id points the update at the existing record.
                    entity.setId(timingHeartRateEntity.getId());
                    Logger.info("save24HourHeartRate " +"心率数据更新 " + entity.toString());
                    heartRateRepository2.update(entity);
                }
            } else {
                //更换绑定的手表
                List<Integer> hrList = JsonUtils.fromJsonList(entity.getHeartRate(), Integer[].class);
                // After a device change, a past date with a valid list only re-stamps the stored
                // record's address and update date and keeps its readings. For today, or a list
                // CollectionUtils.isValid rejects, the entity overwrites the stored record.
                if(!DateUtils.isToday(entity.getDate())&&CollectionUtils.isValid(hrList)){
                    //如果不是今天的数据不更新，并且心率数据有效
                    timingHeartRateEntity.setAddress(entity.getAddress());
                    timingHeartRateEntity.setUpdateDate(entity.getUpdateDate());
                    Logger.info("save24HourHeartRate " +"心率数据更新 " + timingHeartRateEntity.toString());
                    heartRateRepository2.update(timingHeartRateEntity);
                }else{
                    entity.setId(timingHeartRateEntity.getId());
                    Logger.info("save24HourHeartRate " +"心率数据更新 " + entity.toString());
                    heartRateRepository2.update(entity);
                }
            }
        }

    }

    /**
     * Main sleep sessions of this date count only when their detail JSON parses to a
     * SleepTimeDistributionModel, and their bounds are widened, with a midnight-crossing session
     * starting at slot 0. Then one next-date session that crossed midnight, with parsed detail,
     * claims its widened start through 47. Last, each nap of this date claims its widened range
     * with no detail check. Returns null only when no readings exist.
     */
    public static HeartRateArrayEntry toHeartRateArrayEntry(Date date) {
        float[] sleep = new float[48];
        float[] day = getHeartRateArray(date);
        if (day == null) {
            return null;
        }
        SleepRepository sleepRepository = SleepRepository.getInstance();
        List<SleepEntity> mainSleep = sleepRepository.getDayMainSleep(date);
        SleepEntity sleepNap = sleepRepository.getDaySession(DateUtils.addDays(date, 1));
        if (mainSleep != null) {
            for (int i = 0; i < mainSleep.size(); i++) {
                if (mainSleep.get(i) == null){
                    continue;
                }
                SleepEntity sleepEntity = mainSleep.get(i);
                Logger.info("toHeartRateArrayEntry sleepEntity: " + JsonUtils.toJson(sleepEntity));
                int fallAsleepTime = sleepEntity.getFallAsleepTime();
                int wakeUpTime = sleepEntity.getWakeUpTime();
                boolean crossesMidnight = fallAsleepTime > wakeUpTime;
                SleepTimeDistributionModel model = JsonUtils.fromJson(sleepEntity.getDetail(), SleepTimeDistributionModel.class);
                if (model != null) {
                    // E.g. a main sleep from 1400 (23:20) to 430 (07:10) crosses midnight, so it
                    // covers slots 0 through 14, since 07:10 is only a third into slot 14.
                    int startIndex = toHalfHourIndex(fallAsleepTime);
                    int endIndex = toHalfHourIndex(wakeUpTime);

                    // 优化开始时间：如果在半小时内的比例>=0.5，向前调整一格
                    int optimizedStart = crossesMidnight ? 0 : adjustSleepBoundary(startIndex, fallAsleepTime, true);

                    // 优化结束时间：如果在半小时内的比例>=0.5，向后调整一格
                    int optimizedEnd = adjustSleepBoundary(endIndex, wakeUpTime, false);

                    // 遍历优化后的睡眠时间段，保留睡眠期间的心率数据
                    for (int j = optimizedStart; j <= optimizedEnd; j++) {
                        sleep[j] = day[j];
                        day[j] = 0;
                    }
                }
            }
        }
        if (sleepNap != null) {
            // 跨天睡眠
            int fallAsleepTime = sleepNap.getFallAsleepTime();
            int wakeUpTime = sleepNap.getWakeUpTime();

            // E.g. a start of 1395 (23:15) maps to slot 46, lies halfway in, widens to 45, and so
            // claims slots 45 through 47.
            if (fallAsleepTime > wakeUpTime) {
                SleepTimeDistributionModel nextDayModel = JsonUtils.fromJson(sleepNap.getDetail(), SleepTimeDistributionModel.class);
                if (nextDayModel != null) {
                    // 从入睡时间到当天结束
                    int next = adjustSleepBoundary(toHalfHourIndex(fallAsleepTime), fallAsleepTime,  true);

                    for (int j = next; j < day.length; j++) {
                        sleep[j] = day[j];
                        day[j] = 0;
                    }
                }
            }
        }

        //归纳小睡期间
        List<SleepEntity> naps = sleepRepository.getDayNaps(date);
        // E.g. a nap from 810 (13:30) to 870 (14:30) maps to slots 26 and 28. Both times end their
        // slots, so it covers 25 through 29.
        if (naps != null) {
            for (int k = 0; k < naps.size(); k++) {
                Logger.info("toHeartRateArrayEntry sleepNap: " + JsonUtils.toJson(naps.get(k)));
                SleepEntity sleepEntity = naps.get(k);
                int fallAsleepTime = sleepEntity.getFallAsleepTime();
                int wakeUpTime = sleepEntity.getWakeUpTime();
                int startIndex = toHalfHourIndex(fallAsleepTime);
                int endIndex = toHalfHourIndex(wakeUpTime);

                // 优化开始时间：如果在半小时内的比例>=0.5，向前调整一格
                int optimizedStart = adjustSleepBoundary(startIndex, fallAsleepTime,  true);

                // 优化结束时间：如果在半小时内的比例>=0.5，向后调整一格
                int optimizedEnd = adjustSleepBoundary(endIndex, wakeUpTime,  false);

                for (int p = optimizedStart; p <= optimizedEnd; p++) {
                    Logger.info("toHeartRateArrayEntry j: " + p);
                    Logger.info("toHeartRateArrayEntry day[j]: " + day[p]);
                    sleep[p] = day[p];
                    day[p] = 0;
                }
            }
        }
        HeartRateArrayEntry entity = new HeartRateArrayEntry();
        entity.setDay(day);
        entity.setSleep(sleep);
        return entity;
    }

}
