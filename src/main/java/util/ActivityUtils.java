package util;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.dravelio.ring.R;

import statusbar.StatusBarHelper;

/**
 * Window set-up for screens that draw their own title bar on a white background.
 */
public abstract class ActivityUtils {

    /**
     * A white status bar with dark icons, so it joins the screen's white title bar.
     */
    public static void setup(Activity activity) {
        // A white bar would hide the default light icons, so light mode must follow to keep them
        // visible.
        StatusBarHelper.setStatusBarColor(activity, ContextCompat.getColor(activity, R.color.white));
        StatusBarHelper.setLightMode(activity);
    }
}
