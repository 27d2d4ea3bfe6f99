package app.dao;

import com.dravelio.ring.common.db.entity.DeviceScanRecordEntity;
import com.dravelio.ring.common.db.gen.DeviceScanRecordEntityDao;
import app.db.DaoSessionHolder;

import java.util.List;

/**
 * Last advertisement bytes heard from each device, stored by address, so bonded devices that are
 * not advertising can be listed with their scan record.
 */
public class ScanRecordCache {
    private final DeviceScanRecordEntityDao dao;

    public ScanRecordCache() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getDeviceScanRecordEntityDao();
    }

    /**
     * The stored scan record of this address, or null when it was never heard.
     */
    public byte[] get(String address) {
        DeviceScanRecordEntity entity = findByAddress(address);
        return entity == null ? null : entity.getScanRecord();
    }

    /**
     * Replaces the name and record stored for the address, or adds a row for a new address.
     */
    public void put(String name, String address, byte[] scanRecord) {
        // Looking up first keeps one row per address: an existing row keeps its id, so
        // insertOrReplace overwrites it.
        DeviceScanRecordEntity entity = findByAddress(address);
        if (entity == null) {
            entity = new DeviceScanRecordEntity();
            // Only new rows need the address; a found row already matches it.
            entity.setAddress(address);
        }
        entity.setName(name);
        entity.setScanRecord(scanRecord);
        // A null scanRecord is stored as given, and get then returns null as for an unknown
        // address.
        dao.insertOrReplace(entity);
    }

    private DeviceScanRecordEntity findByAddress(String address) {
        List<DeviceScanRecordEntity> list = dao.queryBuilder()
                .where(DeviceScanRecordEntityDao.Properties.Address.eq(address))
                .limit(1)
                .list();
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(0);
    }
}
