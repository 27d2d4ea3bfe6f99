/*
 * Validates single stress readings and turns a day of band stress samples into a 48-slot timing
 * record. The record holds the average, maximum and minimum, and a total for each of four stress
 * bands. Raw samples are reduced by bucketStress to integer bucket averages, which are then
 * scanned once for all the statistics and stored as JSON.
 */
package app.convert;

import com.caltenex.ble.conn.bean.CRPTimingStressInfo;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.util.DateUtils;
import logging.Logger;

public abstract class StressConverter {

    public static StressEntity createStress(int stress) {
        //压力的有效范围为 (0, 250)
        if (stress > 0 && stress < 250) {
            // Only values from 1 to 249 produce an entity; anything else returns null.
            StressEntity stressEntity = new StressEntity();
            stressEntity.setDate(new Date());
            stressEntity.setStress(stress);
            // 原始时间戳
            int diff = TimeZone.getTimeZone("Asia/Shanghai").getOffset(System.currentTimeMillis()) / 1000 - TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
            // The raw time is shifted the same way as in BloodOxygenConverter: with a device on
            // UTC, it is now minus the eight-hour Asia/Shanghai offset, in whole seconds.
            long postTimestampMillis = (System.currentTimeMillis() / 1000 - diff) *1000;
            stressEntity.setRawTime(postTimestampMillis);
            return stressEntity;
        }
        return null;
    }

    public static TimingStressEntity convertTimingStress(CRPTimingStressInfo timingStressInfo) {
        if (timingStressInfo == null || timingStressInfo.getList() == null || timingStressInfo.getList().isEmpty()) {
            return null;
        }

        // The list always has 48 entries, because the null and empty cases are rejected just
        // above.
        List<Integer> stressList = bucketStress(timingStressInfo.getList());

        int sum = 0;
        int count = 0;
        int average = 0;
        int max = 0;
        int min = 0;
        int relaxed = 0;
        int normal = 0;
        int medium = 0;
        int stressed = 0;
        // Zero buckets are skipped, and each nonzero bucket adds 5 to exactly one band total. For
        // example, buckets 25, 45 and 90 give relaxed 5, normal 5 and stressed 5, with average
        // 160/3 = 53, max 90 and min 25.
        for (int stress : stressList) {
            if (stress > 0) {
                sum = sum + stress;
                count++;

                if (max == 0 || max < stress) {
                    max = stress;
                }

                if (min == 0 || stress < min) {
                    min = stress;
                }

                // The upper bounds are inclusive: 30 counts as relaxed, 60 as normal, and 80 as
                // medium.
                if (stress <= 30) {
                    //放松30-
                    relaxed = relaxed + 5;
                } else if (stress <= 60) {
                    //正常31-60
                    normal = normal + 5;
                } else if (stress <= 80) {
                    //中61-80
                    medium = medium + 5;
                } else {
                    //大于80 紧张
                    stressed = stressed + 5;
                }
            }
        }
        if (count != 0) {
            average = sum / count;
        }

        TimingStressEntity timingStressEntity = new TimingStressEntity();
        Date date = CollectionUtils.toDate(timingStressInfo.getHistoryDay());
        Logger.log("convertTimingStress stress timing date =" + DateUtils.formatDate(date, "yyyy-MM-dd"));
        timingStressEntity.setDate(date);
        timingStressEntity.setUpdateDate(new Date());
        String json = JsonUtils.toJson(stressList);
        Logger.log("convertTimingStress json =" + json);
        timingStressEntity.setStressStr(json);
        timingStressEntity.setAverage(average);
        timingStressEntity.setMax(max);
        timingStressEntity.setMin(min);
        timingStressEntity.setRelaxed(relaxed);
        timingStressEntity.setNormal(normal);
        timingStressEntity.setMedium(medium);
        timingStressEntity.setStressed(stressed);
        return timingStressEntity;
    }

    /**
     * Unlike the blood oxygen version, this accepts any positive value with no upper bound, skips
     * null samples, and truncates the average. A bucket holding 40 and 41 gives 40. Samples beyond
     * the 288th are ignored.
     */
    private static List bucketStress(List stressList) {
        if (stressList == null || stressList.isEmpty()) return null;
        final int buckets = 48;           // 分桶数
        final int step = 6;               // 每 6 个点为一桶

        int[] sum = new int[buckets];
        int[] count = new int[buckets];

        for (int i = 0; i < stressList.size(); i++) {
            int idx = i / step;
            if (idx >= buckets) break;        // 超出 48 桶的多余点忽略
            if (stressList.get(i) != null) {
                int bo = (int) stressList.get(i);
                if (bo > 0) {
                    sum[idx] += bo;
                    count[idx]++;
                }
            }
        }

        List<Integer> result = new ArrayList<>();
        for (int b = 0; b < buckets; b++) {
            if (count[b] == 0) {
                result.add(0);                 // 没有有效样本 → 0
            } else {
                result.add(sum[b] / count[b]);
            }
        }
        return result;
    }

}
