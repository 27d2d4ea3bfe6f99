/*
 * Downloads a recording file from a BLE device into the app's files/recording directory, with one
 * shared instance driving one transfer at a time. startDownload opens the local file and queries
 * the size, and onFileSizeReceived starts the chunk requests. onDataPacketInfoReceived and
 * onDataReceived, fed by the device's replies, append data, update the running CRC and ask for the
 * next chunk once a packet is complete. After the last byte the CRC is sent, and
 * onTransEndResponse closes the file and reports the outcome. Errors and cancel close the file,
 * notify the listener and return to IDLE.
 */
package com.caltenex.recording;

import android.text.TextUtils;

import app.ble.command.CommandFactory;

import app.util.AppContextHolder;

import checksum.Crc16;

import com.caltenex.ble.conn.listener.CRPRecordingTransListener;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.log.BleLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * 录音文件传输管理器
 *
 * <p>负责录音文件的下载传输流程编排：
 * <ol>
 *   <li>查询录音文件大小 → 设备返回文件大小</li>
 *   <li>分块读取录音数据（每块最多 4096 字节）→ 逐块写入本地文件</li>
 *   <li>累计计算 CRC 校验码（初始值 0xFDDA）</li>
 *   <li>发送 CRC 校验结果 → 设备回复传输结束</li>
 * </ol>
 *
 * <h3>接收缓冲机制</h3>
 * 一个数据包可能分多批交付，必须按 dataSize 累计完整后才视为一个数据包。策略如下：
 * <ul>
 *   <li>[onDataPacketInfoReceived] 仅记录 expectedPacketSize，重置包计数器</li>
 *   <li>[onDataReceived] 每批实际数据写入文件 + 累加 receivedSize 和 packetBytes</li>
 *   <li>当 packetBytes == expectedPacketSize → 当前数据包完成 → 请求下一包或发送 CRC</li>
 * </ul>
 *
 * <h3>状态机</h3>
 * <pre>
 * IDLE → QUERYING_SIZE → TRANSFERRING → IDLE
 * 出错、取消或传输结束 → IDLE
 * </pre>
 *
 */
public class RecordingTransfer {

    private enum TransferState {
        IDLE, QUERYING_SIZE, TRANSFERRING
    }

    /**
     * The holder class is loaded, and the single instance created, only on the first getInstance
     * call; the JVM makes that initialisation thread-safe.
     */
    private abstract static class SingletonHolder {
        static final RecordingTransfer INSTANCE = new RecordingTransfer();
    }

    public static RecordingTransfer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private RecordingTransfer() {
    }

    private TransferState state = TransferState.IDLE;
    private String fileName;
    private long totalSize;
    /**
     * receivedSize is both the progress count and the file offset sent with the next read request.
     */
    private long receivedSize;
    private CRPRecordingTransListener listener;
    private RandomAccessFile outputFile;
    private boolean cancelled;
    private int crc;

    /**
     * Byte count the device announced for the current packet, and how many of those bytes have
     * arrived; a packet is done when the two are equal.
     */
    private int expectedPacketSize;
    private int packetBytes;

    /**
     * 启动录音文件下载流程
     */
    public void startDownload(String fileName, CRPRecordingTransListener listener) {
        // Only one transfer at a time; a second start is rejected with code 3, sent to the new
        // caller's listener.
        if (state != TransferState.IDLE) {
            BleLog.e("Recording startDownload: busy, current state=" + state);
            if (listener != null) {
                listener.onError(fileName, 3);
            }
            return;
        }
        this.fileName = fileName;
        this.listener = listener;
        this.totalSize = 0;
        this.receivedSize = 0;
        this.cancelled = false;
        this.crc = 0xFDDA;
        // The listener is stored before prepareOutputFile so that a failure there can still report
        // code 3 through notifyError before reset clears it.
        this.state = TransferState.QUERYING_SIZE;

        if (!prepareOutputFile(fileName)) {
            notifyError(fileName, 3);
            reset();
            return;
        }

        BleLog.i("Recording startDownload: " + fileName);
        byte[] cmd = CommandFactory.queryRecordingFileSize(fileName);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(cmd);
    }

    /**
     * 设备返回文件总大小后触发
     */
    public void onFileSizeReceived(long size, String filename) {
        if (!filename.equals(this.fileName)) {
            BleLog.e("Recording onFileSizeReceived: filename mismatch, expected=" + this.fileName + ", got=" + filename);
            return;
        }
        // Both -1 and the 32-bit all-ones value mean the device has no such file; the listener
        // gets code 1.
        if (size == -1 || size == 0xFFFFFFFFL) {
            BleLog.e("Recording onFileSizeReceived: file not found, filename=" + filename);
            closeOutputFile();
            if (listener != null) {
                listener.onError(filename, 1);
            }
            reset();
            return;
        }
        this.totalSize = size;
        this.state = TransferState.TRANSFERRING;
        BleLog.i("Recording onFileSizeReceived: filename=" + filename + ", size=" + size);
        if (listener != null) {
            listener.onTransStarting(filename);
        }
        // The first request reads from offset 0.
        requestNextChunk();
    }

    /**
     * 设备返回数据包字节数，用于跟踪数据包边界。
     * 每个数据包由 dataSize 字节完成。
     */
    public void onDataPacketInfoReceived(int dataSize, String filename) {
        if (!filename.equals(this.fileName)) {
            BleLog.e("Recording onDataPacketInfoReceived: filename mismatch");
            return;
        }
        BleLog.d("Recording onDataPacketInfoReceived: dataSize=" + dataSize);
        this.expectedPacketSize = dataSize;
        // Restarting the count here means each packet's bytes are counted from zero, however many
        // batches deliver them.
        this.packetBytes = 0;
    }

    /**
     * 设备返回录音数据块
     *
     * <p>数据可能被拆分多次到达，按 expectedPacketSize 累积，
     * 凑满一个完整数据包后才请求下一包或发送 CRC。
     */
    public void onDataReceived(byte[] data) {
        if (state != TransferState.TRANSFERRING || cancelled) {
            BleLog.e("Recording onDataReceived: cancelled or not in transfer state");
            return;
        }

        try {
            if (outputFile != null && data != null) {
                outputFile.write(data);
                crc = Crc16.update(data, crc);
                receivedSize += data.length;
                packetBytes += data.length;

                // Integer percent of the whole file; for example, 3000 bytes of 12000 give 25. It
                // stays zero while the size is unknown.
                int percent = totalSize > 0 ? (int) (receivedSize * 100 / totalSize) : 0;
                BleLog.i("Recording onDataReceived: received=" + receivedSize + ", total=" + totalSize + ", percent=" + percent + "%");
                if (listener != null) {
                    listener.onTransProgress(fileName, percent);
                }
            }

            // The listener's onTransProgress may call cancel, which resets state to IDLE; this
            // check stops any further request after that.
            if (cancelled || state != TransferState.TRANSFERRING) {
                BleLog.d("Recording onDataReceived: cancelled");
                return;
            }

            // Only a completed packet triggers the next request. Once receivedSize has reached
            // totalSize, the accumulated CRC is sent instead.
            if (expectedPacketSize == packetBytes) {
                if (receivedSize < totalSize) {
                    requestNextChunk();
                } else {
                    sendCrcResult(crc, fileName);
                }
            }
        } catch (IOException e) {
            BleLog.e("Recording onDataReceived: write error, " + e.getMessage());
            closeOutputFile();
            notifyError(fileName, 3);
            reset();
        }
    }

    /**
     * 设备确认传输结束
     */
    public void onTransEndResponse(boolean success, String filename) {
        BleLog.i("Recording onTransEndResponse: success=" + success + ", filename=" + filename);
        // The reported path uses the filename the device returned.
        String path = buildFilePath(filename);
        closeOutputFile();
        // The listener and name are copied because reset clears them. reset runs first, so the
        // listener sees an idle instance and may start another download; failure maps to code 3.
        CRPRecordingTransListener l = listener;
        String fn = fileName;
        reset();
        if (l != null) {
            if (success) {
                l.onTransCompleted(fn, path);
            } else {
                l.onError(fn, 3);
            }
        }
    }

    /**
     * 取消当前传输
     */
    public void cancel() {
        if (state == TransferState.IDLE) return;
        BleLog.i("Recording cancel: " + fileName);
        cancelled = true;
        // The stop command is sent only when a name is known; the listener is told code 4 before
        // reset drops it.
        if (!TextUtils.isEmpty(fileName)) {
            byte[] cmd = CommandFactory.stopRecordingTrans(false, fileName);
            BleWriteCharacteristicProxy.getInstance().insertBleMessage(cmd);
        }
        closeOutputFile();
        notifyError(fileName, 4);
        reset();
    }

    /**
     * 请求下一个数据包（最多 4096 字节，不超过剩余字节数）
     */
    private void requestNextChunk() {
        // For example, with totalSize 10000 and receivedSize 8192 the request reads 1808 bytes
        // from offset 8192.
        int readSize = (int) Math.min(4096, totalSize - receivedSize);
        byte[] cmd = CommandFactory.readRecordingData((int) receivedSize, readSize, fileName);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(cmd);
    }

    /**
     * 发送 CRC 校验结果
     */
    private void sendCrcResult(int crcResult, String filename) {
        if (!filename.equals(this.fileName)) {
            BleLog.e("Recording sendCRCResult: filename mismatch");
            return;
        }
        BleLog.i("Recording sendCRCResult: crcCode=" + crcResult + ", filename=" + this.fileName);
        // Nothing is sent once the transfer has been cancelled or reset.
        if (state != TransferState.TRANSFERRING) return;
        byte[] cmd = CommandFactory.sendRecordingCrc(crcResult, this.fileName);
        BleWriteCharacteristicProxy.getInstance().insertBleMessage(cmd);
    }

    /**
     * 准备本地输出文件
     */
    private boolean prepareOutputFile(String filename) {
        try {
            File dir = new File(AppContextHolder.getContext().getFilesDir(), "recording");
            if (!dir.exists()) dir.mkdirs();
            File file = new File(dir, filename);
            outputFile = new RandomAccessFile(file, "rw");
            // Truncates any earlier file of the same name, so old bytes past the new data do not
            // remain.
            outputFile.setLength(0);
            return true;
        } catch (Exception e) {
            BleLog.e("Recording prepareOutputFile error: " + e.getMessage());
            return false;
        }
    }

    private void closeOutputFile() {
        if (outputFile != null) {
            try {
                outputFile.close();
            } catch (IOException ignored) {
            }
            // Nulling the handle makes later close calls from other paths do nothing.
            outputFile = null;
        }
    }

    /**
     * Returns state, name, sizes, listener, cancel flag and CRC seed to their start values so the
     * next startDownload begins fresh.
     */
    private void reset() {
        state = TransferState.IDLE;
        fileName = null;
        totalSize = 0;
        receivedSize = 0;
        listener = null;
        cancelled = false;
        crc = 0xFDDA;
    }

    private void notifyError(String filename, int errorCode) {
        if (listener != null) {
            listener.onError(filename, errorCode);
        }
    }

    private String buildFilePath(String filename) {
        return AppContextHolder.getContext().getFilesDir() + "/recording/" + filename;
    }
}
