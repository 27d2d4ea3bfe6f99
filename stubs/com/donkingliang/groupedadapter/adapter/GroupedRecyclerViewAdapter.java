/*
 * Stand-in for GroupedRecyclerViewAdapter (donkingliang), which no registry reachable here
 * serves; written from the app's calls, with only the members the app uses.
 */
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * A RecyclerView adapter for a list of groups. Each group shows, in this order, an optional
 * header row, its child rows and an optional footer row; subclasses give the counts, the layouts
 * and bind each kind of row.
 */
public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_CHILD = 3;

    protected Context mContext;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    /** Redraws the whole list after the groups have changed. */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Rows of one group: header, children and footer. */
    private int countGroupItems(int groupPosition) {
        return (hasHeader(groupPosition) ? 1 : 0) + getChildrenCount(groupPosition)
                + (hasFooter(groupPosition) ? 1 : 0);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            count += countGroupItems(group);
        }
        return count;
    }

    /**
     * Finds the row at an adapter position: {type, group, child}, where child is -1 for a header
     * or footer.
     */
    private int[] locate(int position) {
        int start = 0;
        for (int group = 0; group < getGroupCount(); group++) {
            int size = countGroupItems(group);
            if (position < start + size) {
                int offset = position - start;
                boolean header = hasHeader(group);
                if (header && offset == 0) {
                    return new int[]{TYPE_HEADER, group, -1};
                }
                int child = offset - (header ? 1 : 0);
                if (child < getChildrenCount(group)) {
                    return new int[]{TYPE_CHILD, group, child};
                }
                return new int[]{TYPE_FOOTER, group, -1};
            }
            start += size;
        }
        throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
    }

    /** The group that the row at an adapter position belongs to. */
    public int getGroupPositionForPosition(int position) {
        return locate(position)[1];
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[0];
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        int[] row = locate(position);
        if (row[0] == TYPE_HEADER) {
            onBindHeaderViewHolder(holder, row[1]);
        } else if (row[0] == TYPE_FOOTER) {
            onBindFooterViewHolder(holder, row[1]);
        } else {
            onBindChildViewHolder(holder, row[1], row[2]);
        }
    }
}
