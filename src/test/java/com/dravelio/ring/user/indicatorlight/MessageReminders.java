/*
 * Test helpers for the message reminder tests. They set the phone's notification access, open the
 * reminder screen the way a user does from the MineTab, and find a row's switch in the laid-out
 * list.
 */
package com.dravelio.ring.user.indicatorlight;

import android.content.ComponentName;
import android.content.Context;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;
import com.dravelio.ring.user.MineTab;
import com.dravelio.ring.user.UserItemModel;
import com.dravelio.ring.user.indicatorlight.service.NotificationCollectorMonitorService;
import com.kyleduo.switchbutton.SwitchButton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The message reminder screen as a user reaches it from the "mine" tab, and its switches (rows:
 * calls, SMS, QQ, WeChat, Twitter, others).
 */
public final class MessageReminders {

    private MessageReminders() {
    }

    /** What the user set in the phone's notification access settings. */
    public static void notificationAccess(boolean granted) {
        Context app = RuntimeEnvironment.getApplication();
        // Access is granted by putting the flattened component name of
        // NotificationCollectorMonitorService in the secure setting, and refused by clearing it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                granted ? new ComponentName(app, NotificationCollectorMonitorService.class).flattenToString() : "");
    }

    public static IndicatorLightActivity open(MineTab tab) {
        return Robolectric.buildActivity(IndicatorLightActivity.class,
                tab.tap(UserItemModel.SettingType.INDICATOR_LIGHT)).setup().get();
    }

    public static SwitchButton switchOf(IndicatorLightActivity screen, int row) {
        RecyclerView list = screen.findViewById(R.id.rcv_message_list);
        // A RecyclerView has no child views until it is measured and laid out, so it gets a fixed
        // 1080 by 2400 pixel size first; getChildAt(row) matches the row only while every row up
        // to it is laid out within that height.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2400);
        return list.getChildAt(row).findViewById(R.id.sbtn_message);
    }
}
