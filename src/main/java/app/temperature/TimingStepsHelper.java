/*
 * Reads a date's stored step record, a JSON list of half-hour counts, into a 48-slot array, and
 * splits it into day and sleep arrays by main sleep sessions. It also pairs heart rates with
 * positive step counts and saves incoming records, keeping one per date. The split uses this
 * file's own toHalfHourIndex, with no boundary widening or detail check.
 */
package app.temperature;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.dao.SleepRepository;
import app.dao.TimingStepsDao;
import app.prefs.DeviceInfo;
import app.ring.heartrate.HeartRateArrayEntry;
import app.util.DateUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class TimingStepsHelper {



    /**
     * 睡眠时间转换为半小时索引
     * @param timeValue 时间值
     * @return 半小时索引
     */
    private static int toHalfHourIndex(int timeValue) {
        // Uses the same slots as the heart-rate helper, where slot k covers minutes 30k+1 to
        // 30k+30, but zero, negative input and any negative result give slot 0; e.g. 60 gives 1,
        // 90 gives 2 and 91 gives 3.
        if (timeValue <= 0) {
            return 0;
        } else {
            int hour = timeValue / 60;
            int minute = timeValue % 60;

            // 整数计算
            int halfHourIndex = hour * 2;

            if (minute != 0) {
                if (minute <= 30) {
                    // 保持半整点
                } else {
                    halfHourIndex += 1; // 进位到下一个半小时
                }
            } else {
                halfHourIndex -= 1; // 整点时调整
            }

            return Math.max(halfHourIndex, 0);
        }
    }

    /**
     * Moves counts covered by this date's main sleep from the day array to the sleep array and
     * zeroes them there. A session whose fall-asleep minute exceeds its wake-up minute starts at
     * slot 0. Returns null when no step data exists.
     */
    public static HeartRateArrayEntry getSleepSplitStepEntry(Date date) {
        float[] array = getStepArray(date);
        if (array == null) {
            return null;
        }
        float[] sleep = new float[48];
        // 获取步数 获取睡眠
        List<SleepEntity> mainSleep = SleepRepository.getInstance().getDayMainSleep(date);
        if (mainSleep != null && !mainSleep.isEmpty()) {
            for (SleepEntity item : mainSleep) {
                if (item == null) continue;
                int fallAsleepTime = item.getFallAsleepTime();
                int wakeUpTime = item.getWakeUpTime();
                boolean crossesMidnight = fallAsleepTime > wakeUpTime;

                int startIndex = toHalfHourIndex(fallAsleepTime);
                int endIndex = toHalfHourIndex(wakeUpTime);

                int statStartIndex = crossesMidnight ? 0 : startIndex;
                for (int j = statStartIndex; j <= endIndex; j++) {
                    sleep[j] = array[j];
                    array[j] = 0;
                }
            }
        }
        // This pass reads the same date's main sleep again, and for each session that crossed
        // midnight also moves slots from its fall-asleep slot through 47. E.g. 1380 (23:00) to 420
        // (07:00) claims slots 0–13 above and 45–47 here.
        List<SleepEntity> mainSleepAgain = SleepRepository.getInstance().getDayMainSleep(date);
        if (mainSleepAgain != null && !mainSleepAgain.isEmpty()) {
            for (SleepEntity item : mainSleepAgain) {
                if (item == null) continue;
                int fallAsleepTime = item.getFallAsleepTime();
                int wakeUpTime = item.getWakeUpTime();
                if (fallAsleepTime > wakeUpTime) {
                    int startIndex = toHalfHourIndex(fallAsleepTime);

                    for (int j = startIndex; j < array.length; j++) {
                        sleep[j] = array[j];
                        array[j] = 0;
                    }
                }
            }
        }

        HeartRateArrayEntry entity = new HeartRateArrayEntry();
        entity.setDay(array);
        entity.setSleep(sleep);
        return entity;
    }
    /**
     * Returns null for no record or an empty list. Shorter lists leave later slots at 0, and at
     * most 48 counts fit.
     */
    public static float[] getStepArray(Date date) {
        float[] data = new float[48];
        TimingStepsDao dao = new TimingStepsDao();
        TimingStepsEntity timingStepsEntity = dao.findByDay(date);
        if (timingStepsEntity == null) {
            return null;
        }
        List<Float> value = JsonUtils.fromJsonList(timingStepsEntity.getSteps(), Float[].class);
        if (value.isEmpty() ) {
            return null;
        }
        for (int i = 0; i < value.size(); i++) {
            data[i] = value.get(i);
        }
        return data;
    }

    /**
     * Keeps hrList's value at i only when stepList has an index i holding a count above 0, so
     * heart rates past the end of stepList are dropped. E.g. hr [70, 80, 90] with steps [0, 12]
     * gives [80]. Both lists must hold Float values for the casts, and a null list gives null.
     */
    public static List filterPositiveSteps(List hrList, List stepList) {
        if (hrList == null || stepList == null) {
            return null;
        }
        List filteredHrList = new ArrayList();

        // 遍历心率数据
        for (int i = 0; i < hrList.size(); i++) {
            // 确保有对应的步数数据，并且步数大于0
            if (i < stepList.size() && (Float) stepList.get(i) > 0) {
                // 将对应的心率添加到结果列表中
                filteredHrList.add((Float) hrList.get(i));
            }
        }

        return filteredHrList;

    }


    /**
     * Follows the same rules as the other save methods: the address is stamped first, a matching
     * address overwrites only while daysBetween is below 1, and a device change on a past date
     * with a valid list only re-stamps the stored record.
     */
    public static void saveSteps(TimingStepsEntity entity) {
        if (entity == null) {
            return;
        }
        Logger.info("save24HourStep " +"TimingStepsEntity: "+ entity.toString());
        TimingStepsDao dao = new TimingStepsDao();
        TimingStepsEntity timingStepsEntity = dao.findByDay(entity.getDate());
        entity.setAddress(DeviceInfo.getMacAddress());
        if (timingStepsEntity == null) {
            Logger.info("save24HourStep " +"插入步数数据 " + entity.toString());
            dao.save(entity);
        } else {
            if (entity.getAddress().equals(timingStepsEntity.getAddress())) {
                int daysBetween = DateUtils.daysBetween( entity.getDate(),timingStepsEntity.getUpdateDate() );
                if (daysBetween < 1) {
                    entity.setId(timingStepsEntity.getId());
                    Logger.info("save24HourStep " +"步数数据更新 " + entity.toString());
                    dao.update(entity);
                }
            } else {
                //更换绑定的手表
                List<Integer> stepList = JsonUtils.fromJsonList(entity.getSteps(), Integer[].class);
                if(!DateUtils.isToday(entity.getDate())&&CollectionUtils.isValid(stepList)){
                    //如果不是今天的数据不更新，并且步数数据有效
                    timingStepsEntity.setAddress(entity.getAddress());
                    timingStepsEntity.setUpdateDate(entity.getUpdateDate());
                    Logger.info("save24HourStep " +"步数数据更新 " + timingStepsEntity.toString());
                    dao.update(timingStepsEntity);
                }else{
                    entity.setId(timingStepsEntity.getId());
                    Logger.info("save24HourStep " +"步数数据更新 " + entity.toString());
                    dao.update(entity);
                }
            }
        }

    }

}
