/*
 * Binds each ProfileBean to an item_user_profile row, putting the title resource on tv_title and
 * the formatted info text on tv_info.
 */
package com.dravelio.ring.user.profile;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravelio.ring.R;

public class ProfileAdapter extends BaseQuickAdapter<ProfileBean, BaseViewHolder> {
    public ProfileAdapter() {
        super(R.layout.item_user_profile);
    }

    @Override
    protected void convert(BaseViewHolder holder, ProfileBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        holder.setText(R.id.tv_info, item.getInfo());
    }
}
