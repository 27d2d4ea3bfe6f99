package com.dravelio.ring.health.workout.gps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.R;
import com.dravelio.ring.user.strava.dialog.Toasty;

import app.ui.dialog.ThemedDialogBuilder;
import permission.PermissionCallback;
import permission.PermissionUtils;

/**
 * Empty see-through screen that asks for location access all the time (Android 10 and later), so
 * a GPS workout keeps recording its route in the background. The GPS workout screen opens it once
 * location access is granted; it closes when the user has answered.
 */
public class RequestLocationActivity extends Activity {

    public static Intent getCallingIntent(Context context) {
        // Opening this screen by itself starts the request; no extras are needed.
        return new Intent(context, RequestLocationActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper makes the request and answers through the package-private methods below.
        BackgroundLocationPermissionHelper.requestBackgroundLocation(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed to the helper along with its request code, so it can tell its own
        // request apart.
        BackgroundLocationPermissionHelper.onPermissionResult(this, requestCode, grantResults);
    }

    void onBackgroundLocationGranted() {
        // Nothing more to show once access is granted; the screen only exists to ask.
        finish();
    }

    void onBackgroundLocationDenied() {
        // The screen closes on a refusal too; only the message tells the user.
        Toasty.showLong(this, getString(R.string.background_location_denied));
        finish();
    }

    /**
     * The system no longer asks, so the user is offered the app's settings page instead.
     */
    void onBackgroundLocationNeverAskAgain() {
        // The dialog cannot be dismissed, so this see-through screen cannot stay open with nothing
        // on it. Both buttons finish it.
        new ThemedDialogBuilder(this)
                .content(R.string.background_location_denied)
                .positiveText(R.string.go_to_settings)
                .negativeText(R.string.cancel)
                .onPositive(this::openAppSettings)
                .onNegative(this::close)
                .cancelable(false)
                .show();
    }

    /**
     * The request is made only after the user has read why it is needed.
     */
    void showBackgroundLocationRationale(PermissionCallback callback) {
        // Cancel closes without asking. OK lets the helper continue with the system request.
        new ThemedDialogBuilder(this)
                .content(R.string.background_location_denied)
                .positiveText(R.string.ok)
                .negativeText(R.string.cancel)
                .onPositive((dialog, which) -> callback.proceed())
                .onNegative(this::close)
                .cancelable(false)
                .show();
    }

    private void openAppSettings(MaterialDialog dialog, DialogAction which) {
        // The screen closes right after opening settings. Whatever the user changes there is not
        // checked here.
        PermissionUtils.openAppSettings(this);
        finish();
    }

    private void close(MaterialDialog dialog, DialogAction which) {
        finish();
    }
}
