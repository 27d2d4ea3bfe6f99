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
 * Data-binding base class for fragment_home_sleep. Each view with an id is a final field, assigned
 * once in the constructor.
 */
public abstract class FragmentHomeSleepBinding extends ViewDataBinding {
  /**
   * The layout has no views with ids, so the only state is the root held by the base class.
   */
  protected FragmentHomeSleepBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default binding component. A non-null root supplies layout params even when
   * attachToRoot is false.
   */
  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.fragment_home_sleep so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<FragmentHomeSleepBinding>inflateInternal(inflater, R.layout.fragment_home_sleep, root, attachToRoot, component);
  }

  /**
   * With no parent, any layout_ attributes on the layout root are ignored.
   */
  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeSleepBinding>inflateInternal(inflater, R.layout.fragment_home_sleep, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_home_sleep, or the cast in the next overload
   * fails.
   */
  public static FragmentHomeSleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeSleepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_home_sleep.
    return (FragmentHomeSleepBinding)bind(component, view, R.layout.fragment_home_sleep);
  }
}
