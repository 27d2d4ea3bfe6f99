/*
 * Reads recorded GPS track points from files and turns speeds into pace text and map line colors.
 * readGpxRecords picks one of two file formats by its flag: one encoded JSON object per line,
 * decoded with ByteCodec, or a single JSON array parsed through JsonUtils. Both pace methods
 * convert speed into seconds per 1000 distance units the same way, scaled by 1.6 in imperial mode.
 */
package app.chart2;

import android.text.TextUtils;

import com.dravelio.ring.R;
import com.dravelio.ring.user.strava.model.GPXContentBean;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.codec.ByteCodec;
import logging.Logger;

public abstract class PaceUtils {

    /**
     * Each part is zero-padded to at least two digits, so 5 and 7 give 05'07''.
     */
    static String formatMinutesSeconds(int minute, int second) {
        // format minite and second
        StringBuilder str = new StringBuilder();
        if (minute < 10) {
            str.append("0");
        }
        str.append(minute);
        str.append("'");
        if (second < 10) {
            str.append("0");
        }
        str.append(second);
        str.append("''");
        return str.toString();
    }

    private static List readGpxFile(File gpxFile) {
        if (gpxFile != null && gpxFile.exists()) {

            try {
                String line;
                StringBuilder jsonDataStr = new StringBuilder();

                // new FileReader
                FileReader fileReader = new FileReader(gpxFile);
                // new BufferedReader
                BufferedReader bufferedReader = new BufferedReader(fileReader);


                // Lines are joined without separators and the whole text is parsed as one JSON
                // array.
                while ((line = bufferedReader.readLine()) != null) {
                    jsonDataStr.append(line);
                }

                // A missing file, empty content, a null parse or a read error each give null.
                return JsonUtils.fromJsonListOrNull(jsonDataStr.toString(), GPXContentBean[].class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static List readGpxRecords(File gpxFile, boolean isImper) {
        if (gpxFile != null && gpxFile.exists()) {
            if (isImper) {
                try {
                    String line;
                    List list = new ArrayList<>();
                    BufferedReader reader = new BufferedReader(new FileReader(gpxFile));
                    ByteCodec byteCodec = new ByteCodec();
                    // Reading stops at end of file or at the first empty line.
                    while (!TextUtils.isEmpty(line = reader.readLine())) {
                        byte[] singleLineEncodeByte = byteCodec.decode(line.getBytes(StandardCharsets.UTF_8));
                        GPXContentBean gpxPoint = JsonUtils.fromJson(new String(singleLineEncodeByte, StandardCharsets.UTF_8), GPXContentBean.class);
                        list.add(gpxPoint);
                    }
                    // Any failure while reading, decoding or parsing discards the whole list and
                    // yields null.
                    return list;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                return readGpxFile(gpxFile);
            }
        }
        return null;
    }

    public static int getPaceColor(float speed, boolean isImperial) {
        int colorId;
        // Zero speed is drawn gray without dividing.
        if (speed == 0) {
            colorId = R.color.colorMapLineGray;
        } else {
            float min_second = 1000 / speed;
            if (isImperial) {
                min_second = min_second * 1.6f;
            }

            Logger.log("resolvePaceToLineColor totalSecond : " + min_second);
            // Bands in seconds: 420 or more is gray, 390 up to 420 green, 360 up to 390 blue, 330
            // up to 360 yellow, and below 330 orange. For example, speed 2.5 gives 400, which is
            // green.
            if (min_second >= 7 * 60) {
                colorId = R.color.colorMapLineGray;
            } else if (min_second < 7 * 60 && min_second >= 6 * 60 + 30) {
                colorId = R.color.colorMapLineGreen;
            } else if (min_second < 6 * 60 + 30 && min_second >= 6 * 60) {
                colorId = R.color.colorMapLineBlue;
            } else if (min_second < 6 * 60 && min_second >= 5 * 60 + 30) {
                colorId = R.color.colorMapLineYellow;
            } else {
                colorId = R.color.colorMapLineOrange;
            }
        }

        return colorId;
    }

    public static String formatPace(float speed, boolean isImperial) {
        if (speed == 0) {
            return "00'00''";
        } else {
            String paceFormatted;
            float min_second = 1000 / speed;
            if (isImperial) {
                min_second = min_second * 1.6f;
            }
            // Example: speed 3.0 gives 333.3 s, which is 5 minutes and 33 seconds, shown as
            // 05'33''. In imperial mode it becomes 533.3 s, shown as 08'53''.
            int minute = (int) (min_second / 60);
            int second = (int) (min_second % 60);
            // Paces over 200 minutes are shown as zero, the same as a stopped speed.
            if (200 < minute) {
                paceFormatted = "00'00''";
            } else {
                paceFormatted = formatMinutesSeconds(minute, second);
            }
            return paceFormatted;
        }
    }
}
