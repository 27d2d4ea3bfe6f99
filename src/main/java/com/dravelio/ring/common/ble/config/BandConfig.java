package com.dravelio.ring.common.ble.config;

import com.dravelio.ring.common.db.entity.BandConfigEntity;

import java.util.List;

/**
 * Reply of phact's init-settings: the config version and the ring models the app knows, each
 * as a band configuration row. Bands is absent when the server has nothing newer than the
 * version asked with.
 */
public class BandConfig {
    private int version;
    /**
     * Null keeps the stored models. An empty list deletes them all.
     */
    private List<BandConfigEntity> bands;

    public int getVersion() {
        return version;
    }

    public List<BandConfigEntity> getBands() {
        return bands;
    }
}
