package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

/**
 * Data-binding base class for sleep_ratio. Each view with an id is a final field, assigned once in
 * the constructor.
 */
public abstract class SleepRatioBinding extends ViewDataBinding {
  /**
   * No views or variables are held; only the local field count goes to the base class, and the
   * implementation passes 0.
   */
  protected SleepRatioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * attachToRoot true attaches the inflated view to root, so root must then be non-null.
   */
  @NonNull
  public static SleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.sleep_ratio so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<SleepRatioBinding>inflateInternal(inflater, R.layout.sleep_ratio, root, attachToRoot, component);
  }

  @NonNull
  public static SleepRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the returned root is not attached to anything.
   */
  @Deprecated
  @NonNull
  public static SleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SleepRatioBinding>inflateInternal(inflater, R.layout.sleep_ratio, null, false, component);
  }

  /**
   * Uses the default component, like the non-deprecated inflate overloads.
   */
  public static SleepRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SleepRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from sleep_ratio.
    return (SleepRatioBinding)bind(component, view, R.layout.sleep_ratio);
  }
}
