/*
 * Shows a full-screen countdown before a workout, then closes itself. A one-second RxJava interval
 * drives setCountdownText on the main thread, which shows the remaining seconds with a
 * fade-and-grow animation, shows the done text at zero and finishes the activity on the tick after
 * that. Back is suppressed meanwhile, and the background colour follows the workout type extra.
 */
package com.dravelio.ring.health.workout;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivityWorkoutCountDownBinding;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import statusbar.StatusBarHelper;
import mainthread.MainThreadScheduler;

public class WorkOutCountDownActivity extends BaseVbActivity<ActivityWorkoutCountDownBinding> {
    int countdownStart = 3;

    @Override
    protected void initBinding() {
        StatusBarHelper.setTranslucent(this, 0);
        StatusBarHelper.setLightMode(this);
        // Type 2, also the default when the extra is missing, gets the main colour; any other
        // value gets the other-training colour.
        if (getWorkoutType() == 2) {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(this,R.color.colorMain));
        } else {
            binding.getRoot().setBackgroundColor(ContextCompat.getColor(this,R.color.colorOtherTraining));
        }
    }

    private int getWorkoutType() {
        return getIntent().getIntExtra("extra_workout_type", 2);
    }

    @Override
    protected void loadData() {
        // Emits countdownStart + 2 values, the first at once and then one per second: with 3 that
        // is 0 to 4, which setCountdownText turns into 3, 2, 1, the done text and finally a finish
        // at the fourth second.
        Observable.intervalRange(0, countdownStart + 2, 0, 1, TimeUnit.SECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        WorkOutCountDownActivity.this.setCountdownText(binding.tvRunCountdown, aLong.intValue());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void setCountdownText(TextView countdownTextView, int count) {
        // Falls as count rises; a negative result means the done text has already been shown for a
        // second.
        int second = countdownStart - count;
        if (second < 0) {
            finish();
            return;
        }

        String text = String.valueOf(second);
        if (second == 0) {
            text = getString(R.string.run_count_down_done);
        }

        countdownTextView.setText(text);
        showCountdownAnimation(countdownTextView);
    }

    private void showCountdownAnimation(TextView mTextView) {
        mTextView.setVisibility(View.VISIBLE);
        AnimationSet animationSet = new AnimationSet(false);
        Animation alphaAnimation = new AlphaAnimation(0f, 1f);
        // Both parts last one second, matching the interval, so each number's animation ends as
        // the next one arrives; the scale grows from half to one and a half times about the view's
        // centre.
        alphaAnimation.setDuration(1000);
        animationSet.addAnimation(alphaAnimation);
        Animation scaleAnimation = new ScaleAnimation(0.5f, 1.5f, 0.5f, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        animationSet.addAnimation(scaleAnimation);
        mTextView.startAnimation(animationSet);
    }

    /**
     * Empty so the back action doesn't close the screen mid-countdown; onKeyDown likewise keeps
     * the back key from the superclass handler.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:

                return false;

        }
        return super.onKeyDown(keyCode, event);
    }

}
