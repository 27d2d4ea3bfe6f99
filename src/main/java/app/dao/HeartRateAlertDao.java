package app.dao;

import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;
import com.dravelio.ring.common.db.gen.HeartRateAlertEntityDao;
import app.db.DaoSessionHolder;

import java.util.List;

/**
 * The high heart rate alert setting, kept as a single row.
 */
public class HeartRateAlertDao {
    private final HeartRateAlertEntityDao dao;

    public HeartRateAlertDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getHeartRateAlertEntityDao();
    }

    /**
     * The stored setting (the first row by id), or null before the ring or the user set one.
     */
    public HeartRateAlertEntity getAlert() {
        // If several rows exist, the lowest id wins; rows added later are never returned here.
        List<HeartRateAlertEntity> list = dao.queryBuilder()
                .orderAsc(HeartRateAlertEntityDao.Properties.id)
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public void insert(HeartRateAlertEntity entity) {
        // For an entity without id only; an id already stored makes the insert fail.
        dao.insert(entity);
    }

    public void update(HeartRateAlertEntity entity) {
        // The row is matched by the entity's id.
        dao.update(entity);
    }
}
