/*
 * Gives typed access to the views of the activity_debug_health_simulation layout: an included user
 * app bar binding and five RelativeLayout rows. The layout declares no variables, so the class
 * holds only final view fields and static entry points. Every inflate and bind path ends in
 * ViewDataBinding.inflateInternal or bind with this layout id. That call returns the concrete
 * subclass, which fills the fields through the protected constructor. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

public abstract class ActivityDebugHealthSimulationBinding extends ViewDataBinding {
  @NonNull
  public final LayoutUserAppbarBinding bar;

  @NonNull
  public final RelativeLayout rlBloodOxygen;

  @NonNull
  public final RelativeLayout rlHeartRate;

  @NonNull
  public final RelativeLayout rlHrv;

  @NonNull
  public final RelativeLayout rlSleep;

  @NonNull
  public final RelativeLayout rlStress;

  /**
   * Parameters are in alphabetical order of field name, not layout order, so a subclass must pass
   * its mapped views in this order. _localFieldCount goes to ViewDataBinding as the number of
   * observable fields the subclass tracks.
   */
  protected ActivityDebugHealthSimulationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutUserAppbarBinding bar, RelativeLayout rlBloodOxygen,
      RelativeLayout rlHeartRate, RelativeLayout rlHrv, RelativeLayout rlSleep,
      RelativeLayout rlStress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.rlBloodOxygen = rlBloodOxygen;
    this.rlHeartRate = rlHeartRate;
    this.rlHrv = rlHrv;
    this.rlSleep = rlSleep;
    this.rlStress = rlStress;
  }

  @NonNull
  public static ActivityDebugHealthSimulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebugHealthSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the inflated root unattached; the caller places it, for
    // example with setContentView.
    return ViewDataBinding.<ActivityDebugHealthSimulationBinding>inflateInternal(inflater, R.layout.activity_debug_health_simulation, null, false, component);
  }

  @NonNull
  public static ActivityDebugHealthSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDebugHealthSimulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDebugHealthSimulationBinding>inflateInternal(inflater, R.layout.activity_debug_health_simulation, root, attachToRoot, component);
  }

  public static ActivityDebugHealthSimulationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugHealthSimulationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general type for this layout id, so the result is cast to
    // this class.
    return (ActivityDebugHealthSimulationBinding)bind(component, view, R.layout.activity_debug_health_simulation);
  }
}
