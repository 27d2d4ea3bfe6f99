package com.dravelio.ring.health;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of pages: the statistics tabs (day, week, month) and the
 * per-date pagers below them.
 */
public class ContentPagerAdapter extends FragmentStateAdapter {

    private final List<Fragment> fragments = new ArrayList<>();

    public ContentPagerAdapter(@NonNull FragmentActivity activity) {
        super(activity);
    }

    /**
     * Replaces the pages; position i shows fragments.get(i).
     */
    public void setFragments(List<? extends Fragment> fragments) {
        // The list is copied, so later changes to the caller's list have no effect until the next
        // setFragments.
        this.fragments.clear();
        this.fragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance, not a new one, so asking twice for a position yields the
        // same fragment object.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
