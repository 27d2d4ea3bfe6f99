/*
 * Stores dated step rows and fetches a single row per day, using insert-or-replace to save and a
 * plain update for rows already stored.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.TimingStepsEntity;
import com.dravelio.ring.common.db.gen.TimingStepsEntityDao;
import app.db.DaoSessionHolder;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

public class TimingStepsDao {
    private final TimingStepsEntityDao dao;

    public TimingStepsDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getTimingStepsEntityDao();
    }

    public void save(TimingStepsEntity entity) {
        dao.insertOrReplace(entity);
    }

    public void update(TimingStepsEntity entity) {
        // The entity must already carry the primary key of a stored row.
        dao.update(entity);
    }

    /**
     * Filters on the Date property; returns null when the day has no row.
     */
    public TimingStepsEntity findByDay(Date day) {
        Date from = DateUtils.getStartOfDay(day);
        Date to = DateUtils.getEndOfDay(day);
        // Both bounds are inclusive and the query is unordered, so when a day has several rows the
        // database decides which comes first.
        List<TimingStepsEntity> list = dao.queryBuilder()
                .where(TimingStepsEntityDao.Properties.Date.ge(from), TimingStepsEntityDao.Properties.Date.le(to))
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
