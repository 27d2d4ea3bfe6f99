package com.dravelio.ring.health;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.RingApplication;
import com.dravelio.ring.common.db.entity.WorkOutRecordsEntity;
import com.dravelio.ring.health.workout.detected.activity.DetectedActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.dao.WorkOutRecordsDao;
import app.util.DateUtils;
import model.WorkoutItem;

/**
 * The Today card list. Each card type has its own layout; the binder for a row
 * (ViewHolderFactory) is made once when the row is created, since binders subscribe to app events
 * for the activity's lifetime, and is asked to bind whenever the row shows a card. The detected
 * workout card (21) has no binder and is bound here from its workout record.
 */
public class BandDataAdapter extends BaseMultiItemQuickAdapter<BandDataItem, BaseViewHolder> {

    private final Activity activity;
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
        RecordItemHolder binder = ViewHolderFactory.create(activity, viewHolder, viewType);
        if (binder != null) {
            binders.put(viewHolder, binder);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, BandDataItem item) {
        if (item instanceof WorkoutItem) {
            bindDetectedWorkout(holder, (WorkoutItem) item);
            return;
        }
        RecordItemHolder binder = binders.get(holder);
        if (binder != null) {
            binder.bindViewHolder();
        }
    }

    /**
     * "From 08:10 to 08:42 you were running and burned 120 kcal." from the stored record; a
     * record that is gone leaves the card as it is (the fragment removes such cards).
     */
    private void bindDetectedWorkout(BaseViewHolder holder, WorkoutItem item) {
        WorkOutRecordsEntity entity = new WorkOutRecordsDao().findByStartTime(item.getRawTime());
        if (entity == null || entity.getStartDate() == null || entity.getEndDate() == null) {
            return;
        }
        if (entity.getSaveType() != null && entity.getSaveType() == 2) {
            // The record was confirmed or edited and saved: the fragment takes its card away.
            RingApplication.eventViewModel.workoutRemoved.postValue(true);
            return;
        }
        int trainingType = entity.getTrainingType() == null ? -1 : entity.getTrainingType();
        int labelRes = DetectedActivity.getTrainingTypeLabelRes(trainingType);
        holder.setImageResource(R.id.iv_detected_workout, DetectedActivity.getWorkoutIconRes(labelRes));
        holder.setText(R.id.tv_detected_workout_title, R.string.workout_detected_title);
        String pattern = getContext().getString(R.string.activity_selected_time_format);
        float calories = entity.getCalories() == null ? 0 : entity.getCalories();
        String summary = getContext().getString(R.string.workout_detected_summary,
                DateUtils.formatDate(entity.getStartDate(), pattern),
                DateUtils.formatDate(entity.getEndDate(), pattern),
                getContext().getString(labelRes),
                Math.round(calories) + " " + getContext().getString(R.string.kcal));
        holder.setText(R.id.tv_detected_workout_summary, summary);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (RecordItemHolder binder : binders.values()) {
            binder.destroy();
        }
        binders.clear();
    }

    /**
     * Rebinds the detected workout card of that record, after the record was edited or confirmed.
     */
    public void refreshWorkout(long rawTime) {
        List<BandDataItem> data = getData();
        for (int i = 0; i < data.size(); i++) {
            BandDataItem item = data.get(i);
            if (item instanceof WorkoutItem && ((WorkoutItem) item).getRawTime() == rawTime) {
                notifyItemChanged(i + getHeaderLayoutCount());
            }
        }
    }
}
