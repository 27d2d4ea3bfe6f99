/*
 * Robolectric checks of the display settings screen, each opened from a MineTab connected through
 * the phone rule and driven by clicks, wheel turns and raw touches. Each test calls phone.idle()
 * after its user steps and before its assertions. The first two tests read the frames the ring
 * recorded with phone.ring.setting(...). They then build a second activity with no intent to
 * confirm the choice was kept. The third takes the ring out of range first and checks that a cover
 * and a toast block input.
 */
package com.dravelio.ring.user.display;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;
import com.dravelio.ring.user.Wheel;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ring.RingFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DisplaySettingsActivityTest {

    /**
     * A lower order makes this rule wrap the phone rule below it, so the schedulers are in place
     * before the phone rule starts and stay until after it ends.
     */
    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /**
     * Reads a TextView's text by id; a missing id or a view of another type fails the test with an
     * exception.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void brightnessChosenReachesTheRingAndIsShownAgain() {
        MineTab tab = MineTab.connected(phone);
        // The intent made by tapping the display row on the tab is handed to the activity, so it
        // opens the way a user reaches it; setup() takes it through creation to resume.
        DisplaySettingsActivity display = Robolectric.buildActivity(DisplaySettingsActivity.class,
                tab.tap(UserItemModel.SettingType.DISPLAY_SETTING)).setup().get();
        display.findViewById(R.id.rl_brightness).performClick();
        // The brightness row opens its picker as a dialog, so the latest dialog Robolectric saw is
        // the one to drive.
        Dialog picker = ShadowDialog.getLatestDialog();
        Wheel.turn(picker.findViewById(R.id.wp_unit), 2);
        picker.findViewById(R.id.tv_done).performClick();
        phone.idle();

        assertEquals("Low", text(display, R.id.tv_brightness_value));
        // Both the label and the first byte of the ring's setting(1, 37) frame are checked, so the
        // choice must reach the screen and the ring together; Low is expected to go out as 30.
        assertEquals(30, phone.ring.setting(1, 37).at(0));
        // Built with no intent, this second screen can only show Low if the choice was kept beyond
        // the first activity.
        DisplaySettingsActivity again = Robolectric.buildActivity(DisplaySettingsActivity.class).setup().get();
        assertEquals("Low", text(again, R.id.tv_brightness_value));
    }

    @Test
    public void screenKeptOnAndItsCustomFunctionReachTheRing() {
        MineTab tab = MineTab.connected(phone);
        DisplaySettingsActivity display = Robolectric.buildActivity(DisplaySettingsActivity.class,
                tab.tap(UserItemModel.SettingType.DISPLAY_SETTING)).setup().get();
        ((SwitchButton) display.findViewById(R.id.iv_display_continue_switch)).setChecked(true);
        display.findViewById(R.id.rl_custom_display_function).performClick();
        // The click starts the custom function screen, so it is built from the intent Robolectric
        // recorded instead of being opened directly.
        DisplayCustomFunctionActivity custom = Robolectric.buildActivity(DisplayCustomFunctionActivity.class,
                shadowOf(display).getNextStartedActivity()).setup().get();
        custom.findViewById(R.id.btn_display_custom_function).performClick();
        // The button shows a PopupWindow, not a dialog, so it is found through the application's
        // shadow; clicking its second entry makes the choice.
        PopupWindow popup = shadowOf(custom.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ll_display_custom_second).performClick();
        phone.idle();

        // Shown for 5 s, then time and steps.
        assertEquals(5, phone.ring.setting(1, 36).at(0));
        RingFrame features = phone.ring.setting(1, 38);
        assertEquals(2, features.at(0));
        assertEquals(0, features.at(1));
        assertEquals(1, features.at(2));
        // A fresh custom function screen, built without an intent, must label its button with the
        // saved choice.
        assertEquals("Steps", text(Robolectric.buildActivity(DisplayCustomFunctionActivity.class).setup().get(),
                R.id.btn_display_custom_function));
    }

    @Test
    public void withTheRingAwayTheScreenIsCovered() {
        MineTab tab = MineTab.connected(phone);
        // The ring leaves range after the tab is connected but before the screen opens, so the
        // screen starts in the disconnected state.
        phone.ring.setInRange(false);
        phone.idle();
        DisplaySettingsActivity display = Robolectric.buildActivity(DisplaySettingsActivity.class,
                tab.tap(UserItemModel.SettingType.DISPLAY_SETTING)).setup().get();

        assertEquals(View.VISIBLE, display.findViewById(R.id.view_cover).getVisibility());
        assertEquals(display.getString(R.string.device_not_connected), ShadowToast.getTextOfLatestToast());

        // A press on the keep-screen-on switch lands on the cover, so the switch stays off.
        SwitchButton keepOn = display.findViewById(R.id.iv_display_continue_switch);
        int[] at = new int[2];
        keepOn.getLocationInWindow(at);
        // The tap aims at the centre of the switch in window coordinates; for example a switch at
        // (40, 300) that is 100 by 60 pixels is tapped at (90, 330).
        float x = at[0] + keepOn.getWidth() / 2f, y = at[1] + keepOn.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Events enter through the decor view so normal hit testing picks the receiving view;
        // performClick or setChecked on the switch would skip the cover.
        View window = display.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event follows the down 50 ms later at the same point, making one tap.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        phone.idle();
        assertFalse(keepOn.isChecked());
    }
}
