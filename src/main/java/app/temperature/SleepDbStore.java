package app.temperature;

import com.caltenex.ble.conn.bean.CRPSleepChronotypeInfo;
import com.dravelio.ring.common.db.entity.SleepChronotypeEntity;
import com.dravelio.ring.common.db.entity.SleepEntity;

import java.util.List;

import app.convert.SleepConverter;
import app.dao.SleepRepository;
import app.prefs.DeviceInfo;
import app.util.DateUtils;
import logging.Logger;

/**
 * Stores the sleep the ring reports: per-day sleep (one main sleep per day, replaced on each
 * sync) and GoMore sessions (kept apart by the ring's record timestamp).
 */
public class SleepDbStore {
    private final SleepRepository repository = SleepRepository.getInstance();

    /**
     * Today's sleep: replaces the main sleep stored for its day.
     */
    public void saveSleep(SleepEntity entity) {
        // The address, and on update the id, are set on the caller's entity.
        entity.setAddress(DeviceInfo.getMacAddress());
        List<SleepEntity> stored = repository.getDayMainSleep(entity.getDate());
        if (stored.isEmpty()) {
            Logger.info("saveSleep insert: " + entity.getDate());
            repository.save(entity);
        } else {
            // Only the first main sleep of the day is taken over; any others stored for that day
            // stay.
            entity.setId(stored.get(0).getId());
            Logger.info("saveSleep update: " + entity.getDate());
            repository.update(entity);
        }
    }

    /**
     * Sleep of a history day: distance is the day offset from today (-1 for yesterday), which
     * moves the entity's date to that day before it is stored like today's sleep.
     */
    public void saveHistorySleep(int distance, SleepEntity entity) {
        // Example: an entity dated today with distance -1 is stored under yesterday; 0 leaves the
        // date. The caller's entity keeps the moved date.
        entity.setDate(DateUtils.addDays(entity.getDate(), distance));
        saveSleep(entity);
    }

    /**
     * A GoMore session or nap: takes the chronotype the ring reported (when there is one) and
     * replaces the session stored under the same ring timestamp.
     */
    public void saveSleepEntity(SleepEntity entity, CRPSleepChronotypeInfo chronotypeInfo) {
        // Without a reported chronotype, the entity's own chronotype and bedtime stay.
        if (chronotypeInfo != null && chronotypeInfo.getSleepChronotype() != null) {
            SleepChronotypeEntity chronotype = SleepConverter.toChronotypeEntity(chronotypeInfo);
            entity.setSleepChronotype(chronotype.getSleepChronotype());
            entity.setBedtime(chronotype.getBedtime());
        }
        entity.setAddress(DeviceInfo.getMacAddress());
        // With no ring timestamp there is nothing to match, so the session is always inserted.
        SleepEntity stored = entity.getGomoreTimestamp() == null
                ? null : repository.findByTimestamp(entity.getGomoreTimestamp());
        if (stored == null) {
            Logger.info("saveSleepEntity insert: " + entity.getGomoreTimestamp());
            repository.save(entity);
        } else {
            entity.setId(stored.getId());
            Logger.info("saveSleepEntity update: " + entity.getGomoreTimestamp());
            repository.update(entity);
        }
    }
}
