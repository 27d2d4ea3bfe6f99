/*
 * Builds file names and paths under the app's external files directories. getFilePath resolves a
 * directory through getExternalDirectory and appends the file name, and getMusicFilePath fixes the
 * type to music.
 */
package com.dravelio.ring.health.meditation.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public abstract class FilePathUtils {

    public static String getFileName(String filePath) {
        // Null or empty input yields an empty string rather than throwing.
        if (TextUtils.isEmpty(filePath)) return "";
        // Keeps the text after the last slash, so "a/b/c.png" gives "c.png"; with no slash
        // lastIndexOf is -1, the start becomes 0, and the whole string is returned.
        return filePath.substring(filePath.lastIndexOf("/") + 1);
    }

    public static String getFilePath(Context context, String directoryType, String fileName) {
        // File.separator joins the two parts, so a fileName that already starts with a separator
        // would produce a doubled separator.
        return getExternalDirectory(context, directoryType).getAbsolutePath() + File.separator + fileName;
    }

    public static String getMusicFilePath(Context context, String fileName) {
        return getFilePath(context, Environment.DIRECTORY_MUSIC, fileName);
    }

    // Unknown directory types fall back to the pictures directory.
    public static File getExternalDirectory(Context context, String directoryType) {
        if (Environment.DIRECTORY_MOVIES.equals(directoryType)) {
            return context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        } else if (Environment.DIRECTORY_MUSIC.equals(directoryType)) {
            return context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        } else if (Environment.DIRECTORY_DOWNLOADS.equals(directoryType)) {
            return context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        } else {
            return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
    }
}
