/*
 * Stand-in for the ring device: its side of the block transfer that takes a firmware image (kind
 * 4), written from the app's transfer.BaseOtaTask. The ring names the block length it takes
 * (4/3), takes the announcement of a file (4/1: task type, size and CRC32 high byte first, block
 * length), asks for each block by index (answering 4/1 and 4/2 with 4/1, high byte first) and,
 * once it has the whole file with the announced CRC, answers 0xFFFF. 4/1 with the task type alone drops the
 * file. StandInRing hands it the kind 4 frames and sends back what it answers.
 */
package standin.ring;

import java.util.Arrays;
import java.util.zip.CRC32;

final class RingFirmwareTransfer {

    /** The largest block this ring takes. */
    static final int BLOCK_LENGTH = 160;
    private static final int END = 0xffff;

    private byte[] file;
    private boolean[] received;
    private long crc;
    private int blockLength;
    private byte[] image;
    private int blocksReceived;

    /**
     * The data of the answer to a frame of kind 4, or null when none is due.
     */
    synchronized byte[] handle(RingFrame frame) {
        switch (frame.command) {
            case 3:
                return new byte[]{(byte) BLOCK_LENGTH, (byte) (BLOCK_LENGTH >> 8)};
            case 1:
                if (frame.length() < 11) {
                    file = null;
                    return null;
                }
                file = new byte[(int) be(frame, 1, 4)];
                crc = be(frame, 5, 4);
                blockLength = (int) be(frame, 9, 2);
                received = new boolean[(file.length + blockLength - 1) / blockLength];
                return index(nextBlock());
            case 2:
                if (file == null || frame.length() < 2) {
                    return null;
                }
                int block = (int) be(frame, 0, 2);
                int start = block * blockLength;
                if (block < received.length) {
                    System.arraycopy(frame.payload(), 2, file, start, Math.min(frame.length() - 2, file.length - start));
                    received[block] = true;
                    blocksReceived++;
                }
                int next = nextBlock();
                if (next < received.length) {
                    return index(next);
                }
                CRC32 check = new CRC32();
                check.update(file);
                if (check.getValue() != crc) {
                    Arrays.fill(received, false);
                    return index(0);
                }
                image = file;
                file = null;
                return index(END);
            default:
                return null;
        }
    }

    /**
     * The last file received whole, or null.
     */
    synchronized byte[] image() {
        return image == null ? null : image.clone();
    }

    /**
     * The blocks taken so far, over all transfers.
     */
    synchronized int blocksReceived() {
        return blocksReceived;
    }

    private int nextBlock() {
        int block = 0;
        while (block < received.length && received[block]) {
            block++;
        }
        return block;
    }

    private static byte[] index(int index) {
        return new byte[]{(byte) (index >> 8), (byte) index};
    }

    private static long be(RingFrame frame, int offset, int width) {
        long value = 0;
        for (int i = 0; i < width; i++) {
            value = (value << 8) | frame.at(offset + i);
        }
        return value;
    }
}
