/*
 * Checks the two calendar permissions the provider code needs, and shows a non-cancelable dialog
 * whose confirm button sends the user to the app's settings screen.
 */
package app.calendar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.dravelio.ring.R;

import permission.PermissionChecker;
import permission.PermissionUtils;

public abstract class CalendarPermissions {
    private static final String[] PERMISSIONS;

    static {
        // hasPermissions passes this pair to PermissionChecker, so both calendar read and write
        // must be granted.
        PERMISSIONS = new String[]{
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
        };
    }

    public static boolean hasPermissions(Context context) {
        return PermissionChecker.hasSelfPermissions(context, PERMISSIONS);
    }

    /**
     * show() is called while building, so the returned dialog is already on screen; with
     * cancelable(false), back presses and outside taps leave it open.
     */
    public static MaterialDialog buildPermissionDialog(Activity activity) {
        return new MaterialDialog.Builder(activity)
                .title(R.string.dialog_tip_t)
                .content(R.string.calendar_permission_required_tip)
                .positiveText(R.string.dialog_permission_confirm)
                .onPositive((dialog, which) -> onConfirmClick(activity, dialog, which))
                .onNegative((dialog, which) -> onCancelClick(dialog, which))
                .cancelable(false)
                .show();
    }

    private static void onConfirmClick(Activity activity, MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
        PermissionUtils.openAppSettings(activity);
    }

    private static void onCancelClick(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }
}
