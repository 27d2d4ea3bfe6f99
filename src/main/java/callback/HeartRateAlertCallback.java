/*
 * Stores the heart-rate alert switch and threshold that the ring reports, then posts the entity to
 * observers.
 */
package callback;

import com.caltenex.ble.conn.callback.CRPHeartRateAlertCallback;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;

import app.dao.BandDataItem;
import logging.Logger;

public class HeartRateAlertCallback implements CRPHeartRateAlertCallback {
    @Override
    public void onHeartRateAlert(boolean enabled, int maxHeartRate) {
        Logger.info("BandMaximumHeartRateCallback hr: " + maxHeartRate);
        BandDataItem bandDataItem = new BandDataItem();
        HeartRateAlertEntity heartRateAlertEntity = bandDataItem.getHeartRateAlert();
        // When nothing is stored yet, a new entity is created so the first report is still saved.
        if (heartRateAlertEntity == null) {
            heartRateAlertEntity = new HeartRateAlertEntity();
        }
        heartRateAlertEntity.setEnable(enabled);
        heartRateAlertEntity.setHr(maxHeartRate);
        bandDataItem.saveHeartRateAlert(heartRateAlertEntity);

        RingApplication.eventViewModel.onBandHeartRateAlert.postValue(heartRateAlertEntity);

    }
}
