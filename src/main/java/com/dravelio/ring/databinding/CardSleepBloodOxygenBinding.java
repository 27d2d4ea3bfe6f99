/*
 * Declares the typed view fields and the sleepViewModel variable for card_sleep_blood_oxygen, and
 * leaves the setter to the concrete binding class. Every inflate and bind overload goes through
 * ViewDataBinding, which picks the concrete class from the layout id. The overloads without a
 * component pass DataBindingUtil's default component. Callers set the view model after creation,
 * and the concrete class reads mSleepViewModel when it rebinds.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.chart.GapSleepLineChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

/**
 * Data-binding base class for card_sleep_blood_oxygen. Each view with an id is a final field,
 * assigned once in the constructor; sleepViewModel is set through the abstract setter.
 */
public abstract class CardSleepBloodOxygenBinding extends ViewDataBinding {
  @NonNull
  public final GapSleepLineChart bloodOxygenChart;

  @NonNull
  public final LinearLayout icLineChartEmpty;

  @NonNull
  public final RelativeLayout rlSleepBloodOxygen;

  @NonNull
  public final TextView tvBloodOxygenReference;

  @NonNull
  public final TextView tvSleepAverageBo;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * CardSleepBloodOxygenBindingImpl passes 1.
   */
  protected CardSleepBloodOxygenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GapSleepLineChart bloodOxygenChart, LinearLayout icLineChartEmpty,
      RelativeLayout rlSleepBloodOxygen, TextView tvBloodOxygenReference, TextView tvSleepAverageBo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bloodOxygenChart = bloodOxygenChart;
    this.icLineChartEmpty = icLineChartEmpty;
    this.rlSleepBloodOxygen = rlSleepBloodOxygen;
    this.tvBloodOxygenReference = tvBloodOxygenReference;
    this.tvSleepAverageBo = tvSleepAverageBo;
  }

  /**
   * Implemented by the concrete binding, which stores the model and marks its views dirty.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  /**
   * Returns null until a model has been set.
   */
  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static CardSleepBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null when none has been installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.card_sleep_blood_oxygen so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<CardSleepBloodOxygenBinding>inflateInternal(inflater, R.layout.card_sleep_blood_oxygen, root, attachToRoot, component);
  }

  @NonNull
  public static CardSleepBloodOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepBloodOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardSleepBloodOxygenBinding>inflateInternal(inflater, R.layout.card_sleep_blood_oxygen, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static CardSleepBloodOxygenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSleepBloodOxygenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from card_sleep_blood_oxygen.
    return (CardSleepBloodOxygenBinding)bind(component, view, R.layout.card_sleep_blood_oxygen);
  }
}
