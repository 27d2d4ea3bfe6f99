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
 * Data-binding base class for card_sleep_body_clock. Each view with an id is a final field,
 * assigned once in the constructor; sleepViewModel is set through the abstract setter.
 */
public abstract class CardSleepBodyClockBinding extends ViewDataBinding {
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * This layout has no views with ids, so the constructor takes no view arguments.
   */
  protected CardSleepBodyClockBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  @NonNull
  public static CardSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This uses the default component so callers without one share this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.card_sleep_body_clock so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<CardSleepBodyClockBinding>inflateInternal(inflater, R.layout.card_sleep_body_clock, root, attachToRoot, component);
  }

  @NonNull
  public static CardSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated view is not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepBodyClockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardSleepBodyClockBinding>inflateInternal(inflater, R.layout.card_sleep_body_clock, null, false, component);
  }

  /**
   * This uses the default component and the layout-checked cast below.
   */
  public static CardSleepBodyClockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSleepBodyClockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from card_sleep_body_clock.
    return (CardSleepBodyClockBinding)bind(component, view, R.layout.card_sleep_body_clock);
  }
}
