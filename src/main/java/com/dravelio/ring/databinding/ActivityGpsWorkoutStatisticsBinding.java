/*
 * Holds typed references to the views that the workout statistics screen's layout must contain, so
 * screen code can reach its maps, charts, toolbar parts and text fields without repeated lookups.
 * Control enters through either inflate method or through bind directly. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up each required view under
 * that root in a fixed order. It then either passes them all to the private constructor, or stops
 * at the first absent one and throws a NullPointerException naming that id; a built instance holds
 * only these references and no other state.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravelio.ring.R;
import com.dravelio.ring.common.component.HeartRateRangeView;
import com.dravelio.ring.common.component.MapContainer;
import com.dravelio.ring.common.component.chart.CrpLineChart;
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot. Every view field is
 * public and final and is set once in the constructor. The fields are marked NonNull because bind
 * never constructs the object while any of them is absent.
 */
public final class ActivityGpsWorkoutStatisticsBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to CoordinatorLayout only after all child lookups
   * succeed, so a layout whose top view is another type fails with a ClassCastException rather
   * than the missing-view error.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Map view from the com.amap package, distinct from googleMapView. bind requires both to be
   * present, so removing either from the layout makes bind throw for every caller.
   */
  @NonNull
  public final MapView aMapView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CrpLineChart chartHeartRate;

  @NonNull
  public final CrpLineChart chartSteps;

  @NonNull
  public final ConstraintLayout clBottomData;

  @NonNull
  public final ConstraintLayout clBottomTitle;

  @NonNull
  public final HeartRateRangeView customHeartRateRange;

  /**
   * Looked up under the resource id fl_map. The field uses the camel-case form of that id, as
   * nsvContent and toolbarLayout do, so a search for the field name will not find the id in the
   * layout.
   */
  @NonNull
  public final MapContainer flMap;

  /**
   * Spelled with the fully qualified Google Maps type because the simple name MapView already
   * refers to the com.amap class imported above.
   */
  @NonNull
  public final com.google.android.gms.maps.MapView googleMapView;

  /**
   * The ImageView fields from here down are found the same way as the rest; bind only checks that
   * each exists and has the declared type, and sets no image or visibility on any of them.
   */
  @NonNull
  public final ImageView ivDisconnect;

  @NonNull
  public final ImageView ivDisconnectCalories;

  @NonNull
  public final ImageView ivDisconnectRate;

  @NonNull
  public final ImageView ivDisconnectSteps;

  @NonNull
  public final ImageView ivHeartRateZoneDisconnect;

  @NonNull
  public final ImageView ivHighestHeartRate;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final ImageView ivLowestHeartRate;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivTitleBack;

  @NonNull
  public final ImageView ivWorkoutHeartRateTitleDisconnect;

  @NonNull
  public final ImageView ivWorkoutStepsStrideTitleDisconnect;

  /**
   * The LinearLayout fields are containers for rows of values; the layout decides their children,
   * and this class exposes only the containers themselves.
   */
  @NonNull
  public final LinearLayout llAvgRate;

  @NonNull
  public final LinearLayout llAvgStride;

  @NonNull
  public final LinearLayout llCalories;

  @NonNull
  public final LinearLayout llHeartRateZone;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final LinearLayout llStepChart;

  @NonNull
  public final LinearLayout llSteps;

  @NonNull
  public final LinearLayout llWorkoutHeartRateTitle;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlDisconnect;

  /**
   * Held as a LinearLayout, and its lookup in bind casts to that type. Changing this element in
   * the layout to another view type without changing the field makes bind fail with a
   * ClassCastException at that assignment.
   */
  @NonNull
  public final LinearLayout rlWorkoutTopData;

  @NonNull
  public final SegmentedBarView sbvHeartRateZone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarLayout;

  /**
   * The TextView fields from here to the end are plain references; bind gives them no text, so
   * what they display is whatever the layout or the screen code sets.
   */
  @NonNull
  public final TextView tvAverageHr;

  @NonNull
  public final TextView tvAvgRate;

  @NonNull
  public final TextView tvAvgStride;

  @NonNull
  public final TextView tvCalories;

  @NonNull
  public final TextView tvCaloriesTitle;

  @NonNull
  public final TextView tvCycleElevation;

  @NonNull
  public final TextView tvCycleElevationTitle;

  @NonNull
  public final TextView tvDisconnectTips;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvElevation;

  @NonNull
  public final TextView tvElevationTitle;

  @NonNull
  public final TextView tvEnd;

  @NonNull
  public final TextView tvHeartRateHighest;

  @NonNull
  public final TextView tvHeartRateHour;

  @NonNull
  public final TextView tvHeartRateLowest;

  @NonNull
  public final TextView tvHeartRateMinute;

  @NonNull
  public final TextView tvHeartRateZoneTitle;

  @NonNull
  public final TextView tvKmUnit;

  @NonNull
  public final TextView tvPace;

  @NonNull
  public final TextView tvPaceTitle;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvSlow;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStepEnd;

  @NonNull
  public final TextView tvStepStart;

  @NonNull
  public final TextView tvSteps;

  @NonNull
  public final TextView tvStepsTitle;

  @NonNull
  public final TextView tvStrideUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTimes;

  @NonNull
  public final TextView tvTotalTimesTitle;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument was found. Arguments arrive in the same order as the fields are declared, which
   * keeps the long call in bind easy to match up.
   */
  private ActivityGpsWorkoutStatisticsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MapView aMapView, @NonNull AppBarLayout appbar,
      @NonNull CrpLineChart chartHeartRate, @NonNull CrpLineChart chartSteps,
      @NonNull ConstraintLayout clBottomData, @NonNull ConstraintLayout clBottomTitle,
      @NonNull HeartRateRangeView customHeartRateRange, @NonNull MapContainer flMap,
      @NonNull com.google.android.gms.maps.MapView googleMapView,
      @NonNull ImageView ivDisconnect, @NonNull ImageView ivDisconnectCalories,
      @NonNull ImageView ivDisconnectRate, @NonNull ImageView ivDisconnectSteps,
      @NonNull ImageView ivHeartRateZoneDisconnect, @NonNull ImageView ivHighestHeartRate,
      @NonNull ImageView ivHistory, @NonNull ImageView ivLowestHeartRate,
      @NonNull ImageView ivShare, @NonNull ImageView ivTitleBack,
      @NonNull ImageView ivWorkoutHeartRateTitleDisconnect,
      @NonNull ImageView ivWorkoutStepsStrideTitleDisconnect, @NonNull LinearLayout llAvgRate,
      @NonNull LinearLayout llAvgStride, @NonNull LinearLayout llCalories,
      @NonNull LinearLayout llHeartRateZone, @NonNull LinearLayout llRate,
      @NonNull LinearLayout llStepChart, @NonNull LinearLayout llSteps,
      @NonNull LinearLayout llWorkoutHeartRateTitle, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlDisconnect, @NonNull LinearLayout rlWorkoutTopData,
      @NonNull SegmentedBarView sbvHeartRateZone, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull TextView tvAverageHr,
      @NonNull TextView tvAvgRate, @NonNull TextView tvAvgStride, @NonNull TextView tvCalories,
      @NonNull TextView tvCaloriesTitle, @NonNull TextView tvCycleElevation,
      @NonNull TextView tvCycleElevationTitle, @NonNull TextView tvDisconnectTips,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvElevation,
      @NonNull TextView tvElevationTitle, @NonNull TextView tvEnd,
      @NonNull TextView tvHeartRateHighest, @NonNull TextView tvHeartRateHour,
      @NonNull TextView tvHeartRateLowest, @NonNull TextView tvHeartRateMinute,
      @NonNull TextView tvHeartRateZoneTitle, @NonNull TextView tvKmUnit,
      @NonNull TextView tvPace, @NonNull TextView tvPaceTitle, @NonNull TextView tvRate,
      @NonNull TextView tvRateTitle, @NonNull TextView tvSlow, @NonNull TextView tvStart,
      @NonNull TextView tvStepEnd, @NonNull TextView tvStepStart, @NonNull TextView tvSteps,
      @NonNull TextView tvStepsTitle, @NonNull TextView tvStrideUnit, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalTimes, @NonNull TextView tvTotalTimesTitle) {
    // Stores the references as given; the views stay in the hierarchy under rootView and are not
    // detached, re-parented or otherwise touched here.
    this.rootView = rootView;
    this.aMapView = aMapView;
    this.appbar = appbar;
    this.chartHeartRate = chartHeartRate;
    this.chartSteps = chartSteps;
    this.clBottomData = clBottomData;
    this.clBottomTitle = clBottomTitle;
    this.customHeartRateRange = customHeartRateRange;
    this.flMap = flMap;
    this.googleMapView = googleMapView;
    this.ivDisconnect = ivDisconnect;
    this.ivDisconnectCalories = ivDisconnectCalories;
    this.ivDisconnectRate = ivDisconnectRate;
    this.ivDisconnectSteps = ivDisconnectSteps;
    this.ivHeartRateZoneDisconnect = ivHeartRateZoneDisconnect;
    this.ivHighestHeartRate = ivHighestHeartRate;
    this.ivHistory = ivHistory;
    this.ivLowestHeartRate = ivLowestHeartRate;
    this.ivShare = ivShare;
    this.ivTitleBack = ivTitleBack;
    this.ivWorkoutHeartRateTitleDisconnect = ivWorkoutHeartRateTitleDisconnect;
    this.ivWorkoutStepsStrideTitleDisconnect = ivWorkoutStepsStrideTitleDisconnect;
    this.llAvgRate = llAvgRate;
    this.llAvgStride = llAvgStride;
    this.llCalories = llCalories;
    this.llHeartRateZone = llHeartRateZone;
    this.llRate = llRate;
    this.llStepChart = llStepChart;
    this.llSteps = llSteps;
    this.llWorkoutHeartRateTitle = llWorkoutHeartRateTitle;
    this.nsvContent = nsvContent;
    this.rlDisconnect = rlDisconnect;
    this.rlWorkoutTopData = rlWorkoutTopData;
    this.sbvHeartRateZone = sbvHeartRateZone;
    this.toolbar = toolbar;
    this.toolbarLayout = toolbarLayout;
    this.tvAverageHr = tvAverageHr;
    this.tvAvgRate = tvAvgRate;
    this.tvAvgStride = tvAvgStride;
    this.tvCalories = tvCalories;
    this.tvCaloriesTitle = tvCaloriesTitle;
    this.tvCycleElevation = tvCycleElevation;
    this.tvCycleElevationTitle = tvCycleElevationTitle;
    this.tvDisconnectTips = tvDisconnectTips;
    this.tvDistanceValue = tvDistanceValue;
    this.tvElevation = tvElevation;
    this.tvElevationTitle = tvElevationTitle;
    this.tvEnd = tvEnd;
    this.tvHeartRateHighest = tvHeartRateHighest;
    this.tvHeartRateHour = tvHeartRateHour;
    this.tvHeartRateLowest = tvHeartRateLowest;
    this.tvHeartRateMinute = tvHeartRateMinute;
    this.tvHeartRateZoneTitle = tvHeartRateZoneTitle;
    this.tvKmUnit = tvKmUnit;
    this.tvPace = tvPace;
    this.tvPaceTitle = tvPaceTitle;
    this.tvRate = tvRate;
    this.tvRateTitle = tvRateTitle;
    this.tvSlow = tvSlow;
    this.tvStart = tvStart;
    this.tvStepEnd = tvStepEnd;
    this.tvStepStart = tvStepStart;
    this.tvSteps = tvSteps;
    this.tvStepsTitle = tvStepsTitle;
    this.tvStrideUnit = tvStrideUnit;
    this.tvTitle = tvTitle;
    this.tvTotalTimes = tvTotalTimes;
    this.tvTotalTimesTitle = tvTotalTimesTitle;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind; every other field is a descendant
   * of it, because bind searched only beneath this root.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a caller that adds the root to a window itself. With no parent, nothing is attached,
   * and the layout_ attributes on the layout's root element are not turned into layout parameters.
   */
  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. This makes
    // inflate return the layout root itself instead of parent, while parent, when given, still
    // supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_gps_workout_statistics, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, since addView is called
    // on it directly with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a required view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGpsWorkoutStatisticsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id so the error can name it.
    int id;
    // The labeled block works as a forward jump. The success path returns from inside it, so the
    // code after the block runs only after a break, with id still holding the value that was not
    // found.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one missing view is
      // ever reported. For example, if chartSteps and tvTitle were both absent, bind would break
      // at chartSteps with id equal to R.id.chartSteps and would never search for tvTitle.
      id = R.id.aMapView;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches. The assignment then casts the result to
      // MapView.
      MapView aMapView = ViewBindings.findChildViewById(rootView, id);
      if (aMapView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.chartHeartRate;
      CrpLineChart chartHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (chartHeartRate == null) {
        break missingId;
      }

      id = R.id.chartSteps;
      CrpLineChart chartSteps = ViewBindings.findChildViewById(rootView, id);
      if (chartSteps == null) {
        break missingId;
      }

      id = R.id.clBottomData;
      ConstraintLayout clBottomData = ViewBindings.findChildViewById(rootView, id);
      if (clBottomData == null) {
        break missingId;
      }

      id = R.id.clBottomTitle;
      ConstraintLayout clBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (clBottomTitle == null) {
        break missingId;
      }

      id = R.id.customHeartRateRange;
      HeartRateRangeView customHeartRateRange = ViewBindings.findChildViewById(rootView, id);
      if (customHeartRateRange == null) {
        break missingId;
      }

      // The resource id is fl_map while the field is flMap; when renaming the id in the layout,
      // this line must change with it, or the lookup stops compiling.
      id = R.id.fl_map;
      MapContainer flMap = ViewBindings.findChildViewById(rootView, id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.googleMapView;
      // Same lookup pattern as the rest; the qualified type is needed here too, since MapView on
      // its own would mean the com.amap class.
      com.google.android.gms.maps.MapView googleMapView = ViewBindings.findChildViewById(rootView, id);
      if (googleMapView == null) {
        break missingId;
      }

      id = R.id.ivDisconnect;
      ImageView ivDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnect == null) {
        break missingId;
      }

      id = R.id.ivDisconnectCalories;
      ImageView ivDisconnectCalories = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectCalories == null) {
        break missingId;
      }

      id = R.id.ivDisconnectRate;
      ImageView ivDisconnectRate = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectRate == null) {
        break missingId;
      }

      id = R.id.ivDisconnectSteps;
      ImageView ivDisconnectSteps = ViewBindings.findChildViewById(rootView, id);
      if (ivDisconnectSteps == null) {
        break missingId;
      }

      id = R.id.ivHeartRateZoneDisconnect;
      ImageView ivHeartRateZoneDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateZoneDisconnect == null) {
        break missingId;
      }

      id = R.id.ivHighestHeartRate;
      ImageView ivHighestHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHighestHeartRate == null) {
        break missingId;
      }

      id = R.id.ivHistory;
      ImageView ivHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivHistory == null) {
        break missingId;
      }

      id = R.id.ivLowestHeartRate;
      ImageView ivLowestHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivLowestHeartRate == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ivTitleBack;
      ImageView ivTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleBack == null) {
        break missingId;
      }

      id = R.id.ivWorkoutHeartRateTitleDisconnect;
      ImageView ivWorkoutHeartRateTitleDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkoutHeartRateTitleDisconnect == null) {
        break missingId;
      }

      id = R.id.ivWorkoutStepsStrideTitleDisconnect;
      ImageView ivWorkoutStepsStrideTitleDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkoutStepsStrideTitleDisconnect == null) {
        break missingId;
      }

      id = R.id.llAvgRate;
      LinearLayout llAvgRate = ViewBindings.findChildViewById(rootView, id);
      if (llAvgRate == null) {
        break missingId;
      }

      id = R.id.llAvgStride;
      LinearLayout llAvgStride = ViewBindings.findChildViewById(rootView, id);
      if (llAvgStride == null) {
        break missingId;
      }

      id = R.id.llCalories;
      LinearLayout llCalories = ViewBindings.findChildViewById(rootView, id);
      if (llCalories == null) {
        break missingId;
      }

      id = R.id.llHeartRateZone;
      LinearLayout llHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (llHeartRateZone == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.llStepChart;
      LinearLayout llStepChart = ViewBindings.findChildViewById(rootView, id);
      if (llStepChart == null) {
        break missingId;
      }

      id = R.id.llSteps;
      LinearLayout llSteps = ViewBindings.findChildViewById(rootView, id);
      if (llSteps == null) {
        break missingId;
      }

      id = R.id.llWorkoutHeartRateTitle;
      LinearLayout llWorkoutHeartRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (llWorkoutHeartRateTitle == null) {
        break missingId;
      }

      // Snake-case id feeding the camel-case field nsvContent, the same pattern as fl_map and
      // toolbar_layout.
      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rlDisconnect;
      RelativeLayout rlDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (rlDisconnect == null) {
        break missingId;
      }

      id = R.id.rlWorkoutTopData;
      // Cast to LinearLayout at this assignment; a differently typed view with this id in the
      // layout would throw here instead of breaking out to the missing-view message.
      LinearLayout rlWorkoutTopData = ViewBindings.findChildViewById(rootView, id);
      if (rlWorkoutTopData == null) {
        break missingId;
      }

      id = R.id.sbvHeartRateZone;
      SegmentedBarView sbvHeartRateZone = ViewBindings.findChildViewById(rootView, id);
      if (sbvHeartRateZone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id toolbar_layout feeds the field toolbarLayout; toolbar above is a separate view with
      // its own id, and both must exist.
      id = R.id.toolbar_layout;
      CollapsingToolbarLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.tvAverageHr;
      TextView tvAverageHr = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageHr == null) {
        break missingId;
      }

      id = R.id.tvAvgRate;
      TextView tvAvgRate = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgRate == null) {
        break missingId;
      }

      id = R.id.tvAvgStride;
      TextView tvAvgStride = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgStride == null) {
        break missingId;
      }

      id = R.id.tvCalories;
      TextView tvCalories = ViewBindings.findChildViewById(rootView, id);
      if (tvCalories == null) {
        break missingId;
      }

      id = R.id.tvCaloriesTitle;
      TextView tvCaloriesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesTitle == null) {
        break missingId;
      }

      id = R.id.tvCycleElevation;
      TextView tvCycleElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleElevation == null) {
        break missingId;
      }

      id = R.id.tvCycleElevationTitle;
      TextView tvCycleElevationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCycleElevationTitle == null) {
        break missingId;
      }

      id = R.id.tvDisconnectTips;
      TextView tvDisconnectTips = ViewBindings.findChildViewById(rootView, id);
      if (tvDisconnectTips == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvElevation;
      TextView tvElevation = ViewBindings.findChildViewById(rootView, id);
      if (tvElevation == null) {
        break missingId;
      }

      id = R.id.tvElevationTitle;
      TextView tvElevationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElevationTitle == null) {
        break missingId;
      }

      id = R.id.tvEnd;
      TextView tvEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvEnd == null) {
        break missingId;
      }

      id = R.id.tvHeartRateHighest;
      TextView tvHeartRateHighest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateHighest == null) {
        break missingId;
      }

      id = R.id.tvHeartRateHour;
      TextView tvHeartRateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateHour == null) {
        break missingId;
      }

      id = R.id.tvHeartRateLowest;
      TextView tvHeartRateLowest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateLowest == null) {
        break missingId;
      }

      id = R.id.tvHeartRateMinute;
      TextView tvHeartRateMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateMinute == null) {
        break missingId;
      }

      id = R.id.tvHeartRateZoneTitle;
      TextView tvHeartRateZoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateZoneTitle == null) {
        break missingId;
      }

      id = R.id.tvKmUnit;
      TextView tvKmUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvKmUnit == null) {
        break missingId;
      }

      id = R.id.tvPace;
      TextView tvPace = ViewBindings.findChildViewById(rootView, id);
      if (tvPace == null) {
        break missingId;
      }

      id = R.id.tvPaceTitle;
      TextView tvPaceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaceTitle == null) {
        break missingId;
      }

      id = R.id.tvRate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvRateTitle;
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.tvSlow;
      TextView tvSlow = ViewBindings.findChildViewById(rootView, id);
      if (tvSlow == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvStepEnd;
      TextView tvStepEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvStepEnd == null) {
        break missingId;
      }

      id = R.id.tvStepStart;
      TextView tvStepStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStepStart == null) {
        break missingId;
      }

      id = R.id.tvSteps;
      TextView tvSteps = ViewBindings.findChildViewById(rootView, id);
      if (tvSteps == null) {
        break missingId;
      }

      id = R.id.tvStepsTitle;
      TextView tvStepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepsTitle == null) {
        break missingId;
      }

      id = R.id.tvStrideUnit;
      TextView tvStrideUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStrideUnit == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalTimes;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      // Last lookup. Views added to this sequence must also be added to the constructor call
      // below, in the position matching the constructor's parameter list.
      id = R.id.tvTotalTimesTitle;
      TextView tvTotalTimesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimesTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast of rootView happens here, after all
      // children were found, so a root of the wrong type surfaces as a ClassCastException and not
      // as the missing-view error.
      return new ActivityGpsWorkoutStatisticsBinding((CoordinatorLayout) rootView, aMapView,
          appbar, chartHeartRate, chartSteps, clBottomData, clBottomTitle, customHeartRateRange,
          flMap, googleMapView, ivDisconnect, ivDisconnectCalories, ivDisconnectRate,
          ivDisconnectSteps, ivHeartRateZoneDisconnect, ivHighestHeartRate, ivHistory,
          ivLowestHeartRate, ivShare, ivTitleBack, ivWorkoutHeartRateTitleDisconnect,
          ivWorkoutStepsStrideTitleDisconnect, llAvgRate, llAvgStride, llCalories,
          llHeartRateZone, llRate, llStepChart, llSteps, llWorkoutHeartRateTitle, nsvContent,
          rlDisconnect, rlWorkoutTopData, sbvHeartRateZone, toolbar, toolbarLayout, tvAverageHr,
          tvAvgRate, tvAvgStride, tvCalories, tvCaloriesTitle, tvCycleElevation,
          tvCycleElevationTitle, tvDisconnectTips, tvDistanceValue, tvElevation,
          tvElevationTitle, tvEnd, tvHeartRateHighest, tvHeartRateHour, tvHeartRateLowest,
          tvHeartRateMinute, tvHeartRateZoneTitle, tvKmUnit, tvPace, tvPaceTitle, tvRate,
          tvRateTitle, tvSlow, tvStart, tvStepEnd, tvStepStart, tvSteps, tvStepsTitle,
          tvStrideUnit, tvTitle, tvTotalTimes, tvTotalTimesTitle);
    }
    // getResourceName turns the numeric id held at the break into its package:type/entry text. It
    // throws Resources.NotFoundException if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no throws clause. The message is
    // the fixed prefix joined directly with the resource name from the line above, with no
    // separator added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
