package app.dao;

import com.dravelio.ring.common.db.entity.TimingHeartRateEntity;
import com.dravelio.ring.common.db.gen.TimingHeartRateEntityDao;
import app.db.DaoSessionHolder;
import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Timed heart rate days (one TimingHeartRateEntity per day), reachable through a lazily created shared instance.
 */
public class HeartRateRepository2 {
    private final TimingHeartRateEntityDao dao;

    public static HeartRateRepository2 getInstance() {
        return HeartRateRepository2.InstanceHolder.instance;
    }

    /**
     * Created on the first getInstance call; other instances can still be built through the public
     * constructor.
     */
    private static class InstanceHolder {
        private static final HeartRateRepository2 instance = new HeartRateRepository2();
    }

    public HeartRateRepository2() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getTimingHeartRateEntityDao();
    }

    /**
     * Inserts a row without id and overwrites the row with the entity's id otherwise.
     */
    public void insert(TimingHeartRateEntity entity) {
        dao.insertOrReplace(entity);
    }

    public void update(TimingHeartRateEntity entity) {
        // Matches the row by the entity's id, so the entity must already be stored.
        dao.update(entity);
    }

    /**
     * The row of the calendar day of date, or null.
     */
    public TimingHeartRateEntity getByDate(Date date) {
        // Both bounds are inclusive; with several rows on one day, the earliest is returned.
        List<TimingHeartRateEntity> list = queryBetween(DateUtils.getStartOfDay(date), DateUtils.getEndOfDay(date));
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * Every row up to now, oldest first, so the first one is the earliest stored day.
     */
    public List<TimingHeartRateEntity> getToday() {
        // Rows dated after the present moment are left out.
        return dao.queryBuilder()
                .where(TimingHeartRateEntityDao.Properties.Date.le(new Date()))
                .orderAsc(TimingHeartRateEntityDao.Properties.Date)
                .list();
    }

    /**
     * The rows of the week (Sunday to Saturday) that contains date.
     */
    public List<TimingHeartRateEntity> getWeekly(Date date) {
        Calendar calendar = DateUtils.getFirstDayOfWeek(date);
        Date from = calendar.getTime();
        // Sunday 00:00 plus 7 days minus 1 ms gives Saturday 23:59:59.999, so the following Sunday
        // falls outside the inclusive bound.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        calendar.add(Calendar.MILLISECOND, -1);
        return queryBetween(from, calendar.getTime());
    }

    /**
     * The rows of the calendar month that contains date.
     */
    public List<TimingHeartRateEntity> getMonthly(Date date) {
        Calendar calendar = DateUtils.getFirstDayOfMonth(date);
        Date from = calendar.getTime();
        // Adding one month and taking off 1 ms ends on the month's last day at 23:59:59.999,
        // whatever its length.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return queryBetween(from, calendar.getTime());
    }

    private List<TimingHeartRateEntity> queryBetween(Date from, Date to) {
        // Both bounds are inclusive, oldest first.
        return dao.queryBuilder()
                .where(TimingHeartRateEntityDao.Properties.Date.ge(from), TimingHeartRateEntityDao.Properties.Date.le(to))
                .orderAsc(TimingHeartRateEntityDao.Properties.Date)
                .list();
    }
}
