/*
 * Receives the result of a firmware update check. No update posts null to observers. A new version
 * is posted for display or, when display is off, handed straight to OtaRestoreManager.
 */
package callback;

import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.callback.CRPNewFirmwareVersionCallback;
import com.dravelio.ring.RingApplication;

import app.ota.OtaRestoreManager;
import logging.Logger;

public class NewFirmwareVersionCallback implements CRPNewFirmwareVersionCallback {
    /**
     * The default is always replaced by the constructor argument.
     */
    private boolean showOnScreen = true;

    public NewFirmwareVersionCallback(boolean showOnScreen) {
        Logger.info("BandNewFirmwareVersionCallback checkNewVersion: " + showOnScreen);
        this.showOnScreen = showOnScreen;
    }

    @Override
    public void onLatestVersion() {
        Logger.info("onLatestVersion");
        // Null on this event means that no newer firmware exists.
        RingApplication.eventViewModel.firmwareVersionInfo.postValue(null);
    }

    @Override
    public void onNewVersion(CRPFirmwareVersionInfo versionInfo) {
        Logger.info("onNewFirmwareVersion :" + versionInfo);
        if (showOnScreen) {
            RingApplication.eventViewModel.firmwareVersionInfo.postValue(versionInfo);
        } else {
            // With display off, no event is posted; the restore starts at once.
            new OtaRestoreManager().start();
        }
    }
}
