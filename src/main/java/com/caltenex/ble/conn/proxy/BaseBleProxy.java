/*
 * Base for the proxies: gives subclasses the current device services and a static disconnect that
 * closes the GATT connection held by GattHolder.
 */
package com.caltenex.ble.conn.proxy;

import app.ble.dispatch.GattHelper;
import gatt.GattHolder;
import services.DeviceServices;
import services.ServicesHolder;

public abstract class BaseBleProxy {

    public static void disconnect() {
        GattHelper.disconnect(GattHolder.getInstance().getGatt());
    }

    protected DeviceServices getDeviceServices() {
        return ServicesHolder.getInstance().getDeviceServices();
    }

}
