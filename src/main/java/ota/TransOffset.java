/*
 * Parses an offset reply from the ring. The first two bytes form the offset, and 0xffff marks the
 * end. readOffset reads bytes 2 and 3 when the reply is four bytes long.
 */
package ota;

import com.caltenex.ble.log.BleLog;
import com.caltenex.ble.util.ByteUtils;

public class TransOffset {
    private byte[] data;
    /**
     * Stays -1 when data is null or shorter than 2 bytes, and the end flag then stays false.
     */
    private int offset = -1;
    private boolean endFlag = false;

    public TransOffset(byte[] data) {
        this.data = data;
        if (data == null || data.length < 2) {
            return;
        }
        offset = ByteUtils.twoBytes2int(data[0], data[1]);
        if (offset == 0xffff) {
            endFlag = true;
        }
    }

    public int readOffset() {
        // A four-byte reply gives bytes 2 and 3; any other length gives the same first two bytes
        // as the constructor.
        if (data.length == 4) {
            return ByteUtils.twoBytes2int(data[2], data[3]);
        } else {
            return ByteUtils.twoBytes2int(data[0], data[1]);

        }
    }

    public int getOffset() {
        BleLog.i("trans offset: " + offset);
        return offset;
    }

    public boolean isEnd() {
        return endFlag;
    }
}
