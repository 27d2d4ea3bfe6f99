/*
 * Callback asking the implementer to request storage permission.
 */
package com.dravelio.ring.user.strava.dialog;

public interface PermissionRequestCallback {
    void requestStoragePermission();
}
