/*
 * Stateless static helpers that prepare stored sleep records for display. Some helpers screen and
 * flatten the records: they drop entries with no date or no total time, merge nested or grouped
 * lists into one list, and detect GoMore-flagged entries. Others pick a day's main sleep: the
 * longest type-0 session, or a sum of all type-0 sessions. The rest give chart inputs: a 24-hour
 * colour-bar axis that starts at 20:00, date and weekday labels, JSON-parsed stage details and a
 * quality-score label.
 */
package com.dravelio.ring.health.sleep.utils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.db.entity.SleepEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.chart2.JsonUtils;

import app.result.SleepGroup;

public class SleepDataUtil {

    /**
     * Returns a new list and never null. A null input gives an empty list, and entries rejected by
     * isUselessSleepData are left out in their original order.
     */
    public static List<SleepEntity> filterUselessSleep(List<SleepEntity> sleepEntityList) {
        List<SleepEntity> sleepBeanList = new ArrayList<>();
        if (sleepEntityList == null) {
            return sleepBeanList;
        }

        for (SleepEntity sleepEntity : sleepEntityList) {
            if (isUselessSleepData(sleepEntity)) {
                continue;
            }
            sleepBeanList.add(sleepEntity);
        }

        return sleepBeanList;
    }

    /**
     * Concatenates the inner lists in order and skips null inner lists. A null or empty outer list
     * gives an empty result.
     */
    public static <T> List<T> resolveList(List<List<T>> list) {
        List<T> tList = new ArrayList<>();
        if (list == null || list.isEmpty()) {
            return tList;
        }

        for (List<T> listItem : list) {
            if (listItem == null) {
                continue;
            }
            tList.addAll(listItem);
        }
        return tList;
    }

    /**
     * Appends every group's items in group order. The result is a raw list returned as List<T>.
     */
    public static <T> List<T> gapToNormal(List<SleepGroup> info) {
        List sleepList = new ArrayList<>();
        for (int i = 0; i < info.size(); i++) {
            SleepGroup item = info.get(i);
            sleepList.addAll(item.getItems());
        }

        return sleepList;
    }

    /**
     * Order follows the map's key iteration. Null values are dropped, so a list's position need
     * not match its key.
     */
    public static <T> List<List<T>> mapConvert2List(Map<Integer, List<T>> map) {
        List<List<T>> list = new ArrayList<>();
        if (map == null || map.isEmpty()) {
            return list;
        }

        for (Integer id : map.keySet()) {
            List<T> t = map.get(id);
            if (t == null) {
                continue;
            }
            list.add(t);
        }

        return list;
    }

    /**
     * Stops at the first entry whose GoMore flag is set. A null or empty list gives false.
     */
    public static boolean havaGomoreData(List<SleepEntity> entityList) {
        boolean have = false;
        if (entityList == null || entityList.isEmpty()) {
            return have;
        }

        for (SleepEntity item : entityList) {
            if (item.getIsGoMore()) {
                have = true;
                break;
            }
        }

        return have;
    }

    /**
     * Flattens with resolveList first, so entries in any inner list count.
     */
    public static boolean havaGomoreListData(List<List<SleepEntity>> listLists) {
        boolean have = false;
        if (listLists == null || listLists.isEmpty()) {
            return have;
        }

        List<SleepEntity> entityList = SleepDataUtil.resolveList(listLists);
        return havaGomoreData(entityList);
    }

    /**
     * An entry is useless if it is null, has no date, has a date at epoch zero, or has a total
     * time of 0.
     */
    public static boolean isUselessSleepData(SleepEntity sleepEntity) {
        if (sleepEntity == null) {
            return true;
        }

        if (sleepEntity.getDate() == null || sleepEntity.getDate().getTime() == 0) {
            return true;
        }

        if (sleepEntity.getTotalTime() == 0) {
            return true;
        }

        return false;
    }

    public static SleepEntity getLongestSleepInDay(List<SleepEntity> sleepEntities) {
        if (sleepEntities == null || sleepEntities.size() == 0) {
            return null;
        }

        // 找到一天中睡觉时间最长的那次睡眠数据
        int maxTotalTime = 0;
        // Only type-0 entries compete, and nap time is not counted. The comparison is strict, so
        // on a tie the earlier entry wins, and entries totalling 0 are never chosen. If nothing
        // qualifies, the result is null.
        int maxIndex = -1;
        for (int i = 0; i < sleepEntities.size(); i++) {
            SleepEntity sleepEntity = sleepEntities.get(i);
            if (sleepEntity.getSleepType() != 0) {
                continue;
            }
            int totalTime = sleepEntity.getDeep()
                    + sleepEntity.getAwake()
                    + sleepEntity.getRem()
                    + sleepEntity.getLight();
            if (maxTotalTime < totalTime) {
                maxIndex = i;
                maxTotalTime = totalTime;
            }
        }

        if (maxIndex == -1) {
            return null;
        }

        return sleepEntities.get(maxIndex);
    }

    /**
     * Five labels split the 1440-unit axis into four 360-unit steps. The axis starts and ends at
     * 20:00.
     */
    public static @NonNull
    List<String> getSleepColorsBarYLabelList() {
        List<String> yLabelList = new ArrayList<>();
        yLabelList.add("20:00");
        yLabelList.add("02:00");
        yLabelList.add("08:00");
        yLabelList.add("14:00");
        yLabelList.add("20:00");
        return yLabelList;
    }

    public static int getSleepColorsBarMaxValue() {
        return 1440;
    }

    /**
     * Treats fall-asleep time as minutes after midnight and shifts it onto an axis that starts at
     * 20:00. 1320 (22:00) becomes -120 + 240 = 120, and 60 (01:00) becomes 60 + 240 = 300. A null
     * entry maps to 0.
     */
    public static int getStartSleepTimeForColorsBar(SleepEntity sleepEntity) {
        if (sleepEntity == null) {
            return 0;
        }
        int sleepTime = (sleepEntity.getFallAsleepTime() > 1200) ? (sleepEntity.getFallAsleepTime() - 1440) : sleepEntity.getFallAsleepTime();
        return sleepTime + 240;
    }

    /**
     * Returns 0 only when every group's item list is empty.
     */
    public static int getTotalSleepTimeForColorsBar(List<SleepGroup> sleepGroupList) {
        List sleepList = new ArrayList<>();
        for (SleepGroup sleepGroup : sleepGroupList) {
            sleepList.addAll(sleepGroup.getItems());
        }
        Iterator iterator = sleepList.iterator();
        if (iterator.hasNext()) {
            iterator.next();
            // any entry ends in a NullPointerException
            throw new NullPointerException();
        }
        return 0;
    }

    /**
     * Steps back seven days and then forward one day at a time, so the labels are the day-of-month
     * numbers of the seven days ending on date. For 3 March in a non-leap year, they are 25, 26,
     * 27, 28, 1, 2, 3.
     */
    public static @NonNull
    List<String> getSleepSevenTrendsXLabelList(Date date) {
        List<String> xLabelList = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, -7);

        for (int i = 1; i <= 7; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            xLabelList.add(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
        }
        return xLabelList;
    }

    /**
     * Gives the same Sunday-first order as the weekly chart's labels.
     */
    public static List<String> getWeekLabelList(Context context) {
        final int[] WEEK_LIST = {
                R.string.sunday,
                R.string.monday,
                R.string.tuesday,
                R.string.wednesday,
                R.string.thursday,
                R.string.friday,
                R.string.saturday
        };
        List<String> xLabelList = new ArrayList<>();
        for (int i = 0; i < WEEK_LIST.length; i++) {
            xLabelList.add(context.getString(WEEK_LIST[i]));
        }
        return xLabelList;
    }

    /**
     * Returns null, never an empty list, when there is no entry, no detail text, a failed parse or
     * no detail items.
     */
    public static @Nullable
    List<SleepTimeDistributionModel.DetailBean> getSleepDetailBeanList(SleepEntity sleepEntity) {
        if (sleepEntity == null || TextUtils.isEmpty(sleepEntity.getDetail())) {
            return null;
        }

        SleepTimeDistributionModel sleepTimeDistributionModel = JsonUtils.fromJson(sleepEntity.getDetail(), SleepTimeDistributionModel.class);
        if (sleepTimeDistributionModel == null) {
            return null;
        }

        List<SleepTimeDistributionModel.DetailBean> detailBeanList = sleepTimeDistributionModel.getDetail();
        if (detailBeanList == null || detailBeanList.isEmpty()) {
            return null;
        }

        return detailBeanList;
    }

    /**
     * Sums stage minutes over type-0 entries only. Detail and date come from the last type-0
     * entry. If there is none, the result is a new entity with nothing added, not null.
     */
    public static SleepEntity getDaySleep(List<SleepEntity> sleepEntities) {
        if (sleepEntities == null || sleepEntities.isEmpty()) {
            return null;
        }

        SleepEntity daySleep = new SleepEntity();

        for (SleepEntity sleepEntity : sleepEntities) {
            if (sleepEntity.getSleepType() != 0) {
                continue;
            }

            daySleep.setDeep(daySleep.getDeep() + sleepEntity.getDeep());
            daySleep.setLight(daySleep.getLight() + sleepEntity.getLight());
            daySleep.setAwake(daySleep.getAwake() + sleepEntity.getAwake());
            daySleep.setRem(daySleep.getRem() + sleepEntity.getRem());
            daySleep.setDetail(sleepEntity.getDetail());
            daySleep.setDate(sleepEntity.getDate());
        }

        return daySleep;
    }

    /**
     * Thresholds are exclusive upper bounds: 59 gives level 4, 74 gives level 3, 89 gives level 2,
     * and 90 or more gives level 1.
     */
    public static String getSleepQualityDescription(Context context, int sq) {
        if (sq < 60) {
            return context.getString(R.string.sq_level_4);
        } else if (sq < 75) {
            return context.getString(R.string.sq_level_3);
        } else if (sq < 90) {
            return context.getString(R.string.sq_level_2);
        }
        return context.getString(R.string.sq_level_1);
    }

}
