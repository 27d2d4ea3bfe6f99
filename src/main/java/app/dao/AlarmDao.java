/*
 * Stores alarms under an alarm_id field that is separate from the primary key. nextAlarmId scans
 * all stored alarms to pick the lowest free slot below a limit the caller gives. saveOrUpdate uses
 * findByAlarmId, so saving an alarm whose alarm_id already exists overwrites that row instead of
 * adding another.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.AlarmEntity;
import com.dravelio.ring.common.db.gen.AlarmEntityDao;
import app.chart2.JsonUtils;
import app.db.DaoSessionHolder;
import logging.Logger;

import java.util.List;

public class AlarmDao {
    private final AlarmEntityDao dao;

    public AlarmDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getAlarmEntityDao();
    }

    public void delete(AlarmEntity alarmEntity) {
        dao.delete(alarmEntity);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    /**
     * Returns the first row with this alarm_id, or null when none exists.
     */
    public AlarmEntity findByAlarmId(int id) {
        List<AlarmEntity> alarmList = dao.queryBuilder()
                .where(AlarmEntityDao.Properties.Alarm_id.eq(id))
                .build()
                .list();
        if (alarmList != null && !alarmList.isEmpty()) {
            return alarmList.get(0);
        }

        return null;
    }

    /**
     * Sorts by hour and then by minute, so alarms come out in time-of-day order.
     */
    public List<AlarmEntity> findAll() {
        List<AlarmEntity> alarmList = dao.queryBuilder()
                .orderAsc(AlarmEntityDao.Properties.Hour)
                .orderAsc(AlarmEntityDao.Properties.Minute)
                .build()
                .list();
        return alarmList;
    }

    /**
     * @param maxCount 最大数量限制
     */
    public int nextAlarmId(int maxCount) {
        Logger.debug("getNextAlarmId maxCount = " + maxCount);
        if (maxCount <= 0) {
            return -1;
        }

        List<AlarmEntity> alarmList = findAll();
        if (alarmList == null || alarmList.isEmpty()) {
            return 0;
        }
        Logger.debug("getNextAlarmId list = " + JsonUtils.toJson(alarmList));

        boolean[] alarmUsedArray = new boolean[maxCount];

        for (AlarmEntity alarm : alarmList) {
            // A stored alarm_id of maxCount or more takes no slot here; a negative one throws
            // ArrayIndexOutOfBoundsException.
            if (alarm.getAlarm_id() < maxCount) {
                alarmUsedArray[alarm.getAlarm_id()] = true;
            }
        }

        // The first false slot wins, so gaps left by deleted alarms are reused before higher ids.
        for (int i = 0; i < maxCount; i++) {
            if (!alarmUsedArray[i]) {
                return i;
            }
        }

        return -1;
    }

    public void saveOrUpdate(AlarmEntity alarmEntity) {
        AlarmEntity oldEntity = findByAlarmId(alarmEntity.getAlarm_id());
        if (oldEntity == null) {
            dao.insert(alarmEntity);
        } else {
            // Copying the stored row's primary key onto the incoming entity makes update overwrite
            // that row.
            alarmEntity.setId(oldEntity.getId());
            dao.update(alarmEntity);
        }
    }
}
