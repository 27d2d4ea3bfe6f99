/*
 * Writes cycle reminders into the device calendar provider and removes them again.
 * syncPhysiologicalReminders reads the latest period record and the reminder settings, and derives
 * one date per reminder type from the last menstrual date and the cycle length. For each type it
 * then deletes the existing events tagged with that type and, when the type's flag is on, adds a
 * fresh one through addEvent. addEvent finds or creates a dedicated local calendar, then inserts
 * the event and a zero-minute alert. Every provider URI goes through buildUri, which picks one of
 * two provider authorities on each call. Events are recognised later only by the type-id text
 * stored in their description.
 */
package app.calendar;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;
import com.dravelio.ring.common.db.entity.PhysiologicalRemindEntity;

import app.dao.PeriodRepository;
import app.dao.RemindRepository;
import logging.Logger;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import app.util.DateUtils;

/**
 * 生理周期提醒
 */
public abstract class CalendarEventHelper {
    /**
     * ANDROID自带的日历提供者
     */
    private static String ANDROID_CALENDAR_PACKAGE = "com.android.calendar";

    /**
     * 奥珀自带的日历提供者
     */
    private static String COLOROS_CALENDAR_PACKAGE = "com.coloros.calendar";

    private static String CONTENT_PREFIX = "content://";

    private static String CALENDARS_PATH = "/calendars";

    private static String EVENTS_PATH = "/events";

    private static String REMINDERS_PATH = "/reminders";

    private static String CALENDAR_NAME = "CycleCalendar";

    /**
     * queryCalendarId finds the local calendar by this account name and ACCOUNT_TYPE alone, so
     * both must match what createLocalCalendar writes.
     */
    private static String ACCOUNT_NAME = "cycle@calendar.example";

    private static String ACCOUNT_TYPE = "com.example.cycle";

    private static String DISPLAY_NAME = "CycleCalendar";

    /**
     * 创建日历账户
     */
    private static long createLocalCalendar(Context context) {
        // Inserts a visible, owner-access, syncing calendar under the fixed local account and
        // returns its row id, or -1 when the provider returns no URI; the time zone is the device
        // default at the moment of creation.
        TimeZone timeZone = TimeZone.getDefault();

        ContentValues values = new ContentValues();
        values.put(Calendars.NAME, CALENDAR_NAME);
        values.put(Calendars.ACCOUNT_NAME, ACCOUNT_NAME);
        values.put(Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, DISPLAY_NAME);
        values.put(Calendars.VISIBLE, 1);

        values.put(Calendars.CALENDAR_COLOR, ContextCompat.getColor(context, R.color.dashbord_light_blue));
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        values.put(Calendars.SYNC_EVENTS, 1);

        values.put(Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
        values.put(Calendars.OWNER_ACCOUNT, ACCOUNT_NAME);
        values.put(Calendars.CAN_ORGANIZER_RESPOND, 0);

        // The provider accepts calendar inserts only from a sync adapter for the named account, so
        // the URI carries the sync-adapter flag plus the same account name and type as the values.
        Uri uri = getCalendarsUri(context);
        uri = uri.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, ACCOUNT_NAME)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, ACCOUNT_TYPE)
                .build();
        Uri insert = context.getContentResolver().insert(uri, values);

        // ContentUris.parseId reads the id from the last path segment of the returned URI.
        return insert == null ? -1 : ContentUris.parseId(insert);
    }

    /**
     * Adds a ten-minute event at reminderTime to the local calendar plus an alert at its start,
     * and returns true only when both rows were inserted; a null context or no usable calendar id
     * also gives false. eventId is used only inside the description.
     */
    public static boolean addEvent(Context context, String title, String type, long eventId, long reminderTime) {
        if (context == null) {
            return false;
        }

        int calendarId = getOrCreateCalendarId(context);
        if (calendarId < 0) {
            return false;
        }

        // The Calendar round trip leaves start equal to reminderTime: 1,000,000 ms gives start
        // 1,000,000 and end 1,600,000, ten minutes later.
        Calendar now = Calendar.getInstance();
        now.setTimeInMillis(reminderTime);
        long start = now.getTime().getTime();
        now.setTimeInMillis(start + 10 * 60 * 1000L);
        long end = now.getTime().getTime();

        ContentValues event = new ContentValues();
        event.put(Events.TITLE, title);
        // The description holds type and id joined by a dash, such as Physiological-65536; both
        // delete methods find this helper's events by that text.
        event.put(Events.DESCRIPTION, buildDescription(type, eventId));
        event.put(Events.CALENDAR_ID, calendarId);
        event.put(Events.DTSTART, start);
        event.put(Events.DTEND, end);
        event.put(Events.HAS_ALARM, 1);
        // DTSTART and DTEND are absolute milliseconds; the device time zone is recorded as the
        // event's zone.
        event.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        Uri eventUri = context.getContentResolver().insert(getEventsUri(context), event);

        if (eventUri == null) {
            return false;
        }

        ContentValues reminder = new ContentValues();
        reminder.put(Reminders.EVENT_ID, ContentUris.parseId(eventUri));
        // Zero minutes puts the alert at the event's start, which is the chosen reminder time.
        reminder.put(Reminders.MINUTES, 0);
        reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
        Uri uri = context.getContentResolver().insert(getRemindersUri(context), reminder);
        Logger.debug("uri: " + uri);

        // The result reflects the reminder insert; the event row inserted above stays either way.
        return uri != null;
    }

    /**
     * Looks the calendar up first, creates it only when it is absent, then queries again so the id
     * comes from the provider as an int; returns -1 when creation or the second lookup fails.
     */
    private static int getOrCreateCalendarId(Context context) {
        // Uses the calendar of the account created here, if the provider already has it.
        int calendarId = queryCalendarId(context);
        if (calendarId >= 0) {
            return calendarId;
        }
        if (createLocalCalendar(context) < 0) {
            return -1;
        }

        return queryCalendarId(context);
    }

    /**
     * Returns the _ID of the first calendar row with this helper's account name and type, or -1
     * when the provider gives no cursor or no rows; a cursor that was opened is closed in the
     * finally block.
     */
    private static int queryCalendarId(Context context) {
        Cursor cursor = context.getContentResolver().query(getCalendarsUri(context), null,
                Calendars.ACCOUNT_NAME + " = ? AND " + Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{ACCOUNT_NAME, ACCOUNT_TYPE}, null);

        if (cursor == null) {
            if (cursor != null) {
                cursor.close();
            }
            return -1;
        }

        try {
            int count = cursor.getCount();

            if (count <= 0) {
                return -1;
            }

            cursor.moveToFirst();
            return cursor.getInt(cursor.getColumnIndex(Calendars._ID));
        } finally {
            cursor.close();
        }
    }

    /**
     * Scans every event the provider returns, across all calendars, and deletes each one whose
     * description contains one of the four type words; rows with an empty description are skipped.
     */
    public static void deleteAllPhysiologicalEvents(Context context) {
        if (context == null) {
            return;
        }

        Uri eventsUri = getEventsUri(context);
        Cursor cursor = context.getContentResolver().query(eventsUri, null, null, null, null);

        if (cursor == null) {
            return;
        }

        try {
            int count = cursor.getCount();

            if (count <= 0) {
                return;
            }

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String description = cursor.getString(cursor.getColumnIndex(Events.DESCRIPTION));

                if (TextUtils.isEmpty(description)) {
                    cursor.moveToNext();
                    continue;
                }

                // These are plain substring tests: ovulation_day-196608 already matches on
                // ovulation, so one pass removes all four types the sync writes.
                if (description.contains("Physiological")
                        || description.contains("ovulation")
                        || description.contains("ovulation_day")
                        || description.contains("ovulation_END")) {
                    // Deletes one event by appending its _ID to the events URI.
                    Uri deleteUri = ContentUris.withAppendedId(eventsUri, cursor.getInt(cursor.getColumnIndex(Events._ID)));
                    int deleteRows = context.getContentResolver().delete(deleteUri, null, null);
                    Logger.debug("deleteRows: " + deleteRows);
                }

                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * 删除指定的提醒
     */
    public static void deleteEventsByType(Context context, String eventType) {
        // Deletes events whose description text before the first dash equals eventType exactly, so
        // deleting a type does not also remove longer type names that contain it.
        if (context == null) {
            return;
        }

        Uri eventsUri = getEventsUri(context);
        Cursor cursor = context.getContentResolver().query(eventsUri, null, null, null, null);

        if (cursor == null) {
            return;
        }

        try {
            int count = cursor.getCount();

            if (count <= 0) {
                return;
            }

            cursor.moveToFirst();

            while (!cursor.isAfterLast()) {
                String description = cursor.getString(cursor.getColumnIndex(Events.DESCRIPTION));
                // A substring filter runs before the split; it lets ovulation_day-196608 through
                // when eventType is ovulation, and the exact check below then rejects it.
                if (TextUtils.isEmpty(description) || !description.contains(eventType)) {
                    cursor.moveToNext();
                    continue;
                }

                // A description with no dash splits into one element and is skipped, so only
                // values written as type-id can match.
                String[] split = description.split("-");
                if (split.length < 2) {
                    cursor.moveToNext();
                    continue;
                }

                // For ovulation_day-196608, split[0] is ovulation_day, which equals ovulation_day
                // but not ovulation.
                String type = split[0];

                if (TextUtils.isEmpty(type) || !eventType.equals(type)) {
                    cursor.moveToNext();
                    continue;
                }

                Uri deleteUri = ContentUris.withAppendedId(eventsUri, cursor.getInt(cursor.getColumnIndex(Events._ID)));
                int deleteRows = context.getContentResolver().delete(deleteUri, null, null);
                Logger.debug("deleteRows: " + deleteRows);

                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Each getter builds its URI afresh, so every call repeats the package version check in
     * buildUri.
     */
    private static Uri getEventsUri(Context context) {
        return buildUri(context, EVENTS_PATH);
    }

    private static Uri getRemindersUri(Context context) {
        return buildUri(context, REMINDERS_PATH);
    }

    private static Uri getCalendarsUri(Context context) {
        return buildUri(context, CALENDARS_PATH);
    }

    /**
     * Gives ovulation_END-262144 for type ovulation_END and id 262144; the delete methods depend
     * on this type-dash-id layout.
     */
    private static String buildDescription(String type, long id) {
        StringBuilder sb = new StringBuilder();
        sb.append(type).append("-").append(id);
        return sb.toString();
    }

    /**
     * The day offset from date goes to DateUtils.addDays: a cycle of 28 gives 13. When the first
     * result is zero or less, one more day is taken off, so a cycle of 15 gives -1 rather than 0.
     */
    public static Date getOvulationDayReminderDate(Date date, int physiologicalPeriod) {
        int day = physiologicalPeriod - 15;
        if (day <= 0) {
            day = physiologicalPeriod - 16;
        }
        return DateUtils.addDays(date, day);
    }

    /**
     * Same pattern with 9 and 10: a cycle of 28 gives 19, and a cycle of 9 gives -1.
     */
    public static Date getOvulationEndReminderDate(Date date, int physiologicalPeriod) {
        int day = physiologicalPeriod - 9;
        if (day <= 0) {
            day = physiologicalPeriod - 10;
        }
        return DateUtils.addDays(date, day);
    }

    /**
     * Same pattern with 20 and 21: a cycle of 28 gives 8, and a cycle of 20 gives -1.
     */
    public static Date getOvulationReminderDate(Date date, int physiologicalPeriod) {
        int day = physiologicalPeriod - 20;
        if (day <= 0) {
            day = physiologicalPeriod - 21;
        }
        return DateUtils.addDays(date, day);
    }

    /**
     * There is no fallback here: a cycle of 28 gives an offset of 27, and a cycle of 1 gives 0,
     * the date itself.
     */
    public static Date getMenstrualReminderDate(Date date, int physiologicalPeriod) {
        int day = physiologicalPeriod - 1;
        return DateUtils.addDays(date, day);
    }

    /**
     * Chooses the authority on each call from the installed package's version, then appends the
     * path, such as /reminders.
     */
    private static Uri buildUri(Context context, String contentUri) {
        StringBuilder sb = new StringBuilder(CONTENT_PREFIX);
        if (ColorOsCalendar.isNewColorOsCalendar(context)) {
            sb.append(COLOROS_CALENDAR_PACKAGE);
        } else {
            sb.append(ANDROID_CALENDAR_PACKAGE);
        }
        return Uri.parse(sb.append(contentUri).toString());
    }

    /**
     * 同步所有生理周期提醒
     */
    public static void syncPhysiologicalReminders() {
        // Stops without touching the calendar when either the latest period record or the reminder
        // settings are missing.
        PhysiologicalPeriodEntity physiologicalPeriodEntity = new PeriodRepository().getLatest();
        PhysiologicalRemindEntity physiologicalRemindEntity = new RemindRepository().getRemind();
        if (physiologicalPeriodEntity == null || physiologicalRemindEntity == null) {
            return;
        }

        // The context comes from RingApplication rather than from a parameter, so callers need no
        // Context.
        Context context = RingApplication.getAppContext();
        Date date = physiologicalPeriodEntity.getLastMenstrualDate();
        //生理周期
        int physiologicalPeriod = physiologicalPeriodEntity.getPhysiologicalPeriod();
        //月经周期
        int menstrualPeriod = physiologicalPeriodEntity.getMenstrualPeriod();

        Logger.debug("startDate: " + date);

        // The reminder's time of day in minutes: 8:30 gives 510, which is applied to each derived
        // date through DateUtils.setMinutesOfDay.
        int hour = physiologicalRemindEntity.getHour();
        int minute = physiologicalRemindEntity.getMinute();
        int time = hour * 60 + minute;

        Date menstrualReminderDate = DateUtils.setMinutesOfDay(getMenstrualReminderDate(date, physiologicalPeriod), time);
        Date ovulationReminderDate = DateUtils.setMinutesOfDay(getOvulationReminderDate(date, physiologicalPeriod), time);
        Date ovulationDayReminderDate = DateUtils.setMinutesOfDay(getOvulationDayReminderDate(date, physiologicalPeriod), time);
        Date ovulationEndReminderDate = DateUtils.setMinutesOfDay(getOvulationEndReminderDate(date, physiologicalPeriod), time);

        // The four flags are boxed; any null one stops the whole sync before anything is deleted,
        // which also keeps the unboxing in the if tests below from throwing.
        if (physiologicalRemindEntity.getMenstrual() == null
                || physiologicalRemindEntity.getOvulation() == null
                || physiologicalRemindEntity.getOvulationDay() == null
                || physiologicalRemindEntity.getOvulationEnd() == null) {
            return;
        }

        //同步月经提醒
        if (physiologicalRemindEntity.getMenstrual()) {
            // Deleting before adding leaves a single fresh event of this type rather than a pile
            // of copies, and the same delete runs when the flag is off so a disabled reminder is
            // removed.
            deleteEventsByType(context, "Physiological");
            // The fixed ids 65536, 131072, 196608 and 262144 end up only in the descriptions, as
            // in Physiological-65536.
            addEvent(context, context.getString(R.string.physiological_cycle), "Physiological"
                    , 65536L, menstrualReminderDate.getTime());
        } else {
            deleteEventsByType(context, "Physiological");
        }

        //同步排卵期提醒
        if (physiologicalRemindEntity.getOvulation()) {
            deleteEventsByType(context, "ovulation");
            addEvent(context, context.getString(R.string.ovulation_period), "ovulation"
                    , 131072L, ovulationReminderDate.getTime());
        } else {
            deleteEventsByType(context, "ovulation");
        }

        //同步排卵日提醒
        if (physiologicalRemindEntity.getOvulationDay()) {
            deleteEventsByType(context, "ovulation_day");
            addEvent(context, context.getString(R.string.ovulation_day), "ovulation_day"
                    , 196608L, ovulationDayReminderDate.getTime());
        } else {
            deleteEventsByType(context, "ovulation_day");
        }

        //同步排卵结束提醒
        if (physiologicalRemindEntity.getOvulationEnd()) {
            deleteEventsByType(context, "ovulation_END");
            addEvent(context, context.getString(R.string.physiological_ovulation_end), "ovulation_END"
                    , 262144L, ovulationEndReminderDate.getTime());
        } else {
            deleteEventsByType(context, "ovulation_END");
        }
    }
}
