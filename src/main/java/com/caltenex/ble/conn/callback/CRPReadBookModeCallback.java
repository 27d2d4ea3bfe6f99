package com.caltenex.ble.conn.callback;

import com.caltenex.ble.conn.type.CRPReadBookMode;

/**
 * Reply to the read book mode query.
 */
public interface CRPReadBookModeCallback {
    /**
     * Receives the mode as a CRPReadBookMode value, not a raw byte.
     */
    void onReadBookMode(CRPReadBookMode readBookMode);
}
