package app.dao;

import com.caltenex.ble.conn.bean.CRPHistoryHeartRateInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateEntity;
import com.dravelio.ring.common.db.gen.HeartRateEntityDao;
import app.db.DaoSessionHolder;

import java.util.Date;
import java.util.List;

/**
 * Single heart rate measurements, with a duplicate check for history imported from the ring.
 */
public class HeartRateRepository {
    private final HeartRateEntityDao dao;

    public HeartRateRepository() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getHeartRateEntityDao();
    }

    public void save(HeartRateEntity entity) {
        dao.insertOrReplace(entity);
    }

    /**
     * Stores the readings that are above zero and not yet stored, then posts the latest stored
     * reading.
     */
    public void saveHistory(List<CRPHistoryHeartRateInfo> historyList) {
        if (historyList != null) {
            for (CRPHistoryHeartRateInfo info : historyList) {
                // A value of zero or below carries no reading and is skipped.
                if (info.getHr() <= 0) {
                    continue;
                }
                HeartRateEntity entity = new HeartRateEntity();
                entity.setDate(info.getDate());
                entity.setHeartRate(info.getHr());
                entity.setRawTime(info.getRawTime());
                // Each entry is saved before the next one is checked, so duplicates within the
                // same list are caught too.
                if (!isDuplicate(entity)) {
                    save(entity);
                }
            }
        }
        // Posted even when nothing new was saved or the list was null, so watchers always get the
        // current latest value.
        HeartRateEntity latest = queryLatest();
        if (latest != null) {
            RingApplication.eventViewModel.heartRateLiveData.postValue(latest);
        }
    }

    /**
     * A duplicate has the same value and a raw time less than 10 s from a stored reading.
     */
    public boolean isDuplicate(HeartRateEntity entity) {
        // Only rows with the same value are read; how close they are in time is checked in memory.
        List<HeartRateEntity> list = dao.queryBuilder()
                .where(HeartRateEntityDao.Properties.heartRate.eq(entity.getHeartRate()))
                .list();
        for (HeartRateEntity stored : list) {
            // 1000 * 10 = 10 000 raw-time units. A stored 72 at 1 000 000 makes a new 72 at 1 009
            // 999 a duplicate, while one at 1 010 000 is kept.
            if (Math.abs(stored.getRawTime() - entity.getRawTime()) < 1000 * 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every reading up to now, newest first.
     */
    public List<HeartRateEntity> getAll() {
        // Readings dated in the future are left out.
        return dao.queryBuilder()
                .where(HeartRateEntityDao.Properties.date.le(new Date()))
                .orderDesc(HeartRateEntityDao.Properties.date)
                .list();
    }

    public HeartRateEntity queryById(long id) {
        // Null when no row has that id.
        return dao.load(id);
    }

    /**
     * At most size readings taken at or before date, newest first.
     */
    public List<HeartRateEntity> queryLastRecords(Date date, int size) {
        return dao.queryBuilder()
                .where(HeartRateEntityDao.Properties.date.le(date))
                .orderDesc(HeartRateEntityDao.Properties.date)
                .limit(size)
                .list();
    }

    public HeartRateEntity queryLatest() {
        // Bounded by now, so a reading dated in the future never counts as latest.
        List<HeartRateEntity> list = queryLastRecords(new Date(), 1);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
