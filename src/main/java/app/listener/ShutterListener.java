/*
 * Forwards the ring's camera-shutter callbacks to the UI event model: a press posts a take-photo
 * event, and a state report enables GlobalFlag and posts true whatever state b holds.
 */
package app.listener;

import com.caltenex.ble.conn.listener.CRPShutterListener;
import com.dravelio.ring.RingApplication;

import app.chart2.GlobalFlag;
import logging.Logger;

public class ShutterListener implements CRPShutterListener {
    @Override
    public void onShutter() {
        Logger.log("onShutter");
        RingApplication.eventViewModel.takePhotoEvent.postValue(true);
    }

    @Override
    public void onShutterState(boolean b) {
        Logger.log("onShutterState:" + b);
        GlobalFlag.setEnabled(true);
        RingApplication.eventViewModel.shutterStateEvent.postValue(true);
    }
}
