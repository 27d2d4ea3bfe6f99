/*
 * Gives typed access to the views of fragment_once_heart_rate through the data-binding base class.
 * The inflate overloads build a new tree and the bind overloads wrap an existing one. Either way,
 * the subclass that is created passes the eight views to the protected constructor, which stores
 * them as final fields. Overloads without a component forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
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
import com.dravelio.ring.common.component.segmentedbar.SegmentedBarView;

/**
 * Data-binding base class for fragment_once_heart_rate. Each view with an id is a final field,
 * assigned once in the constructor.
 */
public abstract class FragmentOnceHeartRateBinding extends ViewDataBinding {
  /**
   * Nested binding for the included last-seven-records layout; its inner views are reached through
   * this field.
   */
  @NonNull
  public final ViewLastSevenTimeRecordBinding hearRateLastSevenTime;

  /**
   * Custom segmented bar component from the app's common package, exposed with its own type, so
   * its own methods can be called directly.
   */
  @NonNull
  public final SegmentedBarView hrSliderBar;

  @NonNull
  public final TextView tvAerobicValue;

  @NonNull
  public final TextView tvAnaerobicValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHrValue;

  @NonNull
  public final TextView tvLightValue;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Parameters follow field order, not the slot order of the array read by the subclass. For
   * example, tvLightValue is the seventh view argument but is filled from slot 2.
   */
  protected FragmentOnceHeartRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewLastSevenTimeRecordBinding hearRateLastSevenTime, SegmentedBarView hrSliderBar,
      TextView tvAerobicValue, TextView tvAnaerobicValue, TextView tvDate, TextView tvHrValue,
      TextView tvLightValue, TextView tvWeightValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hearRateLastSevenTime = hearRateLastSevenTime;
    this.hrSliderBar = hrSliderBar;
    this.tvAerobicValue = tvAerobicValue;
    this.tvAnaerobicValue = tvAnaerobicValue;
    this.tvDate = tvDate;
    this.tvHrValue = tvHrValue;
    this.tvLightValue = tvLightValue;
    this.tvWeightValue = tvWeightValue;
  }

  @NonNull
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.fragment_once_heart_rate so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<FragmentOnceHeartRateBinding>inflateInternal(inflater, R.layout.fragment_once_heart_rate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOnceHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the layout's own root, unattached.
    return ViewDataBinding.<FragmentOnceHeartRateBinding>inflateInternal(inflater, R.layout.fragment_once_heart_rate, null, false, component);
  }

  public static FragmentOnceHeartRateBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnceHeartRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_once_heart_rate.
    return (FragmentOnceHeartRateBinding)bind(component, view, R.layout.fragment_once_heart_rate);
  }
}
