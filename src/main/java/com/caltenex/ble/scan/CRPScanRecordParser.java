package com.caltenex.ble.scan;

import com.caltenex.ble.scan.bean.CRPScanRecordInfo;
import com.caltenex.ble.util.ByteUtils;

import java.nio.charset.StandardCharsets;

/**
 * Reads a ring's advertisement. The bytes are a list of AD structures (length, type, data); the
 * ring's own one is the manufacturer specific data (type 0xFF): a 2-byte company id, then chip
 * platform, colour, size, ring type and a flags byte (bit 0: charging), then the firmware type
 * as ASCII text up to the end of the structure, zero padded.
 */
public abstract class CRPScanRecordParser {

    private static final int TYPE_MANUFACTURER_SPECIFIC_DATA = 0xff;
    private static final int MIN_DATA_LENGTH = 7;

    /**
     * Null when the bytes are missing or hold no ring data.
     */
    public static CRPScanRecordInfo parseScanRecord(byte[] scanRecord) {
        if (ByteUtils.isEmpty(scanRecord)) {
            return null;
        }
        int index = 0;
        // Each structure takes length + 1 bytes, because the length byte does not count itself.
        // For example, 02 01 06 is a flags structure, and the next one starts at index 3.
        while (index < scanRecord.length) {
            int length = scanRecord[index] & 0xff;
            // A zero length marks the end of the significant part; a structure running past the
            // end is cut off and ignored.
            if (length == 0 || scanRecord.length <= index + length) {
                break;
            }
            int type = scanRecord[index + 1] & 0xff;
            // length - 1 is the data size without the type byte. At least 7 bytes are needed for
            // the fixed fields.
            if (type == TYPE_MANUFACTURER_SPECIFIC_DATA && MIN_DATA_LENGTH <= length - 1) {
                return parseManufacturerData(scanRecord, index + 2, length - 1);
            }
            index += length + 1;
        }
        return null;
    }

    private static CRPScanRecordInfo parseManufacturerData(byte[] record, int start, int length) {
        // start points at the 2-byte company id, so the fields are read from start + 2 on.
        int platformCode = record[start + 2] & 0xff;
        CRPScanRecordInfo.McuPlatform[] platforms = CRPScanRecordInfo.McuPlatform.values();
        // Codes past the known platforms become PLATFORM_NONE.
        CRPScanRecordInfo.McuPlatform platform = platformCode < platforms.length
                ? platforms[platformCode] : CRPScanRecordInfo.McuPlatform.PLATFORM_NONE;
        int color = record[start + 3] & 0xff;
        int size = record[start + 4] & 0xff;
        int type = record[start + 5] & 0xff;
        boolean charging = (record[start + 6] & 0x01) != 0;
        String firmwareType = null;
        // Example: a length byte of 0x0A gives 9 data bytes, so the last 2 are firmware text.
        if (MIN_DATA_LENGTH < length) {
            // Zero padding after the text is dropped.
            firmwareType = new String(record, start + MIN_DATA_LENGTH, length - MIN_DATA_LENGTH, StandardCharsets.US_ASCII).trim();
            if (firmwareType.isEmpty()) {
                firmwareType = null;
            }
        }
        return new CRPScanRecordInfo(platform, color, size, type, charging, firmwareType);
    }
}
