package audio;

import android.content.Context;

/**
 * Plays one bundled sound at a time, once through; starting another stops the one playing.
 */
public abstract class SoundPlayer {

    private static AudioPlayer player;

    public static void play(Context context, int rawResId) {
        // The previous player is released first, so at most one sound is held at a time.
        stop();
        player = new AudioPlayer(context, null);
        player.setDataSource("android.resource://" + context.getPackageName() + "/" + rawResId);
        player.play();
    }

    public static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
