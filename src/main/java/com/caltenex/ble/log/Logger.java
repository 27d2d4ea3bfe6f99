/*
 * Receives the message strings that BleLog has already filtered, with one method per level: debug,
 * error and info.
 */
package com.caltenex.ble.log;

public interface Logger {

    void d(String info);

    void e(String info);

    void i(String info);
}
