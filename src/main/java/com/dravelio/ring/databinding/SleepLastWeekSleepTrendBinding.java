/*
 * Holds direct references to the views of the sleep_last_week_sleep_trend layout, whose root is a
 * RelativeLayout, with no data binding or observers involved. Both inflate variants inflate the
 * layout and hand the root to bind. bind looks up each child by id and either returns a binding
 * holding all of them or throws if any is absent. The fields are set once in the private
 * constructor, so callers obtain a binding only through inflate or bind.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.MultiColorBarChart;

public final class SleepLastWeekSleepTrendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MultiColorBarChart chartLastWeekSleepTrend;

  @NonNull
  public final LinearLayout llAvgTime;

  @NonNull
  public final RelativeLayout rlLastWeekSleepTrend;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvSleepTimeHour;

  @NonNull
  public final TextView tvSleepTimeMinute;

  @NonNull
  public final TextView tvTrendTitle;

  private SleepLastWeekSleepTrendBinding(@NonNull RelativeLayout rootView,
      @NonNull MultiColorBarChart chartLastWeekSleepTrend, @NonNull LinearLayout llAvgTime,
      @NonNull RelativeLayout rlLastWeekSleepTrend, @NonNull TextView tvDate,
      @NonNull TextView tvSleepTimeHour, @NonNull TextView tvSleepTimeMinute,
      @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.chartLastWeekSleepTrend = chartLastWeekSleepTrend;
    this.llAvgTime = llAvgTime;
    this.rlLastWeekSleepTrend = rlLastWeekSleepTrend;
    this.tvDate = tvDate;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeMinute = tvSleepTimeMinute;
    this.tvTrendTitle = tvTrendTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that bind stored, which also backs rlLastWeekSleepTrend.
    return rootView;
  }

  @NonNull
  public static SleepLastWeekSleepTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SleepLastWeekSleepTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand afterwards, so the returned binding wraps
    // the layout's own root rather than the parent; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sleep_last_week_sleep_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SleepLastWeekSleepTrendBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception,
    // carrying the id of the first view not found.
    missingId: {
      id = R.id.chart_last_week_sleep_trend;
      MultiColorBarChart chartLastWeekSleepTrend = ViewBindings.findChildViewById(rootView, id);
      if (chartLastWeekSleepTrend == null) {
        break missingId;
      }

      id = R.id.ll_avg_time;
      LinearLayout llAvgTime = ViewBindings.findChildViewById(rootView, id);
      if (llAvgTime == null) {
        break missingId;
      }

      // The root itself serves as this view, so no lookup is needed; a root of any other type
      // fails here with a ClassCastException.
      RelativeLayout rlLastWeekSleepTrend = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_hour;
      TextView tvSleepTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_time_minute;
      TextView tvSleepTimeMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepTimeMinute == null) {
        break missingId;
      }

      id = R.id.tv_trend_title;
      TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      return new SleepLastWeekSleepTrendBinding((RelativeLayout) rootView, chartLastWeekSleepTrend,
          llAvgTime, rlLastWeekSleepTrend, tvDate, tvSleepTimeHour, tvSleepTimeMinute, tvTrendTitle);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
