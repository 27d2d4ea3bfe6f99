/*
 * Binds an inflated view_last_seven_time_record tree: a CrpBarChart, a trend title, and two rows
 * of seven per-day text views, one row of tvDbp fields and one row of tvSbp fields. inflate passes
 * through to bind. bind fetches all seventeen children by id, in alphabetical order of their id
 * names, and builds the binding only when every lookup returns a view. Callers reach the root
 * through getRoot and the children through the public final fields, which are set once in the
 * private constructor.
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
import com.dravelio.ring.common.component.chart.CrpBarChart;

/**
 * View binding for view_last_seven_time_record: the last seven measurements chart and the per-day
 * blood pressure values under it.
 */
public final class ViewLastSevenTimeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CrpBarChart chartLastSevenTimes;

  /**
   * The seven tvDbp fields are declared in alphabetical order of their names: fifth, first,
   * fourth, second, seventh, sixth, third. Code that walks the days from first to seventh has to
   * pick the fields by name, not by their position in this list.
   */
  @NonNull
  public final TextView tvDbpFifthDay;

  @NonNull
  public final TextView tvDbpFirstDay;

  @NonNull
  public final TextView tvDbpFourthDay;

  @NonNull
  public final TextView tvDbpSecondDay;

  @NonNull
  public final TextView tvDbpSeventhDay;

  @NonNull
  public final TextView tvDbpSixthDay;

  @NonNull
  public final TextView tvDbpThirdDay;

  /**
   * The tvSbp fields follow the same alphabetical order as the tvDbp group, so fifth is declared
   * before first.
   */
  @NonNull
  public final TextView tvSbpFifthDay;

  @NonNull
  public final TextView tvSbpFirstDay;

  @NonNull
  public final TextView tvSbpFourthDay;

  @NonNull
  public final TextView tvSbpSecondDay;

  @NonNull
  public final TextView tvSbpSeventhDay;

  @NonNull
  public final TextView tvSbpSixthDay;

  @NonNull
  public final TextView tvSbpThirdDay;

  @NonNull
  public final TextView tvTrendTitle;

  /**
   * Fifteen of the sixteen child parameters are TextView. Swapping any two of them still compiles
   * but shows values on the wrong day, so argument order must match the parameter order exactly.
   */
  private ViewLastSevenTimeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull CrpBarChart chartLastSevenTimes, @NonNull TextView tvDbpFifthDay,
      @NonNull TextView tvDbpFirstDay, @NonNull TextView tvDbpFourthDay,
      @NonNull TextView tvDbpSecondDay, @NonNull TextView tvDbpSeventhDay,
      @NonNull TextView tvDbpSixthDay, @NonNull TextView tvDbpThirdDay,
      @NonNull TextView tvSbpFifthDay, @NonNull TextView tvSbpFirstDay,
      @NonNull TextView tvSbpFourthDay, @NonNull TextView tvSbpSecondDay,
      @NonNull TextView tvSbpSeventhDay, @NonNull TextView tvSbpSixthDay,
      @NonNull TextView tvSbpThirdDay, @NonNull TextView tvTrendTitle) {
    this.rootView = rootView;
    this.chartLastSevenTimes = chartLastSevenTimes;
    this.tvDbpFifthDay = tvDbpFifthDay;
    this.tvDbpFirstDay = tvDbpFirstDay;
    this.tvDbpFourthDay = tvDbpFourthDay;
    this.tvDbpSecondDay = tvDbpSecondDay;
    this.tvDbpSeventhDay = tvDbpSeventhDay;
    this.tvDbpSixthDay = tvDbpSixthDay;
    this.tvDbpThirdDay = tvDbpThirdDay;
    this.tvSbpFifthDay = tvSbpFifthDay;
    this.tvSbpFirstDay = tvSbpFirstDay;
    this.tvSbpFourthDay = tvSbpFourthDay;
    this.tvSbpSecondDay = tvSbpSecondDay;
    this.tvSbpSeventhDay = tvSbpSeventhDay;
    this.tvSbpSixthDay = tvSbpSixthDay;
    this.tvSbpThirdDay = tvSbpThirdDay;
    this.tvTrendTitle = tvTrendTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLastSevenTimeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container until a caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLastSevenTimeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. With attachToParent true, addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_last_seven_time_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLastSevenTimeRecordBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      // The chart is looked up first, so a missing chart is reported even when day views are also
      // missing.
      id = R.id.chart_last_seven_times;
      CrpBarChart chartLastSevenTimes = ViewBindings.findChildViewById(rootView, id);
      if (chartLastSevenTimes == null) {
        break missingId;
      }

      id = R.id.tv_dbp_fifth_day;
      // Day lookups follow alphabetical id order. For example, if tv_dbp_fifth_day and
      // tv_dbp_first_day are both absent, the error names tv_dbp_fifth_day.
      TextView tvDbpFifthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDbpFifthDay == null) {
        break missingId;
      }

      id = R.id.tv_dbp_first_day;
      TextView tvDbpFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDbpFirstDay == null) {
        break missingId;
      }

      id = R.id.tv_dbp_fourth_day;
      TextView tvDbpFourthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDbpFourthDay == null) {
        break missingId;
      }

      id = R.id.tv_dbp_second_day;
      TextView tvDbpSecondDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDbpSecondDay == null) {
        break missingId;
      }

      id = R.id.tv_dbp_seventh_day;
      TextView tvDbpSeventhDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDbpSeventhDay == null) {
        break missingId;
      }

      id = R.id.tv_dbp_sixth_day;
      TextView tvDbpSixthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDbpSixthDay == null) {
        break missingId;
      }

      id = R.id.tv_dbp_third_day;
      TextView tvDbpThirdDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDbpThirdDay == null) {
        break missingId;
      }

      id = R.id.tv_sbp_fifth_day;
      // The second row begins here. Each tvSbp lookup runs only after all seven tvDbp views were
      // found.
      TextView tvSbpFifthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSbpFifthDay == null) {
        break missingId;
      }

      id = R.id.tv_sbp_first_day;
      TextView tvSbpFirstDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSbpFirstDay == null) {
        break missingId;
      }

      id = R.id.tv_sbp_fourth_day;
      TextView tvSbpFourthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSbpFourthDay == null) {
        break missingId;
      }

      id = R.id.tv_sbp_second_day;
      TextView tvSbpSecondDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSbpSecondDay == null) {
        break missingId;
      }

      id = R.id.tv_sbp_seventh_day;
      TextView tvSbpSeventhDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSbpSeventhDay == null) {
        break missingId;
      }

      id = R.id.tv_sbp_sixth_day;
      TextView tvSbpSixthDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSbpSixthDay == null) {
        break missingId;
      }

      id = R.id.tv_sbp_third_day;
      TextView tvSbpThirdDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSbpThirdDay == null) {
        break missingId;
      }

      id = R.id.tv_trend_title;
      // The title is checked last, so a missing title is reported only when the chart and all
      // fourteen day views are present.
      TextView tvTrendTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTrendTitle == null) {
        break missingId;
      }

      // At this point all seventeen children are non-null. Only the cast of rootView can still
      // fail, with a ClassCastException.
      return new ViewLastSevenTimeRecordBinding((LinearLayout) rootView, chartLastSevenTimes,
          tvDbpFifthDay, tvDbpFirstDay, tvDbpFourthDay, tvDbpSecondDay, tvDbpSeventhDay,
          tvDbpSixthDay, tvDbpThirdDay, tvSbpFifthDay, tvSbpFirstDay, tvSbpFourthDay,
          tvSbpSecondDay, tvSbpSeventhDay, tvSbpSixthDay, tvSbpThirdDay, tvTrendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the first missing id in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
