/*
 * Turns one day of HRV samples into a stored daily entity, and reads slices of the stored series
 * back. Samples are collapsed into 48 half-hour averages, truncated to integers. Unlike the
 * heart-rate path, minimum, maximum and average are computed from those averages, so each slot
 * counts once however many samples it held. loadHrvRange loads a day's series through the DAO and
 * maps minutes since midnight to slots. When the range wraps past midnight, it puts the previous
 * day's tail first.
 */
package app.convert;

import com.caltenex.ble.conn.bean.CRPTimingHrvInfo;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import app.dao.TimingHrvDao;
import app.util.DateUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Heart rate variability data
 */
public abstract class HrvConverter {

    /**
     * Returns null when the info or its sample list is null or empty; no entity is created in that
     * case.
     */
    public static TimingHrvEntity toTimingHrvEntity(CRPTimingHrvInfo timingHrvInfo) {
        if (timingHrvInfo == null) {
            return null;
        }
        List<Integer> oriHrvList = timingHrvInfo.getHrvList();
        if (oriHrvList == null || oriHrvList.isEmpty()) {
            return null;
        }
        List<Integer> perHalfHourHrvList = toIntegerList(perHalfHourAverages(oriHrvList));

        float maxHrv = 0;
        float minHrv = 0;
        float sum = 0;
        int count = 0;
        for (int i = 0; i < perHalfHourHrvList.size(); i++) {
            float t = perHalfHourHrvList.get(i);
            // Only slots above THRESHOLD (0) count, so empty slots stay out of the statistics:
            // slots 40, 0 and 50 give an average of 45, a minimum of 40 and a maximum of 50.
            if (THRESHOLD < t) {
                sum += t;
                count = count + 1;
                // Zero marks both minimum and maximum as not yet set, which cannot clash with a
                // slot value because only positive values get here.
                if (maxHrv == 0) {
                    maxHrv = t;
                } else if (maxHrv < t) {
                    maxHrv = t;
                }
                if (minHrv == 0) {
                    minHrv = t;
                } else if (t < minHrv) {
                    minHrv = t;
                }
            }
        }
        float avg = 0;
        if (count != 0) {
            avg = sum / count;
        }
        TimingHrvEntity hrvEntity = new TimingHrvEntity();
        hrvEntity.setUpdateDate(new Date());
        hrvEntity.setDate(CollectionUtils.toDate(timingHrvInfo.getHistoryDay()));
        hrvEntity.setHrvStr(JsonUtils.toJson(perHalfHourHrvList));
        hrvEntity.setAverage(avg);
        hrvEntity.setMax(maxHrv);
        hrvEntity.setMin(minHrv);

        return hrvEntity;
    }

    /**
     * Converts an original list of integers from 1440 minutes to an average of up to 48 time segments
     * If fewer than 48, the missing value is 0
     */
    private static float[] perHalfHourAverages(List<Integer> oriHrList) {
        // Consecutive runs of section samples are averaged over their nonzero values into slot i /
        // section. With 1440 samples, each slot takes 30 of them. Buckets with no valid sample
        // stay 0, and a trailing partial bucket is never written.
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

    private static List<Integer> toIntegerList(float[] perHalfHourHrList) {
        List<Integer> intList = new ArrayList<>(48);
       for (float f : perHalfHourHrList) {
            // The cast truncates, so a slot average of 45.9 is stored as 45.
            intList.add((int) f);
        }
        return intList;
    }

    private static int clampIndex(int size, int position) {
        if (position < 0) {
            return 0;
        } else if (size <= position) {
            return size - 1;
        }
        return position;
    }

    private static final float THRESHOLD = 0;


    /**
     * Returns the nonzero stored values from startMinute through endMinute. The result is empty
     * when a needed day has no entity or an empty series, or when the previous day's series ends
     * before startIndex.
     */
    public static List<Float> loadHrvRange(Date date,
                                           int startMinute,   // 从午夜计时的分钟
                                           int endMinute) {
        TimingHrvDao hrvDao = new TimingHrvDao();
        TimingHrvEntity entity = hrvDao.findByDay(date);
        if (entity == null) {
            return new ArrayList<>();
        }

        List<Float> dataList = JsonUtils.fromJsonList(entity.getHrvStr(), Float[].class);
        if (dataList.isEmpty()) {
            return new ArrayList<>();
        }
        int size = dataList.size();

        // Slot width in minutes; 48 slots give 30, so endMinute 1439 maps to slot 47.
        int minute = (24 * 60) / size;
        int startIndex = clampIndex(size, startMinute / minute);
        int endIndex = clampIndex(size, endMinute / minute);
        List<Float> findRange = new ArrayList<>();
        // A wrap such as 1380 to 120 minutes takes the previous day's slots from 46 onward first,
        // then today's slots 0 through 4.
        if (endIndex < startIndex) {
            // 跨天的
            TimingHrvEntity yEntity = hrvDao.findByDay(DateUtils.addDays(date, -1));
            if (yEntity == null) {
                return new ArrayList<>();
            }

            List<Float> ydataList = JsonUtils.fromJsonList(yEntity.getHrvStr(), Float[].class);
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

        // The end slot is inclusive.
        List<Float> subList = dataList.subList(startIndex, endIndex + 1);
        for (int i = 0; i < subList.size(); i++) {
            if (subList.get(i) != null && subList.get(i) != 0) {
                findRange.add(subList.get(i));
            }
        }
        return findRange;
    }

}
