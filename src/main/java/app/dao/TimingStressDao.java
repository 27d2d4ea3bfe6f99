/*
 * Saves stress rows and looks them up by day, week, month, or as everything up to now. The day
 * lookup uses queryRange, and the week and month lookups use queryBetween. Both apply the same
 * inclusive date filter with oldest-first ordering, so findByDay returns the earliest row of that
 * day. Week and month ends come from advancing the calendar one unit and subtracting one
 * millisecond.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.TimingStressEntity;
import com.dravelio.ring.common.db.gen.TimingStressEntityDao;
import app.db.DaoSessionHolder;
import app.util.DateUtils;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Stress rows keyed by Date, reachable through a lazily created shared instance.
 */
public class TimingStressDao {
    private final TimingStressEntityDao dao;

    public static TimingStressDao getInstance() {
        return TimingStressDao.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final TimingStressDao instance = new TimingStressDao();
    }

    public TimingStressDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getTimingStressEntityDao();
    }

    /**
     * Returns the row id that insert-or-replace reports, so callers learn the key given to a new
     * row.
     */
    public long save(TimingStressEntity entity) {
        return dao.insertOrReplace(entity);
    }

    public void update(TimingStressEntity entity) {
        // Changes only the stored row that has this entity's primary key.
        dao.update(entity);
    }

    /**
     * Returns null when nothing is dated within the day, and otherwise the earliest row of that
     * day.
     */
    public TimingStressEntity findByDay(Date day) {
        Date from = DateUtils.getStartOfDay(day);
        Date to = DateUtils.getEndOfDay(day);
        List<TimingStressEntity> list = queryRange(from, to);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    private List<TimingStressEntity> queryRange(Date from, Date to) {
        return dao.queryBuilder()
                .where(
                        TimingStressEntityDao.Properties.Date.le(to),
                        TimingStressEntityDao.Properties.Date.ge(from)
                )
                .orderAsc(TimingStressEntityDao.Properties.Date)
                .list();
    }

    /**
     * No lower bound: returns every row at or before now, oldest first.
     */
    public List<TimingStressEntity> findFromNow() {
        Date to = new Date();
        QueryBuilder<TimingStressEntity> builder = dao.queryBuilder();
        return builder.where(TimingStressEntityDao.Properties.Date.le(to))
                .orderAsc(TimingStressEntityDao.Properties.Date)
                .list();
    }
    /**
     * From the start of the date's month to the last millisecond before the next month.
     */
    public List<TimingStressEntity> findByMonth(Date date) {
        Calendar calendar = DateUtils.getFirstDayOfMonth(date);
        Date from = calendar.getTime();
        // Month length comes from the calendar; for example, a February in a leap year gives the
        // 1st at 00:00 through the 29th at 23:59:59.999.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date to = calendar.getTime();
        return queryBetween(from, to);
    }

    public List<TimingStressEntity> findByWeek(Date date){
        Calendar calendar = DateUtils.getFirstDayOfWeek(date);
        Date from = calendar.getTime();
        // Adding one WEEK_OF_MONTH moves the calendar seven days forward, and the millisecond step
        // back then lands on the last instant of the sixth day after the start.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date to = calendar.getTime();
        return queryBetween(from, to);
    }

    /**
     * Uses the same filter and order as queryRange; both bounds are inclusive, which is why period
     * ends are set one millisecond before the next period.
     */
    private List<TimingStressEntity> queryBetween(Date from, Date to) {
        return dao.queryBuilder()
                .where(
                        TimingStressEntityDao.Properties.Date.le(to),
                        TimingStressEntityDao.Properties.Date.ge(from)
                )
                .orderAsc(TimingStressEntityDao.Properties.Date)
                .list();
    }
}
