package com.dravelio.ring.health;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab as the user sees it: the main screen opened as the app opens it, its Today card
 * list laid out whole, each card found by its type, what it shows, and what tapping it opens.
 */
public final class TodayPage {

    public final MainActivity activity;

    private TodayPage(MainActivity activity) {
        this.activity = activity;
    }

    public static TodayPage open() {
        // setup() takes the activity through create, start and resume before the looper runs.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // What the main screen itself opened at its start (the Bluetooth prompt) is not the
        // cards' doing.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            ShadowLooper.idleMainLooper();
        }
        return new TodayPage(activity);
    }

    public TodayFragment fragment() {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main);
        // The cast holds only while the Today tab is the primary fragment.
        return (TodayFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The card list, laid out tall enough for every card to be bound.
     */
    public RecyclerView list() {
        // Runs pending main-looper work first so the adapter holds what the last sync or broadcast
        // posted.
        ShadowLooper.idleMainLooper();
        RecyclerView list = fragment().requireView().findViewById(R.id.rcv_band_data);
        // An exact 1080 × 40000 px gives every card room to be bound. A shorter list binds only
        // the cards in view, and findViewHolderForAdapterPosition gives null for the rest.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40000);
        return list;
    }

    public List<Integer> types() {
        BandDataAdapter adapter = (BandDataAdapter) list().getAdapter();
        List<Integer> types = new ArrayList<>();
        for (BandDataItem item : adapter.getData()) {
            types.add(item.getType());
        }
        return types;
    }

    public View card(int type) {
        RecyclerView list = list();
        int position = types().indexOf(type);
        // A missing type or an unbound position fails here with the type in the message, not as a
        // NullPointerException.
        assertNotNull("no card " + type, position < 0 ? null : list.findViewHolderForAdapterPosition(position));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public String text(int type, int id) {
        return ((TextView) card(type).findViewById(id)).getText().toString();
    }

    /**
     * Taps the card and returns the screen it opened.
     */
    public Intent tap(int type) {
        card(type).performClick();
        // Pops the intent, so each tap reads only what it started itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("card " + type + " opened nothing", next);
        return next;
    }
}
