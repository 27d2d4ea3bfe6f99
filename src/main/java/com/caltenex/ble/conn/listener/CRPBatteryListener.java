package com.caltenex.ble.conn.listener;

/**
 * Battery level of the ring, from the battery characteristic and from the real-time battery reply.
 */
public interface CRPBatteryListener {
    /**
     * Level only; the voltage comes solely through onRealTimeBattery.
     */
    void onBattery(int battery);

    /**
     * Level in percent and the battery voltage in millivolts.
     */
    void onRealTimeBattery(int battery, int voltage);
}
