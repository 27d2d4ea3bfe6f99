/*
 * Stores and loads training data as files in the run directory from StoragePaths, and formats a
 * minutes-and-seconds duration through a string resource. readLocationPoints parses a whole file
 * as a JSON array of location points. writeTextFile replaces a file's content with the given text,
 * creating the directory and the file first if needed.
 */
package app.chart2;

import android.text.TextUtils;

import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.health.workout.gps.TrainingLocationPoint;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import k3.NumberFormatter;
import device.command.StoragePaths;

public abstract class TrainingFileUtils {
    private static File getOrCreateFile(String fileName) {
        // Returns null for an empty name; otherwise returns the File even when creating it failed.
        if (TextUtils.isEmpty(fileName)) {
            return null;
        }

        final File runDir = new File(StoragePaths.getRunDir());
        if (!runDir.exists()) {
            runDir.mkdirs();
        }

        File file = new File(runDir, fileName);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return file;
    }

    public static String getDurationText(int minutes, int seconds) {
        // Each number is formatted with the pattern 00 before being placed into the
        // short_time_format string.
        return RingApplication.getAppContext().getString(R.string.short_time_format, NumberFormatter.format(minutes, "00"), NumberFormatter.format(seconds, "00"));
    }

    public static List<TrainingLocationPoint> readLocationPoints(String path) {
        // An empty path, a missing file or a read error all give an empty list, never null.
        // Malformed JSON is not caught.
        if (TextUtils.isEmpty(path)) {
            return new ArrayList<>();
        }
        File file = new File(path);
        if (!file.exists()) {
            return new ArrayList<>();
        }

        // new BufferedReader
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader(file))) {
            String line;
            StringBuilder jsonDataStr = new StringBuilder();

            while ((line = bufferedReader.readLine()) != null) {
                jsonDataStr.append(line);
            }
            return JsonUtils.fromJsonList(jsonDataStr.toString(), TrainingLocationPoint[].class);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static File writeTextFile(String fileName, String str) {
        File txtFile = null;

        try {
            // fileName must be non-empty, because a null File from here would make the FileWriter
            // throw NullPointerException, which the catch does not handle. The writer opens
            // without append, so earlier content is replaced.
            txtFile = getOrCreateFile(fileName);

            //new txt writer
            BufferedWriter writer = new BufferedWriter(
                    new FileWriter(txtFile));
            writer.write(str);
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return txtFile;
    }
}
