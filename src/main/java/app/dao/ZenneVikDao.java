package app.dao;

import com.dravelio.ring.common.db.entity.ZenneVikEntity;
import com.dravelio.ring.common.db.gen.ZenneVikEntityDao;
import app.db.DaoSessionHolder;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Mood journal rows (ZenneVik), one per day, through a lazily created shared instance.
 */
public class ZenneVikDao {
    private final ZenneVikEntityDao dao;

    /**
     * The holder class loads only on the first call, so the shared instance is created once, when
     * first needed.
     */
    public static ZenneVikDao getInstance() {
        return ZenneVikDao.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final ZenneVikDao instance = new ZenneVikDao();
    }

    public ZenneVikDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getZenneVikEntityDao();
    }

    /**
     * Inserts a row without id and overwrites the row with the entity's id otherwise.
     */
    public void save(ZenneVikEntity entity) {
        // The day's row is not looked up first, so a new entity for a stored day adds a row;
        // findByDate then returns the later-dated one.
        dao.insertOrReplace(entity);
    }

    /**
     * Every row, oldest first.
     */
    public List<ZenneVikEntity> findAll() {
        return dao.queryBuilder()
                .orderAsc(ZenneVikEntityDao.Properties.Date)
                .list();
    }

    /**
     * The row of the calendar day of date, or null.
     */
    public ZenneVikEntity findByDate(Date date) {
        // Both ends of the day are inclusive; newest first, so the latest row of the day wins.
        List<ZenneVikEntity> list = dao.queryBuilder()
                .where(ZenneVikEntityDao.Properties.Date.ge(DateUtils.getStartOfDay(date)),
                        ZenneVikEntityDao.Properties.Date.le(DateUtils.getEndOfDay(date)))
                .orderDesc(ZenneVikEntityDao.Properties.Date)
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * The most recent row, or null when nothing is stored.
     */
    public ZenneVikEntity queryLatest() {
        // No upper bound on the date, so a row dated ahead of now counts as the most recent.
        List<ZenneVikEntity> list = dao.queryBuilder()
                .orderDesc(ZenneVikEntityDao.Properties.Date)
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
