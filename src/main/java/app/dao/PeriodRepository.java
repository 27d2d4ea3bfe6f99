package app.dao;

import com.dravelio.ring.common.db.entity.PhysiologicalPeriodEntity;
import com.dravelio.ring.common.db.gen.PhysiologicalPeriodEntityDao;
import app.db.DaoSessionHolder;

import java.util.List;

/**
 * Stored cycle records (cycle length, period length, start of the last period).
 */
public class PeriodRepository {
    private final PhysiologicalPeriodEntityDao dao;

    public PeriodRepository() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getPhysiologicalPeriodEntityDao();
    }

    /**
     * Every record, earliest period start first.
     */
    public List<PhysiologicalPeriodEntity> getAll() {
        // Equal start dates come back in no fixed order.
        return dao.queryBuilder()
                .orderAsc(PhysiologicalPeriodEntityDao.Properties.LastMenstrualDate)
                .list();
    }

    /**
     * The record with the latest period start, or null when none is stored.
     */
    public PhysiologicalPeriodEntity getLatest() {
        // Only one row is read. If several share the latest start date, which one comes back is
        // not fixed.
        List<PhysiologicalPeriodEntity> list = dao.queryBuilder()
                .orderDesc(PhysiologicalPeriodEntityDao.Properties.LastMenstrualDate)
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
