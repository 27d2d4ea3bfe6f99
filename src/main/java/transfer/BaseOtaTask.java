package transfer;

import android.os.Handler;
import android.os.Looper;

import com.caltenex.ble.conn.proxy.BleWriteCharacteristicProxy;
import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.zip.CRC32;

import app.ble.command.PacketBuilder;
import gatt.GattHolder;
import ota.PackageLengthManager;
import ota.TransOffset;
import packet.PackageLengthListener;

/**
 * Sends a file to the ring in blocks over the command link, the ring leading:
 * <ol>
 * <li>the app asks for the block length the ring takes (frame 4/3, answered 4/3 with two bytes,
 * low byte first);</li>
 * <li>the app announces the transfer (frame 4/1: task type, file size and CRC32, four bytes each
 * high byte first, and the block length in two), and the ring answers 4/1 with the index of the
 * block it wants, two bytes high byte first;</li>
 * <li>each block goes out as frame 4/2 (block index, then the bytes), and the ring answers with the
 * next index it wants, so a block it lost is asked for again and a transfer broken off resumes
 * where the ring stands;</li>
 * <li>0xFFFF instead of an index means the ring has the whole file and found its CRC right.</li>
 * </ol>
 * Frame 4/1 with the task type alone tells the ring to drop the file it was receiving.
 * A reply that does not come in time ends the transfer as timed out, or as disconnected when the
 * link is gone by then. Replies arrive on the Bluetooth thread, the timer runs on the main thread.
 */
public abstract class BaseOtaTask implements PackageLengthListener {

    private static final int KIND_TRANSFER = 4;
    private static final int COMMAND_START = 1;
    private static final int COMMAND_BLOCK = 2;
    private static final int COMMAND_BLOCK_LENGTH = 3;

    /**
     * The link blocks are written to; null when none could be prepared.
     */
    protected BleWriteCharacteristicProxy transport;

    /**
     * The timer runs on the main thread and replies arrive on the Bluetooth thread; the shared
     * lock keeps a reply and a timeout from acting at once.
     */
    private final Handler timer = new Handler(Looper.getMainLooper());
    private final Runnable replyTimeout = this::onReplyTimeout;

    private byte[] fileData;
    private int blockLength;
    private int maxBlockLength;
    private long replyTimeoutMillis;
    private boolean transferring;

    /**
     * The kind of file sent, announced to the ring with the transfer.
     */
    public abstract int getTaskType();

    /**
     * The ring asked for a block the file does not have.
     */
    protected abstract void onFail();

    protected abstract void onDisconnected();

    /**
     * Percent of the file the ring has asked past.
     */
    protected abstract void onProgress(int progress);

    protected abstract void onComplete();

    protected abstract void onTimeout();

    /**
     * Reads the file from the given byte on; an unreadable file leaves nothing to send.
     */
    protected synchronized void openFile(File file, int offset) {
        // Cleared first, so a failed read never leaves an earlier file to be sent.
        fileData = null;
        if (file == null || !file.isFile()) {
            BleLog.e("ota file missing: " + file);
            return;
        }
        try (FileInputStream input = new FileInputStream(file)) {
            byte[] all = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so the loop repeats until the buffer is full
            // or the stream ends.
            while (read < all.length) {
                int count = input.read(all, read, all.length - read);
                if (count < 0) {
                    break;
                }
                read += count;
            }
            // An offset at or past the bytes read leaves fileData null, and nothing is sent. Only
            // bytes actually read are kept.
            if (offset < read) {
                fileData = Arrays.copyOfRange(all, offset, read);
            }
        } catch (IOException e) {
            BleLog.e("ota file unreadable: " + e);
        }
    }

    /**
     * No link is prepared without a file to send, nor while no ring is connected.
     */
    protected synchronized void configure(OtaConfig config) {
        blockLength = config.getDefaultBlockLength();
        maxBlockLength = config.getMaxBlockLength();
        replyTimeoutMillis = config.getReplyTimeoutMillis();
        // With no file, transport stays null and write() sends nothing.
        transport = fileData == null ? null : config.getTransport();
    }

    /**
     * Replies are ignored until transferring is set. The listener is what routes the block length
     * reply to onPackageLength.
     */
    protected synchronized void prepareTransfer() {
        transferring = true;
        PackageLengthManager.getInstance().setListener(this);
    }

    /**
     * Asks the ring for its block length; the transfer is announced once it answers.
     */
    protected synchronized void startTransfer() {
        write(PacketBuilder.buildEmptyPacket(KIND_TRANSFER, COMMAND_BLOCK_LENGTH));
        armTimer();
    }

    @Override
    public synchronized void onPackageLength(int packageLength) {
        // Replies outside a transfer, or with no file loaded, are ignored.
        if (!transferring || fileData == null) {
            return;
        }
        // 0 or less keeps the default, and a larger value is capped; a ring naming 300 gets 247.
        if (packageLength > 0) {
            blockLength = Math.min(packageLength, maxBlockLength);
        }
        // The CRC covers only the bytes from the offset on, the same bytes the blocks carry.
        CRC32 crc = new CRC32();
        crc.update(fileData);
        // The layout is type (1), size (4), CRC (4) and block length (2), for 11 bytes in all.
        byte[] data = new byte[1 + 4 + 4 + 2];
        data[0] = (byte) getTaskType();
        System.arraycopy(ByteUtils.long2fourBytesOfBig(fileData.length), 0, data, 1, 4);
        // getValue holds the unsigned 32-bit CRC in a long, so four bytes carry it whole.
        System.arraycopy(ByteUtils.long2fourBytesOfBig(crc.getValue()), 0, data, 5, 4);
        System.arraycopy(ByteUtils.int2twoBytesOfBig(blockLength), 0, data, 9, 2);
        write(PacketBuilder.buildPacket(KIND_TRANSFER, COMMAND_START, data));
        armTimer();
    }

    /**
     * The ring's answer: the next block it wants, or the end.
     */
    public synchronized void onTransOffset(TransOffset transOffset) {
        if (!transferring || fileData == null) {
            return;
        }
        timer.removeCallbacks(replyTimeout);
        // transferring is cleared before the callbacks, so late replies and timeouts do nothing.
        // release then drops the file and the listener.
        if (transOffset.isEnd()) {
            transferring = false;
            onProgress(100);
            onComplete();
            release();
            return;
        }
        int index = transOffset.getOffset();
        // Block length is fixed once announced. With 128, index 3 covers bytes 384 to 511.
        int start = index * blockLength;
        // Here no block is sent and the timer stays off; onFail decides what happens next.
        if (index < 0 || start >= fileData.length) {
            onFail();
            return;
        }
        // The last block may be shorter than the block length.
        int end = Math.min(fileData.length, start + blockLength);
        byte[] data = new byte[2 + end - start];
        System.arraycopy(ByteUtils.int2twoBytesOfBig(index), 0, data, 0, 2);
        System.arraycopy(fileData, start, data, 2, end - start);
        write(PacketBuilder.buildPacket(KIND_TRANSFER, COMMAND_BLOCK, data));
        // The multiplication is done in long to avoid overflow. Start 384 of 1000 bytes gives 38;
        // 100 comes only with the end marker.
        onProgress((int) (start * 100L / fileData.length));
        armTimer();
    }

    /**
     * Stops waiting for the ring; with notifyDevice the ring is also told to drop what it got, so
     * a later transfer starts again from the first block.
     */
    protected synchronized void cancelTransfer(boolean notifyDevice) {
        timer.removeCallbacks(replyTimeout);
        // The drop frame goes out only while a transfer runs over a prepared link.
        if (notifyDevice && transferring && transport != null) {
            write(PacketBuilder.buildPacket(KIND_TRANSFER, COMMAND_START, new byte[]{(byte) getTaskType()}));
        }
        // The file and the listener are kept; only release drops them.
        transferring = false;
    }

    protected synchronized void release() {
        timer.removeCallbacks(replyTimeout);
        transferring = false;
        fileData = null;
        transport = null;
        // The listener is cleared so that later block length replies no longer reach this task.
        PackageLengthManager.getInstance().clearListener();
    }

    private void write(byte[] frame) {
        if (transport != null) {
            transport.insertBleMessage(frame);
        }
    }

    private void armTimer() {
        timer.removeCallbacks(replyTimeout);
        timer.postDelayed(replyTimeout, replyTimeoutMillis);
    }

    private synchronized void onReplyTimeout() {
        if (!transferring) {
            return;
        }
        transferring = false;
        // If the GATT connection is gone by now, the ring is reported as disconnected rather than
        // as too slow.
        if (GattHolder.getInstance().getGatt() == null) {
            onDisconnected();
        } else {
            onTimeout();
        }
    }
}
