/*
 * Binds each WorkoutItem to a selectable row with its name and icon; WorkoutListSelectActivity
 * supplies the items already ordered, GPS types first.
 */
package com.dravelio.ring.health.workout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;

import app.workout.WorkoutItem;

public class WorkoutListSelectAdapter extends BaseQuickAdapter<WorkoutItem, BaseViewHolder> {

    public WorkoutListSelectAdapter() {
        super(R.layout.item_work_out_select);
    }

    @Override
    protected void convert(BaseViewHolder helper, WorkoutItem item) {
        helper.setText(R.id.workout_name, item.getName());
        helper.setImageResource(R.id.iv_image, item.getResource());
    }
}
