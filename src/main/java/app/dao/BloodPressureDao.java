/*
 * Stores blood pressure readings and reads them back by id, by recency, or as everything up to
 * now. findLatest is findRecent called with the current moment and a limit of one, so both share
 * the newest-first ordering on the date property.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.BloodPressureEntity;
import com.dravelio.ring.common.db.gen.BloodPressureEntityDao;
import app.db.DaoSessionHolder;

import java.util.Date;
import java.util.List;

public class BloodPressureDao {
    private final BloodPressureEntityDao dao;

    public BloodPressureDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getBloodPressureEntityDao();
    }

    public void save(BloodPressureEntity entity) {
        // Overwrites any stored row that has the same primary key.
        dao.insertOrReplace(entity);
    }

    public BloodPressureEntity findLatest() {
        List<BloodPressureEntity> list = findRecent(new Date(), 1);

        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Returns rows dated at or before date, newest first, with at most size of them.
     */
    public List<BloodPressureEntity> findRecent(Date date, int size) {
        return dao.queryBuilder()
                .where(
                        BloodPressureEntityDao.Properties.dateProperty.le(date)
                )
                .orderDesc(BloodPressureEntityDao.Properties.dateProperty)
                .limit(size)
                .build()
                .list();
    }

    /**
     * Returns null when no row has this id.
     */
    public BloodPressureEntity findById(long id) {
        List<BloodPressureEntity> list = dao.queryBuilder()
                .where(BloodPressureEntityDao.Properties.idProperty.eq(id))
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Returns every reading up to the current moment, newest first.
     */
    public List<BloodPressureEntity> findFromNow() {
        Date to = new Date();

        return dao.queryBuilder().where(BloodPressureEntityDao.Properties.dateProperty.le(to))
                .orderDesc(BloodPressureEntityDao.Properties.dateProperty)
                .build()
                .list();
    }
}
