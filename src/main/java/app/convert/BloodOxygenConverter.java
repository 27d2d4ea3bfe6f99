/*
 * Validates single blood oxygen readings and turns a day of band samples into a 48-slot timing
 * record with average, maximum and minimum. It also rebuilds the slice of readings that covers a
 * sleep period from the stored records. Raw samples are reduced to 48 bucket averages by
 * bucketAverages, and the result is stored as JSON. getSleepBloodOxygenList later reads that JSON
 * back through BloodOxygenRepository and maps sleep minutes onto slot indices. For an overnight
 * sleep it joins yesterday's tail to today's head.
 */
package app.convert;

import com.caltenex.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;

import app.dao.BloodOxygenRepository;
import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.util.DateUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public abstract class BloodOxygenConverter {

    public static BloodOxygenEntity createBloodOxygen(int bloodOxygen) {
        /*
         * 血氧的有效值，在(85,100)之间
         */
        final int MIN_VALUE = 85;
        final int MAX_VALUE = 100;
        // Both bounds are exclusive, so 85 and 100 return null here, even though bucketAverages
        // accepts both values.
        if (MIN_VALUE < bloodOxygen && bloodOxygen < MAX_VALUE) {
            BloodOxygenEntity bloodOxygenEntity = new BloodOxygenEntity();
            bloodOxygenEntity.setDate(new Date());
            bloodOxygenEntity.setBloodOxygen(bloodOxygen);
            // 原始时间戳
            int diff = TimeZone.getTimeZone("Asia/Shanghai").getOffset(System.currentTimeMillis()) / 1000 - TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
            // diff is the number of seconds by which the Asia/Shanghai offset exceeds the device's
            // default offset. For a device on UTC, diff is 28800, and the raw time is now minus
            // eight hours, truncated to whole seconds.
            long postTimestampMillis = (System.currentTimeMillis() / 1000 - diff) *1000;
            bloodOxygenEntity.setRawTime(postTimestampMillis);
            return bloodOxygenEntity;
        }
        return null;
    }

    /**
     * 将设备数据每6个分为一组（共48组），再从分组中获取有效值进行平均
     */
    public static TimingBloodOxygenEntity convertTimingBloodOxygen(CRPTimingBloodOxygenInfo timingBloodOxygenInfo) {
        // A null info, a null list or an empty list yields null, so bucketAverages never receives
        // empty input from here.
        if (timingBloodOxygenInfo == null || timingBloodOxygenInfo.getList() == null || timingBloodOxygenInfo.getList().isEmpty()) {
            return null;
        }

        /** 每6个数据为一组，合并成48个数据 */
        List<Integer> bloodOxygenList = bucketAverages(timingBloodOxygenInfo.getList());

        /** 计算平均值 */
        int sum = 0;
        int count = 0;
        int average = 0;
        int max = 0;
        int min = 0;
        // Zero marks an empty bucket and is skipped. For buckets [0, 95, 97, 0, …] this gives sum
        // 192, count 2, average 96, max 97 and min 95. If every bucket is 0, all three stay 0.
        for (int bloodOxygen : bloodOxygenList) {
            if (bloodOxygen > 0) {
                sum = sum + bloodOxygen;
                count++;

                if (max == 0 || max < bloodOxygen) {
                    max = bloodOxygen;
                }

                if (min == 0 || min >= bloodOxygen) {
                    min = bloodOxygen;
                }
            }
        }
        if (count != 0) {
            // Integer division truncates, so readings of 95 and 98 average to 96, not 96.5.
            average = sum / count;
        }

        TimingBloodOxygenEntity timingBloodOxygenEntity = new TimingBloodOxygenEntity();
        // The record's date comes from the band's history day, and the update date is the current
        // time.
        Date date = CollectionUtils.toDate(timingBloodOxygenInfo.getHistoryDay());
        Logger.log("hj bo timing date =" + DateUtils.formatDate(date, "yyyy-MM-dd"));
        timingBloodOxygenEntity.setDate(date);
        timingBloodOxygenEntity.setUpdateDate(new Date());
        String json = JsonUtils.toJson(bloodOxygenList);
        Logger.log("hj json =" + json);
        timingBloodOxygenEntity.setBloodOxygenStr(json);
        timingBloodOxygenEntity.setAverage(average);
        timingBloodOxygenEntity.setMax(max);
        timingBloodOxygenEntity.setMin(min);
        return timingBloodOxygenEntity;
    }

    /**
     * 把下标钳制到 [0, len-1]：index < 0 返回 0；index >= len 返回 len-1；否则返回原值
     */
    private static int clampIndex(int len, int index) {
        // The index is clamped into [0, len-1]. The caller always passes a non-empty length, since
        // with a length of 0 the second branch would return -1.
        if (index < 0) return 0;
        if (len <= index) return len - 1;
        return index;
    }

    /**
     * 将序列每 6 个点分为一桶，共 48 桶，对每桶中 85~100 之间的值取平均。
     *  - 超出 48 桶的多余点忽略
     *  - 若某 bucket 没有有效样本，结果为 0（保持数组长度为48）
     *  - 若有有效样本，Math.round(sum/count)
     *
     * @param bloodOxygenList 原始序列
     * @return 长度固定为 48 的 List<Integer>；输入为空时为 null
     */
    private static List bucketAverages(List bloodOxygenList) {
        if (bloodOxygenList == null || bloodOxygenList.isEmpty()) return null;
        final int buckets = 48;           // 分桶数
        final int step = 6;               // 每 6 个点为一桶
        final int minBo = 85;             // 有效范围下限（含）
        final int maxBo = 100;            // 有效范围上限（含）

        int[] sum = new int[buckets];
        int[] count = new int[buckets];

        // Sample i goes to bucket i/6. With 300 samples, the loop stops at i = 288 (bucket 48), so
        // the last 12 are ignored. With fewer than 288 samples, the trailing buckets keep a count
        // of 0.
        for (int i = 0; i < bloodOxygenList.size(); i++) {
            int idx = i / step;
            if (idx >= buckets) break;        // 超出 48 桶的多余点忽略
            int bo = (Integer) bloodOxygenList.get(i);
            if (bo >= minBo && bo <= maxBo) {
                sum[idx] += bo;
                count[idx]++;
            }
        }

        List<Integer> result = new ArrayList<>();
        for (int b = 0; b < buckets; b++) {
            if (count[b] == 0) {
                result.add(0);                 // 没有有效样本 → 0
            } else {
                // Rounding uses float division: a bucket holding 96 and 97 gives 96.5 and is
                // stored as 97.
                result.add(Math.round((float) sum[b] / count[b]));
            }
        }
        return result;
    }

    /**
     * 获取睡眠期间的血氧值序列（按时间顺序）。
     *
     *  - 若 endIndex < startIndex（跨天：睡到第二天凌晨），尝试拼接“昨天的后半段”；
     *    若昨天无数据，则从 startIndex 到序列末尾补 0。
     *
     * @param bloodOxygenDate 目标日期
     * @param fallAsleep      入睡分钟（从 0 点开始）
     * @param wakeUp          醒来分钟（从 0 点开始）
     * @return 睡眠期间的血氧值序列（List<Float>），无数据时为 null
     */
    public static List getSleepBloodOxygenList(Date bloodOxygenDate, int fallAsleep, int wakeUp) {
        Logger.log("hj getSleepBloodOxygenList date =" + DateUtils.formatDate(bloodOxygenDate, "yyyy-MM-dd"));
        BloodOxygenRepository bloodOxygenRepository = new BloodOxygenRepository();
        TimingBloodOxygenEntity timingBloodOxygenEntity = bloodOxygenRepository.getByDate(bloodOxygenDate);
        // Null is returned when there is no record for the date or when the stored list is empty.
        if (timingBloodOxygenEntity == null) return null;
        List<Float> bloodOxygenList = JsonUtils.fromJsonList(timingBloodOxygenEntity.getBloodOxygenStr(), Float[].class);
        if (bloodOxygenList.isEmpty()) return null;

        // 每个索引代表一个时间片（长度 = 1440 / size 分钟）
        int size = bloodOxygenList.size();
        // The day of 1440 minutes is split evenly over the stored slots, so a 48-entry list gives
        // 30-minute slots.
        int interval = 1440 / size;

        // 将睡眠起止时间（分钟）映射到对应索引
        int startIndex = fallAsleep / interval;
        // Example: fallAsleep 1380 (23:00) maps to index 46 and wakeUp 420 (07:00) maps to index
        // 14. A wakeUp of 1440 maps to 48 and is clamped to 47.
        int endIndex = wakeUp / interval;
        startIndex = clampIndex(size, startIndex);
        endIndex = clampIndex(size, endIndex);
        Logger.log("hj startIndex =" + startIndex +",endIndex = " + endIndex + ",interval=" + interval);
        List<Float> sleepList = new ArrayList<>();
        // An end before the start means the sleep crossed midnight, so the start segment is taken
        // from the previous day's record.
        if (endIndex < startIndex) {
            // 夜间跨天：昨天后半段 + 今天前半段
            TimingBloodOxygenEntity yesterdayTiming =
                    bloodOxygenRepository.getByDate(DateUtils.addDays(bloodOxygenDate, -1));
            if (yesterdayTiming != null) {
                List<Float> yesterdayBloodOxygenList = JsonUtils.fromJsonList(yesterdayTiming.getBloodOxygenStr(), Float[].class);

                // Yesterday's slots from startIndex to the end are used only if that list is
                // longer than startIndex. With start 46 on 48 slots, this adds two values.
                if (!yesterdayBloodOxygenList.isEmpty() && startIndex < yesterdayBloodOxygenList.size()) {
                    // 仅截取昨天 [startIndex, end) 段
                    sleepList.addAll(yesterdayBloodOxygenList.subList(startIndex, yesterdayBloodOxygenList.size()));
                }
            }

            // 如果没有前一天的数据，就用 fallAsleep 的时间段来补零
            if (sleepList.isEmpty()) {
                // If nothing came from yesterday, the slots from startIndex to today's list size
                // are filled with zeros, so the result keeps the same time layout. For start 46
                // this adds two zeros.
                for (int j = startIndex; j < size; j++) {
                    sleepList.add(0f);
                }
            }

            // 此时从头开始拼今天 [0, endIndex]
            startIndex = 0;
        }

        // 取当天区间（可能是原始 start~end，也可能已经改成 0~end）
        sleepList.addAll(bloodOxygenList.subList(startIndex, endIndex + 1));

        // The end index is inclusive. The overnight example returns 2 values for yesterday plus
        // today's indices 0 to 14, which is 17 values in all. A same-day sleep returns startIndex
        // through endIndex.
        return sleepList;
    }
}
