/*
 * Stand-in for GroupedRecyclerViewAdapter (donkingliang), which no registry reachable here
 * serves; written from the app's calls, with only the members the app uses.
 */
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;

/**
 * Wraps the RecyclerView of a GroupedRecyclerViewAdapter. When sticky, it keeps a copy of the
 * header of the first visible group pinned at its top, pushed up by the next group's header as
 * that one scrolls in.
 */
public class StickyHeaderLayout extends FrameLayout {
    private RecyclerView recyclerView;
    // Holds the pinned header; added after the RecyclerView so it is drawn over the list.
    private FrameLayout stickyLayout;
    private BaseViewHolder stickyHolder;
    private int stickyGroup = -1;
    private boolean sticky = true;

    public StickyHeaderLayout(Context context) {
        super(context);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof RecyclerView && recyclerView == null) {
            recyclerView = (RecyclerView) child;
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    // A zero scroll comes after a new layout, when the header's data may have
                    // changed, so the pinned copy is bound again.
                    updateStickyView(dx == 0 && dy == 0);
                }
            });
            stickyLayout = new FrameLayout(getContext());
            super.addView(stickyLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
    }

    /** Turns the pinned header on or off. */
    public void setSticky(boolean sticky) {
        this.sticky = sticky;
        updateStickyView(true);
    }

    private void updateStickyView(boolean rebind) {
        if (stickyLayout == null) {
            return;
        }
        RecyclerView.Adapter<?> list = recyclerView.getAdapter();
        int first = recyclerView.getChildCount() == 0 ? RecyclerView.NO_POSITION
                : recyclerView.getChildAdapterPosition(recyclerView.getChildAt(0));
        if (!sticky || !(list instanceof GroupedRecyclerViewAdapter)
                || first == RecyclerView.NO_POSITION) {
            stickyLayout.setVisibility(GONE);
            return;
        }
        GroupedRecyclerViewAdapter adapter = (GroupedRecyclerViewAdapter) list;
        int group = adapter.getGroupPositionForPosition(first);
        if (!adapter.hasHeader(group)) {
            stickyLayout.setVisibility(GONE);
            return;
        }
        if (stickyHolder == null) {
            stickyHolder = adapter.onCreateViewHolder(stickyLayout,
                    GroupedRecyclerViewAdapter.TYPE_HEADER);
            stickyLayout.addView(stickyHolder.itemView);
        }
        if (rebind || group != stickyGroup) {
            adapter.onBindHeaderViewHolder(stickyHolder, group);
            stickyGroup = group;
        }
        stickyLayout.setVisibility(VISIBLE);
        // The next header on screen pushes the pinned one up once it reaches its bottom edge.
        float offset = 0;
        for (int i = 1; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION
                    && adapter.getItemViewType(position) == GroupedRecyclerViewAdapter.TYPE_HEADER) {
                offset = Math.min(0, child.getTop() - stickyLayout.getHeight());
                break;
            }
        }
        stickyLayout.setTranslationY(offset);
    }
}
