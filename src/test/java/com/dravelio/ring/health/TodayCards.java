/*
 * Test helper that reads the Today card list of an open main screen. The card types come from the
 * list adapter's data, in list order. A card's view is found by scrolling the list to the first
 * position of that type and running the main looper, so the holder for that position is bound
 * before it is looked up.
 */
package com.dravelio.ring.health;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.MainActivity;
import com.dravelio.ring.R;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/**
 * The cards of the Today page as the user scrolls to them.
 */
public final class TodayCards {

    private TodayCards() {
    }

    public static List<Integer> types(MainActivity activity) {
        List<Integer> types = new ArrayList<>();
        for (BandDataItem item : adapter(activity).getData()) {
            types.add(item.getType());
        }
        return types;
    }

    /**
     * The first card of that type, scrolled into view.
     */
    public static View card(MainActivity activity, int type) {
        RecyclerView list = activity.findViewById(R.id.rcv_band_data);
        int position = types(activity).indexOf(type);
        list.scrollToPosition(position);
        // Runs the pending main-thread work so the scroll lays out and binds the card before its
        // holder is fetched.
        ShadowLooper.idleMainLooper();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static BandDataAdapter adapter(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rcv_band_data);
        // The cast assumes the list's adapter is a BandDataAdapter.
        return (BandDataAdapter) list.getAdapter();
    }
}
