package com.caltenex.ble.conn.callback;

/**
 * Registered with the GoMore version query; the version reply carries nothing the dispatcher passes
 * on yet.
 */
public interface CRPGomoreVersionCallback {
}
