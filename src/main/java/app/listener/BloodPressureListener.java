/*
 * Converts each blood-pressure reading into an entity, posts it to the UI, and saves it when
 * conversion succeeded.
 */
package app.listener;

import com.caltenex.ble.conn.listener.CRPBloodPressureChangeListener;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.BloodPressureEntity;

import app.convert.BloodPressureConverter;
import app.dao.BloodPressureDao;
import logging.Logger;

public class BloodPressureListener implements CRPBloodPressureChangeListener {
    @Override
    public void onBloodPressureChange(int highPressure, int lowPressure) {
        Logger.info("onBloodPressureChange i(sbp)： " + highPressure + " i1(dbp): " + lowPressure);
        // The converter takes the diastolic value first, so the arguments are in the reverse of
        // the callback's order.
        BloodPressureEntity bloodPressureEntity = BloodPressureConverter.createBloodPressure(lowPressure, highPressure);
        // This is posted before the null check, so observers also receive null when conversion
        // fails.
        RingApplication.eventViewModel.bloodPressureLiveData.postValue(bloodPressureEntity);

        if (bloodPressureEntity != null) {
            BloodPressureDao bloodPressureDao = new BloodPressureDao();
            bloodPressureDao.save(bloodPressureEntity);
        }
    }
}
