/*
 * Runs a timed breathing session: the user picks a length in minutes on a wheel and a white-noise
 * track, then taps start. After a countdown animation, a looping audio track, the breath animation
 * and a one-second Timer all start. The Timer counts playedSeconds on its own thread and posts to
 * the main thread to fade the audio two seconds before the end and to open the done screen at the
 * end. Breath animation progress drives the status text, with a vibration on each phase change.
 * Pause and continue cancel and recreate the Timer, while lifecycle pauses only set a flag the
 * Timer checks.
 */
package com.dravelio.ring.health.meditation.activity;

import audio.AudioPlayer;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
import com.dravelio.ring.databinding.ActivityMeditationLocalClassPlayBinding;
import com.dravelio.ring.health.meditation.dialog.AsleepTipsDialog;
import com.dravelio.ring.health.meditation.dialog.StressedTipsDialog;
import com.dravelio.ring.health.meditation.dialog.WhiteNoiseDialog;
import com.dravelio.ring.health.meditation.model.LocalClassBean;
import com.dravelio.ring.health.meditation.model.LocalClassBean.ActionMsg;
import com.dravelio.ring.health.meditation.model.LocalClassBean.ActionMsg.ActionType;
import com.dravelio.ring.health.meditation.model.MeditationLocalModel;
import com.dravelio.ring.health.meditation.model.WhiteNoiseBean;

import com.dravelio.ring.health.meditation.dialog.EndSessionDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.chart2.EventBusHelper;

import statusbar.StatusBarHelper;

import logging.Logger;

/**
 * 冥想播放页面
 */
public class LocalClassPlayActivity extends BaseVbActivity<ActivityMeditationLocalClassPlayBinding> {
    private LocalClassBean localClass;
    private WhiteNoiseBean whiteNoise;
    /**
     * Stays null until loadData, which defaults it to 3 if unset; the wheel picker overwrites it.
     */
    private Integer classDuration; //单位：分钟
    private Integer whiteNoiseId;
    private float progress = 0;
    private AudioPlayer audioPlayer;
    /**
     * Incremented on the Timer thread and read on the main thread by endSession.
     */
    private int playedSeconds;
    private Timer timer;
    /**
     * The last phase that triggered a vibration, so each phase vibrates once per transition rather
     * than on every animation frame.
     */
    private ActionType currentActionType;
    /**
     * Set by onPause/onResume and cleared by startTimer; while true, each timer tick returns
     * early, so time in the background is not counted.
     */
    private boolean paused = false;
    /**
     * Non-null only from showWhiteNoiseDialog until that dialog is dismissed, so the lifecycle
     * methods can pause and resume its preview player.
     */
    private WhiteNoiseDialog whiteNoiseDialog;

    @Override
    protected void initBinding() {
        StatusBarHelper.setTranslucent(this);

        // Placeholder background until loadData calls updateWhiteNoise with the selected track's
        // background.
        binding.ivBlur.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_meditation_white_noise_default));

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Start hides the setup controls and itself, so this tap and its animation listener happen
        // once per screen.
        binding.llStart.setOnClickListener(v -> {
            binding.tvBreathTimes.setVisibility(View.GONE);
            binding.rlPicker.setVisibility(View.GONE);
            binding.llWn.setVisibility(View.INVISIBLE);

            //开始倒计时
            binding.llStart.setVisibility(View.GONE);
            binding.llCountDown.setVisibility(View.VISIBLE);
            binding.animCountDown.setAnimation(R.raw.meditation_class_starting);
            binding.animCountDown.playAnimation();
            // Breathing starts only when the countdown animation ends.
            binding.animCountDown.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.llCountDown.setVisibility(View.GONE);
                    binding.tvWhiteNoiseTips.setVisibility(View.GONE);
                    binding.ivTips.setVisibility(View.GONE);
                    //开始呼吸指导
                    startBreathing();
                }
            });
        });
        // Close finishes directly, without the done screen.
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvEnd.setOnClickListener(v -> endSession());
        binding.tvPause.setOnClickListener(this::onPauseClick);
        binding.tvContinue.setOnClickListener(this::onContinueClick);
        binding.llWn.setOnClickListener(this::showWhiteNoiseDialog);
        binding.wheelPicker.setOnItemSelectedListener(this::onDurationSelected);
    }

    @Override
    protected void loadData() {
        List<Integer> durationList = new ArrayList<>();

        List<LocalClassBean> localClassList = MeditationLocalModel.getWhiteNoiseClassList(this);
        // The "streed" extra is an index into the class list, defaulting to 0; List.get throws for
        // an index outside the list, and the null check below covers only a null element.
        localClass = localClassList.get(getIntent().getIntExtra("streed", 0));
        if (localClass == null) {
            finish();
            return;
        }
        // Class id 0 gets the stressed tips dialog; every other id gets the asleep tips.
        if (localClass.getId() == 0) {
            binding.ivTips.setOnClickListener(this::showStressedTips);
        } else {
            binding.ivTips.setOnClickListener(this::showAsleepTips);
        }
        binding.tvTitle.setText(localClass.getTitle());

        durationList = MeditationLocalModel.getLocalClassDurationList();
        binding.wheelPicker.setData(durationList);

        if (whiteNoiseId == null) {
            whiteNoiseId = 0;
        }
        updateWhiteNoise();

        if (classDuration == null) {
            classDuration = 3;
        }
        // Selects the wheel entry whose value equals classDuration.
        binding.wheelPicker.setSelectedItemPosition(durationList.indexOf(classDuration));
        updateBreathTimes();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the player and cancelling the Timer stop audio and keep a later tick from
        // posting finishWithMinutes after the screen is gone.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (audioPlayer != null) {
            audioPlayer.pause();
        }
        // Also pauses the dialog's preview audio when the dialog is open.
        if (whiteNoiseDialog != null) {
            whiteNoiseDialog.getAudioPlayer().pause();
        }
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The session audio resumes only if the continue/end row is hidden, so a session the user
        // paused stays silent after returning to the app.
        if (audioPlayer != null && binding.llCountinueEnd.getVisibility() != View.VISIBLE) {
            audioPlayer.play();
        }
        if (whiteNoiseDialog != null) {
            whiteNoiseDialog.getAudioPlayer().play();
        }
        paused = false;
    }

    private void resumePlaying() {
        ObjectAnimator animation = ObjectAnimator.ofFloat(binding.tvPause, "alpha", 0f, 1f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(animation);
        animSet.setDuration(200);
        // Fades the pause button in over 200 ms.
        animSet.start();

        //显示暂停按钮，隐藏继续、结束按钮
        binding.tvPause.setVisibility(View.VISIBLE);
        binding.llCountinueEnd.setVisibility(View.GONE);

        // 继续播放音频
        audioPlayer.play();
        // 继续播放动画
        binding.animBreath.playAnimation();
        // 继续计时
        startTimer();
    }

    private void endSession() {
        // Under a minute, the dialog decides what to do. Otherwise seconds round to the nearest
        // minute, and a remainder of exactly 30 rounds down: 150 s gives 2, 151 s gives 3.
        if (playedSeconds < 60) {
            EndSessionDialog dialog = new EndSessionDialog(this, playedSeconds, classDuration, localClass, whiteNoiseId);
            dialog.setOwnerActivity(this);
            dialog.show();
        } else {
            int minutes;
            int s = playedSeconds % 60;
            if (s > 30) {
                minutes = playedSeconds / 60 + 1;
            } else {
                minutes = playedSeconds / 60;
            }
            finishWithMinutes(minutes);
        }
    }

    private void pausePlaying() {
        //隐藏暂停按钮
        binding.tvPause.setVisibility(View.GONE);
        binding.llStart.setVisibility(View.GONE);
        //显示继续、结束按钮
        // 获取对应的子视图添加动画
        View continueView = binding.llCountinueEnd.getChildAt(0);
        View endView = binding.llCountinueEnd.getChildAt(1);
        ObjectAnimator continueAlpha = ObjectAnimator.ofFloat(continueView, "alpha", 0f, 1f);
        ObjectAnimator endAlpha = ObjectAnimator.ofFloat(endView, "alpha", 0f, 1f);
        ObjectAnimator continueTranslation = ObjectAnimator.ofFloat(continueView, "translationX", 100f, 0);
        ObjectAnimator endTranslation = ObjectAnimator.ofFloat(endView, "translationX", -100f, 0f);
        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(continueAlpha, endAlpha, continueTranslation, endTranslation);
        animSet.setDuration(200);
        animSet.start();

        binding.llCountinueEnd.setVisibility(View.VISIBLE);
        // 暂停播放动画
        binding.animBreath.pauseAnimation();
        // 暂停音频
        audioPlayer.pause();
        // 暂停计时
        timer.cancel();
    }

    private void finishWithMinutes(int minutes) {
        // Passes both the chosen duration and the minutes actually played to the done screen.
        LocalClassDoneActivity.start(this, localClass, whiteNoiseId, classDuration, minutes);
        finish();
    }

    @Override
    protected boolean isStatueBarTranslucent() {
        return true;
    }

    private void onPauseClick(View view) {
        pausePlaying();
    }

    private void onContinueClick(View view) {
        resumePlaying();
    }

    private void onWhiteNoiseSelected(int whiteNoiseId) {
        // The session player reads whiteNoise only when startBreathing creates it, so a change
        // here alters audio only if made before start; the track row is hidden after start.
        this.whiteNoiseId = whiteNoiseId;
        updateWhiteNoise();
    }

    private void onWhiteNoiseDialogDismissed(DialogInterface dialog) {
        whiteNoiseDialog = null;
    }

    private void showWhiteNoiseDialog(View v) {
        // Kept in a field so onPause/onResume can reach its player; the dismiss listener clears
        // it.
        whiteNoiseDialog = new WhiteNoiseDialog(this);
        List<WhiteNoiseBean> data = MeditationLocalModel.getWhiteNoiseList();
        whiteNoiseDialog.setWhiteNoiseList(data);
        whiteNoiseDialog.setSelectedId(whiteNoiseId);
        whiteNoiseDialog.setShow();
        whiteNoiseDialog.show();
        whiteNoiseDialog.setOnDoneClickListener(this::onWhiteNoiseSelected);
        whiteNoiseDialog.setOnDismissListener(this::onWhiteNoiseDialogDismissed);
    }

    private void onDurationSelected(WheelPicker picker, Object data, int position) {
        classDuration = (Integer) data;
        updateBreathTimes();
    }

    private void showAsleepTips(View view) {
        AsleepTipsDialog.show(this);
    }

    private void showStressedTips(View view) {
        StressedTipsDialog.show(this);
    }

    private void onBreathAnimationUpdate(
            ActionMsg inhaleMsg,
            int inhalePercent,
            List<ActionMsg> actionMsgs,
            int exhalePercent,
            ActionMsg exhaleMsg,
            ValueAnimator animation
    ) {
        // Scales one animation cycle to 0–100 so it can be compared with the percent thresholds.
        // All three updates run each frame; where more than one matches, the later one sets the
        // text.
        float value = animation.getAnimatedFraction() * 100;
        updateInhaleStatus(inhaleMsg, value, inhalePercent);
        updateHoldStatus(actionMsgs, value, inhalePercent, exhalePercent);
        updateExhaleStatus(exhaleMsg, value, exhalePercent);
    }

    private void startBreathing() {
        // 开始计时
        playedSeconds = 0;
        startTimer();
        // 显示暂停按钮
        binding.tvPause.setVisibility(View.VISIBLE);
        // 显示呼吸指引
        binding.rlBreath.setVisibility(View.VISIBLE);
        // 开始播放呼吸动画
        binding.animBreath.setAnimation(localClass.getAnimResId());
        binding.animBreath.playAnimation();
        // 播放白噪音
        audioPlayer = new AudioPlayer(this, null);
        // whiteNoise was set by updateWhiteNoise from the current whiteNoiseId.
        audioPlayer.setDataSource(WhiteNoiseBean.getAudioUrl(whiteNoise.getAudioResId()));
        audioPlayer.setLooping(true);
        audioPlayer.play();

        // 根据呼吸配置动态修改显示内容，配置分两种
        // 1、吸气 -> 呼气  2、吸气 -> 屏息 -> 呼气
        List<ActionMsg> actionMsgs = localClass.getActionMsgList();
        int total = ActionMsg.getBreathDuration(actionMsgs);
        ActionMsg inhaleMsg = ActionMsg.getActionMsgByType(actionMsgs, ActionType.INHALE);
        // Inhale covers 0 to inhalePercent. For example, if the durations are inhale 4, hold 7 and
        // exhale 8, and total is 19, this gives 4*100/19 = 21, using integer division.
        int inhalePercent = inhaleMsg != null ? inhaleMsg.getDuration() * 100 / total : 0;
        ActionMsg exhaleMsg = ActionMsg.getActionMsgByType(actionMsgs, ActionType.EXHALE);
        // The point where exhale starts. With the same numbers, (19-8)*100/19 = 57, so hold spans
        // 21–57 and exhale spans 57–100.
        int exhalePercent = exhaleMsg != null ? (total - exhaleMsg.getDuration()) * 100 / total : 0;

        // The thresholds and messages are computed once and captured here, so each frame only
        // compares the fraction.
        binding.animBreath.addAnimatorUpdateListener(animation -> {
            onBreathAnimationUpdate(inhaleMsg, inhalePercent, actionMsgs, exhalePercent, exhaleMsg, animation);
        });
    }

    // 更新呼吸次数
    private void updateBreathTimes() {
        List<ActionMsg> actionMsgs = localClass.getActionMsgList();
        // The count depends on both the selected minutes and the class's breath configuration, so
        // it is refreshed whenever the wheel changes.
        int times = ActionMsg.getBreathTimes(classDuration, actionMsgs);
        binding.tvBreathTimes.setText(getString(R.string.n_times, times));
    }

    private void updateExhaleStatus(ActionMsg exhaleMsg, float value, int exhalePercent) {
        if (exhaleMsg == null) {
            return;
        }
        // Exhale is shown from exhalePercent to the end of the cycle, inclusive.
        if (value >= exhalePercent) {
            binding.tvBreathStatus.setText(ActionMsg.getActionName(this, exhaleMsg.getActionType()));
            vibrateForAction(exhaleMsg.getActionType());
        }
    }

    private void updateHoldStatus(List<ActionMsg> actionMsgs, float value, int inhalePercent, int exhalePercent) {
        final ActionType holdActionType = ActionType.HOLD_ON;
        final ActionMsg holdActionMsg = ActionMsg.getActionMsgByType(actionMsgs, holdActionType);
        // Skips classes with no hold phase or a zero-length hold, which is the two-phase
        // configuration.
        if (holdActionMsg == null || holdActionMsg.getDuration() == 0) {
            return;
        }
        // Both bounds are strict, so the boundary values belong to inhale and exhale.
        if (value > inhalePercent && value < exhalePercent) {
            binding.tvBreathStatus.setText(ActionMsg.getActionName(this, holdActionMsg.getActionType()));
            vibrateForAction(holdActionMsg.getActionType());
        }
    }

    private void updateInhaleStatus(ActionMsg inhaleMsg, float value, int inhalePercent) {
        if (inhaleMsg == null) {
            return;
        }
        // Inclusive, so a fraction exactly at inhalePercent still reads as inhale.
        if (value <= inhalePercent) {
            binding.tvBreathStatus.setText(ActionMsg.getActionName(this, inhaleMsg.getActionType()));
            vibrateForAction(inhaleMsg.getActionType());
        }
    }

    // 呼吸动作切换时振动提示
    private void vibrateForAction(ActionType actionType) {
        // Called on every animation frame, so it returns unless the phase has changed.
        if (actionType == currentActionType) {
            return;
        }
        currentActionType = actionType;
        long[] pattern = {
                10,
                200,
                10,
        };
        EventBusHelper.getInstance().vibrate(this, pattern, false);
    }

    private void updateWhiteNoise() {
        // Looks up the track by id and applies its title and background.
        whiteNoise = MeditationLocalModel.getWhiteNoiseById(whiteNoiseId);
        binding.tvWhiteNoise.setText(whiteNoise.getTitle());
        binding.ivBlur.setBackground(ContextCompat.getDrawable(this, whiteNoise.getBgResId()));
    }

    /**
     * 开始计时
     */
    public void startTimer() {
        // Clearing the flag here lets ticks count even if a lifecycle pause set it earlier.
        paused = false;
        //每隔1000ms执行一次任务
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                // Ticks keep firing while the screen is in the background but do not count.
                if (paused) {
                    return;
                }
                Logger.debug("classPlayedSecond:" + playedSeconds + ", classDuration: " + classDuration);
                playedSeconds++;
                // Timer ticks run off the main thread, so finishing is posted to the main looper.
                // For 3 minutes, this happens at 180 seconds.
                if (playedSeconds >= classDuration * 60) {
                    new Handler(getMainLooper()).post(this::finishClass);
                }
                // For 3 minutes, this is tick 178, two seconds before the end, when the audio
                // starts fading.
                if (classDuration * 60 - playedSeconds == 2) {
                    new Handler(getMainLooper()).post(this::playEndWarning);
                }
            }

            private void playEndWarning() {
                audioPlayer.fadeOut();
            }

            private void finishClass() {
                finishWithMinutes(classDuration);
            }
        };
        timer = new Timer();
        // A delay of 0 runs the first tick at once, so one second is counted as soon as the Timer
        // starts or restarts.
        timer.scheduleAtFixedRate(task, 0, 1000);
    }
}
