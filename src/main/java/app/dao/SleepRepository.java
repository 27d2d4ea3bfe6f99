package app.dao;

import com.dravelio.ring.common.db.entity.SleepEntity;
import com.dravelio.ring.common.db.gen.SleepEntityDao;
import app.db.DaoSessionHolder;
import app.util.DateUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Sleep sessions by day. A day may hold several sessions: main sleep (sleep type 0) and naps
 * (sleep type 2); GoMore sessions also carry the ring's timestamp of the record.
 */
public class SleepRepository {
    /**
     * Sleep type of a nap. Any other value, null included, counts as main sleep.
     */
    private static final int NAP = 2;

    private final SleepEntityDao dao;

    public static SleepRepository getInstance() {
        return SleepRepository.InstanceHolder.instance;
    }

    /**
     * Holder idiom: the instance is built on the first getInstance call, and class initialisation
     * makes that happen once across threads.
     */
    private static class InstanceHolder {
        private static final SleepRepository instance = new SleepRepository();
    }

    public SleepRepository() {
        // The DAO session must already be set up when the first instance is built.
        dao = DaoSessionHolder.getInstance().getDaoSession().getSleepEntityDao();
    }

    /**
     * Inserts a session without id and overwrites the row with the entity's id otherwise.
     */
    public void save(SleepEntity entity) {
        dao.insertOrReplace(entity);
    }

    public void update(SleepEntity entity) {
        dao.update(entity);
    }

    /**
     * Removes every session dated today.
     */
    public void deleteToday() {
        // All of the day's rows are removed in one transaction.
        dao.deleteInTx(getDaySessions(new Date()));
    }

    public boolean existsByTimestamp(long timestamp) {
        return findByTimestamp(timestamp) != null;
    }

    /**
     * The GoMore session recorded under this ring timestamp, or null.
     */
    public SleepEntity findByTimestamp(long timestamp) {
        // No order is set, so when several rows share the timestamp, which one comes back is not
        // fixed.
        List<SleepEntity> list = dao.queryBuilder()
                .where(SleepEntityDao.Properties.GomoreTimestamp.eq(timestamp))
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Every session of the calendar day of date, in date order.
     */
    public List<SleepEntity> getDaySessions(Date date) {
        // Both bounds are inclusive, so a session stamped at the very end of the day still belongs
        // to that day.
        return dao.queryBuilder()
                .where(SleepEntityDao.Properties.Date.ge(DateUtils.getStartOfDay(date)),
                        SleepEntityDao.Properties.Date.le(DateUtils.getEndOfDay(date)))
                .orderAsc(SleepEntityDao.Properties.Date)
                .list();
    }

    /**
     * The first session of the day, or null when the day has none.
     */
    public SleepEntity getDaySession(Date date) {
        List<SleepEntity> list = getDaySessions(date);
        if (list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * The day's sessions that are not naps.
     */
    public List<SleepEntity> getDayMainSleep(Date date) {
        List<SleepEntity> mainSleep = new ArrayList<>();
        for (SleepEntity entity : getDaySessions(date)) {
            // The null check must come first. Comparing a null Integer with NAP would unbox it and
            // throw.
            if (entity.getSleepType() == null || entity.getSleepType() != NAP) {
                mainSleep.add(entity);
            }
        }
        return mainSleep;
    }

    /**
     * The day's naps (sleep type 2).
     */
    public List<SleepEntity> getDayNaps(Date date) {
        List<SleepEntity> naps = new ArrayList<>();
        for (SleepEntity entity : getDaySessions(date)) {
            // The null check comes first for the same unboxing reason, and a null type is never a
            // nap.
            if (entity.getSleepType() != null && entity.getSleepType() == NAP) {
                naps.add(entity);
            }
        }
        return naps;
    }

    /**
     * The sessions of each of the days days ending with the day of date, oldest day first; a day
     * without sessions gives an empty list.
     */
    public List<List<SleepEntity>> getSessionsForDays(Date date, int days) {
        List<List<SleepEntity>> result = new ArrayList<>();
        // Offsets run from -(days - 1) up to 0, so 7 gives -6..0, oldest first. Days of 0 or less
        // give an empty list.
        for (int i = days - 1; i >= 0; i--) {
            result.add(getDaySessions(DateUtils.addDays(date, -i)));
        }
        return result;
    }

    /**
     * The sessions of each day of the week (Sunday to Saturday) that contains date.
     */
    public List<List<SleepEntity>> getWeekdaySessions(Date date) {
        Date sunday = DateUtils.getFirstDayOfWeek(date).getTime();
        List<List<SleepEntity>> result = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            result.add(getDaySessions(DateUtils.addDays(sunday, i)));
        }
        return result;
    }

    /**
     * Every stored session, oldest first, including those dated ahead (sleep that ended in the
     * evening counts for the next day).
     */
    public List<SleepEntity> getUpcoming() {
        return dao.queryBuilder()
                .orderAsc(SleepEntityDao.Properties.Date)
                .list();
    }

    /**
     * True when, among the seven days ending with endDate, at least count days have a main sleep
     * that began at or after hour o'clock. Sleep nights run from noon to noon, so 22 covers 22:00
     * to noon and 2 covers 02:00 to noon.
     */
    public boolean isSleepChronotype(Date endDate, int hour, int count) {
        // Example: hour 22 gives a limit of 1320. Falling asleep at 01:30 (90) becomes 1530 and
        // counts; 21:00 (1260) does not.
        int limit = nightMinutes(hour * 60);
        int days = 0;
        for (List<SleepEntity> daySessions : getSessionsForDays(endDate, 7)) {
            for (SleepEntity entity : daySessions) {
                boolean mainSleep = entity.getSleepType() == null || entity.getSleepType() != NAP;
                if (mainSleep && nightMinutes(entity.getFallAsleepTime()) >= limit) {
                    days++;
                    // A day counts once, however many of its sessions qualify.
                    break;
                }
            }
        }
        return days >= count;
    }

    /**
     * Minutes since the noon before, so times after midnight sort after the evening.
     */
    private static int nightMinutes(int minuteOfDay) {
        // The result runs from 720 to 2159: 12:00 stays 720, and 11:59 (719) becomes 2159.
        return minuteOfDay < 12 * 60 ? minuteOfDay + 24 * 60 : minuteOfDay;
    }
}
