/*
 * Reads two 4-byte integers at offsets 2 and 6, decoded by fourBytes2IntOfBig, into a
 * rate-then-packets pair; input that is empty or shorter than 10 bytes gives null.
 */
package app.ble.parse;

import com.caltenex.ble.util.ByteUtils;

public abstract class IntPairParser {
    public static int[] parseIntPair(byte[] value) {
        if (ByteUtils.isEmpty(value) || value.length < 10) {
            return null;
        }

        int[] array = new int[2];
        byte[] hrBytes = new byte[4];

        System.arraycopy(value, 2, hrBytes, 0, 4);
        int rate = ByteUtils.fourBytes2IntOfBig(hrBytes);
        array[0] = rate;

        System.arraycopy(value, 6, hrBytes, 0, 4);
        int packets = ByteUtils.fourBytes2IntOfBig(hrBytes);
        array[1] = packets;

        return array;
    }
}
