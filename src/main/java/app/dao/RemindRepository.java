package app.dao;

import com.dravelio.ring.common.db.entity.PhysiologicalRemindEntity;
import com.dravelio.ring.common.db.gen.PhysiologicalRemindEntityDao;
import app.db.DaoSessionHolder;

import java.util.List;

/**
 * The cycle reminder settings, kept as a single row.
 */
public class RemindRepository {
    private final PhysiologicalRemindEntityDao dao;

    public RemindRepository() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getPhysiologicalRemindEntityDao();
    }

    /**
     * The stored settings (the first row by id), or null before any were saved.
     */
    public PhysiologicalRemindEntity getRemind() {
        // Ordering by id and taking one row means the oldest row stands as the settings if more
        // than one row exists.
        List<PhysiologicalRemindEntity> list = dao.queryBuilder()
                .orderAsc(PhysiologicalRemindEntityDao.Properties.Id)
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
