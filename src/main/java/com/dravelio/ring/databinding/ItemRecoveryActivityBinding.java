/*
 * Gives typed access to the two views with ids in the item_recovery_activity layout: a concentric
 * progress view and the binding of an included layout. It also offers static entry points that
 * either inflate that layout or attach to a view tree that already exists. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with the layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() instead.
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
import com.dravelio.ring.common.component.progressview.ConcentricCircleProgressView;

/**
 * Data-binding base class for item_recovery_activity. Each view with an id is a final field,
 * assigned once in the constructor.
 */
public abstract class ItemRecoveryActivityBinding extends ViewDataBinding {
  /**
   * Holds the view that the subclass takes from slot 1 of its bindings array, cast to
   * ConcentricCircleProgressView.
   */
  @NonNull
  public final ConcentricCircleProgressView goalProgressView;

  /**
   * A nested binding object rather than a View; the subclass builds it by calling
   * LayoutActivityImportantDataBinding.bind on the view found in slot 2.
   */
  @NonNull
  public final LayoutActivityImportantDataBinding include;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks for onFieldChange; the
   * activity subclass passes 0.
   */
  protected ItemRecoveryActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConcentricCircleProgressView goalProgressView, LayoutActivityImportantDataBinding include) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goalProgressView = goalProgressView;
    this.include = include;
  }

  /**
   * Uses the default component; with attachToRoot false the caller must still add the returned
   * root to a parent.
   */
  @NonNull
  public static ItemRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.item_recovery_activity so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<ItemRecoveryActivityBinding>inflateInternal(inflater, R.layout.item_recovery_activity, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so no parent's layout params are applied to the
   * root.
   */
  @NonNull
  public static ItemRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoveryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecoveryActivityBinding>inflateInternal(inflater, R.layout.item_recovery_activity, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one.
   */
  public static ItemRecoveryActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecoveryActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_recovery_activity.
    return (ItemRecoveryActivityBinding)bind(component, view, R.layout.item_recovery_activity);
  }
}
