package app.dao;

import com.caltenex.ble.conn.bean.CRPHistoryHrvInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HrvEntity;
import com.dravelio.ring.common.db.gen.HrvEntityDao;
import app.db.DaoSessionHolder;

import java.util.Date;
import java.util.List;

/**
 * Single HRV measurements, with a duplicate check for history imported from the ring.
 */
public class HrvRepository {
    private final HrvEntityDao dao;

    public HrvRepository() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getHrvEntityDao();
    }

    public void insert(HrvEntity entity) {
        // Adds a new row and never replaces one; an id that is already stored makes the insert
        // fail.
        dao.insert(entity);
    }

    /**
     * Stores the readings that are above zero and not yet stored, then posts the latest stored
     * reading.
     */
    public void saveHrvInfos(List<CRPHistoryHrvInfo> historyList) {
        if (historyList != null) {
            for (CRPHistoryHrvInfo info : historyList) {
                // A value of zero or below carries no reading and is skipped.
                if (info.getHrv() <= 0) {
                    continue;
                }
                HrvEntity entity = new HrvEntity();
                entity.setDate(info.getDate());
                entity.setHrv(info.getHrv());
                entity.setRawTime(info.getRawTime());
                // Each entry is inserted before the next one is checked, so duplicates within the
                // same list are caught too.
                if (!isDuplicate(entity)) {
                    insert(entity);
                }
            }
        }
        // Posted even when nothing new was stored or the list was null.
        HrvEntity latest = queryLatest();
        if (latest != null) {
            RingApplication.eventViewModel.hrvEvent.postValue(latest);
        }
    }

    /**
     * A duplicate has the same value and a raw time less than 10 s from a stored reading.
     */
    public boolean isDuplicate(HrvEntity entity) {
        List<HrvEntity> list = dao.queryBuilder()
                .where(HrvEntityDao.Properties.Hrv.eq(entity.getHrv()))
                .list();
        for (HrvEntity stored : list) {
            // 1000 * 10 = 10 000 raw-time units. A stored 40 at 500 000 makes a new 40 at 509 999
            // a duplicate, while one at 510 000 is kept.
            if (Math.abs(stored.getRawTime() - entity.getRawTime()) < 1000 * 10) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every reading up to now, newest first.
     */
    public List<HrvEntity> queryAll() {
        // Readings dated in the future are left out.
        return dao.queryBuilder()
                .where(HrvEntityDao.Properties.Date.le(new Date()))
                .orderDesc(HrvEntityDao.Properties.Date)
                .list();
    }

    /**
     * At most size readings taken at or before date, newest first.
     */
    public List<HrvEntity> queryBefore(Date date, int size) {
        return dao.queryBuilder()
                .where(HrvEntityDao.Properties.Date.le(date))
                .orderDesc(HrvEntityDao.Properties.Date)
                .limit(size)
                .list();
    }

    public HrvEntity queryById(long id) {
        // Null when no row has that id.
        return dao.load(id);
    }

    public HrvEntity queryLatest() {
        // Bounded by now, so a reading dated in the future never counts as latest.
        List<HrvEntity> list = queryBefore(new Date(), 1);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
