/*
 * Drives the mine tab with phone.ring connected and smart touch on, then taps the tip icon. It
 * checks the GuideActivity this starts: its video URI, its text, which views show, and the
 * player's state across prepare and stop.
 */
package com.dravelio.ring.user.touch;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The smart touch guide as the mine tab opens it: the tap motion video, played in a loop while
 * the screen is shown.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    /**
     * The lower order is the outer rule, so the schedulers wrap phone for the whole test.
     */
    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    @Test
    public void theSmartTouchTipPlaysTheTapMotionVideo() {
        // Smart touch on, with the music player; the tab is open while the ring connects.
        phone.ring.smartTouch(true, 3);
        phone.bind();
        MineTab tab = new MineTab();
        phone.idle();
        RecyclerView list = tab.main.findViewById(R.id.rcv_user_band_options);
        // A RecyclerView adds no rows until it is laid out, so the list gets an exact size before
        // the tip icon is looked for.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        tab.main.findViewById(R.id.iv_home_user_tips).performClick();
        Intent open = shadowOf(tab.main).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), open.getComponent().getClassName());

        ActivityController<GuideActivity> controller = Robolectric.buildActivity(GuideActivity.class, open).setup();
        GuideActivity guide = controller.get();
        VideoView video = guide.findViewById(R.id.vv_tap_motion_guide);
        ShadowVideoView player = shadowOf(video);
        assertEquals("android.resource://com.dravelio.ring/" + R.raw.tap_motion_guide_video, player.getVideoURIString());
        assertEquals(guide.getString(R.string.tap_motion_guide_description),
                ((TextView) guide.findViewById(R.id.tv_anim_guide_description)).getText().toString());
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tap_motion_hint).getVisibility());
        assertFalse(guide.findViewById(R.id.anim_guide).isShown());
        assertFalse(guide.findViewById(R.id.btn_to_indicator_light_setting).isShown());

        // Robolectric never prepares the video by itself, so the test calls the listener the
        // screen set; that listener starts playback, as the next check shows.
        player.getOnPreparedListener().onPrepared(new MediaPlayer());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        // Pausing and stopping the activity stops the video.
        controller.pause().stop();
        assertEquals(ShadowVideoView.STOP, player.getCurrentVideoState());
    }
}
