/*
 * Covers the menstrual cycle feature under Robolectric: the guide that stores a cycle, the day
 * colours computed by CycleCalendarViewModel, and reminders that CalendarEventHelper writes to the
 * phone calendar. The first test walks from the Today card through the guide pickers to the
 * calendar page and back to the card. The second inserts a 28-day cycle that began 40 days ago and
 * compares each day's scheme colour across two cycles. The third registers the in-memory
 * PhoneCalendar provider under the calendar authority and syncs reminders twice, then checks the
 * event start times and that only one calendar row was created.
 */
package com.dravelio.ring.health.physiologicalcycle;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;
import com.dravelio.ring.common.db.entity.PhysiologicalRemindEntity;
import com.dravelio.ring.health.TodayPage;
import com.haibin.calendarview.Calendar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.calendar.CalendarEventHelper;
import app.calendar.GuideStatus;
import app.dao.PeriodRepository;
import app.prefs.GenderSettings;
import app.db.DaoSessionHolder;
import app.util.DateUtils;
import cycle.CycleCalendarViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The menstrual cycle: set up through the guide, laid out on the calendar, reminded of in the
 * phone's calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysiologicalCycleTest {

    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    /**
     * The application context is shared by color() and shows(), so resources resolve the same way
     * the app resolves them.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Resolves a colour resource to its ARGB int, the form used both by GradientDrawable colours
     * and by calendar scheme colours.
     */
    private int color(int res) {
        return ContextCompat.getColor(context, res);
    }

    /**
     * Returns midnight today moved by the given number of days, negative for the past. For
     * example, daysFromToday(-40) is the first day of the stored cycle in the second test.
     */
    private static Date daysFromToday(int days) {
        return DateUtils.addDays(DateUtils.getStartOfDay(new Date()), days);
    }

    /** Takes the value the latest bottom picker shows. */
    private static void done(int doneButton) {
        // Pickers use different ids for their done button (tv_done and tvDone), so the id is
        // passed in. The looper is idled so the picked value reaches the guide before the next
        // tap.
        ShadowDialog.getLatestDialog().findViewById(doneButton).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Compares pixels with Bitmap.sameAs, not drawable identity. It throws ClassCastException if
     * either drawable is not a BitmapDrawable.
     */
    private boolean shows(View view, int drawable) {
        return ((BitmapDrawable) view.getBackground()).getBitmap()
                .sameAs(((BitmapDrawable) ContextCompat.getDrawable(context, drawable)).getBitmap());
    }

    @Test
    public void aPeriodStartedTodayShowsOnTheCalendarAndOnToday() {
        // The cycle card shows on Today for a woman.
        GenderSettings.setGender(1);
        // tap returns the intent started by the card, which must open the guide.
        Intent guideIntent = TodayPage.open().tap(13);
        assertEquals(PhysiologicalGuideActivity.class.getName(), guideIntent.getComponent().getClassName());

        // The pickers offer 28 and 5 days and today, which the user takes.
        Activity guide = Robolectric.buildActivity(PhysiologicalGuideActivity.class, guideIntent).setup().get();
        ShadowLooper.idleMainLooper();
        // Start is tapped twice: here to reach the pickers, and after them to save. Only the
        // second tap finishes the guide.
        guide.findViewById(R.id.btn_physiological_start).performClick();
        ShadowLooper.idleMainLooper();
        guide.findViewById(R.id.ll_physiological_cycle).performClick();
        ShadowLooper.idleMainLooper();
        done(R.id.tv_done);
        guide.findViewById(R.id.ll_physiological_menstrual).performClick();
        ShadowLooper.idleMainLooper();
        done(R.id.tv_done);
        guide.findViewById(R.id.ll_physiological_last).performClick();
        ShadowLooper.idleMainLooper();
        // The last-period date picker uses the tvDone id, unlike the two day-count pickers.
        done(R.id.tvDone);
        assertEquals("28" + context.getString(R.string.text_day),
                ((TextView) guide.findViewById(R.id.tv_physiological_cycle_days)).getText().toString());
        guide.findViewById(R.id.btn_physiological_start).performClick();
        ShadowLooper.idleMainLooper();

        // Saving writes one row holding the defaults taken from the pickers (28-day cycle, 5-day
        // period, today) and marks the guide complete.
        assertTrue(guide.isFinishing());
        List<PhysiologicalPeriodEntity> stored = new PeriodRepository().getAll();
        assertEquals(1, stored.size());
        assertEquals(28, (int) stored.get(0).getPhysiologicalPeriod());
        assertEquals(5, (int) stored.get(0).getMenstrualPeriod());
        assertTrue(DateUtils.isSameDay(new Date(), stored.get(0).getLastMenstrualDate()));
        assertTrue(GuideStatus.isGuideComplete());

        // The guide starts the calendar page as it finishes, and this intent carries whatever the
        // calendar needs.
        Intent calendarIntent = shadowOf(guide).getNextStartedActivity();
        Activity calendar = Robolectric.buildActivity(PhysiologicalCalendarActivity.class, calendarIntent).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView days = calendar.findViewById(R.id.rv_calendar_days);
        TextView today = null;
        // Finds today's cell by matching its text to today's day of month among the laid-out
        // children; the last match is the one kept.
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView cell = days.getChildAt(i).findViewById(R.id.tv_calendar_day);
            if (String.valueOf(DateUtils.getDayOfMonth(new Date())).contentEquals(cell.getText())) {
                today = cell;
            }
        }
        // A period day is drawn as a GradientDrawable filled with cyclePrimary.
        assertEquals(color(R.color.cyclePrimary), ((GradientDrawable) today.getBackground()).getColor().getDefaultColor());
        // Today is day 0 of a 5-day period, and the tip is formatted with "5".
        String tip = context.getString(R.string.health_cycle_tip_in_menstrual_period, "5");
        assertEquals(tip, ((TextView) calendar.findViewById(R.id.tv_calendar_tip)).getText().toString());

        // Back on Today, the card's middle day, today, is a period day; four days on, a predicted one.
        View card = TodayPage.open().card(13);
        assertTrue(shows(card.findViewById(R.id.day5), R.drawable.ic_period_today));
        assertTrue(shows(card.findViewById(R.id.day9), R.drawable.ic_physiological_period));
        // The Today card must show the same tip text as the calendar page.
        assertEquals(tip, ((TextView) card.findViewById(R.id.tv_next_cycle_day_date)).getText().toString());
    }

    /** Day (as yyyyMMdd) to its colour, for the stored cycles. */
    private Map<String, Integer> phases() {
        // The range spans whole years from calendar_start to calendar_end. loadPeriodMap publishes
        // its result to getCalendarLive, which is read only after the main looper has been idled.
        CycleCalendarViewModel model = new CycleCalendarViewModel();
        Calendar start = new Calendar();
        start.setYear(context.getResources().getInteger(R.integer.calendar_start));
        Calendar end = new Calendar();
        end.setYear(context.getResources().getInteger(R.integer.calendar_end));
        model.loadPeriodMap(context, start, end);
        ShadowLooper.idleMainLooper();
        Map<String, Integer> colours = new LinkedHashMap<>();
        // The live value is read through raw casts: keys are yyyyMMdd strings and values are
        // calendar-view Calendar objects carrying a scheme colour.
        for (Object entry : ((Map<?, ?>) model.getCalendarLive().getValue()).entrySet()) {
            Map.Entry<?, ?> day = (Map.Entry<?, ?>) entry;
            colours.put((String) day.getKey(), ((Calendar) day.getValue()).getSchemeColor());
        }
        return colours;
    }

    private static String key(Date date) {
        // Uses the same yyyyMMdd format as the keys of phases(), so dates can be looked up
        // directly.
        return DateUtils.formatDate(date, "yyyyMMdd");
    }

    @Test
    public void eachDayTakesThePhaseOfItsPlaceInTheCycle() {
        // A 28-day cycle with a 5-day period that began 40 days ago puts the next cycle at −40 +
        // 28 = −12. Today is day 12 of that cycle, and the cycle after it starts 16 days from now.
        PhysiologicalPeriodEntity cycle = new PhysiologicalPeriodEntity();
        cycle.setPhysiologicalPeriod(28);
        cycle.setMenstrualPeriod(5);
        cycle.setLastMenstrualDate(daysFromToday(-40));
        DaoSessionHolder.getInstance().getDaoSession().getPhysiologicalPeriodEntityDao().insert(cycle);

        Map<String, Integer> phases = phases();
        int menstrual = color(R.color.cyclePrimary);
        int predicted = color(R.color.cycleMenstrualPredicted);
        int ovulation = color(R.color.cycleOvulation);
        int fertile = color(R.color.cycleOvulationPredicted);
        int other = color(R.color.cycleEmpty);
        // 5 period days, 4 follicle days, 10 days of ovulation window with its peak on day 14,
        // 9 luteal days; the next cycle follows on from day 28.
        int[] expected = new int[28];
        for (int day = 0; day < 28; day++) {
            // Traced per day: 0–4 get cyclePrimary, 5–8 cycleEmpty, 9–13 and 15–18 cycleOvulation,
            // 14 cycleOvulationPredicted, and 19–27 cycleEmpty.
            expected[day] = day < 5 ? menstrual : day < 9 ? other : day == 14 ? fertile : day < 19 ? ovulation : other;
        }
        List<String> wrong = new ArrayList<>();
        for (int day = 0; day < 28; day++) {
            // Both the past cycle (−40) and the current one (−12) must follow the same pattern.
            // The current one covers today and the 15 days after it.
            for (int cycleStart : new int[]{-40, -12}) {
                String key = key(daysFromToday(cycleStart + day));
                // The comparison unboxes the map value, so a day missing from the map throws
                // rather than being listed as wrong.
                if (phases.get(key) != expected[day]) {
                    wrong.add(key);
                }
            }
        }
        assertTrue("wrong phase on " + wrong, wrong.isEmpty());
        // A period after today is only predicted.
        assertEquals(predicted, (int) phases.get(key(daysFromToday(16))));
        assertEquals(menstrual, (int) phases.get(key(daysFromToday(-12))));
        // The calendar's first month, long before the period, is laid out blank.
        int first = context.getResources().getInteger(R.integer.calendar_start);
        // January 1 and 31 of the first calendar year lie before any stored period and must carry
        // cycleEmpty.
        for (String day : new String[]{first + "0101", first + "0131"}) {
            assertEquals(day, (Integer) other, phases.get(day));
        }
    }

    /**
     * The phone's calendar provider, kept in memory: rows of calendars, events and reminders, each
     * with an _id, listed whole and deleted by id.
     */
    public static class PhoneCalendar extends ContentProvider {
        /**
         * Rows are grouped by the URI's first path segment, for example "events" or "calendars".
         * The field is package-private so the test can read the rows back.
         */
        final Map<String, List<ContentValues>> tables = new LinkedHashMap<>();
        /**
         * The id counter is shared by all tables, so every row gets a provider-wide unique _id
         * starting at 1.
         */
        private long nextId = 1;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded; there is nothing to set up.
            return true;
        }

        private List<ContentValues> table(Uri uri) {
            // A table is created empty on first access, so querying a table never written returns
            // an empty cursor with only the _id column.
            return tables.computeIfAbsent(uri.getPathSegments().get(0), name -> new ArrayList<>());
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            List<ContentValues> rows = table(uri);
            List<String> columns = new ArrayList<>();
            columns.add("_id");
            for (ContentValues row : rows) {
                for (String column : row.keySet()) {
                    if (!columns.contains(column)) {
                        columns.add(column);
                    }
                }
            }
            MatrixCursor cursor = new MatrixCursor(columns.toArray(new String[0]));
            for (ContentValues row : rows) {
                Object[] values = new Object[columns.size()];
                for (int i = 0; i < values.length; i++) {
                    values[i] = row.get(columns.get(i));
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The values are copied before _id is added, so later changes by the caller do not
            // alter the stored row. The first insert gets id 1 and returns the URI with /1
            // appended.
            ContentValues row = new ContentValues(values);
            long id = nextId++;
            row.put("_id", id);
            table(uri).add(row);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            // The id comes from the URI's last segment, so deletes must use an item URI such as
            // events/5. The table is still picked from the first segment.
            long id = ContentUris.parseId(uri);
            // removeIf returns true if any row matched, which is reported as one deleted row;
            // otherwise 0.
            return table(uri).removeIf(row -> row.getAsLong("_id") == id) ? 1 : 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Updates are accepted but change nothing and report 0 rows.
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }
    }

    @Test
    public void remindersAreWrittenToThePhoneCalendarOnceEach() {
        // "com.android.calendar" is CalendarContract.AUTHORITY, so CalendarEventHelper's calendar
        // URIs resolve to this in-memory provider.
        PhoneCalendar phone = Robolectric.setupContentProvider(PhoneCalendar.class, "com.android.calendar");
        PhysiologicalPeriodEntity cycle = new PhysiologicalPeriodEntity();
        // A 30-day cycle with a 5-day period whose last period began 3 days ago.
        cycle.setPhysiologicalPeriod(30);
        cycle.setMenstrualPeriod(5);
        Date lastPeriod = daysFromToday(-3);
        cycle.setLastMenstrualDate(lastPeriod);
        DaoSessionHolder.getInstance().getDaoSession().getPhysiologicalPeriodEntityDao().insert(cycle);
        // The expected event start minute, 510, equals 8 × 60 + 30, matching the last two
        // constructor arguments.
        PhysiologicalRemindEntity remind = new PhysiologicalRemindEntity(null, true, true, true, false, 8, 30);
        DaoSessionHolder.getInstance().getDaoSession().getPhysiologicalRemindEntityDao().insert(remind);

        CalendarEventHelper.syncPhysiologicalReminders();
        // The second sync runs against the rows the first one wrote. The calendar row count and
        // the exact event map checked below must look the same as after a single sync.
        CalendarEventHelper.syncPhysiologicalReminders();

        Map<String, Long> events = new LinkedHashMap<>();
        // Events are keyed by description, and each value is the DTSTART in epoch milliseconds.
        for (ContentValues event : phone.tables.get("events")) {
            events.put(event.getAsString(CalendarContract.Events.DESCRIPTION), event.getAsLong(CalendarContract.Events.DTSTART));
        }
        Map<String, Long> expected = new LinkedHashMap<>();
        // Next period the day before the cycle ends; the ovulation period, the ovulation day.
        expected.put("Physiological-65536", DateUtils.setMinutesOfDay(DateUtils.addDays(lastPeriod, 29), 510).getTime());
        expected.put("ovulation-131072", DateUtils.setMinutesOfDay(DateUtils.addDays(lastPeriod, 10), 510).getTime());
        expected.put("ovulation_day-196608", DateUtils.setMinutesOfDay(DateUtils.addDays(lastPeriod, 15), 510).getTime());
        assertEquals(expected, events);
        // Both syncs must reuse one calendar row instead of creating a second.
        assertEquals(1, phone.tables.get("calendars").size());
    }
}
