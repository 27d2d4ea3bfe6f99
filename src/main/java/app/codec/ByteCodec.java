package app.codec;

import android.util.Base64;

/**
 * Decodes one line of an encoded route file, written as Base64 text, back into its bytes.
 */
public class ByteCodec {

    public byte[] decode(byte[] data) {
        // DEFAULT accepts line breaks in the input. Malformed Base64 throws
        // IllegalArgumentException.
        return Base64.decode(data, Base64.DEFAULT);
    }
}
