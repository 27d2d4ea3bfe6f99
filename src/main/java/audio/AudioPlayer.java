/*
 * Wraps one MediaPlayer at a time around a prepared flag. setDataSource builds and starts
 * preparing a fresh player, onPrepared marks it ready, and play, pause and fadeOut act on it only
 * as far as that flag allows. A play request made while preparing is kept in playWhenPrepared and
 * carried out by onPrepared. The looping choice is kept in a field so each new player gets it. A
 * running fade is cancelled by play, pause and release so its end cannot pause a sound afterwards.
 */
package audio;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

import logging.Logger;

/**
 * Plays one sound with a MediaPlayer: a network address or a bundled sound
 * (android.resource://package/id). The sound is prepared in the background, and play() before it
 * is ready starts it once it is.
 */
public class AudioPlayer {
    private static final long FADE_OUT_MILLIS = 2000L;

    private final Context context;
    private final MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer player;
    private boolean prepared;
    private boolean playWhenPrepared;
    private boolean looping;
    private ValueAnimator fadeAnimator;

    /**
     * completionListener, which may be null, is told when a sound that does not loop ends.
     */
    public AudioPlayer(Context context, MediaPlayer.OnCompletionListener completionListener) {
        this.context = context.getApplicationContext();
        this.completionListener = completionListener;
    }

    /**
     * Replaces the current sound, stopping it.
     */
    public void setDataSource(String url) {
        releasePlayer();
        player = new MediaPlayer();
        // Applies the looping choice kept from setLooping, which may have been made before any
        // player existed.
        player.setLooping(looping);
        player.setOnPreparedListener(this::onPrepared);
        player.setOnCompletionListener(completionListener);
        try {
            player.setDataSource(context, Uri.parse(url));
            // prepareAsync returns at once, and onPrepared later sets prepared, so until then play
            // only records the request.
            player.prepareAsync();
        } catch (IOException e) {
            Logger.error("AudioPlayer cannot open " + url, e);
        }
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
        if (player != null) {
            player.setLooping(looping);
        }
    }

    public void play() {
        if (player == null) {
            return;
        }
        cancelFade();
        // Restores full volume in case a fade left it lowered.
        player.setVolume(1f, 1f);
        if (prepared) {
            player.start();
        } else {
            playWhenPrepared = true;
        }
    }

    public void pause() {
        playWhenPrepared = false;
        cancelFade();
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
        }
    }

    /**
     * Lowers the volume to silence over two seconds, then pauses.
     */
    public void fadeOut() {
        if (player == null || !prepared) {
            return;
        }
        cancelFade();
        fadeAnimator = ValueAnimator.ofFloat(1f, 0f);
        fadeAnimator.setDuration(FADE_OUT_MILLIS);
        fadeAnimator.addUpdateListener(animation -> {
            float volume = (float) animation.getAnimatedValue();
            if (player != null) {
                player.setVolume(volume, volume);
            }
        });
        fadeAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Reads the player field as it is now, which setDataSource may have replaced
                // during the fade.
                if (player != null && player.isPlaying()) {
                    player.pause();
                }
            }
        });
        fadeAnimator.start();
    }

    public void release() {
        cancelFade();
        releasePlayer();
    }

    private void onPrepared(MediaPlayer mediaPlayer) {
        prepared = true;
        if (playWhenPrepared) {
            playWhenPrepared = false;
            mediaPlayer.start();
        }
    }

    private void cancelFade() {
        if (fadeAnimator != null) {
            // Listeners are removed before cancel because cancelling an animator calls
            // onAnimationEnd, which would otherwise pause the sound that play has just resumed.
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
            fadeAnimator = null;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
        // Reset so the next player starts unprepared with no pending play request.
        prepared = false;
        playWhenPrepared = false;
    }
}
