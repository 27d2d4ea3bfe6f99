/*
 * Posts true to the shutdown LiveData when the ring confirms a shutdown command succeeded.
 */
package callback;

import com.caltenex.ble.conn.callback.CRPShutDownCallback;
import com.dravelio.ring.RingApplication;

import logging.Logger;

public class ShutDownCallback implements CRPShutDownCallback {

    public ShutDownCallback() {
    }

    @Override
    public void onSuccess() {
        Logger.info("BandShutDownCallback  onSuccess");
        RingApplication.eventViewModel.isInShutDownLiveData.postValue(true);
    }
}
