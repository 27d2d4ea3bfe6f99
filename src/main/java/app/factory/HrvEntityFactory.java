package app.factory;

import com.dravelio.ring.common.db.entity.HrvEntity;

import java.util.Date;

import app.workout.WorkoutUtils;

/**
 * Builds the HRV row for a single reading the ring has just measured.
 */
public abstract class HrvEntityFactory {

    /**
     * Returns null for a value of 0 or less, which the ring sends when a measurement fails; the
     * history import drops the same values. The raw time is now in the ring's clock, so the
     * duplicate check can compare it with history rows.
     */
    public static HrvEntity createFromValue(int hrv) {
        if (hrv <= 0) {
            return null;
        }
        Date now = new Date();
        HrvEntity entity = new HrvEntity();
        entity.setDate(now);
        entity.setHrv(hrv);
        // Date and raw time both come from the same now, so the row's two times describe one
        // instant; duplicate checks compare the raw time.
        entity.setRawTime(WorkoutUtils.toLocalMillis(now));
        return entity;
    }
}
