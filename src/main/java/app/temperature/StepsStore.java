package app.temperature;

import com.dravelio.ring.common.db.entity.ActivityEntity;

import app.dao.ActivityDao;
import app.prefs.DeviceInfo;
import app.util.DateUtils;
import logging.Logger;

/**
 * Stores the ring's daily activity (steps, calories, distance, time), one row per day.
 */
public class StepsStore {

    /**
     * Replaces the row of the entity's day, or adds one.
     */
    public void saveActivity(ActivityEntity entity) {
        ActivityDao dao = ActivityDao.getInstance();
        // The address, and on update the id, are set on the caller's entity.
        entity.setAddress(DeviceInfo.getMacAddress());
        ActivityEntity stored = dao.findByDay(entity.getDate());
        if (stored == null) {
            Logger.info("saveActivity insert: " + entity.getDate());
            dao.save(entity);
        } else {
            // The stored id makes update overwrite the day's row rather than add a second one.
            entity.setId(stored.getId());
            Logger.info("saveActivity update: " + entity.getDate());
            dao.update(entity);
        }
    }

    /**
     * Activity of a history day: distance is the day offset from today (-1 for yesterday), which
     * moves the entity's date to that day before it is stored.
     */
    public void saveHistoryActivity(int distance, ActivityEntity entity) {
        // -2 stores the activity under the day before yesterday; the caller's entity keeps the
        // moved date.
        entity.setDate(DateUtils.addDays(entity.getDate(), distance));
        saveActivity(entity);
    }
}
