/*
 * Checks the date ranges and latest-row queries that the chart screens and today cards read. Rows
 * are written through the same DAOs and repositories the app uses. assertRanges saves four rows
 * per table around a range and checks that each week or month query keeps exactly the two at its
 * edges. The later tests check which row a latest query picks and what deleteToday removes.
 */
package app.dao;

import com.dravelio.ring.CurrentDatabase;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.util.DateUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The queries the statistics charts and the today cards read, on rows written through the app's
 * own DAO wrappers.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenQueriesTest {

    @Rule
    public final CurrentDatabase database = new CurrentDatabase();

    /** A Wednesday; its week runs from Sunday 12 May to Saturday 18 May 2024. */
    private static final Date WEDNESDAY = new GregorianCalendar(2024, Calendar.MAY, 15, 12, 0).getTime();

    /**
     * Reduces a query's rows to their dates in the order the query returned them, so each
     * assertion also checks that order.
     */
    private static <T> List<Date> dates(List<T> rows, Function<T, Date> date) {
        return rows.stream().map(date).collect(Collectors.toList());
    }

    /**
     * Shifts a date by whole milliseconds, negative for earlier, to build stamps just outside a
     * range.
     */
    private static Date ms(Date date, int millis) {
        return new Date(date.getTime() + millis);
    }

    /**
     * Saves a row a millisecond before the range, at its first and last millisecond and a
     * millisecond after it, through each chart's DAO; each query must return the two inside.
     */
    private static void assertRanges(Date first, Date last, Function<Date, List<List<Date>>> queries) {
        // For the week test these are the millisecond before Sunday, Sunday's start, the end of
        // Saturday and the millisecond after it. Only the middle two must come back.
        Date[] stamps = {ms(first, -1), first, last, ms(last, 1)};
        for (Date date : stamps) {
            ActivityEntity activity = new ActivityEntity();
            activity.setDate(date);
            activity.setUpdateDate(date);
            activity.setSteps(1000);
            // Each stamp goes into all six tables, each through the save or insert call the app
            // itself uses for that table.
            new ActivityDao().save(activity);
            new TimingHrvDao().save(new TimingHrvEntity(null, date, "[40]", 40f, 40f, 40f, "", date));
            TimingStressEntity stress = new TimingStressEntity();
            stress.setDate(date);
            stress.setUpdateDate(date);
            new TimingStressDao().save(stress);
            TimingTemperatureEntity temperature = new TimingTemperatureEntity();
            temperature.setDate(date);
            temperature.setUpdateDate(date);
            new TimingTemperatureDao().save(temperature);
            TimingHeartRateEntity heartRate = new TimingHeartRateEntity();
            heartRate.setDate(date);
            heartRate.setUpdateDate(date);
            new HeartRateRepository2().insert(heartRate);
            TimingBloodOxygenEntity bloodOxygen = new TimingBloodOxygenEntity();
            bloodOxygen.setDate(date);
            bloodOxygen.setUpdateDate(date);
            new BloodOxygenRepository().insert(bloodOxygen);
        }
        // The names label the failure message and must stay in the same order as the list each
        // test's lambda builds.
        List<String> names = Arrays.asList("activity", "hrv", "stress", "temperature", "heart rate", "blood oxygen");
        // Every query is given noon on the Wednesday, so the week and the month have to be found
        // from a day inside them, not from their first day.
        List<List<Date>> results = queries.apply(WEDNESDAY);
        for (int i = 0; i < names.size(); i++) {
            assertEquals(names.get(i), Arrays.asList(first, last), results.get(i));
        }
    }

    @Test
    public void weekChartsReadSundayToSaturday() {
        // The week starts on Sunday. A Monday-based week would instead return the end of Saturday
        // and the millisecond after it, failing the check.
        Date sunday = new GregorianCalendar(2024, Calendar.MAY, 12).getTime();
        Date saturdayEnd = DateUtils.getEndOfDay(new GregorianCalendar(2024, Calendar.MAY, 18).getTime());
        assertRanges(sunday, saturdayEnd, date -> Arrays.asList(
                dates(ActivityDao.getInstance().findByWeek(date), ActivityEntity::getDate),
                dates(new TimingHrvDao().findByWeek(date), TimingHrvEntity::getDate),
                dates(new TimingStressDao().findByWeek(date), TimingStressEntity::getDate),
                dates(TimingTemperatureDao.getInstance().findByWeek(date), TimingTemperatureEntity::getDate),
                dates(new HeartRateRepository2().getWeekly(date), TimingHeartRateEntity::getDate),
                dates(new BloodOxygenRepository().getWeekly(date), TimingBloodOxygenEntity::getDate)));
    }

    @Test
    public void monthChartsReadTheCalendarMonth() {
        // The range runs from the first of the month to the end of its 31st day. The rows at the
        // millisecond before the month and the millisecond after it must stay out.
        Date first = new GregorianCalendar(2024, Calendar.MAY, 1).getTime();
        Date lastEnd = DateUtils.getEndOfDay(new GregorianCalendar(2024, Calendar.MAY, 31).getTime());
        assertRanges(first, lastEnd, date -> Arrays.asList(
                dates(ActivityDao.getInstance().findByMonth(date), ActivityEntity::getDate),
                dates(new TimingHrvDao().findByMonth(date), TimingHrvEntity::getDate),
                dates(new TimingStressDao().findByMonth(date), TimingStressEntity::getDate),
                dates(TimingTemperatureDao.getInstance().findByMonth(date), TimingTemperatureEntity::getDate),
                dates(new HeartRateRepository2().getMonthly(date), TimingHeartRateEntity::getDate),
                dates(new BloodOxygenRepository().getMonthly(date), TimingBloodOxygenEntity::getDate)));
    }

    /**
     * The today cards show the newest reading taken up to now: a reading stamped in the future
     * (a ring with a wrong clock) and older ones stay out, whatever order they were stored in.
     */
    @Test
    public void todayCardsShowTheNewestReadingUpToNow() {
        long now = System.currentTimeMillis();
        // The readings are stored as one minute ago, one hour ahead and two hours ago. The newest
        // stamp belongs to 99 and the last row stored holds 60, so only a query that skips future
        // stamps and orders by time returns 72.
        long[] times = {now - 60_000, now + 3_600_000, now - 7_200_000};
        int[] values = {72, 99, 60};
        for (int i = 0; i < times.length; i++) {
            Date date = new Date(times[i]);
            HeartRateEntity heartRate = new HeartRateEntity();
            heartRate.setDate(date);
            heartRate.setHeartRate(values[i]);
            heartRate.setRawTime(times[i]);
            new HeartRateRepository().save(heartRate);
            StressEntity stress = new StressEntity();
            stress.setDate(date);
            stress.setStress(values[i]);
            stress.setRawTime(times[i]);
            new StressRepository().insert(stress);
            HrvEntity hrv = new HrvEntity();
            hrv.setDate(date);
            hrv.setHrv(values[i]);
            hrv.setRawTime(times[i]);
            new HrvRepository().insert(hrv);
            BloodOxygenEntity bloodOxygen = new BloodOxygenEntity();
            bloodOxygen.setDate(date);
            bloodOxygen.setBloodOxygen(values[i]);
            bloodOxygen.setRawTime(times[i]);
            new BloodOxygenDao().save(bloodOxygen);
            BloodPressureEntity bloodPressure = new BloodPressureEntity();
            // Blood pressure and temperature rows get only a date and no raw time, and the value
            // for blood pressure goes in its hr field. Their latest row must still be the 72 one.
            bloodPressure.setDate(date);
            bloodPressure.setHr(values[i]);
            new BloodPressureDao().save(bloodPressure);
            TemperatureEntity temperature = new TemperatureEntity();
            temperature.setDate(date);
            temperature.setSkinTemp(values[i]);
            new TemperatureRepository().insert(temperature);
        }
        assertEquals(72, (int) new HeartRateRepository().queryLatest().getHeartRate());
        assertEquals(72, (int) new StressRepository().getLatest().getStress());
        assertEquals(72, (int) new HrvRepository().queryLatest().getHrv());
        assertEquals(72, (int) new BloodOxygenDao().findLatest().getBloodOxygen());
        assertEquals(72, (int) new BloodPressureDao().findLatest().getHr());
        assertEquals(72f, new TemperatureRepository().getLatest().getSkinTemp(), 0f);
    }

    /**
     * The main screen offers to resume the latest workout by start date; workouts the ring
     * detected on its own do not count.
     */
    @Test
    public void latestWorkoutIsTheNewestStartedByTheUser() {
        WorkOutRecordsDao dao = new WorkOutRecordsDao();
        // An empty table gives null rather than an exception.
        assertNull(dao.findLatest());
        long now = System.currentTimeMillis();
        // The newest start, one minute ago, is flagged as detected by the ring. A null flag counts
        // as started by the user, so the row from one hour ago must beat the one from two hours
        // ago.
        Boolean[] detected = {null, true, null};
        long[] starts = {now - 3_600_000, now - 60_000, now - 7_200_000};
        for (int i = 0; i < starts.length; i++) {
            WorkOutRecordsEntity workout = new WorkOutRecordsEntity();
            workout.setRawTime(starts[i]);
            workout.setStartDate(new Date(starts[i]));
            workout.setIsDetected(detected[i]);
            dao.insert(workout);
        }
        assertEquals(now - 3_600_000, dao.findLatest().getRawTime());
    }

    /**
     * Binding another ring clears today's sleep (DeviceScanActivity), so the new ring's sleep
     * replaces it; the sleep of other days stays.
     */
    @Test
    public void deleteTodayClearsOnlyTodaysSleep() {
        Date today = DateUtils.getStartOfDay(new Date());
        // The stamps are the last millisecond of yesterday, today's start, today's end and the
        // first moment after it. deleteToday must remove only the middle two.
        Date[] stamps = {ms(today, -1), today, DateUtils.getEndOfDay(today), ms(DateUtils.getEndOfDay(today), 1)};
        for (Date date : stamps) {
            SleepEntity sleep = new SleepEntity();
            sleep.setDate(date);
            sleep.setUpdateDate(date);
            new SleepRepository().save(sleep);
        }
        SleepRepository.getInstance().deleteToday();
        // getUpcoming returns what is left, and the assertion expects the earlier stamp first.
        assertEquals(Arrays.asList(stamps[0], stamps[3]), dates(new SleepRepository().getUpcoming(), SleepEntity::getDate));
    }
}
