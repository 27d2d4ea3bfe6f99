package com.caltenex.ble.conn.listener;

/**
 * Progress of a firmware upgrade, from fetching the image to the end of the transfer.
 */
public interface CRPOtaListener {
    /**
     * The download pair covers fetching the image, before the ring is switched into its
     * bootloader.
     */
    void onDownloadStarting();

    void onDownloadComplete();

    /**
     * The ring is being switched into its bootloader.
     */
    void onBootloadStarting();

    void onBootloadComplete();

    void onProgressStarting();

    /**
     * Percent done, and the transfer speed.
     */
    void onProgressChanged(int progress, float speed);

    void onCompleted();

    void onAborted();

    /**
     * errorCode and errorMessage describe why the upgrade stopped.
     */
    void onError(int errorCode, String errorMessage);
}
