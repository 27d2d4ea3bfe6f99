/*
 * Defines the abstract data binding for the blood oxygen statistics layout. It holds the bound
 * views, two nested bindings and the BloodOxygenViewModel variable. Its static inflate and bind
 * methods go through DataBindingUtil and ViewDataBinding, which create the concrete binding
 * registered for the layout; the concrete class implements setViewModel.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.BoDisplayView;
import com.dravelio.ring.health.bloodoxygen.BloodOxygenViewModel;

public abstract class FragmentBloodOxygenStatisticsBinding extends ViewDataBinding {
  /**
   * The view to show blood oxygen statistics.
   */
  @NonNull
  public final BoDisplayView boDisplayView;

  /**
   * The statistics data view.
   */
  @NonNull
  public final LayoutStatisticsDataOnDateBinding includedLayoutData;

  /**
   * The tips layout.
   */
  @NonNull
  public final LinearLayout llSleepQualityTips;

  /**
   * The heart rate title text view.
   */
  @NonNull
  public final TextView tvHeartRateZoneTitle;

  /**
   * The reminder text view.
   */
  @NonNull
  public final TextView tvWearReminder;

  /**
   * The last seven records view.
   */
  @NonNull
  public final ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord;

  @Bindable
  protected BloodOxygenViewModel mViewModel;

  /**
   * _localFieldCount is passed to the base class as the number of observer slots the concrete
   * binding uses.
   */
  protected FragmentBloodOxygenStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BoDisplayView boDisplayView, LayoutStatisticsDataOnDateBinding includedLayoutData,
      LinearLayout llSleepQualityTips, TextView tvHeartRateZoneTitle, TextView tvWearReminder,
      ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.boDisplayView = boDisplayView;
    this.includedLayoutData = includedLayoutData;
    this.llSleepQualityTips = llSleepQualityTips;
    this.tvHeartRateZoneTitle = tvHeartRateZoneTitle;
    this.tvWearReminder = tvWearReminder;
    this.viewLastSevenTimeRecord = viewLastSevenTimeRecord;
  }

  @Nullable
  public BloodOxygenViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The concrete binding implements this; the abstract class only provides the getter.
   */
  public abstract void setViewModel(@Nullable BloodOxygenViewModel viewModel);

  @NonNull
  public static FragmentBloodOxygenStatisticsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent with no parent, so the root is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBloodOxygenStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with the given {@code component} instead of the default one.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentBloodOxygenStatisticsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates fragment_blood_oxygen_statistics and returns the binding created
    // for that layout id, attaching to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentBloodOxygenStatisticsBinding>inflateInternal(inflater, R.layout.fragment_blood_oxygen_statistics, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBloodOxygenStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBloodOxygenStatisticsBinding>inflateInternal(inflater, R.layout.fragment_blood_oxygen_statistics, null, false, component);
  }

  /**
   * Binds a view tree that already exists, using the default component.
   */
  public static FragmentBloodOxygenStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds with the given {@code component} instead of the default one.
   *
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentBloodOxygenStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind uses the binding class registered for this layout id to bind the view, and the
    // result is cast to this type.
    return (FragmentBloodOxygenStatisticsBinding)bind(component, view, R.layout.fragment_blood_oxygen_statistics);
  }
}
