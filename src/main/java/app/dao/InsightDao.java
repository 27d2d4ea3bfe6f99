package app.dao;

import com.dravelio.ring.common.db.entity.InsightEntity;
import com.dravelio.ring.common.db.gen.InsightEntityDao;
import app.db.DaoSessionHolder;
import app.util.DateUtils;

import java.util.Date;
import java.util.List;

/**
 * The daily insight: at most one row per day, keyed by the day of its save time.
 */
public class InsightDao {
    private final InsightEntityDao dao;

    public InsightDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getInsightEntityDao();
    }

    /**
     * Saving again on the same day replaces that day's row.
     */
    public void save(InsightEntity entity) {
        // The day is taken from the save time, not from when this method runs.
        InsightEntity stored = findByDate(entity.getSaveTime());
        if (stored != null) {
            // Taking over the stored id makes insertOrReplace overwrite that day's row instead of
            // adding a second one, even if the entity carried another id.
            entity.setId(stored.getId());
        }
        dao.insertOrReplace(entity);
    }

    /**
     * The insight saved on the calendar day of date, or null.
     */
    public InsightEntity findByDate(Date date) {
        // If a day ever holds several rows, the one saved last is used.
        List<InsightEntity> list = dao.queryBuilder()
                .where(InsightEntityDao.Properties.SaveTime.ge(DateUtils.getStartOfDay(date)),
                        InsightEntityDao.Properties.SaveTime.le(DateUtils.getEndOfDay(date)))
                .orderDesc(InsightEntityDao.Properties.SaveTime)
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public boolean existsByDate(Date date) {
        return findByDate(date) != null;
    }

    /**
     * Sets the card state of that day's insight; nothing happens when the day has none.
     */
    public void updateState(Date date, int state) {
        InsightEntity entity = findByDate(date);
        // No row is created here; the state is dropped until an insight is saved for that day.
        if (entity == null) {
            return;
        }
        entity.setState(state);
        dao.update(entity);
    }
}
