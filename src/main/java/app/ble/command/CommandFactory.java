package app.ble.command;

import com.caltenex.ble.util.ByteUtils;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * 录音命令: the recording frames, all of kind 10. File names travel as 15-byte fields, UTF-8 and
 * padded with zero bytes. The file transfer frames (feature 5) start with a step byte that the
 * ring's reply carries back: 0 transfer state, 1 file size, 2 read a chunk, 3 CRC, 4 stop, 5 file
 * mapping.
 */
public abstract class CommandFactory {

    /**
     * A fixed width; the new array's zero bytes pad shorter names.
     */
    private static final int FILE_NAME_LENGTH = 15;

    /**
     * 0 stops, 1 starts, 2 pauses the recording.
     */
    public static byte[] setRecordingState(byte state) {
        // Feature 0 serves both set and query; the query differs only by its empty payload.
        return PacketBuilder.buildPacket(10, 0, new byte[]{state});
    }

    public static byte[] queryRecordingState() {
        return PacketBuilder.buildEmptyPacket(10, 0);
    }

    public static byte[] queryRecordingStorageInfo() {
        return PacketBuilder.buildEmptyPacket(10, 2);
    }

    public static byte[] queryRecordingFileList() {
        return PacketBuilder.buildEmptyPacket(10, 3);
    }

    public static byte[] deleteRecordingFile(String fileName) {
        return PacketBuilder.buildPacket(10, 4, encodeFileName(fileName));
    }

    /**
     * A name of fifteen 0xFF bytes stands for every file, as in the ring's delete reply.
     */
    public static byte[] deleteAllRecordingFiles() {
        // No UTF-8 text contains a 0xFF byte, so this field can never match a real file name.
        byte[] allFiles = new byte[FILE_NAME_LENGTH];
        Arrays.fill(allFiles, (byte) 0xFF);
        return PacketBuilder.buildPacket(10, 4, allFiles);
    }

    public static byte[] queryRecordingTransState() {
        // Step 0 carries only the step byte, with no name field.
        return PacketBuilder.buildPacket(10, 5, new byte[]{0});
    }

    /**
     * Starts a download: the ring answers with the file size.
     */
    public static byte[] queryRecordingFileSize(String fileName) {
        // Step 1 with no values: the step byte and the 15-byte name, 16 bytes of data.
        return transferPacket((byte) 1, new byte[0], fileName);
    }

    /**
     * Reads size bytes from offset, both little-endian, 4 and 2 bytes.
     */
    public static byte[] readRecordingData(int offset, int size, String fileName) {
        // For example, offset 4096 and size 512 give 00 10 00 00 and 00 02.
        byte[] offsetBytes = ByteUtils.long2fourBytes(offset);
        byte[] sizeBytes = ByteUtils.int2twoBytes(size);
        // The offset comes before the size. With the step and the name, the data is 1 + 6 + 15 =
        // 22 bytes.
        byte[] values = new byte[]{offsetBytes[0], offsetBytes[1], offsetBytes[2], offsetBytes[3],
                sizeBytes[0], sizeBytes[1]};
        return transferPacket((byte) 2, values, fileName);
    }

    /**
     * Sends the CRC of the whole file, 2 little-endian bytes; the ring answers whether it matches.
     */
    public static byte[] sendRecordingCrc(int crc, String fileName) {
        // crc must be the 16-bit CRC over the whole downloaded file.
        return transferPacket((byte) 3, ByteUtils.int2twoBytes(crc), fileName);
    }

    /**
     * Stops a download; success tells the ring whether the file arrived whole.
     */
    public static byte[] stopRecordingTrans(boolean success, String fileName) {
        return transferPacket((byte) 4, new byte[]{(byte) (success ? 1 : 0)}, fileName);
    }

    /**
     * Asks which stored files hold the frames of a streamed recording.
     */
    public static byte[] buildFileMappingCommand(String fileName) {
        return transferPacket((byte) 5, new byte[0], fileName);
    }

    public static byte[] enableRecordingStream(boolean enable) {
        return PacketBuilder.buildPacket(10, 6, new byte[]{(byte) (enable ? 1 : 0)});
    }

    public static byte[] queryRecordingStreamState() {
        return PacketBuilder.buildEmptyPacket(10, 7);
    }

    /**
     * Whether recording starts by itself, and its duration in minutes as 2 little-endian bytes,
     * the layout of the ring's config reply.
     */
    public static byte[] setRecordingConfig(boolean auto, int durationMinutes) {
        byte[] durationBytes = ByteUtils.int2twoBytes(durationMinutes);
        // The duration must fit two bytes, 0 to 65535 minutes.
        return PacketBuilder.buildPacket(10, 9, new byte[]{(byte) (auto ? 1 : 0), durationBytes[0], durationBytes[1]});
    }

    public static byte[] queryRecordingConfig() {
        // The same feature 9 as the setter; an empty payload makes it a query.
        return PacketBuilder.buildEmptyPacket(10, 9);
    }

    /**
     * Layout: the step byte, then the step's values, then the 15-byte name, always last.
     */
    private static byte[] transferPacket(byte step, byte[] values, String fileName) {
        byte[] name = encodeFileName(fileName);
        byte[] data = new byte[1 + values.length + name.length];
        data[0] = step;
        System.arraycopy(values, 0, data, 1, values.length);
        System.arraycopy(name, 0, data, 1 + values.length, name.length);
        return PacketBuilder.buildPacket(10, 5, data);
    }

    /**
     * Longer names are cut to 15 bytes.
     */
    private static byte[] encodeFileName(String fileName) {
        byte[] name = new byte[FILE_NAME_LENGTH];
        // A null name sends the padding alone.
        if (fileName != null) {
            byte[] nameBytes = fileName.getBytes(StandardCharsets.UTF_8);
            // Names are cut in bytes, not characters. Six 3-byte UTF-8 characters (18 bytes) keep
            // the first five.
            System.arraycopy(nameBytes, 0, name, 0, Math.min(nameBytes.length, FILE_NAME_LENGTH));
        }
        return name;
    }
}
