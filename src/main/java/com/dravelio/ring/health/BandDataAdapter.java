package com.dravelio.ring.health;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.workout2.WorkoutViewHolder;
import model.WorkoutItem;

/**
 * The Today card list. Each card type has its own layout; the binder for a row
 * (ViewHolderFactory) is made once when the row is created, since binders subscribe to app events
 * for the activity's lifetime, and is asked to bind whenever the row shows a card. The detected
 * workout card (21) gets its binder (WorkoutViewHolder) for the record of each card it shows.
 */
public class BandDataAdapter extends BaseMultiItemQuickAdapter<BandDataItem, BaseViewHolder> {

    private final Activity activity;
    /**
     * Binders are keyed by row, not by item. A recycled row keeps its binder across items of the
     * same view type.
     */
    private final Map<BaseViewHolder, RecordItemHolder> binders = new HashMap<>();

    public BandDataAdapter(Activity activity, List<BandDataItem> data) {
        super(data);
        this.activity = activity;
        addItemType(1, R.layout.item_today_add_smart_device);
        addItemType(2, R.layout.item_today_card_activity);
        addItemType(3, R.layout.item_today_card_sleep);
        addItemType(6, R.layout.item_today_card_measure);
        addItemType(8, R.layout.item_today_card_heart_rate);
        addItemType(9, R.layout.item_today_card_measure_chart);
        addItemType(11, R.layout.item_today_card_stress);
        addItemType(12, R.layout.item_today_card_workout);
        addItemType(13, R.layout.item_today_card_cycle);
        addItemType(14, R.layout.item_today_card_bedtime);
        addItemType(15, R.layout.item_today_card_recovery);
        addItemType(17, R.layout.item_today_card_zennevik);
        addItemType(19, R.layout.item_today_card_insight);
        addItemType(20, R.layout.item_today_card_insight_reminder);
        addItemType(21, R.layout.item_today_card_detected_workout);
        // Several types share a layout: 22 uses 6's layout, and 23–25 use 9's. Only the binder
        // chosen by type tells them apart.
        addItemType(22, R.layout.item_today_card_measure);
        addItemType(23, R.layout.item_today_card_measure_chart);
        addItemType(24, R.layout.item_today_card_measure_chart);
        addItemType(25, R.layout.item_today_card_measure_chart);
        // The buttons inside cards that TodayFragment handles in onItemChildClick.
        addChildClickViewIds(R.id.btn_add_band, R.id.fl_measure, R.id.ic_close_anim, R.id.ll_start_workout,
                R.id.tv_confirm, R.id.tv_edit, R.id.ic_close_workout_detected, R.id.iv_insight_close,
                R.id.tv_reminder_ok, R.id.ic_close_sleep_clock);
    }

    @Override
    protected void onItemViewHolderCreated(@NonNull BaseViewHolder viewHolder, int viewType) {
        // Types that have no binder return null; their rows show only the static layout.
        RecordItemHolder binder = ViewHolderFactory.create(activity, viewHolder, viewType);
        if (binder != null) {
            binders.put(viewHolder, binder);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BandDataItem item) {
        if (item instanceof WorkoutItem) {
            // The detected workout card's binder looks its record up by the time of the card
            // that the row shows now.
            binders.put(holder, new WorkoutViewHolder(activity, holder, ((WorkoutItem) item).getRawTime()));
        }
        RecordItemHolder binder = binders.get(holder);
        if (binder != null) {
            binder.bindViewHolder();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // destroy releases each binder's event subscriptions. Clearing the map afterwards stops a
        // reattach from reusing destroyed binders.
        for (RecordItemHolder binder : binders.values()) {
            binder.destroy();
        }
        binders.clear();
    }

    /**
     * Plays the completed animation of the detected workout card of that record, after the record
     * was edited or confirmed; its end posts workoutRemoved, on which the fragment takes the card
     * away.
     */
    public void refreshWorkout(long rawTime) {
        List<BandDataItem> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BandDataItem item = data.get(i);
            // No break, so every card with this raw time plays the animation.
            if (item instanceof WorkoutItem && ((WorkoutItem) item).getRawTime() == rawTime) {
                // Adapter positions count header rows, so data index i is offset. With one header,
                // item 0 is at position 1. This returns null when the row is off screen, and then
                // nothing plays.
                RecyclerView.ViewHolder row = getRecyclerView().findViewHolderForAdapterPosition(i + getHeaderLayoutCount());
                RecordItemHolder binder = row == null ? null : binders.get(row);
                if (binder instanceof WorkoutViewHolder) {
                    ((WorkoutViewHolder) binder).playCompletedAnimation();
                }
            }
        }
    }
}
