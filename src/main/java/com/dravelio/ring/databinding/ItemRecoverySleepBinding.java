/*
 * Base binding for item_recovery_sleep. It exposes three views with ids: the nested sleep detail
 * binding, a handle view and a segmented view. It also holds two view models: a statistics model
 * and a per-day model. The subclass implements the two setters and decides how each model reaches
 * the views. Inflate overloads end in ViewDataBinding.inflateInternal and bind overloads end in
 * ViewDataBinding.bind, both with this layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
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
import com.dravelio.ring.common.component.HandleView;
import com.dravelio.ring.common.component.segmentedview.SegmentedView;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

/**
 * Data-binding base class for item_recovery_sleep. Each view with an id is a final field, assigned
 * once in the constructor; sleepViewModel and sleepDayViewModel are set through the abstract
 * setters.
 */
public abstract class ItemRecoverySleepBinding extends ViewDataBinding {
  /**
   * Binding of the included fragment_sleep_detail layout, taken from slot 2; both view models are
   * passed on to it.
   */
  @NonNull
  public final FragmentSleepDetailBinding included;

  /**
   * Taken from slot 3; it is the only view in this layout that is looked up through the id table.
   */
  @NonNull
  public final HandleView sleepHandleView;

  /**
   * Taken from slot 1; its segment data comes from the sleepDayViewModel's sleep segment list.
   */
  @NonNull
  public final SegmentedView sleepSegmentedView;

  /**
   * Written only by the subclass setter; executeBindings reads it and forwards it to included.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * Written only by the subclass setter; it is the source of both the segment list and the day
   * model given to included.
   */
  @Bindable
  protected SleepDayViewModel mSleepDayViewModel;

  protected ItemRecoverySleepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentSleepDetailBinding included, HandleView sleepHandleView,
      SegmentedView sleepSegmentedView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.included = included;
    this.sleepHandleView = sleepHandleView;
    this.sleepSegmentedView = sleepSegmentedView;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind, so the views change on
   * the next pass, not within this call.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  /**
   * A new day model also re-reads its segment list and re-registers the LiveData observer on the
   * next pass.
   */
  public abstract void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel);

  @Nullable
  public SleepDayViewModel getSleepDayViewModel() {
    return mSleepDayViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false the caller attaches the root itself.
   */
  @NonNull
  public static ItemRecoverySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoverySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.item_recovery_sleep so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<ItemRecoverySleepBinding>inflateInternal(inflater, R.layout.item_recovery_sleep, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ItemRecoverySleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoverySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecoverySleepBinding>inflateInternal(inflater, R.layout.item_recovery_sleep, null, false, component);
  }

  /**
   * Wraps an already inflated item_recovery_sleep tree.
   */
  public static ItemRecoverySleepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecoverySleepBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_recovery_sleep.
    return (ItemRecoverySleepBinding)bind(component, view, R.layout.item_recovery_sleep);
  }
}
