/*
 * Queues a fixed heartbeat-response command on the BLE write proxy and logs it. Before
 * startHeartbeat has been called, sendHeartbeatResponse returns at once and sends nothing.
 */
package recording;

import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.log.BleLog;

public class HeartbeatResponder {
    private boolean heartbeatActive = true;
    private boolean heartbeatStarted = false;

    public void sendHeartbeatResponse() {
        if (!heartbeatStarted) return;
        byte[] cmd = new byte[]{
            (byte) 0xFD, (byte) 0xDA, 0x10, 0x07,
            0x09, 0x03, 0x01};
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(cmd);
        BleLog.d("Heartbeat heartbeat response sent");
    }

    public void startHeartbeat() {
        heartbeatStarted = true;
        heartbeatActive = true;
        BleLog.d("Heartbeat start");
    }
}
