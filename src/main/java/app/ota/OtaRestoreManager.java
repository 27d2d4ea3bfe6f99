/*
 * Starts an over-the-air update of the connected device. start() hands off to startUpgrade(),
 * which gets the update target from the DeviceManager singleton. It passes that target and a
 * listener to the connection held by BleCommandSender. The listener logs each reported stage and,
 * on completion, clears the stored band data through DeviceInfo.
 */
package app.ota;

import com.caltenex.ble.conn.listener.CRPOtaListener;
import com.caltenex.ble.conn.type.CRPOtaMcu;

import app.prefs.DeviceInfo;

import device.DeviceManager;

import device.command.BleCommandSender;

import logging.Logger;

public class OtaRestoreManager {

    private void startUpgrade() {
        CRPOtaMcu otaMcu = DeviceManager.getInstance().getOtaMcu();
        Logger.info("ota mcu = " + otaMcu);
        // With no update target the method returns at once, without starting anything or telling
        // any caller.
        if (otaMcu == null) return;

        // start() returns nothing; the listener's callbacks are the only report of how the update
        // goes.
        BleCommandSender.getInstance().getConnection().startOta(otaMcu, new CRPOtaListener() {
            @Override
            public void onCompleted() {
                Logger.info("OtaRestoreManager upgrade onCompleted: ");
                // Band data is cleared only on completion, so an aborted or failed run leaves it
                // in place.
                DeviceInfo.clearBandData();
            }

            @Override
            public void onAborted() {
            }

            @Override
            public void onDownloadStarting() {
                Logger.info("OtaRestoreManager onDownloadStarting");
            }

            @Override
            public void onDownloadComplete() {
                Logger.info("OtaRestoreManager onDownloadComplete");
            }

            @Override
            public void onBootloadStarting() {
                Logger.info("OtaRestoreManager onBootloadStarting");
            }

            @Override
            public void onProgressStarting() {
                Logger.info("OtaRestoreManager onProgressStarting");
            }

            @Override
            public void onBootloadComplete() {
                Logger.info("OtaRestoreManager onBootloadComplete");
            }

            @Override
            public void onProgressChanged(int progress, float speed) {
                // Only the progress is logged; the speed argument is dropped.
                Logger.info("OtaRestoreManager upgrade onProgressChanged: " + progress);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.error("OtaRestoreManager upgrade error: " + errorMessage);
            }
        });
    }

    public void start() {
        startUpgrade();
    }

}
