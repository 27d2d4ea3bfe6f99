/*
 * Builds one merged recording for a device file from two sources: live stream chunks and files
 * downloaded afterwards. onRecordingStream strips a 4-byte frame number from each chunk and stores
 * the payload through SegmentManager, keyed by the device's session start timestamp. Until
 * onRecordingStateChanged supplies that timestamp, chunks wait in memory. A transfer runs
 * startTransfer, then onFileMappingResult, then downloadNext. downloadNext fetches mapped files
 * one at a time through RecordingTransfer, records each as an offline segment and, after the last
 * one, merges the session and notifies the listener. The merge key is parsed from the target
 * filename, so streamed chunks are included only if that number equals the stream's start
 * timestamp.
 */
package recording;

import app.ble.command.CommandFactory;

import com.caltenex.ble.conn.bean.CRPRecordingStateInfo;
import com.caltenex.ble.conn.listener.CRPRecordingTransListener;
import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import app.ble.parse.RecordingParser;
import com.caltenex.recording.RecordingTransfer;

import java.util.ArrayList;
import java.util.List;

public class StreamOnlyRecorder implements RecordingStreamCallback {

    /**
     * The caller's listener for the current transfer. resetState sets it to null, after which
     * later callbacks skip reporting.
     */
    private CRPRecordingTransListener transListener;
    private HeartbeatResponder heartbeat;
    private SegmentManager segmentManager;
    /**
     * The filename given to startTransfer. It is reported back in every listener call and parsed
     * for the merge key.
     */
    private String currentTarget;
    /**
     * The key parsed from currentTarget, used both for the offline segments and for the final
     * merge.
     */
    private long sessionId;
    /**
     * The key for stream files. Zero means not yet known, and chunks are buffered until then.
     * resetState does not clear it.
     */
    private long sessionStartTimestamp;
    private long contentStart;

    // Stream buffering before sessionStartTimestamp is known
    private final List<PendingChunk> pendingChunks = new ArrayList<>();

    /**
     * The download queue and its position. The position moves forward only when a download
     * completes.
     */
    private List<RecordingParser.FileMappingResult> fileList;
    private int currentIndex;

    public StreamOnlyRecorder() {
        this.heartbeat = new HeartbeatResponder();
        this.segmentManager = new SegmentManager();
    }

    public void onActivate() {
        heartbeat.startHeartbeat();
        BleLog.d("StreamOnly onActivate");
    }

    @Override
    public byte[] onRecordingStream(byte[] value) {
        // Chunks shorter than 4 bytes are returned as they are and not stored.
        if (value == null || value.length < 4) {
            return value;
        }

        byte[] frameBytes = new byte[4];
        System.arraycopy(value, 0, frameBytes, 0, 4);
        // The mask keeps the frame number in the unsigned 32-bit range 0..4294967295.
        long frameNumber = ByteUtils.fourBytes2long(frameBytes) & 0xFFFFFFFFL;

        // A chunk of exactly 4 bytes yields an empty payload, which is still appended and so still
        // creates the frame's file.
        int dataLen = value.length - 4;
        byte[] audioPayload = new byte[dataLen];
        System.arraycopy(value, 4, audioPayload, 0, dataLen);

        if (sessionStartTimestamp > 0) {
            segmentManager.appendStreamData(sessionStartTimestamp, frameNumber, audioPayload);
        } else {
            pendingChunks.add(new PendingChunk(frameNumber, audioPayload));
        }

        // Returns the payload without its 4-byte frame header.
        return audioPayload;
    }

    public void onRecordingStateChanged(CRPRecordingStateInfo stateInfo) {
        if (stateInfo == null) return;
        // Each state change overwrites the timestamp and flushes any buffered chunks under it. A
        // zero timestamp keeps buffering.
        this.sessionStartTimestamp = stateInfo.getStartTimestamp();
        this.contentStart = stateInfo.getContentStart();
        flushBuffer();
        BleLog.d("StreamOnly onRecordingStateChanged: sessionStart="
                + sessionStartTimestamp + ", contentStart=" + contentStart);
    }

    /**
     * listener must be non-null, since onTransStarting is called on it directly. The parser's
     * mapping cache is reset before the mapping command is queued.
     */
    public void startTransfer(String filename, CRPRecordingTransListener listener) {
        this.transListener = listener;
        this.currentTarget = filename;
        RecordingParser.resetFileMappingCache();

        listener.onTransStarting(filename);

        byte[] cmd = CommandFactory.buildFileMappingCommand(filename);
        com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy.getInstance().insertBleMessage(cmd);
    }

    public void onFileMappingResult(List<RecordingParser.FileMappingResult> files) {
        if (files == null) return;

        // A non-numeric filename gives 0, so the merge then uses session 0.
        long ts = parseTimestampFromFilename(currentTarget);

        // With no device files, only what is already on disk is merged. Error code 1 is reported
        // if that merge returns null.
        if (files.isEmpty()) {
            BleLog.e("StreamOnly onFileMappingResult: no NAND files, merging local segments only");
            String path = segmentManager.mergeSession(ts);
            if (path != null && transListener != null) {
                transListener.onTransCompleted(currentTarget, path);
            } else if (transListener != null) {
                transListener.onError(currentTarget, 1);
            }
            resetState();
            return;
        }

        this.fileList = files;
        this.currentIndex = 0;
        this.sessionId = ts;

        downloadNext();
    }

    public HeartbeatResponder getHeartbeat() {
        return heartbeat;
    }

    private void downloadNext() {
        // All downloads are done once the index reaches the list size. A failed merge is reported
        // as error code 3.
        if (currentIndex >= fileList.size()) {
            BleLog.i("StreamOnly all downloads complete, starting merge");
            String mergedPath = segmentManager.mergeSession(sessionId);
            if (mergedPath != null && transListener != null) {
                transListener.onTransCompleted(currentTarget, mergedPath);
            } else if (transListener != null) {
                transListener.onError(currentTarget, 3);
            }
            resetState();
            return;
        }

        // Copied into finals so the anonymous listener can use this file's position.
        final RecordingParser.FileMappingResult mapping = fileList.get(currentIndex);
        final int index = currentIndex;
        final int total = fileList.size();

        RecordingTransfer.getInstance().startDownload(mapping.realFilename, new CRPRecordingTransListener() {
            @Override
            public void onTransStarting(String fileName) {
                BleLog.d("StreamOnly download starting (" + (index + 1) + "/" + total + "): " + fileName);
            }

            @Override
            public void onTransProgress(String fileName, int percent) {
                // Scales per-file percent to the whole queue. For example, with 3 files and the
                // second (index 1) at 50%, progress is (100 + 50) / 3 = 50.
                int overall = (index * 100 + percent) / total;
                if (transListener != null) {
                    transListener.onTransProgress(currentTarget, overall);
                }
            }

            @Override
            public void onTransCompleted(String fileName, String localPath) {
                BleLog.d("StreamOnly download completed (" + (index + 1) + "/" + total + "): " + localPath);
                // Stores the mapping's frame range with the local path, then starts the next
                // download from inside this callback.
                segmentManager.addOfflineSegment(sessionId, mapping.startFrame, mapping.endFrame, localPath);
                currentIndex++;
                downloadNext();
            }

            @Override
            public void onError(String fileName, int errorCode) {
                // One failed file stops the queue without merging. Segments already added stay in
                // meta.
                BleLog.e("StreamOnly download error (" + (index + 1) + "/" + total + "): "
                        + fileName + ", code=" + errorCode);
                if (transListener != null) {
                    transListener.onError(currentTarget, errorCode);
                }
                resetState();
            }
        });
    }

    private void flushBuffer() {
        // Does nothing while the timestamp is unknown or the buffer is empty. Otherwise it writes
        // the chunks in arrival order and then clears the buffer.
        if (sessionStartTimestamp <= 0 || pendingChunks.isEmpty()) {
            return;
        }
        BleLog.d("StreamOnly flushBuffer: flushing " + pendingChunks.size() + " pending chunks");
        for (PendingChunk chunk : pendingChunks) {
            segmentManager.appendStreamData(sessionStartTimestamp, chunk.frameNumber, chunk.data);
        }
        pendingChunks.clear();
    }

    /**
     * Trims the name, drops the last extension and parses the rest. For example, "42.opus" gives
     * 42 and "abc.opus" gives 0. ".42" keeps its dot because dot must be greater than 0, so it
     * also gives 0.
     */
    private long parseTimestampFromFilename(String deviceFileName) {
        if (deviceFileName == null) return 0;
        String name = deviceFileName.trim();
        int dot = name.lastIndexOf('.');
        if (dot > 0) {
            name = name.substring(0, dot);
        }
        try {
            return Long.parseLong(name);
        } catch (NumberFormatException e) {
            BleLog.e("StreamOnly parseTimestampFromFilename failed: " + deviceFileName);
            return 0;
        }
    }

    /**
     * Clears only transfer fields; sessionStartTimestamp and pendingChunks are left as they are.
     */
    private void resetState() {
        transListener = null;
        currentTarget = null;
        sessionId = 0;
        fileList = null;
        currentIndex = 0;
    }

    /**
     * One buffered chunk: its frame number and a reference to its payload.
     */
    private static class PendingChunk {
        final long frameNumber;
        final byte[] data;

        PendingChunk(long frameNumber, byte[] data) {
            this.frameNumber = frameNumber;
            this.data = data;
        }
    }
}
