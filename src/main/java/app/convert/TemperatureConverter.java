/*
 * Turns one day of temperature samples into a stored daily entity holding both a raw and a
 * calibrated half-hour series. Samples are averaged into 48 half-hour slots, and that uncalibrated
 * series is stored as the skin series. Each slot is also mapped through calibrateTemperature to
 * form the calibrated series, from which minimum, maximum and average are taken.
 * calibrateTemperature and reverseCalibrateTemperature both look values up in fixed tables keyed
 * by the value rounded to one decimal and scaled by 10.
 */
package app.convert;

import com.caltenex.ble.conn.bean.CRPHistoryTempInfo;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import app.chart2.CollectionUtils;
import app.chart2.JsonUtils;
import logging.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Data model conversion
 */
public abstract class TemperatureConverter {

    /**
     * Calibrate temperature
     */
    public static float calibrateTemperature(float value) {
        // Keys 300 through 409 index the table at key - 300, and the entry is scaled back down by
        // 10: 30.04 gives key 300 and returns arr[0] * 0.1, about 34.1. Any other key, including
        // the 0 of an empty slot, returns the input unchanged.
        int key = Math.round(value * 10);
        int arr[] = {341, 342, 343, 344, 344, 345, 346, 347, 348, 349,
                350, 352, 353, 353, 354, 356, 356, 357, 357, 358,
                359, 359, 359, 360, 362, 362, 362, 362, 363, 363,
                363, 363, 363, 363, 364, 364, 364, 364, 365, 365,
                366, 366, 366, 366, 367, 367, 367, 367, 367, 368,
                368, 368, 368, 368, 368, 369, 369, 371, 371, 371,
                371, 371, 371, 372, 372, 373, 374, 375, 376, 377,
                378, 378, 379, 379, 380, 381, 384, 385, 386, 387,
                388, 388, 389, 391, 393, 396, 395, 396, 398, 399,
                401, 402, 403, 404, 405, 406, 407, 408, 409, 410,
                411, 412, 413, 414, 415, 416, 417, 418, 419, 420
        };

        if (key < 300 || key >= 410) {
            return value;
        }
        return arr[key - 300] * 0.1f;
    }

    /**
     * Converts CRPHistoryTempInfo temperature information data into temperature entities
     */
    public static TimingTemperatureEntity toTemperatureEntity(CRPHistoryTempInfo temperatureInfo) {
        if (temperatureInfo == null) {
            return null;
        }

        // Returns null when the info or its list is null or empty.
        List<Float> temperatureList = temperatureInfo.getTempList();
        if (temperatureList == null || temperatureList.isEmpty()) {
            return null;
        }

        float[] pocHalfHourTemp = perHalfHourAverages(temperatureList);

        // These uncalibrated slot averages are stored separately as the skin series.
        List<Float> skinTemperatureList = toFloatList(pocHalfHourTemp);

        // Empty slots hold 0, and calibrateTemperature returns 0 unchanged, so they stay excluded
        // by the THRESHOLD check below.
        List<Float> calibrateList = calibrateList(skinTemperatureList);
        float maxTemp = 0;
        float minTemp = 0;
        int validCount = 0;
        float validTempSum = 0;
        for (int i = 0; i < calibrateList.size(); i++) {
            float temp = calibrateList.get(i);
            // Only calibrated slots above 0 count; minimum and maximum use 0 as the not-yet-set
            // marker, which cannot clash because only positive values pass this check.
            if (THRESHOLD < temp) {
                validTempSum += temp;
                validCount = validCount + 1;
                if (maxTemp == 0) {
                    maxTemp = temp;
                } else if (maxTemp < temp) {
                    maxTemp = temp;
                }
                if (minTemp == 0) {
                    minTemp = temp;
                } else if (temp < minTemp) {
                    minTemp = temp;
                }
            }
        }
        float averageTemp = 0;
        if (validCount != 0) {
            averageTemp = validTempSum / validCount;
        }

        TimingTemperatureEntity temperatureEntity = new TimingTemperatureEntity();
        temperatureEntity.setDate(CollectionUtils.toDate(temperatureInfo.getHistoryDay()));
        temperatureEntity.setUpdateDate(new Date());
        temperatureEntity.setTemperatureStr(JsonUtils.toJson(calibrateList));
        temperatureEntity.setSkinTemperatureStr(JsonUtils.toJson(skinTemperatureList));
        temperatureEntity.setAverage(averageTemp);
        temperatureEntity.setMax(maxTemp);
        temperatureEntity.setMin(minTemp);

        return temperatureEntity;
    }

    /**
     * Converts an original list of floats from 1440 minutes to averages for up to 48 time periods
     * If the legal value array has less than 48 time intervals, the missing value is 0.
     */
    private static float[] perHalfHourAverages(List<Float> oriHrList) {
        // Bucketing matches the other converters, but slot averages stay as floats with no
        // rounding.
        float[] perHalfHourHrList = new float[48];

        // Samples per half-hour bucket; 1440 samples give 30. Fewer than 48 samples use one
        // sample per bucket.
        int section = Math.max(1, oriHrList.size() / 48);
        float count = 0;
        float hrSum = 0;

        for (int i = 0; i < oriHrList.size(); i++) {
            Float hr = oriHrList.get(i);
            // Null and values of 1500 or more are treated as zero, so they still reach the
            // bucket-end check without being averaged in.
            if (hr == null || hr >= 1500) {
                hr = 0f;
            }
            if (hr.floatValue() != 0) {
                hrSum += hr;
                count++;
            }

            int tIndex = i + 1;
            if (tIndex % section == 0) {
                if (count == 0) {
                    continue;
                }

                // With 1450 samples the section is 30, so trailing samples past index 1439 give
                // pos 48 and are left out.
                int pos = i / section;
                if (pos < perHalfHourHrList.length) {
                    perHalfHourHrList[pos] = hrSum / count;
                }

                hrSum = 0;
                count = 0;
            }
        }

        Logger.debug("perHalfHourTempList: " + Arrays.toString(perHalfHourHrList));
        return perHalfHourHrList;
    }

    /**
     * Call the temperature correction method in bulk
     */
    private static List<Float> calibrateList(List<Float> list) {

        // The output keeps the input's order and length.
        List<Float> floatList = new ArrayList<>(48);

        for (Float i : list) {
            float f = calibrateTemperature(i);
            floatList.add(f);
        }

        return floatList;
    }

    private static List<Float> toFloatList(float[] perHalfHourTempList) {
        List<Float> floatList = new ArrayList<>(48);
        for (float f : perHalfHourTempList) {
            floatList.add(f);
        }
        return floatList;

    }

    /**
     * Gets the minimum, maximum, and average values
     */
    public static float[] getMinMaxAverage(List<Float> list) {

        // Skips null, non-positive and 1500-or-more values; the float average keeps its fraction,
        // so 36.5 and 36.8 average to about 36.65.
        if (list == null || list.isEmpty()) {
            return new float[]{0, 0, 0};
        }

        float max = 0;
        float min = 0;

        float sum = 0;
        int count = 0;
        for (Float t : list) {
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

        float avg = 0;
        if (count != 0) {
            avg = sum / count;
        }

        return new float[]{min, max, avg};
    }

    private static final float THRESHOLD = 0;

    /**
     * Reverses the temperature calibration
     */
    public static float reverseCalibrateTemperature(float value) {
        // Returns (index + 300) * 0.1 for the first table entry equal to the rounded key. Where
        // entries repeat, such as 363, the lowest index wins, so 36.3 maps to 32.8. Keys absent
        // from the table return the input unchanged.
        int key = Math.round(value * 10);
        int arr[] = {341, 342, 343, 344, 344, 345, 346, 347, 348, 349,
                350, 352, 353, 353, 354, 356, 356, 357, 357, 358,
                359, 359, 359, 360, 362, 362, 362, 362, 363, 363,
                363, 363, 363, 363, 364, 364, 364, 364, 365, 365,
                366, 366, 366, 366, 367, 367, 367, 367, 367, 368,
                368, 368, 368, 368, 368, 369, 369, 371, 371, 371,
                371, 371, 371, 372, 372, 373, 374, 375, 376, 377,
                378, 378, 379, 379, 380, 381, 384, 385, 386, 387,
                388, 388, 389, 391, 393, 396, 395, 396, 398, 399,
                401, 402, 403, 404, 405, 406, 407, 408, 409, 410
        };

        for (int i = 0; i < arr.length; i++) {
            if (arr[i] == key) {
                i = i + 300;
                return i * 0.1f;
            }
        }
        return value;
    }
}
