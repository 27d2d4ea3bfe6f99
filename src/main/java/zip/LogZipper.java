/*
 * Writes each regular file under a folder, at any depth, into one zip archive at the target file.
 * Every entry is named by its path below the folder, with '/' between levels. zip opens a single
 * output stream over the target, replacing any earlier file there. add then walks the tree depth
 * first and copies each file through an 8 KiB buffer into its own entry.
 */
package zip;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the app's log folder into one zip file for sharing; entries keep their paths below the
 * folder.
 */
public class LogZipper {

    private final File target;

    public LogZipper(File target) {
        this.target = target;
    }

    public void zip(File folder) throws IOException {
        try (ZipOutputStream output = new ZipOutputStream(new FileOutputStream(target))) {
            add(output, folder, "");
        }
    }

    private static void add(ZipOutputStream output, File folder, String prefix) throws IOException {
        File[] files = folder.listFiles();
        // A path that listFiles cannot list, such as a missing folder, ends its branch without
        // adding any entries.
        if (files == null) {
            return;
        }
        byte[] buffer = new byte[8192];
        for (File file : files) {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                // Folders get no entry of their own, so an empty subfolder leaves nothing in the
                // archive.
                add(output, file, name + "/");
                continue;
            }
            output.putNextEntry(new ZipEntry(name));
            try (InputStream input = new FileInputStream(file)) {
                int count;
                while ((count = input.read(buffer)) != -1) {
                    output.write(buffer, 0, count);
                }
            }
            output.closeEntry();
        }
    }
}
