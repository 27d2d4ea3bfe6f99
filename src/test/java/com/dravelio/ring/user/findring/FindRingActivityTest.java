/*
 * Robolectric checks of the find-ring screen opened from a connected MineTab. One start/stop
 * button turns phone.ring.isFinding() on and off and swaps its own label. A ring that goes out of
 * range switches the screen to its unconnected layout.
 */
package com.dravelio.ring.user.findring;

import android.view.View;
import android.widget.Button;

import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class FindRingActivityTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    /**
     * Each call builds a new screen from the intent of the search row on a freshly connected
     * MineTab.
     */
    private FindRingActivity open() {
        return Robolectric.buildActivity(FindRingActivity.class,
                MineTab.connected(phone).tap(UserItemModel.SettingType.SEARCH_RING)).setup().get();
    }

    @Test
    public void theRingSignalsFromStartUntilStop() {
        FindRingActivity find = open();
        Button button = find.findViewById(R.id.btn_start_or_stop);
        button.performClick();
        // Idle after each click so the ring's state reflects the command before it is asserted.
        phone.idle();
        assertTrue(phone.ring.isFinding());
        assertEquals(find.getString(R.string.device_info_text_stop), button.getText().toString());

        button.performClick();
        phone.idle();
        assertFalse(phone.ring.isFinding());
        assertEquals(find.getString(R.string.device_info_text_begin), button.getText().toString());
    }

    @Test
    public void aRingThatLeftCannotBeSearchedFor() {
        FindRingActivity find = open();
        // The ring goes out of range while the screen is already showing, so the layout must react
        // to the change, not just to the state at creation.
        phone.ring.setInRange(false);
        phone.idle();

        assertEquals(View.VISIBLE, find.findViewById(R.id.cl_container_unconnected).getVisibility());
        assertEquals(View.GONE, find.findViewById(R.id.shadow_btn).getVisibility());
    }
}
