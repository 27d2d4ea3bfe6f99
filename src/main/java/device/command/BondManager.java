/*
 * Bonds and unbonds a BluetoothDevice and logs each step. Bonding calls the public createBond.
 * Unbonding returns true at once for an unbonded device; otherwise it calls the hidden removeBond
 * through reflection and turns any failure into false.
 */
package device.command;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.Method;

import logging.Logger;

public class BondManager {

    /**
     * 配对设备
     */
    public boolean createBond(BluetoothDevice bluetoothDevice) {
        Logger.debug("device.createBond()");

        return bluetoothDevice.createBond();
    }

    /**
     * 取消配对
     */
    public boolean removeBond(BluetoothDevice bluetoothDevice) {
        Logger.debug("Removing bond information...");

        try {
            if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_NONE) {
                Logger.debug("Device is not bonded");
                return true;
            }

            // removeBond() is a hidden API, so it is called through reflection
            Method createBondMethod = bluetoothDevice.getClass()
                    .getMethod("removeBond");
            Logger.debug("device.removeBond() (hidden)");
            // The returned Boolean is unboxed here inside the try, so a null result also ends in
            // the catch and returns false.
            return (Boolean) createBondMethod.invoke(bluetoothDevice);
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error("An exception occurred while removing bond", e);
            return false;
        }
    }
}
