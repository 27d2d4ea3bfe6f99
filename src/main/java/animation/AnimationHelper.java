package animation;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

/**
 * Spins one view around its centre, a turn per second, until stopped; used by the Today
 * pull-to-refresh header for its refresh icon.
 */
public class AnimationHelper {

    /**
     * The one view spinning now, or null when none is; a helper drives a single view.
     */
    private View target;

    /**
     * Starting again on a view that is already spinning restarts its turn.
     */
    public void startAnimation(View view) {
        // Stops whatever was spinning first, so two views never spin from one helper.
        stopAnimation();
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 1000 ms per 360° turn, and linear, so the speed is even through each turn.
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
        target = view;
    }

    public void stopAnimation() {
        if (target != null) {
            target.clearAnimation();
            target = null;
        }
    }
}
