package com.caltenex.ble.conn.listener;

import com.caltenex.ble.conn.bean.CRPRecordingConfigInfo;
import com.caltenex.ble.conn.bean.CRPRecordingStateInfo;
import com.caltenex.ble.conn.bean.CRPRecordingStorageInfo;

import java.util.List;

/**
 * Voice recording on the ring: its state, storage, files, transfer state and the live stream.
 */
public interface CRPRecordingListener {
    void onRecordingStateChanged(CRPRecordingStateInfo stateInfo);

    void onRecordingStorageInfo(CRPRecordingStorageInfo storageInfo);

    /**
     * Names of the recording files held on the ring.
     */
    void onRecordingFileList(List<String> fileList);

    /**
     * fileName is "ALL" when every file was deleted.
     */
    void onDeleteResult(boolean success, String fileName);

    void onTransState(boolean isTransferring, String fileName);

    /**
     * enabled tells whether the live stream is on.
     */
    void onStreamSwitchState(boolean enabled);

    /**
     * Raw chunks of the live stream, as the ring sends them.
     */
    void onRecordingStream(byte[] data);

    void onRecordingLimitChanged(CRPRecordingConfigInfo configInfo);
}
