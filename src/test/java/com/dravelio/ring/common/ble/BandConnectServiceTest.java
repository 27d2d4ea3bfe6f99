package com.dravelio.ring.common.ble;

import android.widget.TextView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TrampolineSchedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import account.AccountManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Staying connected to the bound ring: the connection service connects when the app opens, the
 * link state reaches the settings header, and a dropped link is connected again once the ring
 * is back in range.
 */
@RunWith(RobolectricTestRunner.class)
public class BandConnectServiceTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    @Test
    public void reconnectsADroppedLinkAndShowsTheStateInTheSettingsHeader() {
        // The ring is bound before MainActivity is built, so the connection service finds a bound
        // ring when the app opens.
        phone.bind();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_user).performClick();
        // Lets the connection and the header update run before the header is read.
        phone.idle();
        TextView state = main.findViewById(R.id.tv_user_device_connect_state);
        assertTrue(phone.ring.isConnected());
        assertEquals(main.getString(R.string.status_bound), state.getText().toString());

        phone.ring.setInRange(false);
        phone.idle();
        assertFalse(AccountManager.getInstance().isConnected());
        state = main.findViewById(R.id.tv_user_device_connect_state);
        assertEquals(main.getString(R.string.status_not_bound), state.getText().toString());

        // The service tries again after 5 s; the attempt waits until the ring is back.
        phone.idleFor(5000);
        // The retry has fired after 5 s, but the ring is still out of range, so the attempt stays
        // pending and the ring stays unconnected.
        assertFalse(phone.ring.isConnected());
        phone.bringInRange(phone.ring);
        phone.idle();
        assertTrue(phone.ring.isConnected());
        state = main.findViewById(R.id.tv_user_device_connect_state);
        assertEquals(main.getString(R.string.status_bound), state.getText().toString());
        // The new connection is synced again, from the clock on.
        assertEquals(2, phone.ring.frames(1, 1).size());
    }
}
