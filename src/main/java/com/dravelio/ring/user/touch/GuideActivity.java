/*
 * Shows a guide screen whose content depends on the "guide_mode" intent extra. In mode 0 it loops
 * three tap-gesture animations while the description text changes. In mode 1 it loops a bundled
 * video. loadData stores the mode and then calls initView, which calls initAnim, so the mode must
 * be read first. The startIndex field ties the animation end callback to the back press: setting
 * it out of range ends the cycle. onStop stops the video and onDestroy detaches the animation
 * listeners.
 */
package com.dravelio.ring.user.touch;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dravelio.frame.base.BaseVbActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.databinding.ActivityTouchGuideBinding;
import com.dravelio.ring.user.indicatorlight.IndicatorLightActivity;

import statusbar.StatusBarHelper;

/**
 * The activity can be started directly from getCallingIntent, which adds no extra, so mode stays
 * 0; callers that want the video guide add "guide_mode" = 1 themselves.
 */
public class GuideActivity extends BaseVbActivity<ActivityTouchGuideBinding> {

    /**
     * Tracks which clip is playing: 0 is single tap, 1 is double tap, 2 is long press. Any other
     * value, such as the 3 set by onBackPressed, makes the next clip end cancel the animation.
     */
    int startIndex = 0;
    /**
     * Any value other than 0 or 1 makes initAnim change nothing, so the layout keeps its inflated
     * defaults.
     */
    int mode = 0;//0智能触控，1点动视频

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, GuideActivity.class);
    }

    private void initAnim() {
        // Mode 0 shows the animation view and the smart-touch hint, and hides the title, the video
        // and the tap-motion hint; mode 1 sets the reverse.
        if (mode == 0) {
            binding.llGuideToSetting.setVisibility(View.VISIBLE);
            binding.tvAnimGuideDescription.setText(R.string.touch_guide_single_tap);
            binding.animGuide.setVisibility(View.VISIBLE);
            binding.tvAnimGuideTitle.setVisibility(View.GONE);
            binding.vvTapMotionGuide.setVisibility(View.GONE);
            binding.smartTouchHint.touchControlLayout.setVisibility(View.VISIBLE);
            binding.tapMotionHint.layoutTapMotion.setVisibility(View.GONE);
            binding.animGuide.setAnimation(R.raw.touch_guide_single_tap);
            binding.animGuide.playAnimation();
            // A single listener drives the whole cycle: each clip end loads the next clip and its
            // description, then plays it. Trace: end with index 0 plays double tap (index 1), end
            // with 1 plays long press (index 2), end with 2 plays single tap again (index 0).
            binding.animGuide.addAnimatorListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(@NonNull Animator animator) {
                        }

                        @Override
                        public void onAnimationEnd(@NonNull Animator animator) {
                            if (startIndex == 0) {
                                startIndex = startIndex + 1;
                                binding.animGuide.setAnimation(R.raw.touch_guide_double_tap);
                                switchDescription(GuideActivity.this, R.string.touch_guide_double_tap);
                                binding.animGuide.playAnimation();
                            } else if (startIndex == 1) {
                                startIndex = startIndex + 1;
                                binding.animGuide.setAnimation(R.raw.touch_guide_long_press);
                                switchDescription(GuideActivity.this, R.string.touch_guide_long_press);
                                binding.animGuide.playAnimation();
                            } else if (startIndex == 2) {
                                startIndex = 0;
                                binding.animGuide.setAnimation(R.raw.touch_guide_single_tap);
                                switchDescription(GuideActivity.this, R.string.touch_guide_single_tap);
                                binding.animGuide.playAnimation();
                            } else {
                                binding.animGuide.cancelAnimation();
                            }
                        }

                        @Override
                        public void onAnimationCancel(@NonNull Animator animator) {
                        }

                        @Override
                        public void onAnimationRepeat(@NonNull Animator animator) {

                        }

                    });
        } else if (mode == 1) {
            binding.llGuideToSetting.setVisibility(View.GONE);
            binding.tvAnimGuideDescription.setText(R.string.tap_motion_guide_description);
            binding.animGuide.setVisibility(View.GONE);
            binding.tvAnimGuideTitle.setVisibility(View.VISIBLE);
            binding.vvTapMotionGuide.setVisibility(View.VISIBLE);
            binding.smartTouchHint.touchControlLayout.setVisibility(View.GONE);
            binding.tapMotionHint.layoutTapMotion.setVisibility(View.VISIBLE);
            // The android.resource URI built from the package name and the raw id lets the
            // VideoView play the video bundled in the APK.
            binding.vvTapMotionGuide.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.tap_motion_guide_video));
            binding.vvTapMotionGuide.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(final MediaPlayer mediaPlayer) {
                    mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                        @Override
                        public boolean onInfo(MediaPlayer player, int what, int arg2) {
                            // vVideoView keeps its background until the first video frame renders,
                            // so nothing blank shows while the player prepares; after that the
                            // background is made transparent.
                            if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                binding.vVideoView.setBackgroundColor(Color.TRANSPARENT);
                            }
                            // Returning true reports every info event as handled.
                            return true;
                        }
                    });
                    binding.vvTapMotionGuide.start();
                }
            });
            // Restarting on completion makes the video loop for as long as the screen is shown.
            binding.vvTapMotionGuide.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    binding.vvTapMotionGuide.start();
                }
            });
        }
    }

    private void initView() {
        initAnim();
        binding.btnToIndicatorLightSetting.setOnClickListener(v -> {
            startActivity(new Intent(this, IndicatorLightActivity.class));
        });
    }

    // 切换提示的描述
    static void switchDescription(GuideActivity guideActivity, int resId) {
        // Forwards to the private textAnim so the anonymous animation listener can reach it
        // through the activity instance.
        guideActivity.textAnim(resId);
    }

    /**
     * Two 300 ms animations replace the text. Example with a height of 60 px: the first moves the
     * text from 0 to 60 px down while alpha falls from 1 to 0. The text is then swapped. The
     * second brings it from -60 px up to 0 while alpha rises from 0 to 1.
     */
    private void textAnim(final int resId) {
        // The start height is captured once, but each frame divides by the current height, so both
        // stay equal unless the view resizes mid-animation.
        final float viewHeight = binding.tvAnimGuideDescription.getHeight();
        ValueAnimator anim = ValueAnimator.ofFloat(viewHeight, 0);
        anim.setDuration(300);
        anim.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            binding.tvAnimGuideDescription.setTranslationY(binding.tvAnimGuideDescription.getHeight() - value);
            binding.tvAnimGuideDescription.setAlpha(value / binding.tvAnimGuideDescription.getHeight());
        });
        anim.start();
        // start only schedules the animator, so this listener, added right after, still gets the
        // end callback.
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The text changes at the midpoint, while the view is fully faded out and moved
                // down.
                binding.tvAnimGuideDescription.setText(resId);
                ValueAnimator anim = ValueAnimator.ofFloat(0, viewHeight);
                anim.setDuration(300);
                anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                        float value = (Float) animation.getAnimatedValue();
                        binding.tvAnimGuideDescription.setTranslationY(-binding.tvAnimGuideDescription.getHeight() + value);
                        binding.tvAnimGuideDescription.setAlpha(value / binding.tvAnimGuideDescription.getHeight());
                    }
                });
                anim.start();
            }
        });
    }

    private void setTitle() {
        binding.bar.tvTitle.setText(R.string.device_settings_smart_touch);
        binding.bar.ivTitleBack.setImageResource(R.drawable.arrow_left);
    }

    @Override
    protected void initBinding() {
        StatusBarHelper.setStatusBarColor(this, getResources().getColor(R.color.background_color));
        setTitle();
    }

    @Override
    protected void loadData() {
        // Must run before initView, because initAnim branches on mode.
        mode = getIntent().getIntExtra("guide_mode", 0);
        initView();
    }

    @Override
    public void onBackPressed() {
        // Set before finishing so an animation that ends after the back press reaches the cancel
        // branch instead of loading another clip.
        startIndex = 3;
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removes the cycle listener so a clip that ends during teardown cannot start another one
        // on a destroyed activity.
        binding.animGuide.removeAllAnimatorListeners();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (binding.vvTapMotionGuide != null) {
            // Stops the looping video whenever the screen is no longer visible; in mode 0 the view
            // was never given a source.
            binding.vvTapMotionGuide.stopPlayback();
        }
    }

    @Override
    protected void setActionBar() {
        setSupportActionBar(binding.bar.toolbar);
        int background = ContextCompat.getColor(this, R.color.background_color);
        binding.bar.appbar.setBackgroundColor(background);
        binding.bar.toolbar.setBackgroundColor(background);
        // The toolbar back arrow goes through onBackPressed, so it also sets startIndex to stop
        // the cycle.
        binding.bar.ivTitleBack.setOnClickListener(v -> onBackPressed());
    }
}
