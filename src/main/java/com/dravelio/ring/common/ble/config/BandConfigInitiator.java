package com.dravelio.ring.common.ble.config;

import android.content.Context;

import com.dravelio.ring.R;
import com.dravelio.ring.common.db.entity.BandConfigEntity;

import app.api.PhactApiClient;
import app.dao.BandConfigDao;
import app.temperature.PreferenceStore;

import io.reactivex.schedulers.Schedulers;

import logging.Logger;

/**
 * Fetches the band configuration from phact's init-settings at app start. The ring models go
 * into the band config table, which the scan matches rings against, and the version into the
 * PreferenceStore; when the fetch fails (offline) the stored ones stay in use.
 */
public class BandConfigInitiator {

    public static int getBandConfigVersion() {
        // 0 until the first successful fetch stores a version.
        return PreferenceStore.getInstance().getInt("band_config_version", 0);
    }

    /**
     * Asks with the stored version; the reply is saved on the IO thread.
     */
    public void setup(Context context) {
        int version = getBandConfigVersion();
        // There is no observeOn, so save runs on the IO thread. The subscription is not kept, so
        // the request runs to the end whatever the caller does.
        PhactApiClient.getInstance().getPhactApi()
                .getBandConfig(version, context.getString(R.string.app_name))
                .subscribeOn(Schedulers.io())
                .subscribe(this::save,
                        e -> Logger.warn("BandConfigInitiator init-settings failed, keeping version " + version + ": " + e));
    }

    private void save(BandConfig bandConfig) {
        Logger.info("BandConfigInitiator init-settings version " + bandConfig.getVersion());
        if (bandConfig.getBands() != null) {
            BandConfigDao bandConfigDao = new BandConfigDao();
            // Replaced wholesale: models missing from the reply are removed.
            bandConfigDao.deleteAll();
            for (BandConfigEntity band : bandConfig.getBands()) {
                bandConfigDao.save(band);
            }
        }
        // Stored even without bands, and only after the rows. If saving them throws, the old
        // version stays and the next start asks again.
        PreferenceStore.getInstance().putInt("band_config_version", bandConfig.getVersion());
    }
}
