package statusbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar colour, translucency, icon colour and full-screen switching for a screen's window.
 */
public abstract class StatusBarHelper {

    /**
     * Alpha of the black veil that setTranslucent lays over the content behind the status bar.
     */
    private static final int DEFAULT_ALPHA = 112;

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status bar ignores the colour set below. Clearing that flag and asking to
        // draw bar backgrounds is what lets setStatusBarColor take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * The colour darkened by a black veil of the given alpha (0 leaves it as it is).
     */
    public static void setStatusBarColor(Activity activity, int color, int alpha) {
        // keep is the share of each channel left under the veil. The + 0.5 rounds instead of
        // truncating. With alpha 112, keep is about 0.561, so a red of 200 becomes 112. The
        // colour's own alpha is kept.
        float keep = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        setStatusBarColor(activity, Color.argb(Color.alpha(color), red, green, blue));
    }

    /**
     * Lets the content reach under the status bar, behind a black veil of the default alpha.
     */
    public static void setTranslucent(Activity activity) {
        setTranslucent(activity, DEFAULT_ALPHA);
    }

    public static void setTranslucent(Activity activity, int alpha) {
        Window window = activity.getWindow();
        View decorView = window.getDecorView();
        // The flags are ORed into the current ones so icon colour and other settings survive.
        // LAYOUT_STABLE keeps the insets from changing when bars show or hide.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // The veil is simply the bar colour: black at the given alpha. Alpha 0 makes the bar fully
        // transparent.
        setStatusBarColor(activity, Color.argb(alpha, 0, 0, 0));
    }

    /**
     * Lets the content reach under a fully transparent status bar.
     */
    public static void setTransparent(Activity activity) {
        setTranslucent(activity, 0);
    }

    /**
     * Dark status bar icons, for light backgrounds.
     */
    public static void setLightMode(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Style 0 gives light icons for dark backgrounds, any other style dark icons.
     */
    public static void setStatusBarStyle(Activity activity, int style) {
        if (style != 0) {
            setLightMode(activity);
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // Only the light-icon bit is cleared; the other visibility flags stay as they are.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Lets the window use the display cutout, so a full-screen page covers the whole screen.
     */
    public static void setupWindow(Activity activity) {
        // layoutInDisplayCutoutMode exists only from API 28, so older systems are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            // The edited params take effect only once they are set back on the window.
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * Hides the status bar until resetStatusBar.
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Shows the status bar again after setFullScreen.
     */
    public static void resetStatusBar(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static int getStatusBarHeight(Context context) {
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier gives 0 when the system has no such dimen, and the height is then 0.
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}
