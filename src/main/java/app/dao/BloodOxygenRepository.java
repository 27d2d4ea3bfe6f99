package app.dao;

import com.dravelio.ring.common.db.entity.TimingBloodOxygenEntity;
import com.dravelio.ring.common.db.gen.TimingBloodOxygenEntityDao;
import app.db.DaoSessionHolder;
import app.util.DateUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Timed blood oxygen days (one TimingBloodOxygenEntity per day), reachable through a lazily created shared instance.
 */
public class BloodOxygenRepository {
    private final TimingBloodOxygenEntityDao dao;

    public static BloodOxygenRepository getInstance() {
        return BloodOxygenRepository.InstanceHolder.instance;
    }

    /**
     * The holder class defers creating the instance to the first getInstance call. The constructor
     * stays public, so separate instances can still be made.
     */
    private static class InstanceHolder {
        private static final BloodOxygenRepository instance = new BloodOxygenRepository();
    }

    public BloodOxygenRepository() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getTimingBloodOxygenEntityDao();
    }

    /**
     * Inserts a row without id and overwrites the row with the entity's id otherwise.
     */
    public void insert(TimingBloodOxygenEntity entity) {
        dao.insertOrReplace(entity);
    }

    public void update(TimingBloodOxygenEntity entity) {
        // update matches the row by the entity's id, so the entity must already be stored.
        dao.update(entity);
    }

    /**
     * The row of the calendar day of date, or null.
     */
    public TimingBloodOxygenEntity getByDate(Date date) {
        // Both bounds are inclusive, so readings at exactly the start or the end of the day count.
        List<TimingBloodOxygenEntity> list = queryBetween(DateUtils.getStartOfDay(date), DateUtils.getEndOfDay(date));
        if (list == null || list.isEmpty()) {
            return null;
        }
        // If one day has several rows, the one with the earliest date is returned.
        return list.get(0);
    }

    /**
     * Every row up to now, oldest first, so the first one is the earliest stored day.
     */
    public List<TimingBloodOxygenEntity> getToday() {
        // Rows dated after the present moment are left out.
        return dao.queryBuilder()
                .where(TimingBloodOxygenEntityDao.Properties.Date.le(new Date()))
                .orderAsc(TimingBloodOxygenEntityDao.Properties.Date)
                .list();
    }

    /**
     * The rows of the week (Sunday to Saturday) that contains date.
     */
    public List<TimingBloodOxygenEntity> getWeekly(Date date) {
        Calendar calendar = DateUtils.getFirstDayOfWeek(date);
        Date from = calendar.getTime();
        // Sunday 00:00 plus 7 days minus 1 ms gives Saturday 23:59:59.999. The inclusive upper
        // bound then keeps the next Sunday 00:00 out.
        calendar.add(Calendar.DAY_OF_MONTH, 7);
        calendar.add(Calendar.MILLISECOND, -1);
        return queryBetween(from, calendar.getTime());
    }

    /**
     * The rows of the calendar month that contains date.
     */
    public List<TimingBloodOxygenEntity> getMonthly(Date date) {
        Calendar calendar = DateUtils.getFirstDayOfMonth(date);
        Date from = calendar.getTime();
        // Adding a month follows each month's length, so the end falls on the 28th, 29th, 30th or
        // 31st at 23:59:59.999.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        return queryBetween(from, calendar.getTime());
    }

    private List<TimingBloodOxygenEntity> queryBetween(Date from, Date to) {
        // Both bounds are inclusive, oldest first.
        return dao.queryBuilder()
                .where(TimingBloodOxygenEntityDao.Properties.Date.ge(from), TimingBloodOxygenEntityDao.Properties.Date.le(to))
                .orderAsc(TimingBloodOxygenEntityDao.Properties.Date)
                .list();
    }
}
