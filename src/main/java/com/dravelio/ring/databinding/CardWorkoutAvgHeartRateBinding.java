/*
 * Wraps the workout average heart rate card without data binding: inflate turns
 * card_workout_avg_heart_rate into a view tree, and bind looks up each required child to build the
 * immutable binding. The root must be a LinearLayout, and it serves as both getRoot and
 * llAvgHeartRate. A lookup that finds nothing aborts construction with a NullPointerException
 * naming the missing id.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.CrpLineChart;

public final class CardWorkoutAvgHeartRateBinding implements ViewBinding {
  /**
   * Same object as llAvgHeartRate; bind casts the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrpLineChart chartHeartRate;

  @NonNull
  public final ImageView ivHighestHeartRate;

  @NonNull
  public final ImageView ivLowestHeartRate;

  @NonNull
  public final ImageView ivWorkoutHeartRateTitleDisconnect;

  @NonNull
  public final LinearLayout llAvgHeartRate;

  @NonNull
  public final LinearLayout llWorkoutHeartRateTitle;

  @NonNull
  public final TextView tvAverageHr;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvHeartRateHighest;

  @NonNull
  public final TextView tvHeartRateLowest;

  @NonNull
  public final TextView tvStart;

  private CardWorkoutAvgHeartRateBinding(@NonNull LinearLayout rootView,
      @NonNull CrpLineChart chartHeartRate, @NonNull ImageView ivHighestHeartRate,
      @NonNull ImageView ivLowestHeartRate, @NonNull ImageView ivWorkoutHeartRateTitleDisconnect,
      @NonNull LinearLayout llAvgHeartRate, @NonNull LinearLayout llWorkoutHeartRateTitle,
      @NonNull TextView tvAverageHr, @NonNull TextView tvEnd,
      @NonNull TextView tvHeartRateHighest, @NonNull TextView tvHeartRateLowest,
      @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.chartHeartRate = chartHeartRate;
    this.ivHighestHeartRate = ivHighestHeartRate;
    this.ivLowestHeartRate = ivLowestHeartRate;
    this.ivWorkoutHeartRateTitleDisconnect = ivWorkoutHeartRateTitleDisconnect;
    this.llAvgHeartRate = llAvgHeartRate;
    this.llWorkoutHeartRateTitle = llWorkoutHeartRateTitle;
    this.tvAverageHr = tvAverageHr;
    this.tvEnd = tvEnd;
    this.tvHeartRateHighest = tvHeartRateHighest;
    this.tvHeartRateLowest = tvHeartRateLowest;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWorkoutAvgHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWorkoutAvgHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so that the addView below controls attachment, while parent is
    // still passed so the root gets layout params generated by it. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.card_workout_avg_heart_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attachment, so a missing child still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static CardWorkoutAvgHeartRateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labelled block lets any failed lookup break straight to the error path below; returning
    // from inside it is the only way to skip the throw.
    missingId: {
      id = R.id.chart_heart_rate;
      CrpLineChart chartHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartHeartRate == null) {
        break missingId;
      }

      id = R.id.iv_highest_heart_rate;
      ImageView ivHighestHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHighestHeartRate == null) {
        break missingId;
      }

      id = R.id.iv_lowest_heart_rate;
      ImageView ivLowestHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivLowestHeartRate == null) {
        break missingId;
      }

      id = R.id.iv_workout_heart_rate_title_disconnect;
      ImageView ivWorkoutHeartRateTitleDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkoutHeartRateTitleDisconnect == null) {
        break missingId;
      }

      // The root itself has no lookup and cannot be missing; if it is not a LinearLayout, this
      // cast throws ClassCastException instead.
      LinearLayout llAvgHeartRate = (LinearLayout) rootView;

      id = R.id.ll_workout_heart_rate_title;
      LinearLayout llWorkoutHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWorkoutHeartRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_average_hr;
      TextView tvAverageHr = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHr == null) {
        break missingId;
      }

      id = R.id.tv_end;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_highest;
      TextView tvHeartRateHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateHighest == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_lowest;
      TextView tvHeartRateLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateLowest == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded.
      return new CardWorkoutAvgHeartRateBinding((LinearLayout) rootView, chartHeartRate,
          ivHighestHeartRate, ivLowestHeartRate, ivWorkoutHeartRateTitleDisconnect, llAvgHeartRate,
          llWorkoutHeartRateTitle, tvAverageHr, tvEnd, tvHeartRateHighest, tvHeartRateLowest,
          tvStart);
    }
    // id holds whichever lookup failed first, and the later ids are never checked. The message
    // carries the full resource name, for example package:id/tv_end when tv_end is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
