/*
 * Checks the statistics screen by writing rows the way the ring's sync does, through the app's
 * stores, converters and listeners. It then opens the screen with the same intent factories the
 * app uses and reads the page that is on screen. Each test seeds data and opens a page: card type
 * 2 gives the activity page, type 3 the sleep page, and createIntent with 22 the blood pressure
 * page. It then compares text views, chart data or view-model segments with the seeded numbers. Rx
 * work runs on the test thread, and open idles the main looper, so a page has its data by the time
 * open returns.
 */
package com.dravelio.ring.health;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.caltenex.ble.conn.bean.CRPHistorySleepTimeInfo;
import com.caltenex.ble.conn.bean.CRPSleepInfo;
import com.caltenex.ble.conn.bean.CRPStepsDetailsInfo;
import com.caltenex.ble.conn.bean.CRPStepsInfo;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.R;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.component.chart.CrpBarChart;
import com.dravelio.ring.common.component.segmentedview.SleepState;
import com.dravelio.ring.databinding.FragmentSleepDayStatisticsBinding;
import com.dravelio.ring.health.activity.ActivityStatisticsFragment;
import com.dravelio.ring.health.bloodpressure.BloodPressureRecordsActivity;
import com.dravelio.ring.health.bloodpressure.BloodPressureStatisticsFragment;
import com.dravelio.ring.health.sleep.SleepDayStatisticsFragment;
import com.dravelio.ring.health.sleep.SleepHRPatternsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.convert.ActivityConverter;
import app.convert.SleepConverter;
import app.listener.BloodPressureListener;
import app.temperature.SleepDbStore;
import app.temperature.StepsStore;
import app.temperature.TimingStepsHelper;
import app.util.DateUtils;
import segment.SleepSegment;

import static com.dravelio.ring.health.StatisticsScreens.open;
import static com.dravelio.ring.health.StatisticsScreens.openNext;
import static com.dravelio.ring.health.StatisticsScreens.reopen;
import static com.dravelio.ring.health.StatisticsScreens.row;
import static com.dravelio.ring.health.StatisticsScreens.shown;
import static com.dravelio.ring.health.StatisticsScreens.tapRow;
import static com.dravelio.ring.health.StatisticsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The statistics page that the Today cards for activity, sleep and blood pressure open, and that
 * the records lists open for one measurement, fed with the rows the ring's sync writes.
 */
@RunWith(RobolectricTestRunner.class)
public class BandDataStatisticsActivityTest {

    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    /**
     * The application context builds the intents and resolves the expected strings.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Runs before any row is written or any screen is opened.
        StatisticsScreens.saveProfile();
    }

    /**
     * As TodayFragment.openStatisticsPage opens the activity and sleep cards.
     */
    private BandDataStatisticsActivity openCard(int type) {
        // The date is now, so the page shows today. open sets up the activity the intent names and
        // idles the main looper before returning it.
        return open(BandDataStatisticsActivity.createDateIntent(context, new Date(), type, false));
    }

    @Test
    public void activityCardShowsTodaysStepsChartAndWeekRings() {
        // The three values come back on the page as steps "6400", distance "4.2" (4200 shown
        // divided by 1000) and calories "210".
        new StepsStore().saveActivity(ActivityConverter.createActivity(new CRPStepsInfo(6400, 4200, 210), true, false));
        // One entry per slot, 48 in all, all zero except index 16. The chart below must keep
        // exactly that shape.
        List<Integer> halfHours = new ArrayList<>(Collections.nCopies(48, 0));
        halfHours.set(16, 1200);
        // CRPHistoryDay.TODAY dates these slots today, which is the day the card opens.
        TimingStepsHelper.saveSteps(ActivityConverter.createTimingSteps(new CRPStepsDetailsInfo(CRPHistoryDay.TODAY, halfHours)));

        // Type 2 must give the daily activity title and the activity page.
        BandDataStatisticsActivity screen = openCard(2);
        assertEquals(context.getString(R.string.main_data_daily_activity), screen.binding.barTitle.tvTitle.getText().toString());
        ActivityStatisticsFragment page = shown(screen, ActivityStatisticsFragment.class);
        assertEquals("6400", text(page, R.id.tv_steps_value));
        assertEquals("4.2", text(page, R.id.tv_distance_value));
        assertEquals("210", text(page, R.id.tv_kcal_value));

        CrpBarChart chart = page.requireView().findViewById(R.id.steps_statistics_chart);
        // One bar per stored slot, so the 1200 steps of slot 16 appear as bar 16.
        assertEquals(48, chart.getData().size());
        assertEquals(1200f, chart.getData().get(16)[0], 0f);

        // Seven goal rings, the last one today's, checked.
        RecyclerView rings = page.requireView().findViewById(R.id.rcv_last_seven_goals);
        // Position 6 is the last of the seven rings, today's. It is scrolled into view before it
        // is read.
        assertEquals(7, rings.getAdapter().getItemCount());
        TextView today = row(rings, 6).findViewById(R.id.tv_day);
        // The expected label is the full weekday name formatted in English.
        assertEquals(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date()), today.getText().toString());
        assertTrue(today.isEnabled());
    }

    @Test
    public void aDayWithoutActivityShowsNoValues() {
        // Nothing is written, so every value falls back to the default_data string.
        ActivityStatisticsFragment page = shown(openCard(2), ActivityStatisticsFragment.class);
        String none = context.getString(R.string.default_data);
        assertEquals(none, text(page, R.id.tv_steps_value));
        assertEquals(none, text(page, R.id.tv_distance_value));
    }

    @Test
    public void sleepCardShowsLastNightAndItsHeartRateTipsLeadToThePatterns() {
        // Today's session runs from minute 30 to minute 420, with stages 90/210/60 and 30 awake.
        // Both 90+210+60 and 420-30-30 give 360 minutes, shown as "6" and "00".
        SyncedRows.sleep(0, 30, 420, 90, 210, 60, 30);
        SleepDayStatisticsFragment page = shown(openCard(3), SleepDayStatisticsFragment.class);
        assertEquals("6", text(page, R.id.tv_sleep_time_hour));
        assertEquals("00", text(page, R.id.tv_sleep_time_minute));

        // The tips icon inside the heart-rate section opens a dialog. Its learn-more link must
        // start the patterns screen, which openNext checks by class.
        page.requireView().findViewById(R.id.sleep_heart_rate).findViewById(R.id.view_tips).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_learn_more).performClick();
        openNext(page.requireActivity(), SleepHRPatternsActivity.class);
    }

    @Test
    public void sleepCardJoinsTheDaysTwoNightsWithTheGapBetweenThem() {
        // The GoMore ring's two sleeps of today, one light stage each: 23:00 to 03:00, 04:00 to 08:00.
        Date today = DateUtils.getStartOfDay(new Date());
        // Each pair is a start and an end, in minutes of the day: 1380 to 180 is 23:00 to 03:00,
        // and 240 to 480 is 04:00 to 08:00.
        for (int[] night : new int[][]{{1380, 180}, {240, 480}}) {
            CRPSleepInfo.DetailBean stage = new CRPSleepInfo.DetailBean();
            stage.setType(1);
            stage.setStartTime(night[0]);
            stage.setEndTime(night[1]);
            // Each night is one light stage of 240 minutes, and the session totals match it.
            stage.setTotalTime(240);
            CRPSleepInfo sleep = new CRPSleepInfo();
            sleep.setTotalTime(240);
            sleep.setLightTime(240);
            sleep.setDetails(Collections.singletonList(stage));
            // The end time is midnight plus the end minute in whole hours: 180/60 = 3 gives 03:00,
            // and 480/60 = 8 gives 08:00.
            Date end = DateUtils.addHours(today, night[1] / 60);
            // Both times passed to CRPHistorySleepTimeInfo are that end instant.
            new SleepDbStore().saveSleepEntity(SleepConverter.createSleepEntity(sleep, true, end,
                    new CRPHistorySleepTimeInfo(end.getTime(), end.getTime())), null);
        }
        SleepDayStatisticsFragment page = shown(openCard(3), SleepDayStatisticsFragment.class);
        // 240 + 240 = 480 minutes gives "8". The hour between the nights is not counted as sleep.
        assertEquals("8", text(page, R.id.tv_sleep_time_hour));
        FragmentSleepDayStatisticsBinding binding = DataBindingUtil.getBinding(page.requireView());
        // Segment 1 lies between the two nights, so it must be the gap from the first end (03:00)
        // to the second start (04:00).
        SleepSegment gap = binding.getSleepDayViewModel().getSleepSegmentList().getValue().get(1);
        assertEquals(SleepState.GAP, gap.getState());
        assertEquals("03:00", gap.getStartTime());
        assertEquals("04:00", gap.getEndTime());
    }

    @Test
    public void bloodPressureCardShowsTheLatestAndTheRecordsOpenEachMeasurement() throws InterruptedException {
        // Two readings go in through the listener, as the ring reports them.
        new BloodPressureListener().onBloodPressureChange(118, 76);
        // The pause gives the second reading a later time, so 126/84 is the latest.
        Thread.sleep(5);
        new BloodPressureListener().onBloodPressureChange(126, 84);

        // As the Today card opens it: the latest measurement.
        BandDataStatisticsActivity screen = open(BandDataStatisticsActivity.createIntent(context, -1, 22, false));
        BloodPressureStatisticsFragment latest = shown(screen, BloodPressureStatisticsFragment.class);
        assertEquals("126", text(latest, R.id.tv_sbp));
        assertEquals("84", text(latest, R.id.tv_dbp));
        // The bar above leaves room for the values and the trend under it.
        assertTrue(latest.requireView().findViewById(R.id.tv_date).getHeight() > 0);
        // The trend chart must be at least partly visible on screen.
        assertTrue(latest.requireView().findViewById(R.id.chart_last_seven_times).getGlobalVisibleRect(new Rect()));

        // The record icon in the title bar starts the records list.
        screen.binding.barTitle.ivRecord.performClick();
        BloodPressureRecordsActivity records = openNext(screen, BloodPressureRecordsActivity.class);
        RecyclerView list = records.findViewById(R.id.rcv_records);
        // Two readings give three list items. The older reading is found at position 1 or 2,
        // whichever shows 118/76, so the test does not rely on the list's order.
        assertEquals(3, list.getAdapter().getItemCount());
        int older = "118/76".equals(text(row(list, 1), R.id.tv_percent)) ? 1 : 2;
        tapRow(list, older);
        // The list hands its intent to the screen already open, through onNewIntent, and the
        // manifest's singleTask mode is checked first.
        reopen(records, screen);
        // The page is looked up again, because the one from before may no longer be the one on
        // screen.
        BloodPressureStatisticsFragment page = shown(screen, BloodPressureStatisticsFragment.class);
        assertEquals("118", text(page, R.id.tv_sbp));
        assertEquals("76", text(page, R.id.tv_dbp));
        // A page opened from the list offers no way back into it but the back button.
        assertEquals(View.GONE, screen.binding.barTitle.ivRecord.getVisibility());
    }
}
