/*
 * Checks the unread badge on the customer service row and the page that row opens.
 * openMineTabWithUnread sets the phone's ANDROID_ID and stores that many unread tickets for it on
 * the server. It holds IO work on a TestScheduler until the tab exists, then releases it so the
 * answer lands on the open tab.
 */
package com.dravelio.ring.user.customer;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.TestRingApplication;
import com.dravelio.ring.TrampolineSchedulers;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CustomerWebActivityTest {

    /**
     * These tests use no phone rule, since neither of them binds a ring.
     */
    @Rule
    public TrampolineSchedulers schedulers = new TrampolineSchedulers();

    /**
     * The unread query goes out as the tab opens; its answer comes once the tab is on screen.
     */
    private MineTab openMineTabWithUnread(int unread) {
        Settings.Secure.putString(RingApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID, "phone-1");
        TestRingApplication.SERVER.pollux().putTicket("phone-1", unread);
        // The IO handler is replaced before the tab opens, so the tab's query is queued on this
        // scheduler. The query then runs only at triggerActions, after the tab has been built.
        TestScheduler network = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> network);
        MineTab mine = new MineTab();
        network.triggerActions();
        return mine;
    }

    @Test
    public void unreadRepliesBadgeTheRowWhichOpensTheServicePage() {
        MineTab mine = openMineTabWithUnread(2);
        // With 2 unread tickets the row's isVisible flag is true. The last test shows it false for
        // 0.
        assertTrue(mine.row(UserItemModel.SettingType.CUSTOMER_SERVICE).isVisible());

        Intent intent = mine.tap(UserItemModel.SettingType.CUSTOMER_SERVICE);
        CustomerWebActivity page = Robolectric.buildActivity(CustomerWebActivity.class, intent).setup().get();
        // The WebView sits somewhere under web_root, so it is found with the recursive search
        // below.
        Uri loaded = Uri.parse(Shadows.shadowOf(webView(page.findViewById(R.id.web_root))).getLastLoadedUrl());
        assertEquals("service.example", loaded.getHost());
        // The page URL carries the ANDROID_ID set above as its device_id parameter.
        assertEquals("phone-1", loaded.getQueryParameter("device_id"));
    }

    /**
     * Depth-first search that returns the first WebView found in child order, or null when the
     * tree has none.
     */
    private static WebView webView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void noUnreadRepliesLeaveTheRowUnbadged() {
        assertFalse(openMineTabWithUnread(0).row(UserItemModel.SettingType.CUSTOMER_SERVICE).isVisible());
    }
}
