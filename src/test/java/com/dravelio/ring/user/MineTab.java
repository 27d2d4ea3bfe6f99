package com.dravelio.ring.user;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;
import com.dravelio.ring.StandInRingRule;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.temperature.PreferenceStore;

/**
 * The "mine" tab as a user reaches it: the main screen opened after a first start, the tab
 * picked in the bottom bar, then a row of its settings list tapped.
 */
public final class MineTab {

    public final MainActivity main;

    public MineTab() {
        // Opens the main screen with no ring bound.
        this(openMain());
    }

    private MineTab(MainActivity main) {
        this.main = main;
        BottomNavigationView nav = main.findViewById(R.id.nav_view);
        nav.setSelectedItemId(R.id.navigation_user);
        // Runs the queued work, so the tab is attached and its list is built before a row is
        // looked up.
        ShadowLooper.idleMainLooper();
    }

    private static MainActivity openMain() {
        // Marks the first start as done, so the main screen opens as it does after one.
        PreferenceStore.getInstance().putBoolean("first_open_app", false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The tab opened once the bound ring has connected and answered what the app asks it then:
     * among others its shutter state (2,38: it can take photos), the message types it can light
     * for (2,29: calls, SMS, WeChat) and its display features (2,44: the time and the heart rate).
     * The tab builds its rows when it opens; open while the ring connects, it rebuilds them only
     * at the message types' answer, before the ring's later answers have come.
     */
    public static MineTab connected(StandInRingRule phone) {
        phone.bind();
        MainActivity main = openMain();
        phone.idle();
        // The tab is picked only after the ring has connected and answered. Picked earlier, it
        // would keep the rows built at the message types' answer.
        MineTab tab = new MineTab(main);
        // Lets the opened tab finish its own exchanges with the ring.
        phone.idle();
        return tab;
    }

    /**
     * The list of the tab shown now: the main screen opens the tab anew when the ring connects.
     */
    private RecyclerView list() {
        return main.findViewById(R.id.rcv_user_band_options);
    }

    /**
     * Returns null when the setting has no row, which rows() in UserSettingFragmentTest relies on.
     */
    public UserItemModel row(UserItemModel.SettingType type) {
        for (UserItemModel item : adapter().getData()) {
            if (item.getSettingType() == type) {
                return item;
            }
        }
        return null;
    }

    /**
     * Taps the row of that setting and returns the screen it opened.
     */
    public Intent tap(UserItemModel.SettingType type) {
        RecyclerView list = list();
        List<UserItemModel> data = adapter().getData();
        // Adapter positions count the header views first. With one header, data item 2 sits at
        // adapter position 3.
        int position = adapter().getHeaderLayoutCount() + data.indexOf(row(type));
        list.scrollToPosition(position);
        // Without a measure and layout, the row at that position has no view holder and
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, list.getWidth(), list.getHeight());
        ShadowLooper.idleMainLooper();
        // Screens the main screen asked for before (e.g. the notification permission) are left
        // behind, so the next one started is the row's.
        Shadows.shadowOf(main).clearNextStartedActivities();
        // What BaseQuickAdapter's row click does; its own click glue needs RecyclerView 1.2
        // (getBindingAdapterPosition), newer than the one the build serves.
        adapter().getOnItemClickListener().onItemClick(adapter(),
                list.findViewHolderForAdapterPosition(position).itemView, data.indexOf(row(type)));
        ShadowLooper.idleMainLooper();
        // Null when the tap started no screen.
        return Shadows.shadowOf(main).getNextStartedActivity();
    }

    private UserSettingAdapter adapter() {
        return (UserSettingAdapter) list().getAdapter();
    }
}
