/*
 * Turns a diastolic and systolic pair into a timestamped blood pressure entity, or returns null
 * when either value is out of range.
 */
package app.convert;

import com.dravelio.ring.common.db.entity.BloodPressureEntity;

import java.util.Date;

public abstract class BloodPressureConverter {

    public static BloodPressureEntity createBloodPressure(int dbp, int sbp) {
        // Both values must lie between 1 and 249. A 0 or a 250 in either one rejects the pair.
        if (dbp <= 0 || dbp >= 250 || sbp <= 0 || sbp >= 250) {
            return null;
        }

        BloodPressureEntity bloodPressureEntity = new BloodPressureEntity();
        bloodPressureEntity.setDate(new Date());
        bloodPressureEntity.setDbp(dbp);
        bloodPressureEntity.setSbp(sbp);
        return bloodPressureEntity;
    }

}
