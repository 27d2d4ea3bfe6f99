package com.dravelio.ring.health;

import android.content.Context;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.dravelio.ring.R;

/**
 * Shared base for grouped record lists, so every group uses the same header and footer layouts.
 */
public abstract class RecordsAdapter extends GroupedRecyclerViewAdapter {

    public RecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public int n(int groupPosition) {
        return R.layout.layout_card_sub_header;
    }

    @Override
    public int e(int groupPosition) {
        return R.layout.layout_card_footer;
    }

    @Override
    public int j(int groupPosition) {
        return -1;
    }

    @Override
    public boolean t(int groupPosition) {
        return true;
    }

    @Override
    public boolean s(int groupPosition) {
        return false;
    }

    @Override
    public void y(BaseViewHolder holder, int groupPosition, int childPosition) {
        if(h(groupPosition) - 1 == 0) {
            holder.b(R.id.background, R.drawable.bg_card_all_radius);
            holder.h(R.id.time_line, false);
        } else if (childPosition == h(groupPosition) - 1) {
            holder.b(R.id.background, R.drawable.bg_card_bottom_radius);
            holder.h(R.id.time_line, false);
        } else if (childPosition == 0) {
            holder.b(R.id.background, R.drawable.bg_card);
            holder.h(R.id.time_line, true);
        } else {
            holder.b(R.id.background, R.drawable.bg_card_1);
            holder.h(R.id.time_line, true);
        }
    }
}
