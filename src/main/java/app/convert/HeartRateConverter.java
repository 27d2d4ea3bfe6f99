/*
 * Turns one day of heart-rate samples from the ring into a stored daily entity, and reads slices
 * of that stored series back. toTimingHeartRateEntity collapses the raw list into 48 half-hour
 * averages and rounds them to integers. It stores those averages as JSON and derives zone minutes
 * from them, while minimum, maximum and average come from the raw samples. loadHeartRateRange
 * loads the stored series for a date through the repository and maps minutes since midnight onto
 * its slots. When the range wraps past midnight, it puts the previous day's tail first. All
 * members are static and share no state.
 */
package app.convert;

import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;

import app.chart2.CollectionUtils;
import app.chart2.HealthCalculator;
import app.chart2.JsonUtils;
import app.dao.HeartRateRepository2;
import app.util.DateUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * On-time heart rate data
 */
public abstract class HeartRateConverter {

    public static TimingHeartRateEntity toTimingHeartRateEntity(CRPHeartRateInfo crpHeartRateInfo) {
        if (crpHeartRateInfo == null) {
            return null;
        }

        TimingHeartRateEntity hrEntity = new TimingHeartRateEntity();
        hrEntity.setDate(CollectionUtils.toDate(crpHeartRateInfo.getHistoryDay()));
        hrEntity.setUpdateDate(new Date());

        List<Integer> oriHrList = crpHeartRateInfo.getHrList();
        if (oriHrList == null || oriHrList.isEmpty()) {
            return null;
        }

        List<Integer> perHalfHourHrList = toIntegerList(perHalfHourAverages(oriHrList));
        //The original data
        Logger.debug("hrList: " + oriHrList);
        Logger.debug("perHalfHourHrList: " + perHalfHourHrList);
        Logger.debug("perHalfHourHrList: " + perHalfHourHrList.size());

        // Index 0 is the minimum, 1 the maximum and 2 the average, all computed over the raw
        // per-sample list rather than the half-hour averages.
        int[] minMaxAvg = getMinMaxAverage(oriHrList);
        hrEntity.setMinHeartRate(minMaxAvg[0]);
        hrEntity.setMaxHeartRate(minMaxAvg[1]);
        hrEntity.setAverage(minMaxAvg[2]);

        //Assign zone values based on agreed time periods
        int[] zoneMinute = countHeartRateZones(perHalfHourHrList, 30 * 60);
        // Each zone value is the number of half-hour slots in that zone times 30 minutes, so three
        // slots in one zone give 90.
        hrEntity.setLightCount(zoneMinute[0]);
        hrEntity.setWeightCount(zoneMinute[1]);
        hrEntity.setAerobicCount(zoneMinute[2]);
        hrEntity.setAnaerobicCount(zoneMinute[3]);
        hrEntity.setMaxCount(zoneMinute[4]);


        // The stored JSON holds 48 integers, with zeros for slots without valid samples;
        // loadHeartRateRange derives its slot width from this list's length.
        hrEntity.setHeartRate(JsonUtils.toJson(perHalfHourHrList));
        return hrEntity;
    }

    /**
     * Converts an original list of integers from 1440 minutes to an average of up to 48 time segments
     * If fewer than 48, the missing value is 0
     */
    private static float[] perHalfHourAverages(List<Integer> oriHrList) {
        // Consecutive buckets of section samples are averaged over their nonzero values into slot
        // i / section. With 1440 samples the section is 30, so indices 0 to 29 fill slot 0. A
        // bucket with no valid sample leaves its slot at 0, and samples after the last full bucket
        // are never written.
        float[] perHalfHourHrList = new float[48];

        // Fewer than 48 raw samples give a section of 1, so each sample fills one slot and the
        // rest stay 0.
        int section = Math.max(1, oriHrList.size() / 48);
        float count = 0;
        float hrSum = 0;

        for (int i = 0; i < oriHrList.size(); i++) {
            Integer hr = oriHrList.get(i);
            // Null and values of 1500 or more are treated as zero, so they still reach the
            // bucket-end check without being averaged in.
            if (hr == null || hr >= 1500) {
                hr = 0;
            }
            if (hr.intValue() != 0) {
                hrSum += hr;
                count++;
            }

            int  tIndex = i + 1;
            if (tIndex % section == 0) {
                if (count == 0) {
                    continue;
                }

                // Slots past 47 are dropped, which happens when the size is not a multiple of 48:
                // 100 samples give a section of 2, and indices 96 to 99 would land in slots 48 and
                // 49.
                int pos = i / section;
                if (pos < perHalfHourHrList.length) {
                    perHalfHourHrList[pos] = hrSum / count;
                }

                hrSum = 0;
                count = 0;
            }
        }

        Logger.debug("perHalfHourHrList: " + Arrays.toString(perHalfHourHrList));
        return perHalfHourHrList;
    }

    /**
     * Rounds to nearest, so a slot average of 72.5 becomes 73 and 72.4 becomes 72.
     */
    private static List<Integer> toIntegerList(float[] perHalfHourHrList) {
        List<Integer> intList = new ArrayList<>(48);
       for (float f : perHalfHourHrList) {
            intList.add(Math.round(f));
        }
        return intList;
    }


    /**
     * Keeps position within 0 to size - 1; with 48 slots, 60 becomes 47 and -3 becomes 0.
     */
    private static int clampIndex(int size, int position) {
        if (position < 0) {
            return 0;
        } else if (size <= position) {
            return size - 1;
        }
        return position;
    }

    /**
     * Get the distribution of the heart
     * @return [1,2,3,4,5]分布情况
     */
    public static int[] countHeartRateZones(List<Integer> list, float interSeconds) {

        float inter = interSeconds / 60;
        float[] zones = HealthCalculator.getHeartRateZones();
        int maxHr = HealthCalculator.getMaxHeartRate();

        int zone1 = 0;
        int zone2 = 0;
        int zone3 = 0;
        int zone4 = 0;
        int zone5 = 0;

        for (Integer hr : list) {
            if (hr <= 0) {
                continue;
            }

            int zoneIndex = findZoneIndex(zones, hr, maxHr);

            // Only indexes 0 to 4 are counted; any other index from findZoneIndex, including
            // zones.length, falls to the default branch and is dropped.
            switch (zoneIndex) {
                case 0: {
                    zone1++;
                    break;
                }
                case 1: {
                    zone2++;
                    break;
                }
                case 2:
                    zone3++;
                    break;
                case 3:
                    zone4++;
                    break;
                case 4:
                    zone5++;
                    break;
                default:
                    break;
            }
        }
        return new int[]{(int) (zone1 * inter), (int) (zone2 * inter), (int) (zone3 * inter), (int) (zone4 * inter), (int) (zone5 * inter)};
    }

    /**
     * Returns the index of the first boundary in zones that exceeds hr. It returns zones.length
     * when hr is at or above every boundary, or when hr is below the first boundary and also below
     * half of maxHr. For example, with maxHr 180, a rate of 85 under zones[0] yields zones.length.
     */
    public static int findZoneIndex(float[] zones, int hr, int maxHr) {
        for (int i = 0; i < zones.length; i++) {
            if (hr < zones[i]) {
                // below half the maximum heart rate: no zone
                if (i == 0 && hr < 0.5 * maxHr) {
                    break;
                }
                return i;
            }
        }
        return zones.length;
    }

    /**
     * Gets the minimum, maximum, and average values
     */
    public static int[] getMinMaxAverage(List<Integer> list) {

        // Null, non-positive and 1500-or-more values are skipped; if none remain, all three
        // results stay 0.
        if (list == null || list.isEmpty()) {
            return new int[]{0, 0, 0};
        }

        int max = 0;
        int min = 0;

        int sum = 0;
        int count = 0;
        for (Integer t : list) {
            if (t == null || t >= 1500 || t <= 0) {
                continue;
            }
            if (max < t) {
                max = t;
            }
            if (min == 0) {
                min = t;
            } else if (t < min) {
                min = t;
            }

            sum += t;
            count++;
        }

        int avg = 0;
        if (count != 0) {
            // Integer division truncates, so samples 60 and 61 average to 60.
            avg = sum / count;
        }

        return new int[]{min, max, avg};
    }

    public static List<Float> loadHeartRateRange(Date date,
                                                 int startMinute,   // 从午夜计时的分钟
                                                 int endMinute) {
        HeartRateRepository2 repository = new HeartRateRepository2();
        TimingHeartRateEntity entity = repository.getByDate(date);
        if (entity == null) {
            return new ArrayList<>();
        }

        List<Float> dataList = JsonUtils.fromJsonList(entity.getHeartRate(), Float[].class);
        if (dataList.isEmpty()) {
            return new ArrayList<>();
        }
        int size = dataList.size();

        // Slot width in minutes; 48 stored slots give 30, so startMinute 95 maps to slot 3.
        int minute = (24 * 60) / size;
        int startIndex = clampIndex(size, startMinute / minute);
        int endIndex = clampIndex(size, endMinute / minute);
        List<Float> findRange = new ArrayList<>();
        // An end slot before the start slot means the range wraps past midnight. The previous
        // day's slots from startIndex onward are added first, then today's from slot 0 through
        // endIndex.
        if (endIndex < startIndex) {
            // 跨天的
            TimingHeartRateEntity yEntity = repository.getByDate(DateUtils.addDays(date, -1));
            if (yEntity == null) {
                return new ArrayList<>();
            }

            List<Float> ydataList = JsonUtils.fromJsonList(yEntity.getHeartRate(), Float[].class);
            if (ydataList.isEmpty()) {
                return new ArrayList<>();
            }
            if (ydataList.size() <= startIndex) {
                return new ArrayList<>();
            }

            List<Float> subList = ydataList.subList(startIndex, ydataList.size());
            for (int i = 0; i < subList.size(); i++) {
                if (subList.get(i) !=null && subList.get(i) != 0) {
                    findRange.add(subList.get(i));
                }
            }
            startIndex = 0;
        }

        // endIndex + 1 makes the end slot inclusive, and clampIndex keeps it below size.
        List<Float> subList = dataList.subList(startIndex, endIndex + 1);
        for (int i = 0; i < subList.size(); i++) {
            if (subList.get(i) != null && subList.get(i) != 0) {
                findRange.add(subList.get(i));
            }
        }
        return findRange;
    }
}
