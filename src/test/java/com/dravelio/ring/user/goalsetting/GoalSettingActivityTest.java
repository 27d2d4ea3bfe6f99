/*
 * Robolectric checks of the goal settings screen opened from a connected MineTab. Tests turn wheel
 * pickers and set switches and checkboxes, then press the title back button. That press is where
 * the chosen goals are expected to be saved to GoalsSettings and sent to the ring. Multi-byte
 * values in ring frames are read with le, and a screen built again without an intent checks what
 * was kept.
 */
package com.dravelio.ring.user.goalsetting;

import android.widget.CheckBox;

import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.component.wheelpicker.widgets.MyWheelPicker;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;
import com.dravelio.ring.user.Wheel;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.prefs.GoalsSettings;
import standin.ring.RingFrame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class GoalSettingActivityTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    private GoalSettingActivity openFromTheMineTab() {
        return Robolectric.buildActivity(GoalSettingActivity.class, MineTab.connected(phone).tap(UserItemModel.SettingType.GOAL)).setup().get();
    }

    /**
     * Returns the number at the picker's current position; String.valueOf lets items of any type
     * be parsed, and a non-numeric item throws NumberFormatException.
     */
    private static int selected(GoalSettingActivity screen, int pickerId) {
        MyWheelPicker picker = screen.findViewById(pickerId);
        return Integer.parseInt(String.valueOf(picker.getData().get(picker.getCurrentItemPosition())));
    }

    /**
     * Reads width bytes from offset as a little-endian value: the loop starts at the highest byte
     * and shifts each lower byte in below it. For bytes 0x10, 0x27, 0x00, 0x00 it yields 0x2710,
     * which is 10000. Width must be 4 or less for the value to fit an int.
     */
    private static int le(RingFrame frame, int offset, int width) {
        int value = 0;
        for (int i = width - 1; i >= 0; i--) {
            value = (value << 8) | frame.at(offset + i);
        }
        return value;
    }

    @Test
    public void aNewDailyStepGoalReachesTheRingAndIsShownAgain() {
        GoalSettingActivity goals = openFromTheMineTab();
        int before = selected(goals, R.id.wp_daily_step);
        Wheel.turn(goals.findViewById(R.id.wp_daily_step), 2);
        int chosen = selected(goals, R.id.wp_daily_step);
        goals.findViewById(R.id.iv_title_back).performClick();
        phone.idle();

        // The turn must change the value, or the later checks would pass with the old goal.
        assertNotEquals(before, chosen);
        assertEquals(chosen, GoalsSettings.getUserStepsGoal());
        // The step goal is expected in the first four bytes of the setting(1, 2) frame.
        assertEquals(chosen, le(phone.ring.setting(1, 2), 0, 4));
        GoalSettingActivity again = Robolectric.buildActivity(GoalSettingActivity.class).setup().get();
        assertEquals(chosen, selected(again, R.id.wp_daily_step));
    }

    @Test
    public void trainingDaysReachTheRingAsADayMask() {
        GoalSettingActivity goals = openFromTheMineTab();
        ((SwitchButton) goals.findViewById(R.id.sbtnTrainingDay)).setChecked(true);
        ((CheckBox) goals.findViewById(R.id.cbMonday)).setChecked(true);
        ((CheckBox) goals.findViewById(R.id.cbWednesday)).setChecked(true);
        // Idling the main looper applies the layout change from the switch, so the training step
        // wheel is visible and has a height before it is turned.
        ShadowLooper.idleMainLooper();
        MyWheelPicker steps = goals.findViewById(R.id.wp_training_step);
        assertTrue(steps.isShown() && steps.getHeight() > 0);
        int before = selected(goals, R.id.wp_training_step);
        Wheel.turn(steps, 1);
        assertNotEquals(before, selected(goals, R.id.wp_training_step));
        goals.findViewById(R.id.iv_title_back).performClick();
        phone.idle();

        RingFrame training = phone.ring.setting(1, 3);
        assertEquals(1, training.at(0));
        // With Monday and Wednesday checked, the day byte is expected to be 2 + 8, the same value
        // GoalsSettings keeps; the training step count follows in bytes 2 to 5.
        assertEquals(2 + 8, training.at(1));
        assertEquals(2 + 8, GoalsSettings.getTrainingDay());
        assertEquals(selected(goals, R.id.wp_training_step), le(training, 2, 4));
    }

    @Test
    public void trainingDaysSwitchedOffReachTheRingAsADisabledGoal() {
        GoalSettingActivity goals = openFromTheMineTab();
        ((SwitchButton) goals.findViewById(R.id.sbtnTrainingDay)).setChecked(true);
        ((CheckBox) goals.findViewById(R.id.cbMonday)).setChecked(true);
        goals.findViewById(R.id.iv_title_back).performClick();
        phone.idle();
        // Byte 0 follows the switch: 1 after it is turned on here, 0 after it is turned off on the
        // second screen.
        assertEquals(1, phone.ring.setting(1, 3).at(0));

        GoalSettingActivity again = Robolectric.buildActivity(GoalSettingActivity.class).setup().get();
        ((SwitchButton) again.findViewById(R.id.sbtnTrainingDay)).setChecked(false);
        again.findViewById(R.id.iv_title_back).performClick();
        phone.idle();

        assertEquals(0, phone.ring.setting(1, 3).at(0));
        assertFalse(GoalsSettings.isTrainingDayActive());
    }

    @Test
    public void anExerciseGoalUnderTenMinutesIsRaisedToTen() {
        GoalSettingActivity goals = openFromTheMineTab();
        MyWheelPicker hours = goals.findViewById(R.id.wp_daily_exercise_hour);
        MyWheelPicker minutes = goals.findViewById(R.id.wp_daily_exercise_min);
        // The turn amounts are taken from the current positions, so the hour wheel lands on index
        // 0 and the minute wheel on index 5 wherever they started; the minute wheel must then read
        // 10.
        Wheel.turn(hours, -hours.getCurrentItemPosition());
        Wheel.turn(minutes, 5 - minutes.getCurrentItemPosition());

        assertEquals(0, selected(goals, R.id.wp_daily_exercise_hour));
        assertEquals(10, selected(goals, R.id.wp_daily_exercise_min));
    }
}
