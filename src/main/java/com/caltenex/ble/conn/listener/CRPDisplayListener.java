package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.type.CRPDisplayFeature;

import java.util.List;

/**
 * Display settings read back from the ring.
 */
public interface CRPDisplayListener {
    /**
     * Seconds until the screen locks; 0 means auto-lock is off.
     */
    void onAutoLock(int autoLockSecond);

    /**
     * Each display setting arrives through its own method, so a listener may receive them
     * separately and at different times.
     */
    void onBrightness(int brightness);

    /**
     * The features the ring currently shows.
     */
    void onDisplayFeature(List<CRPDisplayFeature> displayFeatureList);

    /**
     * The features the ring can show.
     */
    void onSupportDisplayFeature(List<CRPDisplayFeature> displayFeatureList);
}
