package app.heartrate;

import com.dravelio.ring.common.db.entity.HeartRateEntity;

import java.util.Date;

import app.workout.WorkoutUtils;

/**
 * Builds the heart rate row for a single reading the ring has just measured.
 */
public abstract class HeartRateFactory {

    /**
     * Returns null for a reading of 0 or less, which the ring sends when a measurement fails; the
     * history import drops the same values. The raw time is now in the ring's clock, so the
     * duplicate check can compare it with history rows.
     */
    public static HeartRateEntity createHeartRate(int heartRate) {
        if (heartRate <= 0) {
            return null;
        }
        Date now = new Date();
        HeartRateEntity entity = new HeartRateEntity();
        entity.setDate(now);
        entity.setHeartRate(heartRate);
        // Date and raw time both come from the same now, so the row's two times describe one
        // instant; duplicate checks compare the raw time.
        entity.setRawTime(WorkoutUtils.toLocalMillis(now));
        return entity;
    }
}
