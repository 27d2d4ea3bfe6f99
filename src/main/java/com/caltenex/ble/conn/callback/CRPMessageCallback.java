package com.caltenex.ble.conn.callback;

/**
 * Reply to the supported message list query, as the raw flag bytes.
 */
public interface CRPMessageCallback {
    /**
     * data holds the unparsed flag bytes; the implementer decodes them.
     */
    void onSupportMessageList(byte[] data);
}
