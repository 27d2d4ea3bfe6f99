package app.dao;

import com.dravelio.ring.common.db.entity.HeartRateAlertEntity;

/**
 * The heart rate alert setting as the ring reports it, read and written through
 * HeartRateAlertDao.
 */
public class BandDataItem {
    /**
     * Each BandDataItem has its own HeartRateAlertDao.
     */
    private final HeartRateAlertDao heartRateAlertDao = new HeartRateAlertDao();

    public HeartRateAlertEntity getHeartRateAlert() {
        return heartRateAlertDao.getAlert();
    }

    /**
     * Inserts a setting that has no id yet and updates the stored one otherwise.
     */
    public void saveHeartRateAlert(HeartRateAlertEntity entity) {
        // A null id means the entity was never stored. A stored entity keeps its id, so update
        // hits that row, and insert never meets an existing key.
        if (entity.getId() == null) {
            heartRateAlertDao.insert(entity);
        } else {
            heartRateAlertDao.update(entity);
        }
    }
}
