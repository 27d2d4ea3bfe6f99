/*
 * Handles the done actions of the share dialog for PopularWorkOutDetailsActivity, showing a toast
 * for the photo save and starting a Strava upload of the shown workout.
 */
package com.dravelio.ring.health.workout.popular;

import android.text.TextUtils;

import com.dravelio.ring.R;
import com.dravelio.ring.user.strava.dialog.PopTrainingPathShareDialog;

class ShareDialogListener implements PopTrainingPathShareDialog.OnDoneClickListener {
    private final PopularWorkOutDetailsActivity activity;

    ShareDialogListener(PopularWorkOutDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSaveClick(String path) {
        // An empty or null path means the save failed; any other path counts as saved to photos.
        if (TextUtils.isEmpty(path)) {
            activity.showToast(activity.getResources().getDrawable(R.drawable.ic_toast_fail),
                    R.string.share_failed);
        } else {
            activity.showToast(activity.getResources().getDrawable(R.drawable.ic_toast_succeed),
                    R.string.share_to_photos_success);
        }
    }

    @Override
    public void onShareClick() {
    }

    @Override
    public void onStravaClick() {
        // Uploads the workout whose id came with the activity's intent.
        activity.uploadToStrava(activity.getWorkoutId());
    }
}
