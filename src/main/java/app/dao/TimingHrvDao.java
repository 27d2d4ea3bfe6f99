/*
 * Stores dated rows and answers day, week, month and up-to-now queries. Every range lookup goes
 * through queryBetween, with both ends inclusive and results oldest first. Week and month ends are
 * found by advancing a calendar one unit and stepping back one millisecond. A lazily created
 * shared instance sits beside the public constructor.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.TimingHrvEntity;
import com.dravelio.ring.common.db.gen.TimingHrvEntityDao;
import app.chart2.JsonUtils;
import app.db.DaoSessionHolder;
import logging.Logger;
import app.util.DateUtils;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * TimingHrvDao  心率变异性
 */
public class TimingHrvDao {
    private final TimingHrvEntityDao dao;

    public static TimingHrvDao getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * The holder idiom builds the shared instance on the first getInstance call.
     */
    private static class InstanceHolder {
        private static final TimingHrvDao instance = new TimingHrvDao();
    }

    public TimingHrvDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getTimingHrvEntityDao();
    }

    public void save(TimingHrvEntity entity) {
        dao.insertOrReplace(entity);
    }

    public void update(TimingHrvEntity entity) {
        dao.update(entity);
    }

    /**
     * Because queryBetween sorts ascending, the earliest row of the day is returned when several
     * exist.
     */
    public TimingHrvEntity findByDay(Date day) {
        Date from = DateUtils.getStartOfDay(day);
        Date to = DateUtils.getEndOfDay(day);
        List<TimingHrvEntity> list = queryBetween(from, to);
        if (list == null || list.isEmpty()) {
            return null;
        }
        // Serialises the whole day's list to JSON for the log on every successful lookup.
        Logger.info("TimingHrvDaoProxy  getDate:"+ JsonUtils.toJson(list));
        return list.get(0);
    }

    /**
     * Returns every row dated at or before now, oldest first.
     */
    public List<TimingHrvEntity> findFromNow() {
        Date to = new Date();
        QueryBuilder<TimingHrvEntity> builder = dao.queryBuilder();
        return builder.where(TimingHrvEntityDao.Properties.Date.le(to))
                .orderAsc(TimingHrvEntityDao.Properties.Date)
                .list();
    }
    /**
     * The range runs from the start of the given date's month to the last millisecond
     * before the next month, e.g. 1 March 00:00 to 31 March 23:59:59.999.
     */
    public List<TimingHrvEntity> findByMonth(Date date){
        Calendar calendar = DateUtils.getFirstDayOfMonth(date);
        Date from = calendar.getTime();
        // One month on and one millisecond back is the last instant of the month, whatever its
        // length.
        calendar.add(Calendar.MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date to = calendar.getTime();
        return queryBetween(from, to);
    }
    public List<TimingHrvEntity> findByWeek(Date date) {
        Calendar calendar = DateUtils.getFirstDayOfWeek(date);
        Date from = calendar.getTime();
        // One week on and one millisecond back, so a week starting on day d at 00:00 ends on day
        // d+6 at 23:59:59.999.
        calendar.add(Calendar.WEEK_OF_MONTH, 1);
        calendar.add(Calendar.MILLISECOND, -1);
        Date to = calendar.getTime();
        return queryBetween(from, to);
    }

    private List<TimingHrvEntity> queryBetween(Date from, Date to) {
        return dao.queryBuilder()
                .where(
                        TimingHrvEntityDao.Properties.Date.le(to),
                        TimingHrvEntityDao.Properties.Date.ge(from)
                )
                .orderAsc(TimingHrvEntityDao.Properties.Date)
                .list();
    }
}
