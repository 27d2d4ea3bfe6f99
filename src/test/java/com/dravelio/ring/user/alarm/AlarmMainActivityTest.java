package com.dravelio.ring.user.alarm;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.common.component.wheelpicker.WheelPicker;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import app.dao.AlarmDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AlarmMainActivityTest {

    /**
     * Lower order wraps outer, so the schedulers rule is set up before the ring rule and torn down
     * after it.
     */
    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /**
     * Turns each wheel by the distance from its current position to the target, so the target is
     * treated as a position. For example, at position 5 with a target of 8 the wheel turns by 3,
     * and with a target of 2 it turns by -3.
     */
    private static void setTime(AlarmSetActivity set, int hour, int minute) {
        WheelPicker<?> hours = set.findViewById(R.id.wp_time_hour);
        WheelPicker<?> minutes = set.findViewById(R.id.wp_time_minute);
        Wheel.turn(hours, hour - hours.getCurrentItemPosition());
        Wheel.turn(minutes, minute - minutes.getCurrentItemPosition());
    }

    /** Saves on the set screen, which hands its result back to the list as Android does. */
    private void save(AlarmMainActivity alarms, Intent request, AlarmSetActivity set) {
        set.findViewById(R.id.tv_smart_alarm_edit_save).performClick();
        phone.idle();
        // The two activities were built apart, so the editor's result code is passed to the list
        // by hand, with null data.
        shadowOf(alarms).receiveResult(request, shadowOf(set).getResultCode(), null);
        ShadowLooper.idleMainLooper();
    }

    private static View row(AlarmMainActivity alarms) {
        RecyclerView list = alarms.findViewById(R.id.rcvAlarm);
        // RecyclerView only creates child views once it has been measured and laid out, so without
        // this getChildAt(0) would return null. Laying out again on every call also picks up rows
        // rebound after a save or a format change.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void anAlarmIsAddedEditedSwitchedOffAndRemoved() {
        AlarmMainActivity alarms = Robolectric.buildActivity(AlarmMainActivity.class,
                MineTab.connected(phone).tap(UserItemModel.SettingType.ALARM)).setup().get();
        // Three hours ahead keeps the alarm clear of the too-close check that the second test
        // triggers, and % 24 wraps past midnight. For example, at 22 o'clock this gives (22 + 3) %
        // 24 = 1.
        int hour = (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3) % 24;
        Settings.System.putString(alarms.getContentResolver(), Settings.System.TIME_12_24, "12");

        alarms.findViewById(R.id.btnAddAlarm).performClick();
        Intent add = shadowOf(alarms).getNextStartedActivity();
        AlarmSetActivity set = Robolectric.buildActivity(AlarmSetActivity.class, add).setup().get();
        setTime(set, hour, 30);
        ((CheckBox) set.findViewById(R.id.cb_monday)).setChecked(true);
        save(alarms, add, set);
        // id, on, type, hour, minute, date, date, weekdays
        byte[] added = phone.ring.alarms().get(0);
        assertEquals(1, added[1]);
        assertEquals(hour, added[3]);
        assertEquals(30, added[4]);
        // With only Monday checked, the ring's weekdays byte is expected to be 2.
        assertEquals(2, added[7]);
        // The phone keeps 12-hour time, and so does the list, with AM or PM beside it.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, hour);
        at.set(Calendar.MINUTE, 30);
        assertEquals(DateFormat.format("hh:mm", at).toString(),
                ((TextView) row(alarms).findViewById(R.id.tv_alarm_time)).getText().toString());
        assertEquals(DateFormat.format("a", at).toString(),
                ((TextView) row(alarms).findViewById(R.id.tv_alarm_ampm)).getText().toString());

        // The format is switched to 24-hour before the edit, so the row bound after saving should
        // drop its AM or PM.
        Settings.System.putString(alarms.getContentResolver(), Settings.System.TIME_12_24, "24");
        ((View) row(alarms).findViewById(R.id.tv_alarm_time).getParent()).performClick();
        Intent edit = shadowOf(alarms).getNextStartedActivity();
        set = Robolectric.buildActivity(AlarmSetActivity.class, edit).setup().get();
        setTime(set, hour, 45);
        save(alarms, edit, set);
        assertEquals(45, phone.ring.alarms().get(0)[4]);
        // Saving an edit replaces the alarm on the ring instead of adding a second one.
        assertEquals(1, phone.ring.alarms().size());
        // In 24-hour time, no AM or PM.
        at.set(Calendar.MINUTE, 45);
        assertEquals(DateFormat.format("HH:mm", at).toString(),
                ((TextView) row(alarms).findViewById(R.id.tv_alarm_time)).getText().toString());
        assertEquals(View.GONE, row(alarms).findViewById(R.id.tv_alarm_ampm).getVisibility());

        SwitchButton onOff = row(alarms).findViewById(R.id.sb_alarm_switch);
        // Each switch change is sent to the ring by itself. Toggling off, on and off again checks
        // that the byte follows every change, not just the first.
        onOff.setChecked(false);
        phone.idle();
        assertEquals(0, phone.ring.alarms().get(0)[1]);
        onOff.setChecked(true);
        phone.idle();
        assertEquals(1, phone.ring.alarms().get(0)[1]);
        onOff.setChecked(false);
        phone.idle();
        assertEquals(0, phone.ring.alarms().get(0)[1]);

        // Swiped open, the row's delete button on its right.
        ViewGroup swiped = (ViewGroup) row(alarms);
        ((ViewGroup) swiped.getChildAt(swiped.getChildCount() - 1)).getChildAt(0).performClick();
        phone.idle();
        assertTrue(phone.ring.alarms().isEmpty());
        // Deleting also clears the local store, and the list then shows its no-data view.
        assertTrue(new AlarmDao().findAll().isEmpty());
        assertEquals(View.VISIBLE, alarms.findViewById(R.id.clContainerNoData).getVisibility());
    }

    @Test
    public void anAlarmTooCloseToNowOrWithoutTheRingIsNotKept() {
        MineTab tab = MineTab.connected(phone);
        Calendar now = Calendar.getInstance();
        // One minute ahead falls inside the too-close limit, so the save is refused with a toast
        // and the editor stays open.
        now.add(Calendar.MINUTE, 1);
        AlarmSetActivity set = Robolectric.buildActivity(AlarmSetActivity.class,
                AlarmSetActivity.newAlarmIntent(tab.main, 8)).setup().get();
        setTime(set, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        set.findViewById(R.id.tv_smart_alarm_edit_save).performClick();
        assertEquals(set.getString(R.string.notifies_tips_alarm_set_too_close), ShadowToast.getTextOfLatestToast());
        assertTrue(!set.isFinishing());

        phone.ring.setInRange(false);
        phone.idle();
        // A time three hours ahead passes the time check, so the next refusal can only come from
        // the ring being out of range.
        setTime(set, (now.get(Calendar.HOUR_OF_DAY) + 3) % 24, 0);
        set.findViewById(R.id.tv_smart_alarm_edit_save).performClick();
        assertEquals(set.getString(R.string.device_router_not_connected), ShadowToast.getTextOfLatestToast());
        // The editor returns a canceled result, and neither the local store nor the ring holds an
        // alarm.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(set).getResultCode());
        assertTrue(new AlarmDao().findAll().isEmpty());
        assertTrue(phone.ring.alarms().isEmpty());
    }
}
