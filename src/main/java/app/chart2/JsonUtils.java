/*
 * Wraps Gson to turn objects into JSON and JSON text back into objects, lists or arrays, plus a
 * helper that splits long text across several log calls. The list and array readers expect cls to
 * be an array class such as Foo[].class, because the parsed result is cast to Object[]. They
 * differ only in what they return for empty input.
 */
package app.chart2;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import logging.Logger;

public abstract class JsonUtils {
    public static String toJson(Object obj) {
        // Serialize a Java object to JSON
        Gson gson = new Gson();
        return gson.toJson(obj);
    }

    /**
     * Empty or null text and a null parse result both give an empty list. Gson parse errors are
     * not caught here.
     */
    public static List fromJsonList(String jsonArrayStr, Class cls) {
        if (TextUtils.isEmpty(jsonArrayStr)) {
            return new ArrayList<>();
        }
        // Deserialize JSON to Java List
        Gson gson = new Gson();
        Object[] array = (Object[]) gson.fromJson(jsonArrayStr, cls);
        if (array == null) {
            return new ArrayList<>();
        }
        // Copying into an ArrayList makes the result resizable, which the fixed-size list from
        // Arrays.asList is not.
        return new ArrayList<>(Arrays.asList(array));
    }

    public static Object[] fromJsonArray(String jsonArrayStr, Class cls) {
        if (TextUtils.isEmpty(jsonArrayStr)) {
            return null;
        }
        // Deserialize JSON to Java array
        Gson gson = new Gson();
        return (Object[]) gson.fromJson(jsonArrayStr, cls);
    }

    /**
     * Any exception, including malformed JSON, is printed and turned into a null return.
     */
    public static <T> T fromJson(String jsonArrayStr, Class<T> cls) {
        // Deserialize JSON to a Java object
        try {
            Gson gson = new Gson();
            return gson.fromJson(jsonArrayStr, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same as fromJsonList, except that empty text or a null parse gives null instead of an empty
     * list.
     */
    public static List fromJsonListOrNull(String jsonArrayStr, Class cls) {
        if (TextUtils.isEmpty(jsonArrayStr)) {
            return null;
        }
        // Deserialize JSON to Java List
        Gson gson = new Gson();
        Object[] array = (Object[]) gson.fromJson(jsonArrayStr, cls);
        if (array == null) {
            return null;
        }
        return new ArrayList<>(Arrays.asList(array));
    }

    public static void logLongText(String tag, String text) {
        int logSize = 4000; // Set log length
        // Example: 9000 characters are logged as 4000, 4000 and 1000; empty text logs nothing and
        // null text throws.
        for (int i = 0; i < text.length(); i += logSize) {
            if (i + logSize < text.length()) {
                Logger.logTagged(tag, text.substring(i, i + logSize)); // Intercept a section for printing
            } else {
                Logger.logTagged(tag, text.substring(i, text.length())); // For the last paragraph, use directly
            }
        }
    }

    /**
     * The reader is not closed here; the caller owns it.
     */
    public static Object fromJsonReader(Reader reader, Class cls) {
        Object xmlObj = null;
        try {
            Gson gson = new Gson();
            xmlObj = gson.fromJson(reader, cls);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return xmlObj;
    }
}
