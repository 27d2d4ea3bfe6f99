/*
 * Unpacks an MCUmgr firmware ZIP held in memory and turns its manifest.json into the image sets
 * used for a device update. The constructor reads every entry once, parsing the manifest with Gson
 * and keeping .bin and .suit payloads in a map keyed by their cleaned path. Later methods only
 * read that map and the parsed manifest, so the object does not change after construction. Each
 * getter walks manifest.files in order and looks up the named payload, so a manifest entry whose
 * name matches no stored key either throws IOException or yields null, depending on the method.
 */
package com.caltenex.ble.trans.ota.strategy;

import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.runtime.mcumgr.dfu.mcuboot.model.ImageSet;
import io.runtime.mcumgr.dfu.mcuboot.model.TargetImage;
import io.runtime.mcumgr.dfu.suit.model.CacheImageSet;
import io.runtime.mcumgr.exception.McuMgrException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * MCUMgr ZIP 包解析工具。
 *
 *
 * <p>ZIP 必须包含一个 manifest.json，描述每个 MCUBoot 镜像的槽位和类型</p>
 */
public final class ZipPackage {
    private static final String TAG = "ZipPackage";

    private static final String MANIFEST_FILE = "manifest.json";
    private final Map<String, byte[]> fileData = new HashMap<>();
    private Manifest manifest;

    /**
     * 创建实例，从给定的字节数组中解析内容。
     * @param bytes ZIP 文件的字节数组
     * @throws IOException 如果读取 ZIP 时发生错误
     */
    public ZipPackage(@NonNull final byte[] bytes) throws IOException {
        // The whole archive is processed here, so a later manifest.json entry replaces an earlier
        // one and a repeated payload name keeps only the last bytes.
        final ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
        final ZipInputStream zis = new ZipInputStream(bis);
        ZipEntry item;
        while ((item = zis.getNextEntry()) != null) {
            if (item.isDirectory()) {
                throw new IOException("Invalid ZIP");
            }
            // With the working directory at "/", entry "fw/app.bin" canonicalizes to "/fw/app.bin"
            // and is stored as "fw/app.bin", which must equal the manifest's "file" value exactly
            // for lookups to succeed.
            final String fileName = getSafePath(item.getName(), ".");
            if (fileName.equals(MANIFEST_FILE)) {
                // The underscore policy maps JSON keys such as "image_index" and "format_version"
                // onto the camel-case fields of Manifest.
                final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
                manifest = gson.fromJson(new InputStreamReader(zis), Manifest.class);
            } else if (fileName.endsWith(".bin") || fileName.endsWith(".suit")) {
                fileData.put(fileName, readStream(zis));
            } else {
                // Skipped entries are only logged, so the constructor succeeds even when none of
                // them is usable.
                Log.w(TAG, "Unsupported file found: " + fileName);
            }
        }
    }

    /**
     * 从 ZIP 包中按文件名获取字节数组。
     * 找到时返回文件内容的字节数组，否则返回 null。
     *
     * @param file 要获取的文件名
     * @return 文件内容的字节数组，找不到时返回 null
     */
    public byte[] getFile(@NonNull final String file) {
        return fileData.get(file);
    }

    /**
     * 创建包含 ZIP 中所有文件镜像的 {@link ImageSet}。
     *
     * @throws IOException    ZIP 不是有效包或 manifest 不可用时抛出
     * @throws McuMgrException 创建镜像失败时抛出
     */
    @NonNull
    public ImageSet getImageSet() throws IOException, McuMgrException {
        // A null type takes every manifest entry whatever its type; an empty files array gives
        // null, which becomes an empty ImageSet here.
        final ImageSet imageSet = buildImageSet(null);
        return imageSet == null ? new ImageSet() : imageSet;
    }

    /**
     * 创建包含 ZIP 中 manifest 缓存信息的 {@link CacheImageSet}。
     *
     * @throws IOException 解析 manifest 或引用文件失败时抛出
     */
    @Nullable
    public CacheImageSet getCacheImageSet() throws IOException {
        CacheImageSet cacheImageSet = null;

        if ((manifest != null) && (manifest.files != null)) {
            for (final Manifest.FileEntry file : manifest.files) {
                // A missing "partition" key leaves the partition at 0, and the result stays null
                // when no entry has type "cache".
                if ("cache".equals(file.type)) {
                    final byte[] data = fileData.get(file.file);
                    if (data == null) {
                        throw new IOException("File not found: " + file.file);
                    }
                    if (cacheImageSet == null) {
                        cacheImageSet = new CacheImageSet();
                    }

                    cacheImageSet.add(file.partition, data);
                }
            }
        }

        return cacheImageSet;
    }

    /**
     * 创建一个或多个 MCUBoot 镜像的 {@link ImageSet}。
     *
     * @throws IOException    manifest 解析失败或引用文件无法读取时抛出
     * @throws McuMgrException 解析镜像内容失败时抛出
     */
    @Nullable
    public ImageSet getMcubootImageSet() throws IOException, McuMgrException {
        // Returns null when no entry has type "mcuboot", but still throws if the manifest or its
        // files array is absent.
        return buildImageSet("mcuboot");
    }

    /**
     * 获取 ZIP 中 SUIT envelope 的字节数组。
     * 支持 manifest 类型（type: "suit-envelope"）或 .suit 扩展名的文件。
     *
     * @return SUIT envelope 字节数组，未找到时返回 null
     */
    @Nullable
    public byte[] getSuitEnvelope() {
        if (manifest != null && manifest.files != null) {
            // 先尝试通过类型查找
            for (final Manifest.FileEntry file : manifest.files) {
                if ("suit-envelope".equals(file.type)) {
                    // Returns at the first match even when its payload is not stored, giving null
                    // without trying the extension search.
                    return fileData.get(file.file);
                }
            }
            // 回退：查找 .suit 扩展名的文件
            for (final Manifest.FileEntry file : manifest.files) {
                if (file.file != null && file.file.endsWith(".suit")) {
                    return fileData.get(file.file);
                }
            }
        }
        return null;
    }

    /**
     * 获取 manifest 中声明的文件数量。
     */
    public int getManifestFileCount() {
        // Counts declared entries, which can differ from getStoredFileCount when the manifest
        // names files that are absent or the ZIP holds extra payloads.
        return (manifest != null && manifest.files != null) ? manifest.files.length : 0;
    }

    /**
     * 获取 ZIP 中实际存储的文件数量（.bin 和 .suit 文件）。
     */
    public int getStoredFileCount() {
        return fileData.size();
    }

    private static byte[] readStream(@NonNull final ZipInputStream zis) throws IOException {
        byte[] buffer = new byte[1024];
        final ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int size;
        // read returns -1 at the end of the current entry, not the whole archive, so this copies
        // exactly one entry.
        while ((size = zis.read(buffer)) != -1) {
            baos.write(buffer, 0, size);
        }
        return baos.toByteArray();
    }

    private static String getSafePath(@NonNull final String zipEntryName,
                                      @NonNull final String targetDirPath) throws IOException {
        final File file = new File(zipEntryName);
        final String canonicalPath = file.getCanonicalPath();
        final File targetDir = new File(targetDirPath);
        final String canonicalTargetPath = targetDir.getCanonicalPath();
        if (canonicalPath.startsWith(canonicalTargetPath)) {
            // Drops the leading separator of the canonical path, leaving a relative name.
            return canonicalPath.substring(1);
        } else {
            // IllegalStateException is unchecked, so callers catching only IOException will not
            // catch it.
            throw new IllegalStateException("File is outside extraction target directory.");
        }
    }

    @Nullable
    private ImageSet buildImageSet(@Nullable final String type) throws IOException, McuMgrException {
        // Covers both a ZIP with no manifest.json and a manifest without a "files" key.
        if ((manifest == null) || (manifest.files == null)) {
            throw new IOException("manifest.json missing or invalid");
        }
        ImageSet imageSet = null;
        int nextSlot = 0;
        for (final Manifest.FileEntry file : manifest.files) {
            if ((type == null) || type.equals(file.type)) {
                final byte[] data = fileData.get(file.file);
                if (data == null) {
                    throw new IOException("File not found: " + file.file);
                }
                if (imageSet == null) {
                    imageSet = new ImageSet();
                }
                // 未指定槽位时：mcuboot 镜像依次分配，其它类型使用槽位 1
                final int slot;
                if (file.slot < 0) {
                    // Only unslotted mcuboot entries advance the counter: mcuboot, mcuboot, then
                    // another type, all without slots, get slots 0, 1 and 1.
                    slot = "mcuboot".equals(file.type) ? nextSlot++ : 1;
                } else {
                    slot = file.slot;
                }
                imageSet.add(new TargetImage(file.imageIndex, slot, data));
            }
        }
        return imageSet;
    }

    @Keep
    private static class Manifest {
        private int formatVersion;
        private FileEntry[] files;

        @Keep
        @SuppressWarnings("unused")
        private static class FileEntry {
            private String type;
            private String file;
            private int size;
            /**
             * These initial values survive when the JSON omits a key, because Gson builds the
             * object through its no-argument constructor, so a missing slot stays -1 and a missing
             * image_index or partition stays 0.
             */
            private int imageIndex = 0;
            private int slot = -1;      // 小于 0 时自动分配
            private int partition = 0;
        }
    }
}
