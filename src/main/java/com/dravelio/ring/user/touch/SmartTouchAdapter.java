/*
 * Binds each SmartTouchModel to the item_smart_touch row layout. The row shows one of two
 * sub-layouts. Reader-type models get two checkboxes for the read-book mode; all other types get a
 * single checkbox row. Clicks go to one OnItemClickListener, which the select dialog sets to keep
 * a single checked item.
 */
package com.dravelio.ring.user.touch;

import android.widget.CheckBox;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caltenex.ble.conn.type.CRPReadBookMode;
import com.caltenex.ble.conn.type.CRPRemoteControlType;
import com.dravelio.ring.R;

public class SmartTouchAdapter extends BaseQuickAdapter<SmartTouchModel, BaseViewHolder> {
    /**
     * Stays null until setOnItemClickListener is called, and clicks do nothing until then.
     */
    private OnItemClickListener onItemClickListener;

    public SmartTouchAdapter() {
        super(R.layout.item_smart_touch);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SmartTouchModel item) {
        // The reader row hides the generic row; the else branch does the reverse, because the same
        // layout is reused for both kinds.
        if (item.getTouchType() == CRPRemoteControlType.READER) {
            helper.setGone(R.id.smart_touch_item_layout, true);
            helper.setGone(R.id.smart_touch_item_reader_layout, false);
            CheckBox pageUpDownCb = (CheckBox) helper.getView(R.id.reader_check_box_page_up_down);
            CheckBox otherCb = (CheckBox) helper.getView(R.id.reader_check_box_other);
            helper.setImageResource(R.id.read_book_icon_iv, item.getIcon());
            helper.setText(R.id.tv_read_book_name, item.getName());
            // Checked with PAGE_UP_DOWN ticks the first box. Checked with any other mode,
            // including null, ticks the second. An unchecked item clears both.
            if (item.isChecked()) {
                if (item.getReadBookMode() == CRPReadBookMode.PAGE_UP_DOWN) {
                    pageUpDownCb.setChecked(true);
                    otherCb.setChecked(false);
                } else {
                    pageUpDownCb.setChecked(false);
                    otherCb.setChecked(true);
                }
            } else {
                pageUpDownCb.setChecked(false);
                otherCb.setChecked(false);
            }
            // Mode 0 uses the smart-touch gesture labels. Mode 1 uses the tap-motion labels and
            // also reveals the tap-motion hint.
            if (item.getMode() == 0) {
                helper.setText(R.id.tv_double_click, R.string.smart_touch_double_tap);
                helper.setText(R.id.tv_long_press, R.string.smart_touch_long_press);
            } else if (item.getMode() == 1) {
                helper.setText(R.id.tv_double_click, R.string.settings_down_multi_submits);
                helper.setText(R.id.tv_long_press, R.string.settings_long_press_width_dynamic_speed);
                helper.setGone(R.id.tv_tap_motion_hint, false);
            }
            helper.getView(R.id.layout_select_page_up_down).setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    // The listener runs before the read-book mode is stored. The rebind requested
                    // by notifyDataSetChanged runs on a later layout pass, so it already sees the
                    // new mode. Without a listener the mode is not stored either.
                    onItemClickListener.onItemClick(item);
                    item.setReadBookMode(CRPReadBookMode.PAGE_UP_DOWN);
                }
            });

            helper.getView(R.id.layout_select_other).setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                    item.setReadBookMode(CRPReadBookMode.OTHER);
                }
            });
        } else {
            // For non-reader rows the whole item layout is the click target, and the item's state
            // shows only through cb_smart_touch.
            helper.getView(R.id.smart_touch_item_layout).setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            });
            helper.setGone(R.id.smart_touch_item_layout, false);
            helper.setGone(R.id.smart_touch_item_reader_layout, true);
            CheckBox cb = (CheckBox) helper.getView(R.id.cb_smart_touch);
            helper.setImageResource(R.id.icon_iv, item.getIcon());
            helper.setText(R.id.tv_name, item.getName());
            helper.setText(R.id.tv_active, item.getActive());
            cb.setChecked(item.isChecked());
        }
    }

    /**
     * Package-private, so only classes in this package, such as SmartTouchSelectDialog, can
     * implement it.
     */
    interface OnItemClickListener {
        void onItemClick(SmartTouchModel touchModel);
    }
}
