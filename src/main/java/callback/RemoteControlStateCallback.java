/*
 * When a remote control command has been sent, turns smart touch off after 500 ms, but only if the
 * "is_smart_touch_off" preference allows it.
 */
package callback;

import com.caltenex.ble.conn.callback.CRPRemoteControlStateCallback;
import com.dravelio.ring.RingApplication;

import app.temperature.PreferenceStore;
import io.reactivex.Observable;
import smarttouch.SmartTouchManager;
import logging.Logger;

import java.util.concurrent.TimeUnit;

public class RemoteControlStateCallback implements CRPRemoteControlStateCallback {
    @Override
    public void onSendSuccess() {
        Logger.info("hj onSendSuccess");
        // A missing preference counts as true, so smart touch is turned off by default.
        if (PreferenceStore.getInstance().getBoolean("is_smart_touch_off", true)) {
            // Observable.timer emits on RxJava's computation scheduler by default, so
            // turnOffSmartTouch runs on that thread.
            Observable.timer(500, TimeUnit.MILLISECONDS).subscribe(RemoteControlStateCallback::turnOffSmartTouch);
        }

    }

    private static void turnOffSmartTouch(Long aLong) {
        SmartTouchManager.turnOff(RingApplication.getAppContext());
    }
}
