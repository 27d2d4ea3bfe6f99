/*
 * Holds typed references to the seventeen views of the GPS workout share card. These are two map
 * views from different map libraries, the row containers and divider lines, an overlay, and the
 * text views for distance, time, pace, rate, steps, calories and elevation. inflate builds the
 * layout and passes its root to bind, which resolves every id in one fixed order and constructs
 * the binding only after all of them succeed. A missing view stops the chain at that id and raises
 * an exception naming it, so a partly filled binding is never returned.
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

import com.amap.api.maps.MapView;
import com.dravelio.ring.R;

/**
 * View binding for card_gps_workout_top_data_share, the map and summary values drawn into the
 * shared GPS workout image.
 */
public final class CardGpsWorkoutTopDataShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the MapView from the com.amap.api.maps package, imported by its short name.
   */
  @NonNull
  public final MapView aMapView;

  /**
   * The Google Maps MapView is written with its full package name because the short name MapView
   * already refers to the amap type.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView googleMapView;

  @NonNull
  public final LinearLayout layoutWorkoutDataFive;

  @NonNull
  public final LinearLayout layoutWorkoutDataSix;

  /**
   * The divider lines are typed as plain View, since no subclass API is needed to reach them.
   */
  @NonNull
  public final View lineVerticalFour;

  @NonNull
  public final View lineVerticalThree;

  @NonNull
  public final LinearLayout llConstraintLayout;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvElevation;

  @NonNull
  public final TextView tvKmUnit;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvTotalTimes;

  /**
   * The parameter order matches the field order, and bind passes views in that same order. A
   * reordered parameter list would silently swap views of the same type, such as two TextViews.
   */
  private CardGpsWorkoutTopDataShareBinding(@NonNull LinearLayout rootView,
      @NonNull MapView aMapView, @NonNull com.google.android.gms.maps.MapView googleMapView,
      @NonNull LinearLayout layoutWorkoutDataFive, @NonNull LinearLayout layoutWorkoutDataSix,
      @NonNull View lineVerticalFour, @NonNull View lineVerticalThree,
      @NonNull LinearLayout llConstraintLayout, @NonNull View overlay, @NonNull TextView tvCalories,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvElevation, @NonNull TextView tvKmUnit,
      @NonNull TextView tvPace, @NonNull TextView tvRate, @NonNull TextView tvRateTitle,
      @NonNull TextView tvSteps, @NonNull TextView tvTotalTimes) {
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.googleMapView = googleMapView;
    this.layoutWorkoutDataFive = layoutWorkoutDataFive;
    this.layoutWorkoutDataSix = layoutWorkoutDataSix;
    this.lineVerticalFour = lineVerticalFour;
    this.lineVerticalThree = lineVerticalThree;
    this.llConstraintLayout = llConstraintLayout;
    this.overlay = overlay;
    this.tvCalories = tvCalories;
    this.tvDistanceValue = tvDistanceValue;
    this.tvElevation = tvElevation;
    this.tvKmUnit = tvKmUnit;
    this.tvPace = tvPace;
    this.tvRate = tvRate;
    this.tvRateTitle = tvRateTitle;
    this.tvSteps = tvSteps;
    this.tvTotalTimes = tvTotalTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardGpsWorkoutTopDataShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardGpsWorkoutTopDataShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated with attachToRoot false and added below, so the root passed to bind is
    // the card itself rather than the parent.
    View root = inflater.inflate(R.layout.card_gps_workout_top_data_share, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardGpsWorkoutTopDataShareBinding bind(@NonNull View rootView) {
    // The id of the lookup in progress is kept outside the block, so the error below names
    // the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order. The first null leaves id at that view's id and jumps past the
      // return.
      id = R.id.aMap_view;
      MapView aMapView = ViewBindings.findChildViewById(rootView, id);
      if (aMapView == null) {
        break missingId;
      }

      id = R.id.google_map_view;
      // Both map views must exist in the layout, and if either one is missing the bind is aborted.
      com.google.android.gms.maps.MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_five;
      LinearLayout layoutWorkoutDataFive = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataFive == null) {
        break missingId;
      }

      id = R.id.layout_workout_data_six;
      LinearLayout layoutWorkoutDataSix = ViewBindings.findChildViewById(rootView, id);
      if (layoutWorkoutDataSix == null) {
        break missingId;
      }

      id = R.id.line_vertical_four;
      View lineVerticalFour = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalFour == null) {
        break missingId;
      }

      id = R.id.line_vertical_three;
      View lineVerticalThree = ViewBindings.findChildViewById(rootView, id);
      if (lineVerticalThree == null) {
        break missingId;
      }

      id = R.id.ll_constraint_layout;
      LinearLayout llConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (llConstraintLayout == null) {
        break missingId;
      }

      // overlay is found as a plain View, so any view type with this id passes.
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.tv_calories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tv_distance_value;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_elevation;
      TextView tvElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvElevation == null) {
        break missingId;
      }

      id = R.id.tv_km_unit;
      TextView tvKmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKmUnit == null) {
        break missingId;
      }

      id = R.id.tv_pace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_rate_title;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tv_steps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tv_total_times;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      // This line is reached only after all seventeen lookups return views. The root is cast to
      // LinearLayout without a check.
      return new CardGpsWorkoutTopDataShareBinding((LinearLayout) rootView, aMapView, googleMapView,
          layoutWorkoutDataFive, layoutWorkoutDataSix, lineVerticalFour, lineVerticalThree,
          llConstraintLayout, overlay, tvCalories, tvDistanceValue, tvElevation, tvKmUnit, tvPace,
          tvRate, tvRateTitle, tvSteps, tvTotalTimes);
    }
    // For example, with tv_pace absent the chain stops right after tv_km_unit succeeds, id holds
    // R.id.tv_pace, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
