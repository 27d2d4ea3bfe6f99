package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

/**
 * Data-binding base class for sleep_analysis. Each view with an id is a final field, assigned once
 * in the constructor; sleepViewModel is set through the abstract setter.
 */
public abstract class SleepAnalysisBinding extends ViewDataBinding {
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * _localFieldCount is the number of observable slots the binding can register; the
   * implementation for this layout passes 0.
   */
  protected SleepAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setting the value here is the only way mSleepViewModel changes; what a rebind does with it is
   * left to the implementation class.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  /**
   * Null until setSleepViewModel has been called.
   */
  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  /**
   * attachToRoot true attaches the inflated view to root, so root must then be non-null.
   */
  @NonNull
  public static SleepAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SleepAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.sleep_analysis so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<SleepAnalysisBinding>inflateInternal(inflater, R.layout.sleep_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static SleepAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SleepAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SleepAnalysisBinding>inflateInternal(inflater, R.layout.sleep_analysis, null, false, component);
  }

  /**
   * Uses the default component, like the non-deprecated inflate overloads.
   */
  public static SleepAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sleep_analysis.
    return (SleepAnalysisBinding)bind(component, view, R.layout.sleep_analysis);
  }
}
