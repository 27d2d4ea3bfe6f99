/*
 * Shows the splash screen and, after an 800 ms timer, opens the profile screen on first launch or
 * MainActivity otherwise, then finishes itself. It also paints the navigation and status bars
 * white.
 */
package com.dravelio.ring;

import android.annotation.SuppressLint;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.databinding.ActivitySplashBinding;
import com.dravelio.ring.user.profile.ProfileActivity;

import app.temperature.PreferenceStore;

import statusbar.StatusBarHelper;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends BaseVbActivity<ActivitySplashBinding> {

    @Override
    protected void initBinding() {
        Observable.timer(800, TimeUnit.MILLISECONDS).subscribe(aLong -> openNextScreen());
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.pure_white));
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.pure_white));
    }

    @Override
    protected void loadData() {

    }

    public void openNextScreen() {
        // A missing preference counts as a first open, because the default is true;
        // ProfileActivity receives the flag true.
        if (PreferenceStore.getInstance().getBoolean("first_open_app", true)) {
            startActivity(ProfileActivity.createIntent(this, true));

        } else {
            startActivity(MainActivity.getCallingIntent(this));

        }
        // Finishing removes the splash, so back from the next screen does not return here.
        finish();
    }
}
