/*
 * Binds each UserItemModel into an item_user_setting view. It sets the row's text, icon and
 * firmware-icon visibility, then picks a rounded background from the row's position in the list.
 */
package com.dravelio.ring.user;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;

public class UserSettingAdapter extends BaseQuickAdapter<UserItemModel, BaseViewHolder> {

    public UserSettingAdapter() {
        super(R.layout.item_user_setting);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserItemModel item) {
        helper.setText(R.id.tv_name, item.getTextResId());
        helper.setImageResource(R.id.iv_icon, item.getIconResId());
        helper.setVisible(R.id.iv_firmware_icon, item.isVisible());
        // The last row gets the bottom-rounded background and no divider. With a single item,
        // position 0 is also the last, so that row takes this branch rather than the top one.
        // Middle rows get the plain background and show the divider.
        if (getItemPosition(item) == getData().size() - 1) {
            helper.setBackgroundResource(R.id.cl_root, R.drawable.drawable_theme_color_conner_bottom_background);
            helper.setVisible(R.id.view_line, false);
        } else if (getItemPosition(item) == 0) {
            helper.setBackgroundResource(R.id.cl_root, R.drawable.drawable_theme_color_conner_top_background);
        } else {
            helper.setBackgroundResource(R.id.cl_root, R.drawable.drawable_theme_color_conner_common_background);
            helper.setVisible(R.id.view_line, true);
        }
    }
}
