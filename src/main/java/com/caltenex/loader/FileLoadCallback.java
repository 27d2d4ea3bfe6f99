/*
 * Saves a network response body to a file named fileName inside targetDir and reports download
 * progress on the main thread. parseResponse copies the stream in 8 KB reads, posting each running
 * total through the shared mainHandler to onProgress, and returns the written File, or null if any
 * exception occurs.
 */
package com.caltenex.loader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import network.NetworkResponse;

public abstract class FileLoadCallback extends LoadCallback {

    private String targetDir;
    private String fileName;

    public FileLoadCallback(String targetDir, String fileName) {
        this.targetDir = targetDir;
        this.fileName = fileName;
    }

    @Override
    public File parseResponse(NetworkResponse response) {
        byte[] buf = new byte[8192];
        InputStream in = null;
        FileOutputStream fos = null;
        try {
            in = response.inputStream;
            final long total = response.contentLength;
            File targetFile = new File(targetDir);
            // Missing directories are created first, because opening the output stream inside a
            // directory that does not exist would fail.
            if (!targetFile.exists()) {
                targetFile.mkdirs();
            }

            File file = new File(targetFile, this.fileName);
            fos = new FileOutputStream(file);
            long sum = 0;
            int len = 0;

            while ((len = in.read(buf)) != -1) {
                sum += len;
                // Each posted Runnable captures its own final copy of sum, so every progress call
                // sees the byte count at the time of its own read.
                final long current = sum;
                fos.write(buf, 0, len);
                mainHandler.post(new Runnable() {
                    public void run() {
                        // For example, 4096 bytes of 16384 give 25.0.
                        onProgress(current * 100.0F / total, total);
                    };
                });
            }
            fos.flush();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                }
            }

        }
        return null;
    }

}
