/*
 * Stores blood oxygen readings and imports history records, skipping values of zero or below and
 * readings already stored. A reading counts as already stored when a row with the same oxygen
 * value has a raw time less than ten thousand apart from it. After each import call, the newest
 * stored reading is published to an application-wide live data holder, so observers receive it
 * even when nothing new was saved.
 */
package app.dao;

import com.caltenex.ble.conn.bean.CRPHistoryBloodOxygenInfo;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodOxygenEntity;
import com.dravelio.ring.common.db.gen.BloodOxygenEntityDao;
import app.db.DaoSessionHolder;
import logging.Logger;

import java.util.Date;
import java.util.List;

public class BloodOxygenDao {
    private final BloodOxygenEntityDao dao;

    public BloodOxygenDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getBloodOxygenEntityDao();
    }

    public void save(BloodOxygenEntity entity) {
        dao.insertOrReplace(entity);
    }

    /**
     * 存入sql时候加入重复检测,主要针对历史数据，历史数据一样的有重复的
     */
    public void saveHistory(List<CRPHistoryBloodOxygenInfo> historyBloodOxygenList) {
        // A null or empty list skips the import but still falls through to publishing the latest
        // reading.
        if (historyBloodOxygenList != null && !historyBloodOxygenList.isEmpty()){
            for (CRPHistoryBloodOxygenInfo bloodOxygenInfo : historyBloodOxygenList) {
                // Non-positive readings are dropped before the duplicate check, so they never
                // trigger a query.
                if (bloodOxygenInfo.getBo() > 0 && !isDuplicate(bloodOxygenInfo)){
                    BloodOxygenEntity entity = new BloodOxygenEntity();
                    entity.setBloodOxygen(bloodOxygenInfo.getBo());
                    entity.setDate(bloodOxygenInfo.getDate());
                    entity.setRawTime(bloodOxygenInfo.getRawTime());
                    Logger.info("onHistoryBloodOxygen:" + bloodOxygenInfo.getDate());
                    save(entity);
                }
            }

        }
        // The newest row is read after the loop, so it includes anything this call just saved.
        BloodOxygenDao bloodOxygenDao = new BloodOxygenDao();
        BloodOxygenEntity latestBloodOxygenEntity = bloodOxygenDao.findLatest();
        if (latestBloodOxygenEntity != null) {
            // postValue hands the value to observers asynchronously, so this method can run off
            // the main thread.
            RingApplication.eventViewModel.bloodOxygenLiveData.postValue(latestBloodOxygenEntity);
        }

    }


    /**
     * Loads every row with this exact value, newest first, so the duplicate checks scan more rows
     * the more often a value recurs.
     */
    private List<BloodOxygenEntity> findByBloodOxygen(int bloodOxygen) {
        return dao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.bloodOxygenProperty.eq(bloodOxygen))
                .orderDesc(BloodOxygenEntityDao.Properties.dateProperty)
                .list();
    }


    /**
     * A reading is a duplicate when any stored row with the same oxygen value has a raw time less
     * than 10,000 apart; for example, raw times 1,000,000 and 1,009,999 match, but 1,010,000 does
     * not.
     */
    public boolean isDuplicate(BloodOxygenEntity entity) {
        boolean flag = false;
        List<BloodOxygenEntity> list = findByBloodOxygen(entity.getBloodOxygen());
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (BloodOxygenEntity hrInMinute : list) {
            if (Math.abs(hrInMinute.getRawTime() - entity.getRawTime()) < 1000 * 10) {
                flag = true;
                break;
            }
        }
        return flag;
    }
    
    /**
     * Applies the same test to an incoming history record, comparing its getBo value and raw time
     * against the stored rows.
     */
    private boolean isDuplicate(CRPHistoryBloodOxygenInfo entity) {
        boolean flag = false;
        List<BloodOxygenEntity> list = findByBloodOxygen(entity.getBo());
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (BloodOxygenEntity hrInMinute : list) {
            if (Math.abs(entity.getRawTime() - hrInMinute.getRawTime()) < 1000 * 10) {
                flag = true;
                break;
            }
        }
        return flag;
    }


    /**
     * Returns the newest reading at or before the current moment, or null when there is none.
     */
    public BloodOxygenEntity findLatest() {
        List<BloodOxygenEntity> list = findRecent(new Date(), 1);

        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    /**
     * The bound is the exact given instant; the ActivityDao version of findRecent uses the end of
     * the day instead.
     */
    public List<BloodOxygenEntity> findRecent(Date date, int size) {
        return dao.queryBuilder()
                .where(
                        BloodOxygenEntityDao.Properties.dateProperty.le(date)
                )
                .orderDesc(BloodOxygenEntityDao.Properties.dateProperty)
                .limit(size)
                .build()
                .list();
    }

    public BloodOxygenEntity findById(long id) {
        List<BloodOxygenEntity> list = dao.queryBuilder()
                .where(BloodOxygenEntityDao.Properties.idProperty.eq(id))
                .build()
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Returns every reading up to now, newest first, with no lower bound.
     */
    public List<BloodOxygenEntity> findFromNow() {
        Date to = new Date();

        return dao.queryBuilder().where(BloodOxygenEntityDao.Properties.dateProperty.le(to))
                .orderDesc(BloodOxygenEntityDao.Properties.dateProperty)
                .build()
                .list();
    }

}
