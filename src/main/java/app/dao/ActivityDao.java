/*
 * Reads and writes dated activity rows through a DAO taken from the shared database session when
 * this object is built. A day lookup bounds the query by the start and end of the given day and
 * returns the first match or null. Week and month lookups compute a calendar range and return
 * every row in it, oldest first. A lazily created shared instance sits beside the public
 * constructor, and only update and findByDay are synchronized on the instance.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.ActivityEntity;
import com.dravelio.ring.common.db.gen.ActivityEntityDao;
import app.db.DaoSessionHolder;
import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ActivityDao {
    /**
     * Taken from the shared session in the constructor; every query and write in this class goes
     * through it.
     */
    private final ActivityEntityDao dao;

    public static ActivityDao getInstance() {
        return ActivityDao.InstanceHolder.instance;
    }

    /**
     * The holder class is loaded only on the first getInstance call, and class initialisation
     * guarantees the shared instance is built exactly once.
     */
    private static class InstanceHolder {
        private static final ActivityDao instance = new ActivityDao();
    }

    public ActivityDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getActivityEntityDao();
    }

    /**
     * Insert-or-replace overwrites a row whose primary key already exists instead of adding a
     * second one.
     */
    public void save(ActivityEntity entity) {
        dao.insertOrReplace(entity);
    }

    public synchronized void update(ActivityEntity entity) {
        dao.update(entity);
    }

    /**
     * The query has no ordering, so when several rows fall within one day the database decides
     * which one comes first.
     */
    public synchronized ActivityEntity findByDay(Date day) {
        Date from = DateUtils.getStartOfDay(day);
        Date to = DateUtils.getEndOfDay(day);
        List<ActivityEntity> list = dao.queryBuilder()
                .where(ActivityEntityDao.Properties.Date.ge(from), ActivityEntityDao.Properties.Date.le(to))
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public ActivityEntity findCurrent() {
        Date today = new Date();
        return findByDay(today);
    }

    /**
     * From the start of the date's week to the last millisecond before the next week.
     */
    public List<ActivityEntity> findByWeek(Date date) {
        Calendar calendar = DateUtils.getFirstDayOfWeek(date);
        Date from = calendar.getTime();
        // Adding one week and then stepping back one millisecond gives the last instant of the
        // week, so a week starting on day d at 00:00 ends on day d+6 at 23:59:59.999 and both
        // bounds can be inclusive.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date to = calendar.getTime();
        return queryBetween(from, to);
    }

    /**
     * From the start of the date's month to the last millisecond before the next month.
     */
    public List<ActivityEntity> findByMonth(Date date) {
        Calendar calendar = DateUtils.getFirstDayOfMonth(date);
        Date from = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date to = calendar.getTime();
        return queryBetween(from, to);
    }

    private List<ActivityEntity> queryBetween(Date from, Date to) {
        return dao.queryBuilder()
                .where(
                        ActivityEntityDao.Properties.Date.le(to),
                        ActivityEntityDao.Properties.Date.ge(from)
                )
                .orderAsc(ActivityEntityDao.Properties.Date)
                .list();
    }

    /**
     * Returns every row dated at or before the current moment, oldest first, with no lower bound.
     */
    public List<ActivityEntity> findFromNow() {
        Date to = new Date();
        return dao.queryBuilder().where(ActivityEntityDao.Properties.Date.le(to))
                .orderAsc(ActivityEntityDao.Properties.Date)
                .build()
                .list();
    }

    /**
     * The range ends at the close of the given day, newest first, and holds at most size rows; for
     * example, size 7 gives up to the seven latest rows not after that day.
     */
    public List<ActivityEntity> findRecent(Date date, int size) {
        Date to = DateUtils.getEndOfDay(date);
        return dao.queryBuilder().where(ActivityEntityDao.Properties.Date.le(to))
                .orderDesc(ActivityEntityDao.Properties.Date)
                .limit(size)
                .build()
                .list();
    }
}
