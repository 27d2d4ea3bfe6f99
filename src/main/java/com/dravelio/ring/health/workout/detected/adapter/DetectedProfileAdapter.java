package com.dravelio.ring.health.workout.detected.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.dravelio.ring.health.workout.detected.DetectedProfileBean;

/**
 * Rows of the detected-workout screen: the field's label on the left and its value on the right,
 * in the same row layout as the profile screen. Time rows carry their text; the workout row
 * carries the string resource of the workout's name.
 */
public class DetectedProfileAdapter extends BaseQuickAdapter<DetectedProfileBean, BaseViewHolder> {

    public DetectedProfileAdapter() {
        super(R.layout.item_user_profile);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetectedProfileBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // The info object's type follows the row type: an Integer for Workout and a String for the
        // rest; any other pairing fails the cast.
        if (item.getType() == DetectedProfileBean.InfoType.Workout) {
            // The int overload of setText takes a string resource id, not a number to print.
            holder.setText(R.id.tv_info, (Integer) item.getInfo());
        } else {
            holder.setText(R.id.tv_info, (String) item.getInfo());
        }
    }
}
