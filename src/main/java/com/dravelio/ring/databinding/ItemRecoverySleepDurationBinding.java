/*
 * Base binding for item_recovery_sleep_duration, a layout with no views that carry ids and no
 * variables, so it holds no fields. It only supplies inflate and bind entry points. Overloads
 * without a component use DataBindingUtil.getDefaultComponent(), and each one reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 */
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
 * Data-binding base class for item_recovery_sleep_duration. Each view with an id is a final field,
 * assigned once in the constructor.
 */
public abstract class ItemRecoverySleepDurationBinding extends ViewDataBinding {
  /**
   * Only passes the component, the root and the observable-slot count to the base; there are no
   * views to store.
   */
  protected ItemRecoverySleepDurationBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component; with attachToRoot false the caller adds the root itself.
   */
  @NonNull
  public static ItemRecoverySleepDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoverySleepDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.item_recovery_sleep_duration so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<ItemRecoverySleepDurationBinding>inflateInternal(inflater, R.layout.item_recovery_sleep_duration, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ItemRecoverySleepDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoverySleepDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecoverySleepDurationBinding>inflateInternal(inflater, R.layout.item_recovery_sleep_duration, null, false, component);
  }

  /**
   * Wraps an already inflated item_recovery_sleep_duration tree.
   */
  public static ItemRecoverySleepDurationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecoverySleepDurationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_recovery_sleep_duration.
    return (ItemRecoverySleepDurationBinding)bind(component, view, R.layout.item_recovery_sleep_duration);
  }
}
