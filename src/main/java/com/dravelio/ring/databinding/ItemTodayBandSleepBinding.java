/*
 * Wraps the item_today_band_sleep layout, keeping typed references to a nap container with hour
 * and minute texts, the nested header binding, a SegmentedView and a RecyclerView. inflate builds
 * the view tree and passes its root to bind. bind looks up the six child ids in a fixed order and
 * stops at the first one not found. Only a fully resolved set of views reaches the private
 * constructor, so every public field is non-null once an instance exists.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;

public final class ItemTodayBandSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout homeNap;

  @NonNull
  public final TextView homeNapHour;

  @NonNull
  public final TextView homeNapMinutes;

  @NonNull
  public final LayoutItemHeadTopDataBinding layoutHead;

  @NonNull
  public final SegmentedView sleepSegmentedView;

  @NonNull
  public final RecyclerView todaySleepNap;

  private ItemTodayBandSleepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout homeNap,
      @NonNull TextView homeNapHour, @NonNull TextView homeNapMinutes,
      @NonNull LayoutItemHeadTopDataBinding layoutHead, @NonNull SegmentedView sleepSegmentedView,
      @NonNull RecyclerView todaySleepNap) {
    this.rootView = rootView;
    this.homeNap = homeNap;
    this.homeNapHour = homeNapHour;
    this.homeNapMinutes = homeNapMinutes;
    this.layoutHead = layoutHead;
    this.sleepSegmentedView = sleepSegmentedView;
    this.todaySleepNap = todaySleepNap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTodayBandSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTodayBandSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_today_band_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTodayBandSleepBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in field order: home_nap, home_nap_hour, home_nap_minutes, layout_head,
    // sleep_segmented_view, today_sleep_nap; if several are absent, only the first in this order
    // is reported.
    missingId: {
      id = R.id.home_nap;
      LinearLayout homeNap = ViewBindings.findChildViewById(rootView, id);
      if (homeNap == null) {
        break missingId;
      }

      id = R.id.home_nap_hour;
      TextView homeNapHour = ViewBindings.findChildViewById(rootView, id);
      if (homeNapHour == null) {
        break missingId;
      }

      id = R.id.home_nap_minutes;
      TextView homeNapMinutes = ViewBindings.findChildViewById(rootView, id);
      if (homeNapMinutes == null) {
        break missingId;
      }

      // layout_head is resolved and wrapped before the last two lookups, so its nested binding is
      // built even when a later view turns out to be missing and the call then throws.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      LayoutItemHeadTopDataBinding binding_layoutHead = LayoutItemHeadTopDataBinding.bind(layoutHead);

      id = R.id.sleep_segmented_view;
      SegmentedView sleepSegmentedView = ViewBindings.findChildViewById(rootView, id);
      if (sleepSegmentedView == null) {
        break missingId;
      }

      id = R.id.today_sleep_nap;
      RecyclerView todaySleepNap = ViewBindings.findChildViewById(rootView, id);
      if (todaySleepNap == null) {
        break missingId;
      }

      return new ItemTodayBandSleepBinding((LinearLayout) rootView, homeNap, homeNapHour,
          homeNapMinutes, binding_layoutHead, sleepSegmentedView, todaySleepNap);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable; it is only reached through a break, since every successful path returns inside the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
