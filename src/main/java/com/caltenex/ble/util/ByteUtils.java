package com.caltenex.ble.util;

import android.text.TextUtils;

import java.nio.charset.Charset;

/**
 * 字节帮助类
 */
public class ByteUtils {
    private static final String HEX_CHAR_ARRAY = "0123456789abcdef";

    /**
     * byeArray 转 Int
     *
     * @param bytes byte array
     * @return a int
     */
    public static int bigBytes2Int(byte[] bytes) {
        // Reads three bytes big-endian into the low 24 bits; bytes[0] lands in bits 16-23 via the
        // shift to 24 then unsigned shift by 8, which also clears its sign. Example
        // {0x01,0x02,0x03} gives 0x010203 = 66051. Needs at least 3 bytes.
        return (((bytes[2] & 0xff) | ((bytes[1] << 8) & 0xff00)
                | ((bytes[0] << 24) >>> 8)));
    }

    /**
     * bytes 转 16 进制字符串（无分隔符）
     *
     * @param bytes bytes
     * @return hex string
     */
    public static String byte2Euid(byte[] bytes) {
        if (bytes == null) {
            // A null array yields the literal text "null", not a null reference.
            return "null";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF stops negative bytes from printing as ffffffxx; single digits are
            // padded so each byte is always two characters.
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            stringBuilder.append(hex);
        }

        return stringBuilder.toString();
    }

    /**
     * bytes 转 16 进制字符串
     *
     * @param bytes bytes
     * @return hex string
     */
    public static String byte2hex(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            String hex = Integer.toHexString(bytes[i] & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            // Every byte, including the last, is followed by a space, so the result ends with a
            // trailing space; {0x0a,0xff} gives "0a ff ".
            stringBuilder.append(hex).append(" ");
        }

        return stringBuilder.toString();
    }

    /**
     * 4字节转float
     *
     * @param paramArrayOfByte 待转换的数组
     * @return float
     */
    public static float fourBytes2Float(byte[] paramArrayOfByte) {
        // Takes the four bytes little-endian (b[0] lowest) as IEEE-754 bits, so the sign comes
        // from b[3].
        return Float.intBitsToFloat(fourBytes2Signedlong(paramArrayOfByte));
    }

    /**
     * 四个字节数组转int(按照大端模式转换)
     *
     * @param bytes byeArray to convert
     * @return int
     */
    public static int fourBytes2IntOfBig(byte[] bytes) {
        // Big-endian: bytes[0] is the most significant. {0x00,0x00,0x01,0x00} gives 256; a top
        // byte of 0x80 or more gives a negative int.
        return (((bytes[0] & 0xFF) << 24)
                + ((bytes[1] & 0xFF) << 16)
                + ((bytes[2] & 0xFF) << 8)
                + (bytes[3] & 0xFF));
    }

    /**
     * byte转int，返回有符号的
     *
     * @param b 待转换的数组
     * @return int
     */
    public static int fourBytes2Signedlong(byte[] b) {
        // Little-endian; b[3] is left unmasked so its sign carries into the result, giving a
        // signed value. {0xFF,0xFF,0xFF,0xFF} gives -1.
        return (b[3] << 24) + ((b[2] & 0xff) << 16) + ((b[1] & 0xff) << 8) + (b[0] & 0xff);
    }

    /**
     * byte转换Integer
     *
     * @param data Byte
     * @return Integer
     */
    public static int fourBytes2long(byte[] data) {
        // Built as an unsigned long then narrowed, so values above 0x7FFFFFFF still come back
        // negative after the cast; the result matches fourBytes2Signedlong.
        long l =
                (((long) data[3] & 0xFFL) << 24)
                        + (((long) data[2] & 0xFFL) << 16)
                        + (((long) data[1] & 0xFFL) << 8)
                        + ((long) data[0] & 0xFFL);
        return (int) l;
    }

    /**
     * 查找 sourceByte 在 destByte 中首次出现的索引
     *
     * @param destByte   被查找的数组
     * @param sourceByte 要查找的数组
     * @return 索引，未找到返回 -1
     */
    public static int getBytesIndex(byte[] destByte, byte[] sourceByte) {
        // Null or empty pattern or source returns -1 rather than matching at 0.
        if (destByte == null || sourceByte == null || destByte.length == 0 || sourceByte.length == 0) {
            return -1;
        }

        // The length check before the inner loop keeps destByte[i + j] in range; a pattern that
        // would run past the end is skipped.
        for (int i = 0; i < destByte.length; i++) {
            //与字符串的第一个字符比较
            if (destByte[i] == sourceByte[0] && sourceByte.length + i <= destByte.length) {
                //逐个比较剩余字节
                int j = 1;
                for (; j < sourceByte.length; j++) {
                    if (destByte[i + j] != sourceByte[j]) {
                        break;
                    }
                }
                //遍历整个字符串，说明找到了，返回其所在索引
                if (j == sourceByte.length) {
                    return i;
                }
            }
        }

        return -1;
    }

    /**
     * 根据地址获取数组
     *
     * @param address String 地址
     * @return byte[] mac
     */
    public static byte[] getMacBytes(String address) {
        byte[] macAddressBytes = new byte[6];
        // Expects colon-separated hex pairs such as "AA:BB:CC:DD:EE:FF"; more than six parts
        // throws ArrayIndexOutOfBoundsException, fewer leave trailing zeros, and a non-hex part
        // throws NumberFormatException.
        String[] hex = address.split(":");
        for (int i = 0; i < hex.length; i++) {
            int byteValue = Integer.parseInt(hex[i],
                    16);
            macAddressBytes[i] = (byte) byteValue;
        }
        return macAddressBytes;
    }

    /**
     * int 转成两个字节的 byte [低位为0]
     *
     * @param value int
     * @return bytes
     */
    public static byte[] int2twoBytes(int value) {
        // Little-endian: result[0] is the low byte. 0x1234 gives {0x34,0x12}; bits above 16 are
        // dropped.
        byte[] result = new byte[2];
        result[1] = (byte) ((value >> 8) & 0xFF);
        result[0] = (byte) (value & 0xFF);
        return result;
    }

    /**
     * int 转两个字节的 byte[位数按大端的方式返回]
     *
     * @param value int
     * @return bytes byte
     */
    public static byte[] int2twoBytesOfBig(int value) {
        byte[] bytes = new byte[2];
        // Big-endian: 0x1234 gives {0x12,0x34}.
        bytes[0] = (byte) ((value >> 8) & 0xFF);
        bytes[1] = (byte) (value & 0xFF);
        return bytes;
    }

    /**
     * byte[] 是否为null
     *
     * @param bytes byte[]
     * @return true is empty
     */
    public static boolean isEmpty(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    /**
     * True if any byte differs from 0xFF; an empty array returns false.
     */
    private static boolean isValid(byte[] value) {
        for (byte aValue : value) {
            if (aValue != (byte) 0xFF) {
                return true;
            }
        }
        return false;
    }

    /**
     * long to eight bytes
     *
     * @param paramLong 待转换的 long 值
     * @return byte[]
     */
    public static byte[] long2eightBytes(long paramLong) {
        byte[] arrayOfByte = new byte[8];
        // Little-endian, index 0 holds the lowest byte.
        arrayOfByte[7] = ((byte) (int) (paramLong >> 56 & 0xFF));
        arrayOfByte[6] = ((byte) (int) (paramLong >> 48 & 0xFF));
        arrayOfByte[5] = ((byte) (int) (paramLong >> 40 & 0xFF));
        arrayOfByte[4] = ((byte) (int) (paramLong >> 32 & 0xFF));
        arrayOfByte[3] = ((byte) (int) (paramLong >> 24 & 0xFF));
        arrayOfByte[2] = ((byte) (int) (paramLong >> 16 & 0xFF));
        arrayOfByte[1] = ((byte) (int) (paramLong >> 8 & 0xFF));
        arrayOfByte[0] = ((byte) (int) (paramLong & 0xFF));
        return arrayOfByte;
    }

    /**
     * long2byte
     *
     * @param paramLong 待转换的 long 值
     * @return byte[]
     */
    public static byte[] long2fourBytes(long paramLong) {
        byte[] arrayOfByte = new byte[4];
        // Only the low 32 bits are kept, low byte first.
        arrayOfByte[3] = ((byte) (int) (paramLong >> 24 & 0xFF));
        arrayOfByte[2] = ((byte) (int) (paramLong >> 16 & 0xFF));
        arrayOfByte[1] = ((byte) (int) (paramLong >> 8 & 0xFF));
        arrayOfByte[0] = ((byte) (int) (paramLong & 0xFF));
        return arrayOfByte;
    }

    /**
     * long转4个字节数组(按照大端模式转换)
     *
     * @param v 长整形
     * @return 转换成的 byte[]
     */
    public static byte[] long2fourBytesOfBig(long v) {
        byte[] writeBuffer = new byte[4];

        // Big-endian low 32 bits: 0x01020304 gives {1,2,3,4}.
        writeBuffer[0] = (byte) (v >> 24 & 0xFF);
        writeBuffer[1] = (byte) (v >> 16 & 0xFF);
        writeBuffer[2] = (byte) (v >> 8 & 0xFF);
        writeBuffer[3] = (byte) (v & 0xFF);

        return writeBuffer;
    }

    /**
     * byteArray 转 int
     *
     * @param value byte array
     * @return int 全部为 0xFF 时返回0
     */
    public static int smallBytes2Int(byte[] value) {
        // All-0xFF bytes, typically an unset value, read as 0. Only the first three bytes are
        // used, little-endian: {0x03,0x02,0x01} gives 0x010203.
        if (!isValid(value)) {
            return 0;
        }
        return (((value[0]) & 0xff) | (((value[1] << 8) & 0xff00))
                | (((value[2] << 24) >>> 8)));
    }

    /**
     * 截取字符串，使其按 charset 编码后不超过 targetLen 个字节
     *
     * @param str       源字符串
     * @param targetLen 最大字节数
     * @param charset   编码
     * @return 若 str 为空，则返回 null，否则返回不超过 targetLen 大小的字节数组
     */
    public static byte[] subBytes(String str, int targetLen, Charset charset) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        // 通过str.getBytes(charset).length来判断长度进行截取
        while (str.getBytes(charset).length > targetLen) {
            str = str.substring(0, str.length() - 1);
        }

        return str.getBytes(charset);
    }

    //返回一个字符在"0123456789abcdef"中的索引位置
    public static byte toByte(char c) {
        // Returns -1 for any character not in the set, including uppercase hex digits.
        return (byte) "0123456789abcdef".indexOf(c);
    }


    //按位字符串转 int，'0' 以外的十六进制字符计为 1
    public static int toInt(String s) {
        int number = 0;
        for (int i = 0; i < s.length(); i++) {
            if (toByte(s.charAt(i)) > 0) {
                // Each non-'0' character sets the bit for its position from the right: "101" gives
                // 5, "1a0" gives 6. Unknown characters return -1 from toByte and count as 0.
                number += Math.pow(2, s.length() - i - 1);
            }
        }
        return number;
    }

    public static String toString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Only the low hex digit of each byte is kept.
            sb.append(HEX_CHAR_ARRAY.charAt(bytes[i] & 0x0F));
        }

        return sb.toString();
    }

    /**
     * byte 转 int （无符号）
     *
     * @param data byte
     * @return int
     */

    public static int byte2int(byte data) {
        return data & 0xFF;
    }

    /**
     * 两个字节转有符号int
     *
     * @param high 高位
     * @param low 低位
     * @return int
     */
    public static int twoBytes2SignedInt(byte high, byte low) {
        // high is not masked, so its sign extends: (0xFF,0xFE) gives -2.
        return high << 8 | low & 0xff;
    }

    /**
     * 两字节转 int（大端）
     *
     * @param high 高位
     * @param low 低位
     * @return int
     */
    public static int twoBytes2int(byte high, byte low) {
        // Unsigned: (0xFF,0xFE) gives 65534.
        return ((high & 0xFF) << 8) + (low & 0xFF);
    }
}
