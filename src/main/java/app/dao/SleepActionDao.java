package app.dao;

import com.dravelio.ring.common.db.entity.SleepActionEntity;
import com.dravelio.ring.common.db.gen.SleepActionEntityDao;
import app.db.DaoSessionHolder;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Sleep action rows (the ring's movement data during sleep), one per day.
 */
public class SleepActionDao {
    private final SleepActionEntityDao dao;

    public SleepActionDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getSleepActionEntityDao();
    }

    /**
     * The day's row is not looked up first; the entity's own id decides between replacing a row
     * and adding one.
     */
    public void save(SleepActionEntity entity) {
        dao.insertOrReplace(entity);
    }

    /**
     * Needs an entity carrying the id of a stored row.
     */
    public void update(SleepActionEntity entity) {
        dao.update(entity);
    }

    /**
     * The row whose date falls on the calendar day of date, or null.
     */
    public SleepActionEntity findByDate(Date date) {
        // Both ends of the day are inclusive. Newest first, so the latest row wins if a day holds
        // several.
        List<SleepActionEntity> list = dao.queryBuilder()
                .where(SleepActionEntityDao.Properties.sleepActionDate.ge(DateUtils.getStartOfDay(date)),
                        SleepActionEntityDao.Properties.sleepActionDate.le(DateUtils.getEndOfDay(date)))
                .orderDesc(SleepActionEntityDao.Properties.sleepActionDate)
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
