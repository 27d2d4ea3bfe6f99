/*
 * Checks that saving what the ring reports keeps one row per day across the store classes.
 * StepsStore handles activity, SleepDbStore handles main sleep and naps, and the timing helpers
 * and repositories handle each kind of timed data. assertDayRow runs the same sequence of saves
 * for every timing kind, given a Maker for its entity, its save method, its find-by-day query and
 * its value getter. It then checks the rows for the day and its two neighbours.
 */
package app.temperature;

import com.dravelio.ring.CurrentDatabase;
import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;

import app.dao.ActivityDao;
import app.dao.BloodOxygenRepository;
import app.dao.HeartRateRepository2;
import app.dao.SleepActionDao;
import app.dao.SleepRepository;
import app.dao.TimingHrvDao;
import app.dao.TimingStepsDao;
import app.dao.TimingStressDao;
import app.dao.TimingTemperatureDao;
import app.util.DateUtils;

import static org.junit.Assert.assertEquals;

/**
 * The saves of what the ring reports keep one row per day: a later report of the same day
 * replaces the day's row instead of adding a second one, and leaves the neighbouring days alone.
 */
@RunWith(RobolectricTestRunner.class)
public class DayRowSavesTest {

    @Rule
    public final CurrentDatabase database = new CurrentDatabase();

    /**
     * DAY is the midnight that starts the day and DAY_END closes it. The millisecond on either
     * side belongs to the neighbouring days.
     */
    private static final Date DAY = new GregorianCalendar(2024, Calendar.MAY, 15).getTime();
    private static final Date DAY_END = DateUtils.getEndOfDay(DAY);

    private static Date at(int hour) {
        return DateUtils.addHours(DAY, hour);
    }

    private static ActivityEntity activity(Date date, int steps) {
        ActivityEntity entity = new ActivityEntity();
        entity.setDate(date);
        entity.setUpdateDate(date);
        entity.setSteps(steps);
        return entity;
    }

    @Test
    public void stepsOfTheDayReplaceTheDaysActivity() {
        ActivityDao dao = ActivityDao.getInstance();
        // Rows one millisecond before the day and one millisecond after it, which the saves below
        // must leave alone.
        dao.save(activity(new Date(DAY.getTime() - 1), 1));
        dao.save(activity(new Date(DAY_END.getTime() + 1), 3));
        StepsStore store = new StepsStore();
        store.saveActivity(activity(DAY, 100));
        // The next day's history sync reports this day again as one day back.
        store.saveHistoryActivity(-1, activity(new Date(DAY_END.getTime() + 24 * 3_600_000L), 2000));

        // Recent rows counted back from the next day come newest first. The expected 3 (next day),
        // 2000 (the day) and 1 (day before) show exactly one row per day.
        List<Integer> steps = dao.findRecent(DateUtils.addDays(DAY, 1), 10).stream()
                .map(ActivityEntity::getSteps).collect(Collectors.toList());
        assertEquals(Arrays.asList(3, 2000, 1), steps);
    }

    private static SleepEntity sleep(Date date, int deep, Integer sleepType, Long gomoreTimestamp) {
        SleepEntity entity = new SleepEntity();
        entity.setDate(date);
        entity.setUpdateDate(date);
        entity.setDeep(deep);
        entity.setSleepType(sleepType);
        entity.setGomoreTimestamp(gomoreTimestamp);
        return entity;
    }

    @Test
    public void mainSleepIsReplacedWhileNapsKeepTheirOwnRows() {
        SleepDbStore store = new SleepDbStore();
        // Sleep type 0 is the main sleep, and the later save replaces it, so deep 60 becomes 90.
        // Type 2 naps are told apart by their GoMore timestamp. The second save with 1000 replaces
        // 20 with 25, and the save with 2000 adds its own row.
        store.saveSleep(sleep(at(7), 60, 0, null));
        store.saveSleepEntity(sleep(at(15), 20, 2, 1000L), null);
        store.saveSleep(sleep(at(8), 90, 0, null));
        store.saveSleepEntity(sleep(at(15), 25, 2, 1000L), null);
        store.saveSleepEntity(sleep(at(18), 30, 2, 2000L), null);

        SleepRepository repository = SleepRepository.getInstance();
        assertEquals(Arrays.asList(90), repository.getDayMainSleep(DAY).stream()
                .map(SleepEntity::getDeep).collect(Collectors.toList()));
        assertEquals(Arrays.asList(25, 30), repository.getDayNaps(DAY).stream()
                .map(SleepEntity::getDeep).collect(Collectors.toList()));
    }

    /** Builds a day's timing entity from its date, update date and values. */
    private interface Maker<T> {
        T make(Date date, Date updateDate, String values);
    }

    /**
     * A day's row is replaced while the ring's reports come within the day it was last updated,
     * also by the next day's history sync; once it was updated a day after its date it is
     * complete and later reports of that day leave it. The neighbouring days keep their rows.
     */
    private static <T> void assertDayRow(String kind, Maker<T> maker, Consumer<T> save,
            Function<Date, T> findByDay, Function<T, String> values) {
        Date dayBefore = new Date(DAY.getTime() - 1);
        Date dayAfter = new Date(DAY_END.getTime() + 1);
        save.accept(maker.make(dayBefore, dayBefore, "[1]"));
        save.accept(maker.make(dayAfter, dayAfter, "[3]"));
        // The day's row is first written at midnight with [10], then replaced at noon by [20];
        // both saves are updated on the day itself.
        save.accept(maker.make(DAY, DAY, "[10]"));
        save.accept(maker.make(at(12), at(12), "[20]"));
        // This row is dated at the day's end but updated at 09:00 the next day, as a history sync
        // would be. [30] therefore still replaces [20], and the row is now complete.
        save.accept(maker.make(DAY_END, DateUtils.addDays(at(9), 1), "[30]"));
        // This report at 14:00 is updated at 14:00 the next day, after the row became complete, so
        // [40] is dropped and [30] stays.
        save.accept(maker.make(at(14), DateUtils.addDays(at(14), 1), "[40]"));

        // The kind names the failing data type in the assertion message.
        assertEquals(kind, "[30]", values.apply(findByDay.apply(DAY)));
        assertEquals(kind, "[1]", values.apply(findByDay.apply(dayBefore)));
        assertEquals(kind, "[3]", values.apply(findByDay.apply(dayAfter)));
    }

    @Test
    public void timingDaysKeepOneRowPerDay() {
        // Each call passes a Maker that fills in the date, update date and value string of that
        // kind's entity. It also passes the save and find methods the app uses for that kind. All
        // seven kinds must hold up under the same sequence of saves.
        assertDayRow("heart rate", (date, update, values) -> {
            TimingHeartRateEntity entity = new TimingHeartRateEntity();
            entity.setDate(date);
            entity.setUpdateDate(update);
            entity.setHeartRate(values);
            return entity;
        }, TimingHeartRateHelper::saveHeartRate, new HeartRateRepository2()::getByDate,
                TimingHeartRateEntity::getHeartRate);
        // Kinds built with an all-fields constructor pass nulls and zeros for the columns the
        // check does not read.
        assertDayRow("steps", (date, update, values) -> new TimingStepsEntity(null, date, values, null, update),
                TimingStepsHelper::saveSteps, new TimingStepsDao()::findByDay, TimingStepsEntity::getSteps);
        assertDayRow("hrv", (date, update, values) -> new TimingHrvEntity(null, date, values, 0f, 0f, 0f, null, update),
                new TimingHrvHelper()::saveHrv, new TimingHrvDao()::findByDay, TimingHrvEntity::getHrvStr);
        assertDayRow("stress", (date, update, values) -> {
            TimingStressEntity entity = new TimingStressEntity();
            entity.setDate(date);
            entity.setUpdateDate(update);
            entity.setStressStr(values);
            return entity;
        }, TimingStressHelper::saveStress, new TimingStressDao()::findByDay, TimingStressEntity::getStressStr);
        assertDayRow("temperature", (date, update, values) -> {
            TimingTemperatureEntity entity = new TimingTemperatureEntity();
            entity.setDate(date);
            entity.setUpdateDate(update);
            entity.setTemperatureStr(values);
            return entity;
        }, TimingTemperatureHelper::saveDailyTemperature, new TimingTemperatureDao()::findByDay,
                TimingTemperatureEntity::getTemperatureStr);
        assertDayRow("blood oxygen", (date, update, values) -> {
            TimingBloodOxygenEntity entity = new TimingBloodOxygenEntity();
            entity.setDate(date);
            entity.setUpdateDate(update);
            entity.setBloodOxygenStr(values);
            return entity;
        }, TimingBloodOxygenRepository::save, new BloodOxygenRepository()::getByDate,
                TimingBloodOxygenEntity::getBloodOxygenStr);
        assertDayRow("sleep action", (date, update, values) -> {
            SleepActionEntity entity = new SleepActionEntity();
            entity.setDate(date);
            entity.setUpdateDate(update);
            entity.setActionStr(values);
            return entity;
        }, SleepActionRepository::save, new SleepActionDao()::findByDate, SleepActionEntity::getActionStr);
    }
}
