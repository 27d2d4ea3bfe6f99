/*
 * Plays a looping gesture guide video for the gesture camera and marks the guide as seen.
 * initBinding loads the bundled raw video and restarts it whenever it completes. loadData writes
 * false to the gesture_camera_first_enter preference, which GestureCameraActivity reads to decide
 * whether to open this screen. onStop stops playback.
 */
package com.dravelio.ring.user.camera;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivityGestureCameraDescriptionBinding;

import helper.WindowUtils;

import app.temperature.PreferenceStore;

public class GestureCameraDescriptionActivity extends BaseVbActivity<ActivityGestureCameraDescriptionBinding> {

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, so the intent can also be started from a context that is not an
     * activity.
     */
    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, GestureCameraDescriptionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private void setTitle() {
        binding.barTitle.appbar.setBackgroundColor(getResources().getColor(R.color.grey_3c3c45_32));
        binding.barTitle.toolbar.setBackgroundColor(getResources().getColor(R.color.grey_3c3c45_32));
        binding.barTitle.tvTitle.setText(R.string.gesture_camera);
        binding.barTitle.ivTitleBack.setImageResource(R.mipmap.icon_back_white);
    }

    @Override
    protected void initBinding() {
        WindowUtils.setup(this);
        setTitle();
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_gesture);
        binding.vvGestureGuide.setVideoURI(uri);
        binding.vvGestureGuide.start();
        // Restarting on completion keeps the guide looping until the screen stops.
        binding.vvGestureGuide.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                binding.vvGestureGuide.start();
            }
        });
    }

    @Override
    protected void loadData() {
        // Runs on every open, so once this screen has loaded, GestureCameraActivity no longer
        // opens it automatically.
        PreferenceStore.getInstance().putBoolean("gesture_camera_first_enter", false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (binding.vvGestureGuide != null) {
            binding.vvGestureGuide.stopPlayback();
        }
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.barTitle.toolbar);
        binding.barTitle.ivTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
