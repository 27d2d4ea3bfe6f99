package ota2;

import android.content.Context;

import com.caltenex.ble.conn.listener.CRPOtaListener;

import java.io.File;

/**
 * One strategy per firmware platform; start reports progress and errors through the given
 * listener.
 */
public interface OtaStrategy {
    /**
     * 启动固件升级。
     *
     * @param context  应用上下文
     * @param address  BLE 设备 MAC 地址
     * @param file     固件文件
     * @param listener OTA 进度回调
     */
    void start(Context context, String address, File file, CRPOtaListener listener);

    /**
     * 取消当前升级。
     */
    void cancel();

    /**
     * 恢复升级。
     */
    void resume();
}
