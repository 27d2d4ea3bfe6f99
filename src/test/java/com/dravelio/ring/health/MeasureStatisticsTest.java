/*
 * Checks that each measurement statistics screen reads back what the sync side stores. Each test
 * saves a whole day of timed readings through a converter and helper, and feeds single
 * measurements to a history listener. It then opens the screen with its intent, reads the day
 * tab's average, and walks from the records list to one measurement's page. The static helpers of
 * StatisticsScreens open each screen, find the activity it starts next, and read rows and texts.
 * setUp stores a profile before every test. The last three tests cover a past day chosen from the
 * calendar, the week and month tabs, and a day with no data.
 */
package com.dravelio.ring.health;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caltenex.ble.conn.bean.CRPHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.caltenex.ble.conn.bean.CRPHistoryHrvInfo;
import com.caltenex.ble.conn.bean.CRPHistoryStressInfo;
import com.caltenex.ble.conn.bean.CRPHistoryTempInfo;
import com.caltenex.ble.conn.bean.CRPTimingBloodOxygenInfo;
import com.caltenex.ble.conn.bean.CRPTimingHrvInfo;
import com.caltenex.ble.conn.bean.CRPTimingStressInfo;
import com.caltenex.ble.conn.type.CRPHistoryDay;
import com.dravelio.ring.R;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenDayChartFragment;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenRecordsActivity;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenStatisticsActivity;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenStatisticsFragment;
import com.dravelio.ring.health.heartrate.HeartRateDayChartFragment;
import com.dravelio.ring.health.heartrate.HeartRateMeasureRecordsActivity;
import com.dravelio.ring.health.heartrate.HeartRateMonthChartFragment;
import com.dravelio.ring.health.heartrate.HeartRateWeekChartFragment;
import com.dravelio.ring.health.heartrate.HeatRateStatisticsActivity;
import com.dravelio.ring.health.heartrate.OnceHeartRateStatisticsFragment;
import com.dravelio.ring.health.hrv.HrvDayChartFragment;
import com.dravelio.ring.health.hrv.HrvMeasureRecordsActivity;
import com.dravelio.ring.health.hrv.HrvOnceStatisticsFragment;
import com.dravelio.ring.health.hrv.HrvStatisticsActivity;
import com.dravelio.ring.health.skintemperature.SkinTempDayChartFragment;
import com.dravelio.ring.health.skintemperature.SkinTempMeasureRecordsActivity;
import com.dravelio.ring.health.skintemperature.SkinTempStatisticsActivity;
import com.dravelio.ring.health.skintemperature.TempOnceStatisticsFragment;
import com.dravelio.ring.health.stress.StressDayChartFragment;
import com.dravelio.ring.health.stress.StressMeasureRecordsActivity;
import com.dravelio.ring.health.stress.StressStatisticsActivity;
import com.dravelio.ring.health.stress.StressStatisticsFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.convert.BloodOxygenConverter;
import app.convert.HeartRateConverter;
import app.convert.HrvConverter;
import app.convert.StressConverter;
import app.convert.TemperatureConverter;
import app.listener.BloodOxygenListener;
import app.listener.HeartRateListener;
import app.listener.HrvChangeListener;
import app.listener.StressChangeListener;
import app.listener.TempChangeListener;
import app.temperature.TimingBloodOxygenRepository;
import app.temperature.TimingHeartRateHelper;
import app.temperature.TimingHrvHelper;
import app.temperature.TimingStressHelper;
import app.temperature.TimingTemperatureHelper;
import app.util.DateUtils;

import static com.dravelio.ring.health.StatisticsScreens.earlierToday;
import static com.dravelio.ring.health.StatisticsScreens.open;
import static com.dravelio.ring.health.StatisticsScreens.openNext;
import static com.dravelio.ring.health.StatisticsScreens.row;
import static com.dravelio.ring.health.StatisticsScreens.shown;
import static com.dravelio.ring.health.StatisticsScreens.tapRow;
import static com.dravelio.ring.health.StatisticsScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The statistics screens of the measured values (heart rate, HRV, blood oxygen, stress, skin
 * temperature) as the Today cards open them, fed with the rows the ring's sync writes: the day's
 * average on the day tab, and the records list leading to the page of one measurement.
 */
@RunWith(RobolectricTestRunner.class)
public class MeasureStatisticsTest {

    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    /**
     * The application context that every createIntent call and the expected empty-value string
     * come from.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Two times, both today, for the two single measurements each test records, so the records
     * list holds one day with two rows.
     */
    private final Date now = new Date();
    private final Date earlier = earlierToday();

    @Before
    public void setUp() {
        // Runs before each test, so every screen opens with a stored profile already in place.
        StatisticsScreens.saveProfile();
    }

    /**
     * The ring's readings of a whole day, one every five minutes, all of the same value.
     */
    private static <T> List<T> day(T value) {
        // A day holds 24 × 12 = 288 five-minute slots. Collections.nCopies returns an immutable
        // list, so it is copied into an ArrayList that can be changed. With every slot equal, the
        // day's average is the value itself: 288 readings of 72 average to 72, so no rounding
        // affects the assertions.
        return new ArrayList<>(Collections.nCopies(288, value));
    }

    private static void saveTimingHeartRate(CRPHistoryDay day, int value) {
        // Wraps the day of readings in a CRPHeartRateInfo for the given history day, converts it
        // to the timing entity and saves it. The other metrics repeat this inline with their own
        // converter and helper.
        TimingHeartRateHelper.saveHeartRate(HeartRateConverter.toTimingHeartRateEntity(new CRPHeartRateInfo(day, day(value))));
    }

    /**
     * Taps the records button of a statistics screen, then the first measurement in the list, and
     * checks that its page shows the value of that row. Returns the page.
     */
    private <T extends Fragment> T openFirstRecord(Activity statistics, Class<? extends Activity> recordsType,
                                                   int rowValueId, Class<T> pageType, int pageValueId) {
        // Each statistics screen has its records button under the same id, so one helper serves
        // all five metrics. Only the records and page classes and their value ids differ, and
        // these are passed in.
        statistics.findViewById(R.id.iv_record).performClick();
        Activity records = openNext(statistics, recordsType);
        RecyclerView list = records.findViewById(R.id.rcv_records);
        // One day header, then the two measurements of the day.
        assertEquals(3, list.getAdapter().getItemCount());
        // The row's text is read before the tap, because the page that opens is checked against it
        // rather than against a fixed number. This keeps the check the same whatever order the
        // list sorts the two measurements in.
        String rowValue = text(row(list, 1), rowValueId);
        tapRow(list, 1);
        // Every metric's single measurement opens in the shared BandDataStatisticsActivity. The
        // fragment it shows decides which metric the page is for.
        BandDataStatisticsActivity page = openNext(records, BandDataStatisticsActivity.class);
        T shown = shown(page, pageType);
        assertEquals(rowValue, text(shown, pageValueId));
        return shown;
    }

    private static String dayAverage(FragmentActivity screen, Class<? extends Fragment> dayPage) {
        // Reads the first value field of the day tab's fragment. Every metric's day chart uses
        // this same id for its average.
        return text(shown(screen, dayPage), R.id.tv_data_part_one_value);
    }

    @Test
    public void heartRate() {
        // Saves the day's timed readings first, then the two single measurements. These two feed
        // the records list, while the day average is checked against the timed value.
        saveTimingHeartRate(CRPHistoryDay.TODAY, 72);
        new HeartRateListener().onHistoryHeartRate(Arrays.asList(
                new CRPHistoryHeartRateInfo(earlier, earlier.getTime(), 64),
                new CRPHistoryHeartRateInfo(now, now.getTime(), 81)));

        // The Date is today and the flag is false. The past-day test passes true together with an
        // earlier date.
        HeatRateStatisticsActivity screen = open(HeatRateStatisticsActivity.createIntent(context, new Date(), 8, false));
        assertEquals("72", dayAverage(screen, HeartRateDayChartFragment.class));
        openFirstRecord(screen, HeartRateMeasureRecordsActivity.class, R.id.tv_child_text,
                OnceHeartRateStatisticsFragment.class, R.id.tv_hr_value);
    }

    @Test
    public void hrv() {
        // HRV's helper is an instance rather than static, unlike the heart rate and stress
        // helpers.
        new TimingHrvHelper().saveHrv(HrvConverter.toTimingHrvEntity(new CRPTimingHrvInfo(CRPHistoryDay.TODAY, day(45))));
        new HrvChangeListener().onHistoryHrv(Arrays.asList(
                new CRPHistoryHrvInfo(earlier, earlier.getTime(), 38),
                new CRPHistoryHrvInfo(now, now.getTime(), 52)));

        HrvStatisticsActivity screen = open(HrvStatisticsActivity.createIntent(context, new Date(), 9, false));
        assertEquals("45", dayAverage(screen, HrvDayChartFragment.class));
        openFirstRecord(screen, HrvMeasureRecordsActivity.class, R.id.tv_sport_value,
                HrvOnceStatisticsFragment.class, R.id.tv_hrv_value);
    }

    @Test
    public void bloodOxygen() {
        TimingBloodOxygenRepository.save(BloodOxygenConverter.convertTimingBloodOxygen(
                new CRPTimingBloodOxygenInfo(CRPHistoryDay.TODAY, day(97))));
        new BloodOxygenListener().onHistoryBloodOxygen(Arrays.asList(
                new CRPHistoryBloodOxygenInfo(earlier, earlier.getTime(), 95),
                new CRPHistoryBloodOxygenInfo(now, now.getTime(), 98)));

        BloodOxygenStatisticsActivity screen = open(BloodOxygenStatisticsActivity.getStatisticsIntent(context, new Date(), 23, false));
        assertEquals("97", dayAverage(screen, BloodOxygenDayChartFragment.class));
        // The fragment is kept because this test goes on to use the page after the record check.
        BloodOxygenStatisticsFragment page = openFirstRecord(screen, BloodOxygenRecordsActivity.class, R.id.tv_value,
                BloodOxygenStatisticsFragment.class, R.id.tvDataPartOneValue);

        // Measuring again first asks the user to wear the ring.
        page.requireView().findViewById(R.id.tv_wear_reminder).performClick();
        // The wear reminder must be the next activity the page starts, so a new measurement never
        // begins straight from this button.
        openNext(page.requireActivity(), WearReminderActivity.class);
    }

    @Test
    public void stress() {
        TimingStressHelper.saveStress(StressConverter.convertTimingStress(new CRPTimingStressInfo(CRPHistoryDay.TODAY, day(40))));
        new StressChangeListener().onHistoryStressChange(Arrays.asList(
                new CRPHistoryStressInfo(earlier, earlier.getTime(), 30),
                new CRPHistoryStressInfo(now, now.getTime(), 55)));

        StressStatisticsActivity screen = open(StressStatisticsActivity.createIntent(context, new Date(), 24, false));
        assertEquals("40", dayAverage(screen, StressDayChartFragment.class));
        openFirstRecord(screen, StressMeasureRecordsActivity.class, R.id.tv_heart_rate,
                StressStatisticsFragment.class, R.id.tv_stress_value);
    }

    @Test
    public void skinTemperature() {
        TimingTemperatureHelper.saveDailyTemperature(TemperatureConverter.toTemperatureEntity(
                new CRPHistoryTempInfo(CRPHistoryDay.TODAY, day(33.5f))));
        // A new listener is used for each measurement. Two completed measurements give the two
        // record rows that openFirstRecord expects after the day header.
        new TempChangeListener().onMeasureComplete(35.8f);
        new TempChangeListener().onMeasureComplete(36.2f);

        // The day average is expected as 36.4 even though every saved reading is 33.5.
        SkinTempStatisticsActivity screen = open(SkinTempStatisticsActivity.getCallingIntent(context, new Date(), 25, false));
        // The ring's 33.5 °C on the skin is shown as the body temperature it stands for.
        assertEquals("36.4", dayAverage(screen, SkinTempDayChartFragment.class));
        openFirstRecord(screen, SkinTempMeasureRecordsActivity.class, R.id.tv_temp_data,
                TempOnceStatisticsFragment.class, R.id.tv_temp_value);
    }

    @Test
    public void theOtherScreensOpenOnThePastDayTheyAreOpenedFor() {
        // The day data below is saved under DAYS_AGO_2 and the screens are opened with this date.
        // A screen that fell back to today would find nothing and show the empty value that
        // aDayWithoutReadingsShowsNoValue expects. A matching average therefore proves that the
        // chosen day was used.
        Date twoDaysAgo = DateUtils.addDays(new Date(), -2);
        new TimingHrvHelper().saveHrv(HrvConverter.toTimingHrvEntity(new CRPTimingHrvInfo(CRPHistoryDay.DAYS_AGO_2, day(45))));
        TimingBloodOxygenRepository.save(BloodOxygenConverter.convertTimingBloodOxygen(
                new CRPTimingBloodOxygenInfo(CRPHistoryDay.DAYS_AGO_2, day(97))));
        TimingStressHelper.saveStress(StressConverter.convertTimingStress(new CRPTimingStressInfo(CRPHistoryDay.DAYS_AGO_2, day(40))));
        TimingTemperatureHelper.saveDailyTemperature(TemperatureConverter.toTemperatureEntity(
                new CRPHistoryTempInfo(CRPHistoryDay.DAYS_AGO_2, day(33.5f))));

        // As the calendar opens a past day.
        assertEquals("45", dayAverage(open(HrvStatisticsActivity.createIntent(context, twoDaysAgo, 9, true)),
                HrvDayChartFragment.class));
        assertEquals("97", dayAverage(open(BloodOxygenStatisticsActivity.getStatisticsIntent(context, twoDaysAgo, 23, true)),
                BloodOxygenDayChartFragment.class));
        assertEquals("40", dayAverage(open(StressStatisticsActivity.createIntent(context, twoDaysAgo, 24, true)),
                StressDayChartFragment.class));
        // Skin temperature is converted on a past day just as it is on today, so 33.5 again shows
        // as 36.4.
        assertEquals("36.4", dayAverage(open(SkinTempStatisticsActivity.getCallingIntent(context, twoDaysAgo, 25, true)),
                SkinTempDayChartFragment.class));
    }

    @Test
    public void weekAndMonthTabsShowTheRangeOfTheChosenDay() {
        Date chosen = DateUtils.addDays(new Date(), -14);
        // The chosen day holds 60 and today holds 90. A day tab showing 60 proves it opened on the
        // chosen day and not on today.
        saveTimingHeartRate(CRPHistoryDay.DAYS_AGO_14, 60);
        saveTimingHeartRate(CRPHistoryDay.TODAY, 90);

        // As the calendar opens a past day.
        HeatRateStatisticsActivity screen = open(HeatRateStatisticsActivity.createIntent(context, chosen, 8, true));
        assertEquals("60", dayAverage(screen, HeartRateDayChartFragment.class));

        TabLayout tabs = screen.findViewById(R.id.tab_heart_rate_bar);
        // Selecting a tab swaps the fragment. The main looper is idled so that the transaction has
        // run before shown looks the fragment up.
        tabs.getTabAt(1).select();
        ShadowLooper.idleMainLooper();
        Fragment week = shown(screen, HeartRateWeekChartFragment.class);
        // The week fragment gets its date from the "extra_date" argument. Being in the same week
        // as the chosen day is enough, since the screen may hand over a different day of that
        // week.
        assertTrue(DateUtils.isSameWeek(chosen, (Date) week.requireArguments().getSerializable("extra_date")));
        // Today is 14 days after the chosen day, so it falls outside that week. The week's average
        // is therefore only the chosen day's 60.
        assertEquals("60", text(week, R.id.tv_data_part_one_value));

        tabs.getTabAt(2).select();
        ShadowLooper.idleMainLooper();
        Fragment month = shown(screen, HeartRateMonthChartFragment.class);
        // Only the month's date is checked, not its average. Today and the day 14 days earlier can
        // fall in the same month, and then 60 and 90 would both count.
        assertTrue(DateUtils.isSameMonth(chosen, (Date) month.requireArguments().getSerializable("extra_date")));
    }

    @Test
    public void aDayWithoutReadingsShowsNoValue() {
        HeatRateStatisticsActivity screen = open(HeatRateStatisticsActivity.createIntent(context, new Date(), 8, false));
        // With nothing saved, the day tab shows the common_null string instead of a number.
        assertEquals(context.getString(R.string.common_null), dayAverage(screen, HeartRateDayChartFragment.class));

        screen.findViewById(R.id.iv_record).performClick();
        Activity records = openNext(screen, HeartRateMeasureRecordsActivity.class);
        // The records screen shows its empty view when no measurement exists.
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_empty).getVisibility());

        // The title bar's back arrow leaves the screen.
        screen.findViewById(R.id.iv_title_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
