package com.caltenex.ble.conn.listener;

/**
 * GoMore algorithm support on the ring and the exchange of its licence key.
 */
public interface CRPGomoreListener {
    /**
     * gomoreVersion comes together with the support flag.
     */
    void onSupportGomore(boolean support, int gomoreVersion);

    /**
     * Whether the ring already holds a key.
     */
    void onSavedKey(boolean saved);

    void onEUID(String euid);

    /**
     * Result of writing the licence key to the ring.
     */
    void onWriteKeyResult(boolean success);
}
