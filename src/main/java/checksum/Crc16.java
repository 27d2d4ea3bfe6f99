package checksum;

/**
 * CRC-16 with the CCITT polynomial 0x1021, most significant bit first, used to check recording
 * files read from the ring. The value runs on across calls, so a file can be checked chunk by
 * chunk; the caller picks the seed.
 */
public abstract class Crc16 {

    private static final int POLYNOMIAL = 0x1021;

    /**
     * Feeds the bytes into the running value crc and returns the new 16-bit value.
     */
    public static int update(byte[] data, int crc) {
        // Masking lets any int be passed as the seed; only its low 16 bits take part, so the value
        // returned always fits 0 to 0xFFFF.
        int value = crc & 0xFFFF;
        for (byte b : data) {
            // b & 0xFF stops sign extension, so byte -1 feeds 0xFF into the high half rather than
            // 0xFFFF.
            value ^= (b & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                if ((value & 0x8000) != 0) {
                    value = ((value << 1) ^ POLYNOMIAL) & 0xFFFF;
                } else {
                    value = (value << 1) & 0xFFFF;
                }
            }
        }
        return value;
    }
}
