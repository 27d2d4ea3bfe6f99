/*
 * Saves sleep chronotype rows and reads back the one with the latest save date. A shared instance
 * is built lazily by the holder class on the first getInstance call, though the public constructor
 * still lets callers make their own.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.gen.SleepChronotypeEntityDao;
import app.db.DaoSessionHolder;

import java.util.List;

/**
 * Sleep chronotypes as the ring reported them, newest by save date.
 */
public class SleepChronotypeRepository {
    private final SleepChronotypeEntityDao dao;

    public static SleepChronotypeRepository getInstance() {
        return SleepChronotypeRepository.InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static final SleepChronotypeRepository instance = new SleepChronotypeRepository();
    }

    public SleepChronotypeRepository() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getSleepChronotypeEntityDao();
    }

    public void save(SleepChronotypeEntity entity) {
        // No lookup by date is done, so each entity without an id adds a new row, and one with a
        // stored id overwrites it.
        dao.insertOrReplace(entity);
    }

    /**
     * The chronotype saved last, or null when none is stored.
     */
    public SleepChronotypeEntity getLatest() {
        List<SleepChronotypeEntity> list = dao.queryBuilder()
                .orderDesc(SleepChronotypeEntityDao.Properties.saveDate)
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
