/*
 * File helpers for three jobs: a depth-first search for the first file that AppLog.matches
 * accepts, emptying a directory recursively while keeping the directory itself, and reading a
 * whole file into a byte array. On null, missing or unlistable input each one returns quietly,
 * with null or nothing. I/O exceptions are printed, not thrown.
 */
package app.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import logging.AppLog;

public abstract class FileUtils {

    /**
     * If target is a plain file, only that file is tested; a directory is searched through all its
     * levels.
     */
    public static File findFile(File target, String matchStr) {
        if (target == null || !target.exists()) return null;
        if (TextUtils.isEmpty(matchStr)) return null;

        if (target.isFile()) {
            File file = matchFile(matchStr, target);
            if (file != null) return file;
        } else {
            File[] files = target.listFiles();
            // listFiles gives null when a directory cannot be read, so that subtree yields no
            // match; a recursive caller then moves on to its next entry.
            if (files == null) {
                return null;
            }
            // Entries are tested in listing order and the first match is returned.
            for (File f : files) {
                File found;
                if (!f.isDirectory()) {
                    found = matchFile(matchStr, f);
                } else {
                    // Subdirectories are searched recursively.
                    found = findFile(f, matchStr);
                }
                if (found != null) return found;
            }
        }

        return null;
    }

    private static File matchFile(String matchStr, File file) {
        return AppLog.matches(matchStr, file) ? file : null;
    }

    public static void clearDirectory(File directory) {
        if (directory == null) return;
        if (!directory.exists()) return;

        File[] files = directory.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) {
                clearDirectory(f);
                // The contents are removed first because File.delete does not remove a directory
                // that still holds entries.
                deleteFile(f);
            } else {
                deleteFile(f);
            }
        }
    }

    private static void deleteFile(File file) {
        try {
            // The boolean result of delete is ignored, so an entry that cannot be removed stays
            // where it is.
            file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static byte[] readBytes(String path) {
        if (TextUtils.isEmpty(path)) return null;
        byte[] buffer = null;
        FileInputStream fis = null;
        File file = new File(path);
        if (!file.exists()) return null;
        try {
            fis = new FileInputStream(file);
            // The buffer size comes from available(), taken once before reading.
            buffer = new byte[fis.available()];
            fis.read(buffer);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Null means the path was empty, missing or could not be opened; after a later read
        // failure the allocated buffer is returned as it stands.
        return buffer;
    }

}
