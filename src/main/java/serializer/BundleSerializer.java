/*
 * Turns a Bundle into one readable line; format and valueToString call each other, so a Bundle
 * nested in a Bundle is printed at any depth.
 */
package serializer;

import android.os.Bundle;

import app.formatter.DownloadCallback;

import java.util.Arrays;

/**
 * Prints a Bundle with every key and value, for example "Bundle[{id=3, name=ring}]". Nested
 * Bundles are printed the same way and arrays element by element.
 */
public class BundleSerializer implements DownloadCallback<Bundle> {

    @Override
    public String format(Bundle bundle) {
        StringBuilder sb = new StringBuilder("Bundle[{");
        // first keeps the separator off the front, so two entries read "a=1, b=2" with no leading
        // comma.
        boolean first = true;
        for (String key : bundle.keySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            // get returns the value whatever its type, so the type is sorted out in valueToString.
            sb.append(key).append('=').append(valueToString(bundle.get(key)));
        }
        return sb.append("}]").toString();
    }

    private String valueToString(Object value) {
        if (value instanceof Bundle) {
            return format((Bundle) value);
        }
        // deepToString also prints arrays held inside the array, such as each row of a String[][],
        // by their elements.
        if (value instanceof Object[]) {
            return Arrays.deepToString((Object[]) value);
        }
        // Each primitive array type needs its own cast and overload, because an int[] is not an
        // Object[].
        if (value instanceof int[]) {
            return Arrays.toString((int[]) value);
        }
        if (value instanceof long[]) {
            return Arrays.toString((long[]) value);
        }
        if (value instanceof byte[]) {
            return Arrays.toString((byte[]) value);
        }
        if (value instanceof float[]) {
            return Arrays.toString((float[]) value);
        }
        if (value instanceof double[]) {
            return Arrays.toString((double[]) value);
        }
        if (value instanceof boolean[]) {
            return Arrays.toString((boolean[]) value);
        }
        if (value instanceof char[]) {
            return Arrays.toString((char[]) value);
        }
        if (value instanceof short[]) {
            return Arrays.toString((short[]) value);
        }
        // Anything else prints through its own toString; String.valueOf prints a null value as
        // "null".
        return String.valueOf(value);
    }
}
