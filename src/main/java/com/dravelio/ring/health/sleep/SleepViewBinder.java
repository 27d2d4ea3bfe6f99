package com.dravelio.ring.health.sleep;

import android.content.Context;
import android.widget.TextView;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.segmentedbar.formatter.SleepTimeDistributionModel;
import com.dravelio.ring.common.component.segmentedview.SleepState;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.util.DateUtils;
import k3.NumberFormatter;
import segment.SleepSegment;

/**
 * Shared helpers of the sleep card and pages: sleep minutes as hour and minute texts, the stage
 * segments of a night for the SegmentedView, and the real dates of a night's "HH:mm" times.
 */
public class SleepViewBinder {

    /**
     * Nights run from noon to noon: a time at or after this hour belongs to the evening before the
     * sleep's date.
     */
    private static final int NIGHT_START_HOUR = 12;

    private SleepViewBinder() {
    }

    /**
     * Shows minutes as hours and zero-padded minutes, e.g. 425 as "7" and "05".
     */
    public static void bindTotalSleepTimeView(int minutes, TextView hourView, TextView minuteView) {
        // A negative count shows as 0 and 00 rather than a negative hour.
        int total = Math.max(minutes, 0);
        hourView.setText(String.valueOf(total / 60));
        minuteView.setText(NumberFormatter.format(total % 60, "00"));
    }

    /**
     * One segment per stage span, in order; a span whose type is no known state is left out.
     * Returns null for a null list.
     */
    public static List<SleepSegment> getSleepSegmentList(List<SleepTimeDistributionModel.DetailBean> detailList) {
        if (detailList == null) {
            // Callers get null rather than an empty list and must check for it.
            return null;
        }
        List<SleepSegment> segments = new ArrayList<>();
        for (SleepTimeDistributionModel.DetailBean bean : detailList) {
            // Unknown type values are dropped here, so the result may hold fewer segments than the
            // input.
            SleepState state = toSleepState(bean.getType());
            if (state == null) {
                continue;
            }
            segments.add(new SleepSegment(state, bean.getStart(), bean.getEnd(), bean.getTotal()));
        }
        return segments;
    }

    private static SleepState toSleepState(int type) {
        // Linear scan over the enum; the first state with a matching value wins.
        for (SleepState state : SleepState.values()) {
            if (state.getValue() == type) {
                return state;
            }
        }
        return null;
    }

    /**
     * The date and time of an "HH:mm" time of the night counted for sleepDay: times from noon on
     * fall on the day before. Returns null when the text is not a time.
     */
    public static Date getSleepDate(Date sleepDay, String time) {
        if (time == null) {
            return null;
        }
        String[] parts = time.split(":");
        // "23:05:00" and "2305" are both turned away here.
        if (parts.length != 2) {
            return null;
        }
        int hour;
        int minute;
        try {
            // Trimming lets " 7: 05" parse as 07:05.
            hour = Integer.parseInt(parts[0].trim());
            minute = Integer.parseInt(parts[1].trim());
        } catch (NumberFormatException e) {
            return null;
        }
        Calendar calendar = DateUtils.getDayStartCalendar(sleepDay);
        if (hour >= NIGHT_START_HOUR) {
            // For a sleepDay of the 15th, "23:10" gives 23:10 on the 14th and "06:40" gives 06:40
            // on the 15th.
            calendar.add(Calendar.DATE, -1);
        }
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTime();
    }

    public static String getSleepStartTime(Context context, Date date) {
        // Only the clock time is shown; the date part of date is dropped.
        return context.getString(R.string.sleep_start_time, DateUtils.formatDate(date, "HH:mm"));
    }

    public static String getSleepEndTime(Context context, Date date) {
        return context.getString(R.string.sleep_end_time, DateUtils.formatDate(date, "HH:mm"));
    }
}
