/*
 * Stores recovery reports and reads them back by calendar day. save first looks up the day's
 * stored row through findByDate and copies its id onto the entity, so insertOrReplace overwrites
 * that row instead of adding a second one.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.RecoveryEntity;
import com.dravelio.ring.common.db.gen.RecoveryEntityDao;
import app.db.DaoSessionHolder;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * Recovery reports, one per day.
 */
public class RecoveryRepository {
    private final RecoveryEntityDao dao;

    public RecoveryRepository() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getRecoveryEntityDao();
    }

    /**
     * Saving again on the same day replaces that day's report.
     */
    public void save(RecoveryEntity entity) {
        RecoveryEntity stored = findByDate(entity.getDate());
        if (stored != null) {
            entity.setId(stored.getId());
        }
        dao.insertOrReplace(entity);
    }

    /**
     * The report of the calendar day of date, or null.
     */
    public RecoveryEntity findByDate(Date date) {
        // The day runs from DateUtils' start of day to its end, both included; when several rows
        // fall on it, the one with the latest date is returned.
        List<RecoveryEntity> list = dao.queryBuilder()
                .where(RecoveryEntityDao.Properties.recoveryDate.ge(DateUtils.getStartOfDay(date)),
                        RecoveryEntityDao.Properties.recoveryDate.le(DateUtils.getEndOfDay(date)))
                .orderDesc(RecoveryEntityDao.Properties.recoveryDate)
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
