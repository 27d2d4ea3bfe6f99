package app.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class DateUtils {

    /**
     * Minutes since midnight, e.g. 9:30 gives 9 * 60 + 30 = 570; inputs are not range-checked.
     */
    public static int toMinutes(int hour, int minute) {
        return (hour * 60) + minute;
    }

    public static String formatNow(String pattern) {
        Date date = new Date(System.currentTimeMillis());
        // A null or empty pattern falls back to Date.toString() instead of a formatted string.
        if (TextUtils.isEmpty(pattern)) {
            return date.toString();
        }
        return formatDate(date, pattern);
    }

    public static String formatDate(Date date, String pattern) {
        if (date == null && TextUtils.isEmpty(pattern)) return null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(date);
    }

    /**
     * Day headers of record lists: today shows todayText, any other day its date as yyyy/MM/dd.
     */
    public static String formatDay(Date date, String todayText) {
        if (isToday(date)) {
            return todayText;
        }
        return formatDate(date, "yyyy/MM/dd");
    }

    public static boolean isToday(Date date) {
        return isSameDay(date, new Date());
    }

    public static boolean isFutureTime(long millis) {
        return millis > System.currentTimeMillis();
    }

    public static boolean isSameDay(Date date1, Date date2) {
        return getStartOfDay(date1).getTime() == getStartOfDay(date2).getTime();
    }

    /**
     * Weeks run from Sunday to Saturday, as in the week charts.
     */
    public static boolean isSameWeek(Date date1, Date date2) {
        return getFirstDayOfWeek(date1).getTimeInMillis() == getFirstDayOfWeek(date2).getTimeInMillis();
    }

    public static boolean isSameMonth(Date date1, Date date2) {
        return getMonthStartTime(date1) == getMonthStartTime(date2);
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static Date addHours(Date date, int hours) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.HOUR_OF_DAY, hours);
        return calendar.getTime();
    }

    public static Date addMonths(Date date, int months) {
        Calendar calendar = toCalendar(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /**
     * Calendar days from start to end, negative when end is the earlier day; the times of day
     * do not count.
     */
    public static int daysBetween(Date start, Date end) {
        long diff = getStartOfDay(end).getTime() - getStartOfDay(start).getTime();
        // Rounded, so a day that is 23 or 25 hours long through a clock change still counts as one.
        return (int) Math.round(diff / 86400000d);
    }

    /**
     * Calendar months from start to end; the days of month do not count.
     */
    public static int monthsBetween(Date start, Date end) {
        Calendar from = toCalendar(start);
        Calendar to = toCalendar(end);
        return (to.get(Calendar.YEAR) - from.get(Calendar.YEAR)) * 12
                + to.get(Calendar.MONTH) - from.get(Calendar.MONTH);
    }

    public static int minutesBetween(Date start, Date end) {
        return (int) ((end.getTime() - start.getTime()) / 60000L);
    }

    public static long diffInHours(Date start, Date end) {
        return (end.getTime() - start.getTime()) / 3600000L;
    }

    /**
     * 00:00:00.000 of the date's day.
     */
    public static Date getStartOfDay(Date date) {
        return getDayStartCalendar(date).getTime();
    }

    /**
     * 23:59:59.999 of the date's day.
     */
    public static Date getEndOfDay(Date date) {
        Calendar calendar = getDayStartCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar.getTime();
    }

    public static Calendar getDayStartCalendar(Date date) {
        Calendar calendar = toCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /**
     * The Sunday that starts the date's week, at 00:00.
     */
    public static Calendar getFirstDayOfWeek(Date date) {
        Calendar calendar = getDayStartCalendar(date);
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - calendar.get(Calendar.DAY_OF_WEEK));
        return calendar;
    }

    /**
     * The Saturday that ends the date's week, at 23:59:59.999.
     */
    public static Calendar getLastDayOfWeek(Date date) {
        Calendar calendar = getFirstDayOfWeek(date);
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar;
    }

    /**
     * The first day of the date's month, at 00:00.
     */
    public static Calendar getFirstDayOfMonth(Date date) {
        Calendar calendar = getDayStartCalendar(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * The last day of the date's month, at 23:59:59.999.
     */
    public static Calendar getLastDayOfMonth(Date date) {
        Calendar calendar = getFirstDayOfMonth(date);
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return calendar;
    }

    /**
     * Start of the date's month in milliseconds; the same value for every day of a month, so it
     * keys data by month.
     */
    public static long getMonthStartTime(Date date) {
        return getFirstDayOfMonth(date).getTimeInMillis();
    }

    public static int getYear(Date date) {
        return toCalendar(date).get(Calendar.YEAR);
    }

    /**
     * Month from 1 (January) to 12.
     */
    public static int getMonth(Date date) {
        return toCalendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getDayOfMonth(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Calendar.DAY_OF_WEEK: 1 for Sunday through 7 for Saturday.
     */
    public static int getDayOfWeek(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_WEEK);
    }

    public static int getHour(long millis) {
        return toCalendar(new Date(millis)).get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinuteOfDay(Date date) {
        Calendar calendar = toCalendar(date);
        return toMinutes(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public static int getDaysInMonth(Date date) {
        return toCalendar(date).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Day of week (1 Sunday to 7 Saturday) of the first day of the date's month.
     */
    public static int dayOfWeekOfMonthStart(Date date) {
        return getFirstDayOfMonth(date).get(Calendar.DAY_OF_WEEK);
    }

    /**
     * Day of week (1 Sunday to 7 Saturday) of the last day of the date's month.
     */
    public static int dayOfWeekOfMonthEnd(Date date) {
        return getLastDayOfMonth(date).get(Calendar.DAY_OF_WEEK);
    }

    /**
     * The given day of the date's month, at 00:00.
     */
    public static Date dateOfMonth(Date month, int day) {
        Calendar calendar = getFirstDayOfMonth(month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return calendar.getTime();
    }

    /**
     * The date's day at the given minutes since midnight, seconds cleared.
     */
    public static Date setMinutesOfDay(Date date, int minutes) {
        Calendar calendar = getDayStartCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, minutes / 60);
        calendar.set(Calendar.MINUTE, minutes % 60);
        return calendar.getTime();
    }

    /**
     * Full years from the birthday to today.
     */
    public static int getAge(Date birthday) {
        Calendar birth = toCalendar(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // One less until this year's birthday has come.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

}
