/*
 * Grouped RecyclerView adapter base in which every group has a sub-header row and no footer. Each
 * child row's styling depends on its position within the group.
 */
package com.dravelio.ring.health;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.R;

public abstract class RecordsAdapter extends GroupedRecyclerViewAdapter {

    public RecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.layout_card_sub_header;
    }

    @Override
    public int getChildLayout(int groupPosition) {
        return R.layout.layout_card_footer;
    }

    @Override
    public int getFooterLayout(int groupPosition) {
        // No footer layout is needed because hasFooter returns false for every group.
        return -1;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // A lone child gets all corners rounded and no time line. Otherwise the last child is
        // bottom-rounded with no line, the first is a plain card with a line, and middle ones use
        // bg_card_1 with a line; e.g. with three children, 0 is plain, 1 is middle and 2 is
        // bottom.
        if(getChildrenCount(groupPosition) - 1 == 0) {
            holder.setBackgroundRes(R.id.background, R.drawable.bg_card_all_radius);
            holder.setVisible(R.id.time_line, false);
        } else if (childPosition == getChildrenCount(groupPosition) - 1) {
            holder.setBackgroundRes(R.id.background, R.drawable.bg_card_bottom_radius);
            holder.setVisible(R.id.time_line, false);
        } else if (childPosition == 0) {
            holder.setBackgroundRes(R.id.background, R.drawable.bg_card);
            holder.setVisible(R.id.time_line, true);
        } else {
            holder.setBackgroundRes(R.id.background, R.drawable.bg_card_1);
            holder.setVisible(R.id.time_line, true);
        }
    }
}
