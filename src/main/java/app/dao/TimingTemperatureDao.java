/*
 * Saves temperature rows and reads them by day, week, month, or as everything up to now.
 * queryRange serves the day lookup and queryBetween serves the week and month lookups. Both filter
 * the date inclusively at both ends and sort oldest first. A shared instance is created lazily on
 * first request, alongside the public constructor.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.TimingTemperatureEntity;
import com.dravelio.ring.common.db.gen.TimingTemperatureEntityDao;
import app.db.DaoSessionHolder;
import logging.Logger;
import app.util.DateUtils;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Temperature rows keyed by Date, reachable through a lazily created shared instance.
 */
public class TimingTemperatureDao {
    private final TimingTemperatureEntityDao dao;

    public static TimingTemperatureDao getInstance() {
        return TimingTemperatureDao.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final TimingTemperatureDao instance = new TimingTemperatureDao();
    }

    public TimingTemperatureDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getTimingTemperatureEntityDao();
    }

    /**
     * Returns the row id reported by insert-or-replace.
     */
    public long save(TimingTemperatureEntity entity) {
        return dao.insertOrReplace(entity);
    }

    public void update(TimingTemperatureEntity entity) {
        // Changes only the stored row that has this entity's primary key.
        dao.update(entity);
    }

    /**
     * Returns the earliest row of the day, or null; the log line records that same row.
     */
    public TimingTemperatureEntity findByDay(Date day) {
        Date from = DateUtils.getStartOfDay(day);
        Date to = DateUtils.getEndOfDay(day);
        List<TimingTemperatureEntity> list = queryRange(from, to);
        if (list == null || list.isEmpty()) {
            return null;
        }
        Logger.info("TimingTemperatureDaoProxy getTimingTemperatureEntityList get = " + list.get(0));
        return list.get(0);
    }

    private List<TimingTemperatureEntity> queryRange(Date from, Date to) {
        return dao.queryBuilder()
                .where(
                        TimingTemperatureEntityDao.Properties.Date.le(to),
                        TimingTemperatureEntityDao.Properties.Date.ge(from))
                .orderAsc(TimingTemperatureEntityDao.Properties.Date)
                .list();
    }

    /**
     * Returns every row dated at or before now, oldest first.
     */
    public List<TimingTemperatureEntity> findFromNow() {
        Date to = new Date();
        QueryBuilder<TimingTemperatureEntity> builder = dao.queryBuilder();
        return builder.where(TimingTemperatureEntityDao.Properties.Date.le(to))
                .orderAsc(TimingTemperatureEntityDao.Properties.Date)
                .list();
    }

    /**
     * Takes the month start from DateUtils, then one month on and one millisecond back gives the
     * last instant; for example, a 30-day month yields the 1st at 00:00 through the 30th at
     * 23:59:59.999.
     */
    public List<TimingTemperatureEntity> findByMonth(Date date) {
        Calendar calendar = DateUtils.getFirstDayOfMonth(date);
        Date from = calendar.getTime();
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date to = calendar.getTime();
        return queryBetween(from, to);
    }

    /**
     * Seven days on from the week start and one millisecond back, so a week from day d at 00:00
     * ends on day d+6 at 23:59:59.999.
     */
    public List<TimingTemperatureEntity> findByWeek(Date date) {
        Calendar calendar = DateUtils.getFirstDayOfWeek(date);
        Date from = calendar.getTime();
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date to = calendar.getTime();
        return queryBetween(from, to);
    }

    /**
     * Both bounds are inclusive, which is why the computed ends fall one millisecond before the
     * next period.
     */
    private List<TimingTemperatureEntity> queryBetween(Date from, Date to) {
        return dao.queryBuilder()
                .where(
                        TimingTemperatureEntityDao.Properties.Date.le(to),
                        TimingTemperatureEntityDao.Properties.Date.ge(from)
                )
                .orderAsc(TimingTemperatureEntityDao.Properties.Date)
                .list();
    }
}
