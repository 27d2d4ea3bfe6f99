package app.listener;

import com.caltenex.ble.conn.listener.CRPWearStateChangeListener;
import com.dravelio.ring.RingApplication;

import logging.Logger;

/**
 * Whether the ring is on the finger; Today warns when it comes off during a measurement.
 */
public class WearStateListener implements CRPWearStateChangeListener {

    @Override
    public void onWearStateChange(boolean isWearing) {
        Logger.debug("onWearStateChange: " + isWearing);
        // postValue works from the BLE callback thread. Observers receive the value on the main
        // thread, and only the last one if several arrive before delivery.
        RingApplication.eventViewModel.wearState.postValue(isWearing);
    }
}
