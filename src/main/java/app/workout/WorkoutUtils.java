/*
 * Static helpers for workout screens: converting goal values between stored and displayed units,
 * formatting dates and durations, filling count labels, resolving training-type names, shifting a
 * date by a time-zone difference and summing elevation gain. Unit and time-format settings are
 * read on each call, so results follow the current settings.
 */
package app.workout;

import android.content.Context;
import android.widget.TextView;

import com.caltenex.ble.conn.type.CRPGoalsType;
import com.dravelio.ring.R;
import com.dravelio.ring.health.workout.WorkOutTrainingType;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.util.DateUtils;
import k3.NumberFormatter;
import app.util.UnitConverter;

import app.prefs.MeasureUnit;
import app.prefs.TimeFormat;

public abstract class WorkoutUtils {

    /**
     * 转换为显示单位
     */
    public static int goalToDisplay(CRPGoalsType type, int goal) {
        // Meters become rounded miles or kilometers: 5000 m in metric gives 5.
        if (type == CRPGoalsType.DISTANCE) { // 米
            goal = (int) (MeasureUnit.isImperial() ? Math.round(UnitConverter.metersToMiles(goal)) : Math.round(UnitConverter.metersToKilometers(goal)));
        } else if (type == CRPGoalsType.TIME) { // 秒
            // Integer division truncates: 90 seconds shows as 1 minute, so converting back gives
            // 60.
            goal = goal / 60;
        } else if (type == CRPGoalsType.PACE) {
            // Values above 100 carry the +100 offset goalFromDisplay adds in imperial mode and are
            // read as imperial, others as metric; the 1.6 factor truncates. Stored 108 shows 8
            // imperial and 5 metric; stored 5 shows 8 imperial.
            if (goal > 100) {
                goal = goal - 100;
                goal = MeasureUnit.isImperial() ? goal : (int) (goal / 1.6f);
            } else {
                goal = MeasureUnit.isImperial() ? (int) (goal * 1.6f) : goal;
            }
        }
        return goal;
    }

    /**
     * 转为米或秒单位
     */
    public static int goalFromDisplay(CRPGoalsType type, int goal) {
        if (type == CRPGoalsType.DISTANCE) {
            // Example: 5 in metric gives 5000 meters; imperial goes through
            // UnitConverter.milesToMeters.
            goal = MeasureUnit.isImperial() ? UnitConverter.milesToMeters(goal) : (int) (goal * 1000d);
        } else if (type == CRPGoalsType.TIME) {
            goal = goal * 60;// minute-->second
        } else if (type == CRPGoalsType.PACE) {
            // Imperial paces are marked by adding 100, which goalToDisplay strips; metric paces
            // are stored as entered.
            if (MeasureUnit.isImperial()) {
                goal = goal + 100;
            }
        }
        return goal;
    }

    public static String formatDateLabel(Context context, Date date) {
        int timeSystem = TimeFormat.getTimeSystem(context);
        // Time system 0 picks the 24-hour pattern and any other value the 12-hour one;
        // formatDateWithSuffix differs only in the appended string.
        String fmt = (timeSystem == 0) ? context.getString(R.string.workout_date_format_24) : context.getString(R.string.workout_date_format_12);
        String datePart = DateUtils.formatDate(date, fmt);
        String hour = context.getString(R.string.workout_detail_hour);
        return datePart + " " + hour;
    }

    public static String formatDateWithSuffix(Context context, Date date) {
        int timeSystem = TimeFormat.getTimeSystem(context);
        String fmt = (timeSystem == 0) ? context.getString(R.string.workout_date_format_24) : context.getString(R.string.workout_date_format_12);
        String datePart = DateUtils.formatDate(date, fmt);
        String hour = context.getString(R.string.workout_hour_suffix);
        return datePart + " " + hour;
    }

    /**
     *运动时长
     */
    public static String formatDuration(Context context, int seconds) {
        // Example: 3725 seconds is 62 minutes, so 1 hour, 2 minutes and 5 seconds, formatted as
        // 01, 02, 05; hours have no upper cap.
        int minutes = seconds / 60;
        int minTotal = minutes % 60;
        int hours = minutes / 60;

        int sec = seconds % 60;

        String hFmt = NumberFormatter.format(hours, "00");
        String mFmt = NumberFormatter.format(minTotal, "00");
        String sFmt = NumberFormatter.format(sec, "00");
        return context.getString(R.string.workout_time_format_hms, hFmt, mFmt, sFmt);
    }

    public static void setCountText(TextView textView, Integer data) {
        // Null, zero and negative counts all show the default placeholder.
        if (data != null && data > 0) {
            textView.setText(String.valueOf(data));
        } else {
            textView.setText(R.string.smart_widget_label_default_data);
        }
    }

    public static String getTrainingTypeName(Context context, int value) {
        // Relies on the string array listing names in the same order as
        // WorkOutTrainingType.values(); returns null when no value matches.
        String[] strings = context.getResources().getStringArray(R.array.string_array_workout_type);
        WorkOutTrainingType[] trainingTypes = WorkOutTrainingType.values();

        for (int i = 0; i < trainingTypes.length; i++) {
            if (value == trainingTypes[i].getValue())
                return strings[i];
        }
        return null;
    }

    public static long toLocalMillis(Date start) {
        TimeZone defaultZone = TimeZone.getDefault();
        TimeZone chinaZone = TimeZone.getTimeZone("Asia/Shanghai");
        // Both offsets are in seconds and taken at the current instant, not at the given date.
        // Example: in a UTC+0 zone the offset is 28800 s, so the result is 8 hours before start;
        // in Shanghai time only milliseconds are dropped.
        long chinaOffset = chinaZone.getOffset(System.currentTimeMillis()) / 1000;
        long localOffset = defaultZone.getOffset(System.currentTimeMillis()) / 1000;
        long offset = chinaOffset - localOffset;
        long startUtc = start.getTime() / 1000;
        return (startUtc - offset) * 1000;
    }

    /**
     * 计算累计爬升高度
     * @param gps_height
     * @return 累计爬升高度
     */
    public static float calculateElevationGain(List<Double> gps_height) {
        // Fewer than two samples give 0; elements must not be null because they are unboxed.
        if (gps_height.size() < 2) {
            return 0;
        }
        double total = 0;
        double max = 0;
        double min = gps_height.get(0);
        for (int i = 1; i < gps_height.size(); i++) {
            double lastHeight = gps_height.get(i - 1);
            double currentHeight = gps_height.get(i);
            if (max < currentHeight) {
                max = currentHeight;
            }
            if (min > currentHeight) {
                min = currentHeight;
            }
            // Only rises between consecutive samples count, within the 0.2 to 4.0 m limits:
            // heights 100, 100.1, 101, 106 give 0.9.
            if (lastHeight < currentHeight) {
                double temp = currentHeight - lastHeight;
                /**
                 * 数据预处理
                 */
                //上升小于0.2m 的高度不计算
                if (temp < 0.2) {
                    continue;
                }
                //单次累计上升超过4m时不计算
                if (temp > 4.0) {
                    continue;
                }
                System.out.println("elevation temp: " + temp);
                total = total + temp;
            }
        }
        // max and min are only printed, not returned.
        System.out.println("elevation total2: " + total);
        System.out.println("elevation max: " + max);
        System.out.println("elevation min: " + min);
        return (float) total;
    }
}
