package app.dao;

import com.dravelio.ring.common.db.entity.TemperatureEntity;
import com.dravelio.ring.common.db.gen.TemperatureEntityDao;
import app.db.DaoSessionHolder;

import java.util.Date;
import java.util.List;

/**
 * Single skin temperature measurements.
 */
public class TemperatureRepository {
    private final TemperatureEntityDao dao;

    public TemperatureRepository() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getTemperatureEntityDao();
    }

    public void insert(TemperatureEntity entity) {
        dao.insert(entity);
    }

    /**
     * A duplicate has the same value and a date less than 10 s from a stored reading.
     */
    public boolean isDuplicate(TemperatureEntity entity) {
        // The window is open at both ends, so a reading exactly 10 s away is not a duplicate. The
        // check compares dates, not raw times.
        long time = entity.getDate().getTime();
        List<TemperatureEntity> list = dao.queryBuilder()
                .where(TemperatureEntityDao.Properties.Date.gt(new Date(time - 1000 * 10)),
                        TemperatureEntityDao.Properties.Date.lt(new Date(time + 1000 * 10)))
                .list();
        for (TemperatureEntity stored : list) {
            if (stored.getSkinTemp() == entity.getSkinTemp()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every reading up to now, newest first.
     */
    public List<TemperatureEntity> getToday() {
        return dao.queryBuilder()
                .where(TemperatureEntityDao.Properties.Date.le(new Date()))
                .orderDesc(TemperatureEntityDao.Properties.Date)
                .list();
    }

    /**
     * The reading with this id (the records list passes the id on).
     */
    public TemperatureEntity getByTime(long id) {
        // Lookup by key; null when no row has this id.
        return dao.load(id);
    }

    public TemperatureEntity getLatest() {
        // Readings dated after now are left out.
        List<TemperatureEntity> list = dao.queryBuilder()
                .where(TemperatureEntityDao.Properties.Date.le(new Date()))
                .orderDesc(TemperatureEntityDao.Properties.Date)
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
