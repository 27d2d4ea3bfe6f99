/*
 * Builds folder paths under the app's external-files Downloads directory: a DaRings folder there
 * and a run folder inside it, joined with the platform file separator.
 */
package device.command;

import android.os.Environment;

import com.dravelio.ring.RingApplication;

import java.io.File;

public abstract class StoragePaths {

    public static String getDaRingsDir() {
        return RingApplication.getAppContext()
                .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                File.separator + "DaRings";
    }

    public static String getRunDir() {
        return getDaRingsDir() + File.separator + "run";
    }
}
