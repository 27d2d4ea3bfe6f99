/*
 * Robolectric tests of the calendar history that a statistics screen opens from its calendar
 * button. Each test stores data for two days ago and for today, opens the statistics screen, taps
 * the button and takes the started calendar activity. dayCell walks the month rows to the one
 * holding the day and scans that month's grid for the visible cell showing the day's number. The
 * tests check the cell's text colour and, after a tap, the intent and the statistics screen
 * reopened for the picked day.
 */
package com.dravelio.ring.health.calendar;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPStepsInfo;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.R;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.health.BandDataStatisticsActivity;
import com.dravelio.ring.health.StatisticsScreens;
import com.dravelio.ring.health.activity.ActivityStatisticsFragment;
import com.dravelio.ring.health.heartrate.HeartRateDayChartFragment;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.Date;

import app.convert.ActivityConverter;
import app.convert.HeartRateConverter;
import app.temperature.StepsStore;
import app.temperature.TimingHeartRateHelper;
import app.util.DateUtils;

import static com.dravelio.ring.health.StatisticsScreens.open;
import static com.dravelio.ring.health.StatisticsScreens.openNext;
import static com.dravelio.ring.health.StatisticsScreens.reopen;
import static com.dravelio.ring.health.StatisticsScreens.row;
import static com.dravelio.ring.health.StatisticsScreens.shown;
import static com.dravelio.ring.health.StatisticsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * The calendar history behind the statistics screens' calendar button: the days with data stand
 * out, and picking a day opens that day's statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarHistoryTest {

    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set when the test instance is made; both the stored history day and the looked-up cell use
     * it.
     */
    private final Date twoDaysAgo = DateUtils.addDays(new Date(), -2);

    @Before
    public void setUp() {
        // Saved before each test, ahead of any screen being opened.
        StatisticsScreens.saveProfile();
    }

    /**
     * The calendar cell of a day: the months are rows, each a grid of days.
     */
    private static View dayCell(BaseCalendarHistoryActivity calendar, Date day) {
        RecyclerView months = calendar.findViewById(R.id.rcv_history_calendar);
        HistoryCalendarAdapter adapter = (HistoryCalendarAdapter) months.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Month rows are matched on the row's date with isSameMonth; only that row's grid is
            // scanned.
            if (DateUtils.isSameMonth(adapter.getDateAt(i), day)) {
                RecyclerView grid = row(months, i).findViewById(R.id.rv_month);
                for (int j = 0; j < grid.getChildCount(); j++) {
                    View cell = grid.getChildAt(j);
                    // Only visible cells are matched, so a hidden cell with the same number is
                    // skipped.
                    if (cell.getVisibility() == View.VISIBLE
                            && text(cell, R.id.day_of_week).equals(String.valueOf(DateUtils.getDayOfMonth(day)))) {
                        return cell;
                    }
                }
            }
        }
        // Reached when no month row holds a visible cell for that day, which fails the test.
        throw new AssertionError("no cell for " + day);
    }

    private int dayTextColor(BaseCalendarHistoryActivity calendar, Date day) {
        return ((TextView) dayCell(calendar, day).findViewById(R.id.day_of_week)).getCurrentTextColor();
    }

    @Test
    public void heartRateCalendarMarksTheMeasuredDaysAndOpensThePickedOne() {
        // A full day of 288 readings, all 64, two days ago; today's readings are all 88. A chart
        // showing 64 can therefore only be the picked day.
        TimingHeartRateHelper.saveHeartRate(HeartRateConverter.toTimingHeartRateEntity(
                new CRPHeartRateInfo(CRPHistoryDay.DAYS_AGO_2, Collections.nCopies(288, 64))));
        TimingHeartRateHelper.saveHeartRate(HeartRateConverter.toTimingHeartRateEntity(
                new CRPHeartRateInfo(CRPHistoryDay.TODAY, Collections.nCopies(288, 88))));

        // Opened for today with type 8; the calendar is reached through its history button.
        HeatRateStatisticsActivity statistics = open(HeatRateStatisticsActivity.createIntent(context, new Date(), 8, false));
        statistics.findViewById(R.id.iv_history).performClick();
        BaseCalendarHistoryActivity calendar = openNext(statistics, BaseCalendarHistoryActivity.class);

        // Days with data draw their number in pure white. The day after two days ago has nothing
        // stored and must draw in another colour.
        int marked = ContextCompat.getColor(context, R.color.pure_white);
        assertEquals(marked, dayTextColor(calendar, twoDaysAgo));
        assertNotEquals(marked, dayTextColor(calendar, DateUtils.addDays(twoDaysAgo, 1)));

        dayCell(calendar, twoDaysAgo).performClick();
        // Peek, unlike get, leaves the intent queued for the reopen that follows.
        Intent next = Shadows.shadowOf(calendar).peekNextStartedActivity();
        // A day picked from the calendar carries extra_data_from_history set to true.
        assertTrue(next.getBooleanExtra("extra_data_from_history", false));
        reopen(calendar, statistics);
        // 64 is the value from two days ago, not today's 88, so the picked day was opened.
        assertEquals("64", text(shown(statistics, HeartRateDayChartFragment.class), R.id.tv_data_part_one_value));
    }

    @Test
    public void activityCalendarOpensThePickedDayInPlaceOfItself() {
        // Two days ago is stored as history at offset -2 with 3100 steps; today gets 9000.
        new StepsStore().saveHistoryActivity(-2, ActivityConverter.createActivity(new CRPStepsInfo(3100, 2000, 95), true, false));
        new StepsStore().saveActivity(ActivityConverter.createActivity(new CRPStepsInfo(9000, 6100, 330), true, false));

        BandDataStatisticsActivity statistics = open(BandDataStatisticsActivity.createDateIntent(context, new Date(), 2, false));
        statistics.binding.barTitle.ivHistory.performClick();
        BaseCalendarHistoryActivity calendar = openNext(statistics, BaseCalendarHistoryActivity.class);

        dayCell(calendar, twoDaysAgo).performClick();
        // In this flow the calendar finishes itself as soon as a day is picked.
        assertTrue(calendar.isFinishing());
        reopen(calendar, statistics);
        // 3100 rather than today's 9000 shows that the picked day was opened.
        assertEquals("3100", text(shown(statistics, ActivityStatisticsFragment.class), R.id.tv_steps_value));
        // Opened from the calendar, the page offers no way back into it but the back button.
        assertEquals(View.GONE, statistics.binding.barTitle.ivHistory.getVisibility());
    }
}
