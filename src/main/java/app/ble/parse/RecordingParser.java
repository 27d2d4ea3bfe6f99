/*
 * Decodes recording payloads from a BLE device into config, state, storage and file-list objects,
 * and logs each result through BleLog. File lists and file mappings can arrive split over several
 * notifications. parseFileList and parseFileMapping therefore gather entries in static caches,
 * together with a running count seeded from the first packet's synced+remaining. Once that count
 * drops to zero or below, they return the whole list and clear the cache. Because the caches are
 * shared static state, packets of one transfer must be fed in order and not mixed with another
 * transfer of the same kind; the reset methods start a fresh one. Names inside payloads are fixed
 * 15-byte, zero-terminated UTF-8 fields read with readCString.
 */
package app.ble.parse;

import com.caltenex.ble.conn.bean.CRPRecordingConfigInfo;
import com.caltenex.ble.conn.bean.CRPRecordingStateInfo;
import com.caltenex.ble.conn.bean.CRPRecordingStorageInfo;
import com.caltenex.ble.conn.type.CRPRecordingBitrate;
import com.caltenex.ble.conn.type.CRPRecordingChannels;
import com.caltenex.ble.conn.type.CRPRecordingFormat;
import com.caltenex.ble.conn.type.CRPRecordingSampleRate;
import com.caltenex.ble.conn.type.CRPRecordingState;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract and holding only static members, so callers use it without creating an
 * instance.
 */
public abstract class RecordingParser {

    // ===== 有状态解析缓存 =====
    private static List<String> cachedFileNames = new ArrayList<>();
    /**
     * Reduced by each packet's synced count after seeding; zero together with an empty name cache
     * means no file-list transfer is in progress.
     */
    private static int cachedTotalCount = 0; // synced+remaining 的总数
    /**
     * Valid mappings gathered from earlier packets of the current mapping transfer; emptied by
     * resetFileMappingCache.
     */
    private static List<FileMappingResult> cachedFileMappings = new ArrayList<>();
    /**
     * Seeded and reduced like cachedTotalCount, but for mapping packets.
     */
    private static int fileMappingTotalCount = 0;

    /**
     * Returns the bytes before the first 0x00 decoded as UTF-8, or the whole array when no zero
     * byte exists; null or empty input gives an empty string. Example: {0x41, 0x42, 0x00, 0x43}
     * yields "AB".
     */
    public static String readCString(byte[] data) {
        if (data == null || data.length == 0) {
            return "";
        }

        int length = data.length;
        for (int i = 0; i < data.length; i++) {
            if (data[i] == 0x00) {
                length = i;
                break;
            }
        }

        // 如果第一个字节就是 0x00，说明是空文件名
        if (length == 0) {
            return "";
        }

        // 使用 UTF-8 编码转换为字符串，然后返回
        return new String(data, 0, length, StandardCharsets.UTF_8);
    }

    /**
     * Copies the 15-byte name field at offset and decodes it with readCString; returns null
     * instead of throwing when the field would run past the array, e.g. offset 10 in a 20-byte
     * array.
     */
    public static String readFileName(byte[] value, int offset) {
        if (value == null || offset < 0 || offset + 15 > value.length) {
            return null;
        }
        byte[] data = new byte[15];
        System.arraycopy(value, offset, data, 0, 15);
        return readCString(data);
    }

    /**
     * 重置文件列表缓存
     */
    public static void resetFileListCache() {
        cachedFileNames.clear();
        cachedTotalCount = 0;
        BleLog.d("Recording resetFileListCache");
    }

    /**
     * Covers both the signed and the unsigned reading of an all-ones 4-byte field.
     */
    private static boolean isInvalidOffset(long offset) {
        return offset == -1L || offset == 0xFFFFFFFFL;
    }

    /**
     * An entry is dropped only when both frames are unset; one valid frame keeps it.
     */
    private static boolean isInvalidMapping(long startFrame, long endFrame) {
        return isInvalidOffset(startFrame) && isInvalidOffset(endFrame);
    }

    /**
     * 重置文件映射缓存
     */
    public static void resetFileMappingCache() {
        cachedFileMappings.clear();
        fileMappingTotalCount = 0;
        BleLog.d("Recording resetFileMappingCache");
    }

    /**
     * 解析文件列表通知
     * Payload: [2B synced][2B remaining][15B filename][15B filename]...
     */
    public static FileListResult parseFileList(byte[] payload) {
        // Four header bytes are required; null or shorter payloads return null and leave the cache
        // untouched.
        if (payload == null || payload.length < 4) {
            BleLog.e("Recording parseFileList: invalid data length");
            return null;
        }

        int offset = 0;
        // Counts are little-endian: bytes 01 00 give synced 1, bytes 03 00 give remaining 3.
        int synced = ((payload[offset + 1] & 0xFF) << 8) | (payload[offset] & 0xFF);
        int remaining = ((payload[offset + 3] & 0xFF) << 8) | (payload[offset + 2] & 0xFF);
        offset += 4;

        BleLog.d("Recording parseFileList: syncedCount=" + synced + ", remaining=" + remaining);

        // 解析文件名列表
        List<String> currentFileNames = new ArrayList<>();
        // Reads up to synced names; a payload shorter than declared stops early and empty names
        // are skipped, so currentFileNames can hold fewer than synced entries.
        for (int i = 0; i < synced; i++) {
            if (offset + 15 > payload.length) {
                break;
            }
            byte[] nameData = new byte[15];
            System.arraycopy(payload, offset, nameData, 0, 15);
            String fileName = readCString(nameData);
            if (!fileName.isEmpty()) {
                currentFileNames.add(fileName);
            }
            offset += 15;
        }

        // 第一次收到数据时初始化 totalCount
        if (cachedFileNames.isEmpty() && cachedTotalCount == 0) {
            // Seeding happens only when no transfer is in progress, so the remaining fields of
            // later packets are not read back into the count.
            cachedTotalCount = synced + remaining;
        }

        // 累积到缓存
        cachedFileNames.addAll(currentFileNames);

        // 递减 totalCount
        cachedTotalCount -= synced;
        // The count drops by the declared synced value, not by the names kept. Example: a first
        // packet with synced 2, remaining 3 seeds 5 and leaves 3; a second packet with synced 3
        // leaves 0 and returns all five names.
        int currentRemaining = cachedTotalCount;

        BleLog.d("Recording parseFileList: currentFiles=" + currentFileNames.size() + 
                ", cachedTotal=" + cachedFileNames.size() + ", remaining=" + currentRemaining);

        // 如果 remaining<=0，返回完整列表并重置缓存
        if (currentRemaining <= 0) {
            // Copies the cache before resetting it, so clearing does not empty the returned list.
            // A partial result instead carries only this packet's names and the count still
            // expected.
            List<String> fullList = new ArrayList<>(cachedFileNames);
            resetFileListCache();
            return new FileListResult(fullList, 0);
        } else {
            // 否则返回当前批次
            return new FileListResult(currentFileNames, currentRemaining);
        }
    }

    /**
     * 解析文件映射通知
     * Payload: [1B][count(2B)][remaining(2B)][data...]
     * 
     * offset 初始化为 5（从 payload[5] 开始读取数据）
     */
    public static List<FileMappingResult> parseFileMapping(byte[] payload) {
        // Needs the 5-byte header; entries start at payload[5], and payload[0] is not read.
        if (payload == null || payload.length < 5) {
            BleLog.e("Recording parseFileMapping: invalid data length");
            return null;
        }

        int offset = 5;

        // 检查文件不存在标志（count 与 remaining 均为 0xFFFF）
        if (payload[1] == (byte) 0xFF && payload[2] == (byte) 0xFF &&
            payload[3] == (byte) 0xFF && payload[4] == (byte) 0xFF) {
            // Discards any partly gathered mappings and returns an empty list, which a caller can
            // tell apart from the null of a partial transfer.
            resetFileMappingCache();
            BleLog.d("Recording parseFileMapping: file not found");
            return new ArrayList<>();
        }

        // Little-endian like the file list: bytes 02 00 give 2.
        int synced = (payload[1] & 0xFF) | ((payload[2] & 0xFF) << 8);
        int remaining = (payload[3] & 0xFF) | ((payload[4] & 0xFF) << 8);

        BleLog.d("Recording parseFileMapping: syncedCount=" + synced + ", remaining=" + remaining);

        // 第一次收到数据时初始化 totalCount
        if (cachedFileMappings.isEmpty() && fileMappingTotalCount == 0) {
            // Seeds the total only at the start of a transfer, when the cache is empty and the
            // count is zero.
            fileMappingTotalCount = synced + remaining;
        }

        // 解析映射数据，每条 23 字节
        for (int i = 0; i < synced; i++) {
            // Each entry is a 4-byte start frame, a 4-byte end frame and a 15-byte name; a
            // truncated entry ends the loop.
            if (offset + 23 > payload.length) {
                break;
            }

            FileMappingResult result = new FileMappingResult();

            // real_file_start_frame (4B)
            byte[] startData = new byte[4];
            System.arraycopy(payload, offset, startData, 0, 4);
            result.startFrame = ByteUtils.fourBytes2long(startData);
            offset += 4;

            // real_file_end_frame (4B)
            byte[] endData = new byte[4];
            System.arraycopy(payload, offset, endData, 0, 4);
            result.endFrame = ByteUtils.fourBytes2long(endData);
            offset += 4;

            // real_filename (15B)
            byte[] filenameData = new byte[15];
            System.arraycopy(payload, offset, filenameData, 0, 15);
            result.realFilename = readCString(filenameData);
            offset += 15;

            // Skipped entries still count against the total, because the decrement below uses
            // synced, not the number kept.
            if (isInvalidMapping(result.startFrame, result.endFrame)) {
                BleLog.d("Recording parseFileMapping: skip invalid frame mapping, filename=" + result.realFilename);
                continue;
            }

            cachedFileMappings.add(result);
        }

        // 更新 totalCount
        fileMappingTotalCount -= synced;
        // Example: a header with synced 4, remaining 0 seeds 4, and this packet brings it to 0, so
        // the kept entries return at once. Unlike parseFileList, a partial packet returns null, so
        // mappings reach the caller only as a whole.
        int currentRemaining = fileMappingTotalCount;

        // 如果 remaining<=0，返回完整列表并重置缓存；否则返回 null
        if (currentRemaining <= 0) {
            List<FileMappingResult> fullList = new ArrayList<>(cachedFileMappings);
            resetFileMappingCache();
            BleLog.d("Recording parseFileMapping: complete, total=" + fullList.size());
            return fullList;
        } else {
            BleLog.d("Recording parseFileMapping: partial, waiting for " + currentRemaining + " more");
            return null; // 等待更多分片
        }
    }

    public static CRPRecordingConfigInfo parseRecordingConfig(byte[] value) {
        // Needs three bytes. Only a value of 1 in byte 0 counts as open. The time is built by
        // ByteUtils.twoBytes2int from bytes 2 and 1, with byte 2 passed first.
        if (value == null || value.length < 3) {
            BleLog.e("Recording parseLimit: invalid data length");
            return null;
        }

        boolean isOpen = ByteUtils.byte2int(value[0]) == 1;
        int time = ByteUtils.twoBytes2int(value[2], value[1]);

        CRPRecordingConfigInfo limitInfo = new CRPRecordingConfigInfo(isOpen, time);
        BleLog.d("Recording parseLimit: " + limitInfo);
        return limitInfo;
    }

    public static CRPRecordingStateInfo parseRecordingState(byte[] value) {
        // Nine bytes cover state, index and handle. The frame number at bytes 9–12 is read only
        // from payloads of 13 bytes or more and stays 0 otherwise.
        if (value == null || value.length < 9) {
            BleLog.e("Recording parseState: invalid data length");
            return null;
        }

        CRPRecordingState state = CRPRecordingState.fromValue(ByteUtils.byte2int(value[0]));

        // 读取文件索引 (payload[1:5])
        byte[] filenameIndexBytes = new byte[4];
        System.arraycopy(value, 1, filenameIndexBytes, 0, 4);
        int filenameIndex = ByteUtils.fourBytes2long(filenameIndexBytes);

        // 读取文件句柄 (payload[5:9])
        byte[] saveFilebytes = new byte[4];
        System.arraycopy(value, 5, saveFilebytes, 0, 4);
        long saveFileHandle = ByteUtils.fourBytes2long(saveFilebytes);

        // 读取帧号 (payload[9:13]) - 如果数据长度足够
        long currentFrameNumber = 0;
        if (value.length >= 13) {
            byte[] frameBytes = new byte[4];
            System.arraycopy(value, 9, frameBytes, 0, 4);
            currentFrameNumber = ByteUtils.fourBytes2long(frameBytes);
        }

        CRPRecordingStateInfo stateInfo = new CRPRecordingStateInfo(state, filenameIndex, saveFileHandle, currentFrameNumber);
        BleLog.d("Recording parseState: " + stateInfo);
        return stateInfo;
    }

    public static CRPRecordingStorageInfo parseStorageInfo(byte[] value) {
        // Needs 17 bytes: single-byte codes for sample rate, bitrate, format and channels, three
        // 4-byte fields at offsets 4, 8 and 12, and the file-name length in byte 16. A null
        // payload logs length 0.
        if (value == null || value.length < 17) {
            BleLog.e("Recording parseStorageInfo: invalid data length=" + (value != null ? value.length : 0));
            return null;
        }

        CRPRecordingStorageInfo storageInfo = new CRPRecordingStorageInfo();
        storageInfo.setSampleRate(CRPRecordingSampleRate.fromValue(ByteUtils.byte2int(value[0])));
        storageInfo.setBitrate(CRPRecordingBitrate.fromValue(ByteUtils.byte2int(value[1])));
        storageInfo.setFormat(CRPRecordingFormat.fromValue(ByteUtils.byte2int(value[2])));
        storageInfo.setChannels(CRPRecordingChannels.fromValue(ByteUtils.byte2int(value[3])));

        byte[] fileCountValue = new byte[4];
        System.arraycopy(value, 4, fileCountValue, 0, 4);
        storageInfo.setFileCount(ByteUtils.fourBytes2long(fileCountValue));

        byte[] totalSpaceValue = new byte[4];
        System.arraycopy(value, 8, totalSpaceValue, 0, 4);
        storageInfo.setTotalSpace(ByteUtils.fourBytes2long(totalSpaceValue));

        byte[] usedSpaceValue = new byte[4];
        System.arraycopy(value, 12, usedSpaceValue, 0, 4);
        storageInfo.setUsedSpace(ByteUtils.fourBytes2long(usedSpaceValue));

        storageInfo.setFilenameLength(ByteUtils.byte2int(value[16]));
        BleLog.d("Recording parseStorageInfo: " + storageInfo);
        return storageInfo;
    }

    /**
     * 文件列表解析结果
     */
    public static class FileListResult {
        /**
         * Holds the full list when remaining is 0, otherwise only the latest packet's names.
         */
        private final List<String> files;
        private final int remaining;

        public FileListResult(List<String> files, int remaining) {
            this.files = files;
            this.remaining = remaining;
        }

        public List<String> getFiles() {
            return files;
        }
    }

    /**
     * 文件映射解析结果
     */
    public static class FileMappingResult {
        /**
         * Only entries where at least one frame is valid are returned by parseFileMapping.
         */
        public long startFrame;
        public long endFrame;
        public String realFilename;

        @Override
        public String toString() {
            return "FileMappingResult{" +
                    "startFrame=" + startFrame +
                    ", endFrame=" + endFrame +
                    ", realFilename='" + realFilename + '\'' +
                    '}';
        }
    }
}
