/*
 * Forwards the GPS share dialog's buttons to the statistics activity. The Strava button uploads
 * the activity's current record, the save button reports the image save result with a toast, and
 * the plain share button does nothing here.
 */
package com.dravelio.ring.health.workout.gps;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.dravelio.ring.R;
import com.dravelio.ring.user.strava.dialog.GpsTrainingPathShareDialog;

class ShareDialogListener implements GpsTrainingPathShareDialog.OnDoneClickListener {
    final GpsBaseWorkOutStatisticsActivity activity;

    ShareDialogListener(GpsBaseWorkOutStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareClick() {
        // Empty implementation

    }

    @Override
    public void onStravaClick() {
        activity.uploadToStrava(activity.getRecordId());
    }

    @Override
    public void onSaveClick(String savedPath) {
        // An empty or null path means saving failed.
        if (TextUtils.isEmpty(savedPath)) {
            Drawable icon = activity.getResources().getDrawable(R.drawable.strava_toast_fail);
            activity.showToast(icon, R.string.picture_save_fail);
        } else {
            Drawable icon = activity.getResources().getDrawable(R.drawable.strava_tost_success);
            activity.showToast(icon, R.string.picture_save_success);
        }
    }
}
