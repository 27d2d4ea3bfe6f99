package helper;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;

import statusbar.StatusBarHelper;

/**
 * Window set-up for the gesture camera screens, which are dark: the status bar takes their dark
 * title bar colour and shows light icons.
 */
public abstract class WindowUtils {

    public static void setup(Activity activity) {
        // This uses the same colour resource as the dark title bar, so the two join into one band.
        StatusBarHelper.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.grey_3c3c45_32));
        StatusBarHelper.setStatusBarStyle(activity, 0);
    }
}
