package app.temperature;

import com.dravelio.ring.common.db.entity.SleepActionEntity;

import app.dao.SleepActionDao;
import app.prefs.DeviceInfo;
import app.util.DateUtils;
import logging.Logger;

/**
 * Saves the ring's sleep action details, one row per day.
 */
public class SleepActionRepository {

    /**
     * Same upsert rule as the timing saves: a stored row of this ring is replaced only while it
     * was updated less than a day after its date; a row of another ring is replaced.
     */
    public static void save(SleepActionEntity entity) {
        if (entity == null) {
            return;
        }
        SleepActionDao dao = new SleepActionDao();
        SleepActionEntity stored = dao.findByDate(entity.getDate());
        // Set before the comparison, so this ring's address is what is compared with the stored
        // row's.
        entity.setAddress(DeviceInfo.getMacAddress());
        if (stored == null) {
            Logger.info("saveSleepAction insert: " + entity);
            dao.save(entity);
            return;
        }
        if (entity.getAddress().equals(stored.getAddress())
                && DateUtils.daysBetween(entity.getDate(), stored.getUpdateDate()) >= 1) {
            return;
        }
        // Taking the stored id makes update overwrite that row instead of adding a second row for
        // the day.
        entity.setId(stored.getId());
        Logger.info("saveSleepAction update: " + entity);
        dao.update(entity);
    }
}
