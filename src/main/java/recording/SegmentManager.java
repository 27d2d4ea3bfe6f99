/*
 * Keeps each session's audio segments on disk and joins them into one merged file. Each session
 * has its own subdirectory under the segments directory, named after the sessionStart value.
 * Downloaded (offline) segments are listed in that subdirectory's meta.json, which is read,
 * changed and rewritten in full on each add. Streamed chunks go to stream_<frame>.opus files that
 * are never written to meta. mergeSession reads meta and adds any unlisted stream files, sorts
 * everything by start frame, and concatenates the bytes into <sessionStart>_merged.opus in the
 * recording directory, then logs integrity checks. I/O and JSON errors are logged and become null,
 * an empty list or a dropped write, not exceptions.
 */
package recording;

import app.util.AppContextHolder;

import com.caltenex.ble.conn.bean.CRPRecordingSegmentInfo;
import com.caltenex.ble.log.BleLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class SegmentManager {
    /**
     * Root for per-session subdirectories; the constructor creates it if it is missing.
     */
    private final File segmentsDir;
    /**
     * Merged files are written here. Nothing creates this directory, so if it is absent the merge
     * hits an IOException and returns null.
     */
    private final File recordingDir;

    /**
     * Both default directories come from the app context's files dir, so AppContextHolder must
     * already hold a context when this runs.
     */
    public SegmentManager() {
        this(defaultSegmentsDir(), defaultRecordingDir());
    }

    /**
     * Package-private so callers can supply their own directories. The result of mkdirs is
     * ignored.
     */
    SegmentManager(File segmentsDir, File recordingDir) {
        this.segmentsDir = segmentsDir;
        if (!segmentsDir.exists()) {
            segmentsDir.mkdirs();
        }
        this.recordingDir = recordingDir;
    }

    private static File defaultSegmentsDir() {
        return new File(AppContextHolder.getContext().getFilesDir(), "recording/segments");
    }

    private static File defaultRecordingDir() {
        return new File(AppContextHolder.getContext().getFilesDir(), "recording");
    }

    /**
     * Returns segmentsDir/<sessionStart> and creates it as a side effect, so even a read through
     * loadMeta leaves an empty session directory behind.
     */
    private File getSessionDir(long sessionStart) {
        File dir = new File(segmentsDir, String.valueOf(sessionStart));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Loads the meta list, appends one OFFLINE_DOWNLOAD entry and rewrites the whole file.
     * Duplicates are not checked: the same call made twice gives two entries, and both files are
     * merged.
     */
    public void addOfflineSegment(long sessionStart, long startFrame, long endFrame, String filePath) {
        List<CRPRecordingSegmentInfo> segments = loadMeta(sessionStart);
        CRPRecordingSegmentInfo info = new CRPRecordingSegmentInfo(
                sessionStart, startFrame, endFrame, filePath,
                CRPRecordingSegmentInfo.SegmentSource.OFFLINE_DOWNLOAD);
        segments.add(info);
        saveMeta(sessionStart, segments);
        BleLog.d("SegmentManager addOfflineSegment: " + info);
    }

    /**
     * The file is opened in append mode, so chunks with the same frame number pile up in one file.
     * For example, two calls for frame 12 put both payloads, in call order, into stream_12.opus.
     * On error the chunk is logged and dropped.
     */
    public void appendStreamData(long sessionStart, long frameNumber, byte[] data) {
        File sessionDir = getSessionDir(sessionStart);
        File streamFile = new File(sessionDir, "stream_" + frameNumber + ".opus");
        try (FileOutputStream fos = new FileOutputStream(streamFile, true)) {
            fos.write(data);
        } catch (IOException e) {
            BleLog.e("SegmentManager appendStreamData error: " + e.getMessage());
        }
    }

    /**
     * Returns the absolute path of the merged file, or null if there are no segments, a segment
     * file is missing or an IOException occurs.
     */
    public String mergeSession(long sessionStart) {
        List<CRPRecordingSegmentInfo> segments = loadMeta(sessionStart);

        // Scan session dir for stream files not yet in meta and add them
        supplementWithStreamFiles(sessionStart, segments);

        // Nothing in meta and no stream files means no merged file is created.
        if (segments.isEmpty()) {
            BleLog.e("SegmentManager merge: no segments for session " + sessionStart);
            return null;
        }

        // Sorts ascending by start frame. Collections.sort is stable, so segments with equal start
        // frames keep their list order: meta entries first, then scanned files in listFiles order.
        Collections.sort(segments, new Comparator<CRPRecordingSegmentInfo>() {
            @Override
            public int compare(CRPRecordingSegmentInfo o1, CRPRecordingSegmentInfo o2) {
                return Long.compare(o1.getStartFrame(), o2.getStartFrame());
            }
        });

        // The merged file is opened without append, so each merge overwrites the last. For
        // example, session 42 gives 42_merged.opus.
        File mergedFile = new File(recordingDir, sessionStart + "_merged.opus");
        try (FileOutputStream fos = new FileOutputStream(mergedFile)) {
            for (CRPRecordingSegmentInfo segment : segments) {
                File segmentFile = new File(segment.getFilePath());
                // A missing file ends the merge with null after earlier segments have already been
                // written, so a partial merged file stays on disk.
                if (!segmentFile.exists()) {
                    BleLog.e("SegmentManager merge: segment file not found: " + segment.getFilePath());
                    return null;
                }
                try (FileInputStream fis = new FileInputStream(segmentFile)) {
                    // Copies raw bytes in 4096-byte blocks, with no headers and no re-encoding
                    // between segments.
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = fis.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                }
            }
            BleLog.i("SegmentManager merge completed: " + mergedFile.getAbsolutePath());
            // The checks only log; their outcome never changes the returned path.
            verifyMergeIntegrity(sessionStart, segments, mergedFile);
            return mergedFile.getAbsolutePath();
        } catch (IOException e) {
            BleLog.e("SegmentManager merge error: " + e.getMessage());
            return null;
        }
    }

    /**
     * A missing, empty or unreadable meta file gives an empty list. Any bad entry discards the
     * whole list, not just that entry; this includes a missing key or a source name that valueOf
     * rejects.
     */
    private List<CRPRecordingSegmentInfo> loadMeta(long sessionStart) {
        File metaFile = new File(getSessionDir(sessionStart), "meta.json");
        if (!metaFile.exists()) {
            return new ArrayList<>();
        }
        try {
            String json = readFileText(metaFile);
            if (json == null || json.isEmpty()) {
                return new ArrayList<>();
            }
            JSONArray arr = new JSONArray(json);
            List<CRPRecordingSegmentInfo> list = new ArrayList<>();
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                CRPRecordingSegmentInfo info = new CRPRecordingSegmentInfo();
                info.setSessionStart(obj.getLong("sessionStart"));
                info.setStartFrame(obj.getLong("startFrame"));
                info.setEndFrame(obj.getLong("endFrame"));
                info.setFilePath(obj.getString("filePath"));
                // The source is stored by enum name. Unknown text throws IllegalArgumentException,
                // which the catch below handles.
                info.setSource(CRPRecordingSegmentInfo.SegmentSource.valueOf(obj.getString("source")));
                list.add(info);
            }
            return list;
        } catch (Exception e) {
            BleLog.e("SegmentManager loadMeta error: " + e.getMessage());
            return new ArrayList<>();
        }
    }

    /**
     * Rewrites the full array each time. Failures are only logged, so addOfflineSegment cannot
     * tell that the save was lost.
     */
    private void saveMeta(long sessionStart, List<CRPRecordingSegmentInfo> segments) {
        File metaFile = new File(getSessionDir(sessionStart), "meta.json");
        try {
            JSONArray arr = new JSONArray();
            for (CRPRecordingSegmentInfo segment : segments) {
                JSONObject obj = new JSONObject();
                obj.put("sessionStart", segment.getSessionStart());
                obj.put("startFrame", segment.getStartFrame());
                obj.put("endFrame", segment.getEndFrame());
                obj.put("filePath", segment.getFilePath());
                obj.put("source", segment.getSource().name());
                arr.put(obj);
            }
            writeFileText(metaFile, arr.toString());
        } catch (Exception e) {
            BleLog.e("SegmentManager saveMeta error: " + e.getMessage());
        }
    }

    /**
     * Scan session directory for stream_{frameNumber}.opus / .pcm files that are not yet in meta
     * and add them as online-stream segments.
     */
    private void supplementWithStreamFiles(long sessionStart, List<CRPRecordingSegmentInfo> segments) {
        // Builds the path directly instead of calling getSessionDir, so scanning never creates the
        // directory.
        File sessionDir = new File(segmentsDir, String.valueOf(sessionStart));
        if (!sessionDir.isDirectory()) {
            return;
        }
        File[] files = sessionDir.listFiles();
        if (files == null) {
            return;
        }
        // Build set of already-known stream file paths
        Set<String> knownPaths = new HashSet<>();
        for (CRPRecordingSegmentInfo info : segments) {
            // Paths are compared in absolute form, so a relative path stored in meta still matches
            // the scanned file.
            knownPaths.add(new File(info.getFilePath()).getAbsolutePath());
        }
        for (File f : files) {
            String name = f.getName();
            // Only names with the stream_ prefix and a .opus or .pcm suffix pass, so meta.json and
            // other files are skipped.
            if (!name.startsWith("stream_") || !isAudioFile(name)) {
                continue;
            }
            String absPath = f.getAbsolutePath();
            if (knownPaths.contains(absPath)) {
                continue;
            }
            // Parse frame number from "stream_{frameNumber}.opus" or "stream_{frameNumber}.pcm"
            String ext = name.endsWith(".opus") ? ".opus" : ".pcm";
            // Index 7 is the length of "stream_". For "stream_15.opus" (length 14) this takes
            // substring(7, 9), which is "15". A name like "stream_a.pcm" fails to parse and is
            // skipped.
            String frameStr = name.substring(7, name.length() - ext.length());
            long frameNumber;
            try {
                frameNumber = Long.parseLong(frameStr);
            } catch (NumberFormatException e) {
                BleLog.e("SegmentManager supplementWithStreamFiles: bad filename " + name);
                continue;
            }
            // Start and end are both the file's frame number, so each stream file counts as
            // exactly one frame in the checks.
            CRPRecordingSegmentInfo info = new CRPRecordingSegmentInfo(
                    sessionStart, frameNumber, frameNumber,
                    absPath, CRPRecordingSegmentInfo.SegmentSource.ONLINE_STREAM);
            // Added only to the in-memory list and never saved to meta, so stream files are found
            // again by scanning on every merge.
            segments.add(info);
        }
    }

    private boolean isAudioFile(String name) {
        return name.endsWith(".opus") || name.endsWith(".pcm");
    }

    private void verifyMergeIntegrity(long sessionStart, List<CRPRecordingSegmentInfo> segments, File mergedFile) {
        BleLog.i("SegmentManager ====== merge integrity check start, session=" + sessionStart + " ======");

        // Check 1: frame coverage continuity
        boolean frameCoverageOk = true;
        // prevEnd starts at -1, which skips the first segment. After that each start must equal
        // the previous end plus one. For example, 0–9 followed by 10 passes; 0–9 followed by 12 is
        // logged as a gap, and 0–9 followed by 5 as an overlap.
        long prevEnd = -1;
        for (CRPRecordingSegmentInfo seg : segments) {
            if (prevEnd >= 0 && seg.getStartFrame() != prevEnd + 1) {
                frameCoverageOk = false;
                BleLog.e("SegmentManager frame gap/overlap: prevEnd=" + prevEnd + ", nextStart=" + seg.getStartFrame());
            }
            prevEnd = seg.getEndFrame();
        }
        BleLog.i("SegmentManager [frame coverage] " + (frameCoverageOk ? "OK" : "HAS GAPS/OVERLAPS"));

        // Check 2: segment count match
        int onlineCount = 0;
        int offlineCount = 0;
        for (CRPRecordingSegmentInfo seg : segments) {
            if (seg.getSource() == CRPRecordingSegmentInfo.SegmentSource.ONLINE_STREAM) {
                onlineCount++;
            } else {
                offlineCount++;
            }
        }
        int totalFiles = segments.size();
        boolean fileCountOk = (onlineCount + offlineCount) == totalFiles;
        BleLog.i("SegmentManager [segment count] online=" + onlineCount
                + ", offline=" + offlineCount + ", merged=" + totalFiles
                + " (" + (fileCountOk ? "OK" : "MISMATCH") + ")");

        // Check 3: total frames
        long totalFrames = 0;
        for (CRPRecordingSegmentInfo seg : segments) {
            // Frame ranges are inclusive, so a segment from 10 to 19 adds 10 and a single-frame
            // stream segment adds 1.
            totalFrames += seg.getEndFrame() - seg.getStartFrame() + 1;
        }
        BleLog.i("SegmentManager [total frames] " + totalFrames);

        // Check 4: file size
        long totalInputSize = 0;
        // Sums the current sizes of the segment files that still exist. Since the merge copied
        // each file whole, this should equal the merged length; for example, 4000 + 1200 should
        // give 5200.
        for (CRPRecordingSegmentInfo seg : segments) {
            File f = new File(seg.getFilePath());
            if (f.exists()) {
                totalInputSize += f.length();
            }
        }
        long mergedSize = mergedFile.length();
        boolean sizeOk = totalInputSize == mergedSize;
        BleLog.i("SegmentManager [file size] expected=" + totalInputSize
                + ", merged=" + mergedSize + " (" + (sizeOk ? "OK" : "MISMATCH") + ")");

        BleLog.i("SegmentManager ====== merge integrity check end ======");
    }

    /**
     * Sizes the buffer from file.length() and reads it as UTF-8. On IOException it returns null,
     * which loadMeta treats as an empty list.
     */
    private String readFileText(File file) {
        try (FileInputStream fis = new FileInputStream(file)) {
            byte[] buf = new byte[(int) file.length()];
            fis.read(buf);
            return new String(buf, "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Overwrites the file. An IOException propagates to saveMeta's catch.
     */
    private void writeFileText(File file, String text) throws IOException {
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(text.getBytes("UTF-8"));
        }
    }
}
