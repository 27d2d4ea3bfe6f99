/*
 * Binds the sleep_quality_view layout to a typed holder of its LinearLayout root and nine child
 * views: a container, the segmented quality bar, six text views and a tips view. inflate builds
 * the tree and always ends in bind, which looks up the children by id in a fixed order. The holder
 * is built only if every lookup succeeds. The first id that finds no view is named in a
 * NullPointerException, and a root that is not a LinearLayout fails the cast.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

/**
 * View binding for sleep_quality_view: the sleep quality bar and its timing, latency and efficiency
 * values.
 */
public final class SleepQualityViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSleepQualityGomore;

  @NonNull
  public final SegmentedBarView sleepQualitySegmented;

  @NonNull
  public final TextView tvBedTimeHour;

  @NonNull
  public final TextView tvBedTimeMin;

  @NonNull
  public final TextView tvEfficiencyValue;

  @NonNull
  public final TextView tvLatencyValue;

  @NonNull
  public final TextView tvSleepQuality;

  @NonNull
  public final TextView tvTimingValue;

  /**
   * Typed as a plain View, so a view of any type with id view_tips satisfies bind.
   */
  @NonNull
  public final View viewTips;

  private SleepQualityViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSleepQualityGomore, @NonNull SegmentedBarView sleepQualitySegmented,
      @NonNull TextView tvBedTimeHour, @NonNull TextView tvBedTimeMin,
      @NonNull TextView tvEfficiencyValue, @NonNull TextView tvLatencyValue,
      @NonNull TextView tvSleepQuality, @NonNull TextView tvTimingValue, @NonNull View viewTips) {
    this.rootView = rootView;
    this.llSleepQualityGomore = llSleepQualityGomore;
    this.sleepQualitySegmented = sleepQualitySegmented;
    this.tvBedTimeHour = tvBedTimeHour;
    this.tvBedTimeMin = tvBedTimeMin;
    this.tvEfficiencyValue = tvEfficiencyValue;
    this.tvLatencyValue = tvLatencyValue;
    this.tvSleepQuality = tvSleepQuality;
    this.tvTimingValue = tvTimingValue;
    this.viewTips = viewTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SleepQualityViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepQualityViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view afterwards only when asked; a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.sleep_quality_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepQualityViewBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. For example, if tv_bed_time_hour exists but tv_bed_time_min
      // does not, id holds tv_bed_time_min at the break, the message names it and the later
      // lookups never run.
      id = R.id.ll_sleep_quality_gomore;
      LinearLayout llSleepQualityGomore = ViewBindings.findChildViewById(rootView, id);
      if (llSleepQualityGomore == null) {
        break missingId;
      }

      id = R.id.sleep_quality_segmented;
      SegmentedBarView sleepQualitySegmented = ViewBindings.findChildViewById(rootView, id);
      if (sleepQualitySegmented == null) {
        break missingId;
      }

      id = R.id.tv_bed_time_hour;
      TextView tvBedTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_bed_time_min;
      TextView tvBedTimeMin = ViewBindings.findChildViewById(rootView, id);
      if (tvBedTimeMin == null) {
        break missingId;
      }

      id = R.id.tv_efficiency_value;
      TextView tvEfficiencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEfficiencyValue == null) {
        break missingId;
      }

      id = R.id.tv_latency_value;
      TextView tvLatencyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLatencyValue == null) {
        break missingId;
      }

      id = R.id.tv_sleep_quality;
      TextView tvSleepQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepQuality == null) {
        break missingId;
      }

      id = R.id.tv_timing_value;
      TextView tvTimingValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimingValue == null) {
        break missingId;
      }

      // view_tips is looked up last, so its absence is reported only when every earlier view is
      // present.
      id = R.id.view_tips;
      View viewTips = ViewBindings.findChildViewById(rootView, id);
      if (viewTips == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new SleepQualityViewBinding((LinearLayout) rootView, llSleepQualityGomore,
          sleepQualitySegmented, tvBedTimeHour, tvBedTimeMin, tvEfficiencyValue, tvLatencyValue,
          tvSleepQuality, tvTimingValue, viewTips);
    }
    // Reached only through break; getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
