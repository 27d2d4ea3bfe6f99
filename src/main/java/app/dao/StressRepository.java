package app.dao;

import com.caltenex.ble.conn.bean.CRPHistoryStressInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.StressEntity;
import com.dravelio.ring.common.db.gen.StressEntityDao;
import app.db.DaoSessionHolder;

import java.util.Date;
import java.util.List;

/**
 * Single stress measurements, with a duplicate check for history imported from the ring.
 */
public class StressRepository {
    private final StressEntityDao dao;

    public StressRepository() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getStressEntityDao();
    }

    public void insert(StressEntity entity) {
        dao.insert(entity);
    }

    /**
     * Stores the readings that are above zero and not yet stored, then posts the latest stored
     * reading as stress history.
     */
    public void saveStressInfos(List<CRPHistoryStressInfo> historyList) {
        if (historyList != null) {
            for (CRPHistoryStressInfo info : historyList) {
                // Readings of 0 or less are never stored.
                if (info.getStress() <= 0) {
                    continue;
                }
                StressEntity entity = new StressEntity();
                entity.setDate(info.getDate());
                entity.setStress(info.getStress());
                entity.setRawTime(info.getRawTime());
                // Each insert is visible to the next check, so repeats within the same list are
                // dropped too.
                if (!isDuplicate(entity)) {
                    insert(entity);
                }
            }
        }
        // Posted even when nothing new was stored or the list was null, so observers get the
        // latest reading after every sync.
        StressEntity latest = getLatest();
        if (latest != null) {
            RingApplication.eventViewModel.stressHistory.postValue(latest);
        }
    }

    /**
     * A duplicate has the same value and a raw time less than 10 s from a stored reading.
     */
    public boolean isDuplicate(StressEntity entity) {
        // Loads every row with the same value and compares raw times in memory.
        List<StressEntity> list = dao.queryBuilder()
                .where(StressEntityDao.Properties.Stress.eq(entity.getStress()))
                .list();
        for (StressEntity stored : list) {
            // Strictly under 10 000 ms apart: readings exactly 10 s apart both stay.
            if (Math.abs(stored.getRawTime() - entity.getRawTime()) < 1000 * 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every reading up to now, newest first.
     */
    public List<StressEntity> getAll() {
        return dao.queryBuilder()
                .where(StressEntityDao.Properties.Date.le(new Date()))
                .orderDesc(StressEntityDao.Properties.Date)
                .list();
    }

    /**
     * The reading with this id (the records list passes the id on). Looked up by a query, since
     * the session's identity scope keeps numeric keys as Long and this table's key is an Integer.
     */
    public StressEntity getByTime(int id) {
        List<StressEntity> list = dao.queryBuilder()
                .where(StressEntityDao.Properties.Id.eq(id))
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    public StressEntity getLatest() {
        // Readings dated after now are left out.
        List<StressEntity> list = getRecent(new Date(), 1);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }

    /**
     * At most size readings taken at or before date, newest first.
     */
    public List<StressEntity> getRecent(Date date, int size) {
        return dao.queryBuilder()
                .where(StressEntityDao.Properties.Date.le(date))
                .orderDesc(StressEntityDao.Properties.Date)
                .limit(size)
                .list();
    }
}
