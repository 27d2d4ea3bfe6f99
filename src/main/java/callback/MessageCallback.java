/*
 * Stores the ring's list of supported message types as unsigned integers and signals that the
 * notification list changed.
 */
package callback;

import com.caltenex.ble.conn.callback.CRPMessageCallback;
import com.dravelio.ring.RingApplication;

import app.prefs.NotificationList;
import logging.Logger;

import java.util.Arrays;

public class MessageCallback implements CRPMessageCallback {

    private Integer[] toUnsignedIntegers(byte[] data) {
        Integer[] values = new Integer[data.length];
        for (int i = 0; i < data.length; i++) {
            // Masking with 0xff turns signed bytes into 0 to 255; byte -1 becomes 255.
            values[i] = data[i] & 0xff;
        }
        return values;
    }

    @Override
    public void onSupportMessageList(byte[] data) {
        Logger.info("onSupportMessageList: " + Arrays.toString(data));
        // A null or empty list returns here, so the stored list and the change event stay as they
        // were.
        if (data == null || data.length < 1) {
            return;
        }
        Integer[] dataArr = toUnsignedIntegers(data);
        NotificationList.setNotificationList(dataArr);
        RingApplication.eventViewModel.notificationListChanged.postValue(true);
    }
}
