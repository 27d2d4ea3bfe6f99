/*
 * Declares the fields and factories of a data-binding class over
 * fragment_blood_pressure_statistics, which has no variables. It exposes a horizontal blood
 * pressure display, a date text, the tvDbp and tvSbp texts and an included last-seven-records
 * layout. inflate and bind reach ViewDataBinding with the layout id. A subclass passes the
 * looked-up views to the protected constructor, which assigns each field once.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.BloodPressureHorizontalDisplayView;

/**
 * Data-binding base class for fragment_blood_pressure_statistics. Each view with an id is a final
 * field, assigned once in the constructor.
 */
public abstract class FragmentBloodPressureStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final BloodPressureHorizontalDisplayView bloodPressureDisplayView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDbp;

  @NonNull
  public final TextView tvSbp;

  /**
   * The included layout is held as its own binding, so its inner views are reached through it and
   * not through findViewById on this root.
   */
  @NonNull
  public final ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord;

  protected FragmentBloodPressureStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BloodPressureHorizontalDisplayView bloodPressureDisplayView,
      TextView tvDate, TextView tvDbp, TextView tvSbp,
      ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord) {
    // The subclass passes a local field count of 0, because nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodPressureDisplayView = bloodPressureDisplayView;
    this.tvDate = tvDate;
    this.tvDbp = tvDbp;
    this.tvSbp = tvSbp;
    this.viewLastSevenTimeRecord = viewLastSevenTimeRecord;
  }

  @NonNull
  public static FragmentBloodPressureStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBloodPressureStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.fragment_blood_pressure_statistics so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<FragmentBloodPressureStatisticsBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBloodPressureStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must place the returned root in a view
    // group itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBloodPressureStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBloodPressureStatisticsBinding>inflateInternal(inflater, R.layout.fragment_blood_pressure_statistics, null, false, component);
  }

  public static FragmentBloodPressureStatisticsBinding bind(@NonNull View view) {
    // Routes through the deprecated overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBloodPressureStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_blood_pressure_statistics.
    return (FragmentBloodPressureStatisticsBinding)bind(component, view, R.layout.fragment_blood_pressure_statistics);
  }
}
