/*
 * Extracts a zip archive into a folder beside it, named after the archive minus its last
 * extension, and returns that folder. Entries are written in archive order, and each file's bytes
 * are copied through copyStream with an 8 KB buffer. Any entry whose path leads outside the
 * folder, or any I/O error, ends the extraction with null.
 */
package app.util;

import com.caltenex.ble.log.BleLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public abstract class ZipUtils {

    public static File unzip(File zipFile) {
        if (!zipFile.exists()) {
            return null;
        }
        String fileName = zipFile.getName();
        // For /data/x/app.zip the folder is /data/x/app. The name must contain a dot, otherwise
        // lastIndexOf gives -1 and substring throws.
        String folderName = fileName.substring(0, fileName.lastIndexOf('.'));

        File folder = new File(zipFile.getParentFile().getPath(), folderName);
        if (!folder.exists()) {
            folder.mkdirs();
        }

        ZipFile zip = null;
        try {
            zip = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> zipEntries = zip.entries();
            while (zipEntries.hasMoreElements()) {
                ZipEntry zipEntry = zipEntries.nextElement();
                String entryName = zipEntry.getName();
                File outputFile = new File(folder, entryName);

                String folderPath = folder.getCanonicalPath();
                String outputPath = outputFile.getCanonicalPath();
                // Canonical paths resolve .. segments and links, so an entry such as ../x that
                // lands outside the folder stops everything with null; files already written stay
                // on disk.
                if (!outputPath.equals(folderPath) && !outputPath.startsWith(folderPath + File.separator)) {
                    BleLog.e("unzip SecurityException");
                    return null;
                }
                // The isDirectory() check on outputFile also catches a target that already exists
                // as a directory, so no directory is opened for writing as a file.
                if (zipEntry.isDirectory() || outputFile.isDirectory()) {
                    outputFile.mkdirs();
                    continue;
                }
                // Parent folders are created before writing so nested entries can be written even
                // when their directory entry comes later or is missing.
                if (!outputFile.getParentFile().exists()) {
                    outputFile.getParentFile().mkdirs();
                }

                copyStream(zip.getInputStream(zipEntry), outputFile);
            }

        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException ignored) {
                }
            }
        }

        // The folder is returned even when the archive held no entries.
        return folder;
    }

    private static void copyStream(InputStream inputStream, File outputFile) throws IOException {
        FileOutputStream outputStream = new FileOutputStream(outputFile);
        byte[] buffer = new byte[8192];
        int bytesRead;
        // Loops until read reports the end of the entry's stream.
        while ((bytesRead = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, bytesRead);
        }
        // The entry stream is closed here, before the next entry's stream is opened.
        inputStream.close();
        outputStream.close();
    }

}
