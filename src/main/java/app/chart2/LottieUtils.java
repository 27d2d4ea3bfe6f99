/*
 * Builds a Lottie drawable from a raw animation resource for a given host view.
 */
package app.chart2;

import android.view.View;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieResult;

public abstract class LottieUtils {

    public static LottieDrawable createLottieAnimation(int resId, View hostView) {
        LottieDrawable animationDrawable = new LottieDrawable();
        // Loads and parses the resource synchronously on the calling thread.
        LottieResult<LottieComposition> composition = LottieCompositionFactory.fromRawResSync(hostView.getContext(), resId);
        // With the host view as callback, the view is invalidated whenever the drawable needs to
        // redraw.
        animationDrawable.setCallback(hostView);
        animationDrawable.setComposition(composition.getValue());
        return animationDrawable;
    }
}
