/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which no registry reachable
 * here serves; written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Drives a 0..1 phase that charts multiply their values by, so data grows in over time.
 */
public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener listener;
    /** Vertical phase; 1 means fully drawn, which is also the state before any animation. */
    private float phaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    /**
     * Runs phaseY from 0 to 1 over the given milliseconds, telling the listener on every frame so
     * the chart redraws.
     */
    public void animateY(int durationMillis) {
        // Eases in and out, the platform default; MPAndroidChart's animateY without an easing runs
        // linearly.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            listener.onAnimationUpdate(animation);
        });
        phaseY = 0f;
        animator.start();
    }

    public float getPhaseY() {
        return phaseY;
    }
}
