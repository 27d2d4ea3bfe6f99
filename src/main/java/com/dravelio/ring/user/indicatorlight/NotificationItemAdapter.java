package com.dravelio.ring.user.indicatorlight;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;
import com.kyleduo.switchbutton.SwitchButton;

import app.ring.notify.NotificationItem;

/**
 * Rows of the message reminder list: icon, name and the switch that turns the ring's light on or
 * off for that message type. A switch flipped by the user is reported with the row's position.
 */
public class NotificationItemAdapter extends BaseQuickAdapter<NotificationItem, BaseViewHolder> {

    /**
     * Stays null until set; switch flips then change only the switch, not the item.
     */
    private OnSwitchChangedListener onSwitchChangedListener;

    public NotificationItemAdapter() {
        super(R.layout.item_message_push);
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        this.onSwitchChangedListener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, NotificationItem item) {
        // getTitleRes() is a string resource id, resolved by setText.
        helper.setImageResource(R.id.iv_message_icon, item.getIconRes());
        helper.setText(R.id.tv_message_name, item.getTitleRes());
        SwitchButton switchButton = helper.getView(R.id.sbtn_message);
        // Set without an event, so binding a recycled row does not count as a user change.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setCheckedImmediatelyNoEvent(item.isEnabled());
        // Attached only after the silent set, so only a user's flip is reported.
        switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (onSwitchChangedListener != null) {
                // The position is read at flip time, and header rows are subtracted so it indexes
                // getData(); the activity adds them back for notifyItemChanged.
                onSwitchChangedListener.onSwitchChanged(helper.getAdapterPosition() - getHeaderLayoutCount(), isChecked);
            }
        });
    }

    /**
     * position is an index into the data list, not an adapter position.
     */
    public interface OnSwitchChangedListener {
        void onSwitchChanged(int position, boolean isChecked);
    }
}
