/*
 * Keeps one listener at a time: setting a listener replaces the previous one, and clearing removes
 * it. Each notify logs the length and is forwarded only while a listener is set.
 */
package ota;

import com.caltenex.ble.log.BleLog;

import packet.PackageLengthListener;

/**
 * OTA过程中的数据包长度管理，通过监听器回调数据包长度
 */

public class PackageLengthManager {
    private PackageLengthListener listener;

    private PackageLengthManager() {
    }

    private static class Holder {
        private static final PackageLengthManager INSTANCE = new PackageLengthManager();
    }

    public static PackageLengthManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 设置监听
     *
     * @param packageLengthListener OTA过程中数据包长度监听器
     */
    public void setListener(PackageLengthListener packageLengthListener) {
        listener = packageLengthListener;
    }

    /**
     * 删除监听
     */
    public void clearListener() {
        listener = null;
    }

    /**
     * 通知监听数据包当前长度
     *
     * @param packageLength 数据包的长度
     */
    public void notifyPackageLength(int packageLength) {
        BleLog.d("onPackageLength: " + packageLength);
        if (listener != null) {
            listener.onPackageLength(packageLength);
        }
    }
}
