/*
 * Reads, saves and averages per-day temperature records, each holding a JSON list of readings
 * indexed by time slot. getDailyTempArray turns a stored day into a 48-slot array, and
 * getColorsLineEntryList turns that array into chart entries. saveDailyTemperature inserts,
 * overwrites or only re-stamps a day's row depending on the device address and the dates. The
 * averaging methods combine the day's longest main sleep with the slot readings, and the week and
 * month helpers repeat that for each day counting back from a start date.
 */
package app.temperature;

import android.content.Context;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.entry.ColorsLineShaderEntry;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.health.sleep.utils.SleepDataUtil;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.dao.SleepRepository;
import app.dao.TimingTemperatureDao;
import app.prefs.DeviceInfo;
import logging.Logger;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class TimingTemperatureHelper {

    /**
     * Returns null for null or empty text, otherwise the parsed list; callers still check each
     * element for null.
     */
    public static List parseTemperatureList(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        return JsonUtils.fromJsonList(jsonStr, Float[].class);
    }

    /**
     * 根据日期获取有效的温度
     *
     * @param date 日期
     * @return 温度数组
     */
    public static float[] getDailyTempArray(Date date) {
        // Slots with no reading keep 0, so a returned array always has 48 entries and index i of
        // the stored list lands in slot i. Returns null when the day has no row or its list is
        // empty.
        float[] vals = new float[48];
        TimingTemperatureDao dao = new TimingTemperatureDao();
        TimingTemperatureEntity entity = dao.findByDay(date);
        if (entity == null) {
            return null;
        }
        Logger.info("TimingTemperatureSaveHelper get24HourTempArray TimingTemperatureEntity: " + JsonUtils.toJson(entity));
        List<Float> tempList = JsonUtils.fromJsonList(entity.getTemperatureStr(), Float[].class);
        if (tempList.isEmpty()) {
            return null;
        }
        //无效数据也要保存下来，不然不能与每半个小时时间对齐了
        for (int i = 0; i < tempList.size(); i++) {
            // Nulls are skipped rather than removed so later readings keep their slot positions;
            // for example [36.5, null, 36.7] fills slots 0 and 2 and leaves slot 1 at 0.
            if (tempList.get(i) == null) {
                continue;
            }
            vals[i] = tempList.get(i);
        }
        return vals;
    }


    /**
     * Builds one entry per slot, 48 in all, including zeros for empty slots. Each entry gets the
     * same shadow colour and a two-colour pair with the end colour first. A null result means the
     * day has no data.
     */
    public static List getColorsLineEntryList(Date date, Context context) {
        float[] vals = getDailyTempArray(date);
        if (vals == null) {
            // 无数据
            return null;
        }
        List<ColorsLineShaderEntry> list = new ArrayList<>();
        for (float v : vals) {
            ColorsLineShaderEntry entry = new ColorsLineShaderEntry(R.color.chart_blue_shadow,
                    v,
                    new int[]{
                            ContextCompat.getColor(context, R.color.chart_temp_endColor),
                            ContextCompat.getColor(context, R.color.chart_temp_startColor)
                    });
            list.add(entry);
        }
        Logger.info("TimingTemperatureSaveHelper getColorsLineEntryList: " + JsonUtils.toJson(list));
        return list;
    }

    /**
     * 保存整天的体温
     *
     * @param timingStressEntity 整天的体温数据
     */
    public static void saveDailyTemperature(TimingTemperatureEntity timingStressEntity) {
        if (timingStressEntity == null) {
            return;
        }
        Logger.debug("save24HourTemperature TimingStressEntity: " + timingStressEntity.toString());
        TimingTemperatureDao timingStressDao = new TimingTemperatureDao();
        TimingTemperatureEntity existEntity = timingStressDao.findByDay(timingStressEntity.getDate());
        // The record is stamped with the current device address before the comparison below, so
        // the check compares the current device with the one stored in the day's row.
        timingStressEntity.setAddress(DeviceInfo.getMacAddress());
        if (existEntity == null) {
            Logger.debug("save24HourTemperature 插入体温数据 " + timingStressEntity.toString());
            timingStressDao.save(timingStressEntity);
        } else {
            // 判断地址是否一样
            if (timingStressEntity.getAddress().equals(existEntity.getAddress())) {
                // 判断与上次更新日期的天数差
                int days = DateUtils.daysBetween(timingStressEntity.getDate(), existEntity.getUpdateDate());
                // For the same device, the row is overwritten, keeping its id, only while
                // DateUtils reports under one day between the incoming date and the row's last
                // update date. Otherwise nothing is written.
                if (days < 1) {
                    timingStressEntity.setId(existEntity.getId());
                    Logger.debug("save24HourTemperature 体温数据更新 " + timingStressEntity.toString());
                    timingStressDao.update(timingStressEntity);
                }
            } else {
                List<Float> tempList = JsonUtils.fromJsonList(timingStressEntity.getTemperatureStr(), Float[].class);
                // For a different device, the row is overwritten when the day is today or the new
                // list has readings. Otherwise the stored readings stay, and only the address and
                // update date move to the new device.
                if (DateUtils.isToday(timingStressEntity.getDate()) || !CollectionUtils.isEmpty(tempList)) {
                    timingStressEntity.setId(existEntity.getId());
                    Logger.debug("save24HourTemperature 体温数据更新 " + timingStressEntity.toString());
                    timingStressDao.update(timingStressEntity);
                } else {
                    //更新地址
                    existEntity.setAddress(timingStressEntity.getAddress());
                    existEntity.setUpdateDate(timingStressEntity.getUpdateDate());
                    Logger.debug("save24HourTemperature 体温数据更新 " + existEntity.toString());
                    timingStressDao.update(existEntity);
                }
            }
        }
    }

    /**
     * Averages the daily sleep temperatures for startDate and the 29 days before it, leaving out
     * days that return 0. For example, days at 36.5, 36.7 and 36.6 with 27 empty days give 109.8 /
     * 3 = 36.6. Returns 0 when no day has data.
     */
    public static float getLastMonthAvgTemp(Date startDate) {
        float[] lastMonthTemp = new float[30]; //默认最多30个值
        for (int i = 0; i < lastMonthTemp.length; i++) {
            lastMonthTemp[i] = getTodayAvgTemp(DateUtils.addDays(startDate, -i));
            Logger.debug("toLastMonthAvgTemp: " + i + " temp: " + lastMonthTemp[i]);
        }
        float totalAvgTemp = 0;
        int totalCount = 0;
        for (float temp : lastMonthTemp) {
            if (temp > 0) {
                totalAvgTemp += temp;
                totalCount++;
            }
        }
        if (totalCount != 0) {
            totalAvgTemp = totalAvgTemp / (float) totalCount;
        }
        return totalAvgTemp;
    }

    public static float[] getLastWeekTemps(Date startDate) {
        float[] lastWeekTemps = new float[7];
        for (int i = 0; i < lastWeekTemps.length; i++) {
            // Fills the array from the end, so index 6 holds startDate and index 0 the day six
            // days earlier; days without data stay 0.
            lastWeekTemps[lastWeekTemps.length - i - 1] = getTodayAvgTemp(DateUtils.addDays(startDate, -i));
        }
        return lastWeekTemps;
    }

    /**
     * Averages the positive readings between the fall-asleep and wake-up slots of the day's
     * longest main sleep. Returns 0 when there is no sleep, no sleep detail or no usable reading.
     */
    public static float getTodayAvgTemp(Date date) {
        Logger.debug("toTodayAvgTemp: date: " + date.toString());
        List<SleepEntity> sleepList = SleepRepository.getInstance().getDayMainSleep(date);
        Logger.debug("toTodayAvgTemp: sleepList: " + JsonUtils.toJson(sleepList));
        if (sleepList == null || sleepList.isEmpty()) {
            return 0;
        }
        SleepEntity longestSleepEntityInDay = SleepDataUtil.getLongestSleepInDay(sleepList);
        Logger.debug("toTodayAvgTemp: longestSleepEntityInDay: " + JsonUtils.toJson(longestSleepEntityInDay));
        if (longestSleepEntityInDay == null || TextUtils.isEmpty(longestSleepEntityInDay.getDetail())) {
            return 0;
        }
        //确定时间位置
        int startPosition = TimingHeartRateHelper.toHalfHourIndex(longestSleepEntityInDay.getFallAsleepTime());
        int endPosition = TimingHeartRateHelper.toHalfHourIndex(longestSleepEntityInDay.getWakeUpTime());
        Logger.debug("toTodayAvgTemp: startPosition: " + startPosition + ", endPosition: " + endPosition);
        TimingTemperatureDao timingTemperatureDao = new TimingTemperatureDao();
        float todayAvgTemp = 0;
        int tempCount = 0;
        // A wake slot before the fall-asleep slot means the sleep crossed midnight. Yesterday's
        // list is summed from the start slot to its end, then today's from slot 0. For example,
        // start 46 and end 14 sum yesterday's slots 46 and 47 and today's slots 0 to 14.
        if (endPosition < startPosition) { // 需要查询昨天的数据
            TimingTemperatureEntity yesterdayTemperature = timingTemperatureDao.findByDay(DateUtils.addDays(date, -1));
            if (yesterdayTemperature != null) {
                List<Float> yesterdayTempList = TimingTemperatureHelper.parseTemperatureList(yesterdayTemperature.getTemperatureStr());
                Logger.debug("toTodayAvgTemp: yesterdayTempList: " + yesterdayTempList);
                if (yesterdayTempList != null && !yesterdayTempList.isEmpty()) {
                    for (int i = startPosition; i < yesterdayTempList.size() && i < yesterdayTempList.size(); i++) {
                        if (yesterdayTempList.get(i) != null && yesterdayTempList.get(i) > 0) {
                            todayAvgTemp += yesterdayTempList.get(i);
                            tempCount++;
                        }
                    }
                }
            }
            // Resetting the start lets the loop over today's list begin at the first slot after a
            // midnight crossing.
            startPosition = 0;
        }
        TimingTemperatureEntity todayTemperature = timingTemperatureDao.findByDay(date);
        if (todayTemperature != null) {
            List<Float> todayTempList = TimingTemperatureHelper.parseTemperatureList(todayTemperature.getTemperatureStr());
            Logger.debug("toTodayAvgTemp: todayTempList: " + todayTempList);
            if (todayTempList != null && !todayTempList.isEmpty()) {
                // The end slot is included, and readings that are null or not above 0 are skipped
                // so that empty slots do not pull the mean down.
                for (int i = startPosition; i <= endPosition && i < todayTempList.size(); i++) {
                    if (todayTempList.get(i) != null && todayTempList.get(i) > 0) {
                        todayAvgTemp += todayTempList.get(i);
                        tempCount++;
                    }
                }
            }
        }
        // With no counted reading the sum stays 0 and is returned as is, which avoids dividing by
        // zero.
        if (tempCount != 0) {
            todayAvgTemp = todayAvgTemp / (float) tempCount;
        }
        Logger.debug("toTodayAvgTemp: todayAvgTemp: " + todayAvgTemp);
        return todayAvgTemp;
    }
}
