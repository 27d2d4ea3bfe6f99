package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime-permission checks shared by the screens' permission helpers: whether permissions are
 * held, whether a request's results granted them all, and whether a rationale is due.
 */
public abstract class PermissionChecker {

    /**
     * True only when every one of the given permissions is granted to this app.
     */
    public static boolean hasSelfPermissions(Context context, String... permissions) {
        // With no permissions given the loop is skipped and the answer is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isDenied(Context context, String permission) {
        return !hasSelfPermissions(context, permission);
    }

    /**
     * True when the request produced results and all of them are granted; an empty result means
     * the request was interrupted.
     */
    public static boolean verifyPermissions(int... grantResults) {
        // An interrupted request yields no results. Without this check it would pass the loop and
        // count as granted.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the system asks for an explanation before at least one of the permissions is
     * requested again; false after a permanent denial or before the first request.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String... permissions) {
        // One permission that needs a rationale is enough. With no permissions given the answer is
        // false.
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
