/*
 * Keeps band configuration rows and looks them up by band id, broadcast name or firmware type. The
 * single-result finders share firstOrNull, so each returns the first match, or null on a null or
 * empty result.
 */
package app.dao;

import com.dravelio.ring.common.db.entity.BandConfigEntity;
import com.dravelio.ring.common.db.gen.BandConfigEntityDao;
import app.db.DaoSessionHolder;
import logging.Logger;

import java.util.List;

public class BandConfigDao {
    private final BandConfigEntityDao dao;

    public BandConfigDao() {
        dao = DaoSessionHolder.getInstance().getDaoSession().getBandConfigEntityDao();
    }

    private BandConfigEntity firstOrNull(List<BandConfigEntity> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }

        return list.get(0);
    }

    /**
     * Matches on BandId. Every matching row is deleted in one transaction, and nothing happens
     * when no row matches.
     */
    public void deleteByType(int bandId) {
        List<BandConfigEntity> list = dao.queryBuilder()
                .where(BandConfigEntityDao.Properties.BandId.eq(bandId))
                .list();
        if (list == null || list.isEmpty()) {
            return;
        }
        // Logs only the first matched row, even when several are deleted.
        Logger.info("delete band name: " + list.get(0));
        dao.deleteInTx(list);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<BandConfigEntity> findAll() {
        return dao.queryBuilder()
                .build()
                .list();
    }

    public List<BandConfigEntity> findByName(String name) {
        return dao.queryBuilder()
                .where(BandConfigEntityDao.Properties.BroadcastName.eq(name))
                .build()
                .list();
    }

    /**
     * Compares the key with the FirmwareType column; the query is unordered, so with several
     * matches the database decides which is first.
     */
    public BandConfigEntity findFirstByKey(String key) {
        List<BandConfigEntity> list = dao.queryBuilder()
                .where(BandConfigEntityDao.Properties.FirmwareType.eq(key))
                .build()
                .list();
        return firstOrNull(list);
    }

    public BandConfigEntity findFirstByName(String bandName) {
        return firstOrNull(findByName(bandName));
    }

    public void save(BandConfigEntity band) {
        dao.insertOrReplace(band);
    }
}
