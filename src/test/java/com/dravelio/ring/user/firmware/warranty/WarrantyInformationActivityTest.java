/*
 * A Robolectric check that a warranty activation reported by the ring is uploaded and shown. The
 * ring starts at activation state 1, and the server holds no warranty for its address. It is set
 * to state 2 with an activation time, and its link is dropped. Idling then lets the app reconnect
 * and upload the record, which is read back from TestRingApplication.SERVER.phact(). The warranty
 * screen is opened through the firmware screen and must show the same address and dates.
 */
package com.dravelio.ring.user.firmware.warranty;

import android.widget.TextView;

import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.dravelio.ring.TestRingApplication;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;
import com.dravelio.ring.user.firmware.FirmwareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class WarrantyInformationActivityTest {

    @Rule(order = 0)
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();
    @Rule(order = 1)
    public StandInRingRule phone = new StandInRingRule();

    @Test
    public void theActivatedRingsWarrantyIsUploadedAndShown() {
        MineTab mine = MineTab.connected(phone);
        assertEquals(1, phone.ring.activationState());
        // The null check shows the upload seen later comes from this test's steps, not from an
        // earlier state.
        assertNull(TestRingApplication.SERVER.phact().warranty(phone.ring.address()));

        // Worn long enough, the ring reports itself activated (in its local seconds) on the next
        // connection.
        phone.ring.activation(2, LocalDateTime.of(2024, 3, 1, 8, 30).toEpochSecond(ZoneOffset.UTC));
        phone.ring.dropLink();
        // 5000 ms of idle time are given for the reconnection that follows dropLink before the
        // server is read.
        phone.idleFor(5000);

        Map<String, String> uploaded = TestRingApplication.SERVER.phact().warranty(phone.ring.address());
        assertEquals("2", uploaded.get("active_status"));
        assertEquals("2024-03-01 08:30:00", uploaded.get("active_time"));
        // The expected expiry is twelve hours after the activation time, and both are sent as
        // yyyy-MM-dd HH:mm:ss text.
        assertEquals("2024-03-01 20:30:00", uploaded.get("expired_time"));

        FirmwareActivity firmware = Robolectric.buildActivity(FirmwareActivity.class,
                mine.tap(UserItemModel.SettingType.FIRMWARE)).setup().get();
        firmware.findViewById(R.id.rl_warranty).performClick();
        WarrantyInformationActivity warranty = Robolectric.buildActivity(WarrantyInformationActivity.class,
                Shadows.shadowOf(firmware).getNextStartedActivity()).setup().get();
        assertEquals(phone.ring.address(), ((TextView) warranty.findViewById(R.id.tv_mac_address)).getText().toString());
        assertEquals("2024-03-01 08:30:00", ((TextView) warranty.findViewById(R.id.tv_activation_date)).getText().toString());
        assertEquals("2024-03-01 20:30:00", ((TextView) warranty.findViewById(R.id.tv_expiry_date)).getText().toString());
    }
}
