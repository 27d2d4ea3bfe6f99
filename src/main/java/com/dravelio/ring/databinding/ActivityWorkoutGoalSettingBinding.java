/*
 * Abstract data-binding class for the activity_workout_goal_setting layout, with typed fields for
 * the toolbar binding, the tab bar, the goal value and unit labels, the goals list and the enter
 * button. The static inflate and bind methods never build an instance themselves. They pass the
 * layout id and a binding component to the ViewDataBinding helpers, which create the concrete
 * subclass for that layout. The overloads without a component use DataBindingUtil's default
 * component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.dravelio.ring.R;

public abstract class ActivityWorkoutGoalSettingBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAppToolbarBinding bar;

  @NonNull
  public final TextView btnEnter;

  @NonNull
  public final RecyclerView rcvGoals;

  @NonNull
  public final TabLayout tabGoalsBar;

  @NonNull
  public final TextView tvGoalUnit;

  @NonNull
  public final TextView tvGoalValue;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observed fields by it;
   * the subclass passes 0 here.
   */
  protected ActivityWorkoutGoalSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAppToolbarBinding bar, TextView btnEnter, RecyclerView rcvGoals, TabLayout tabGoalsBar,
      TextView tvGoalUnit, TextView tvGoalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bar = bar;
    this.btnEnter = btnEnter;
    this.rcvGoals = rcvGoals;
    this.tabGoalsBar = tabGoalsBar;
    this.tvGoalUnit = tvGoalUnit;
    this.tvGoalValue = tvGoalValue;
  }

  @NonNull
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The default component is whatever was set globally through DataBindingUtil, and it may be
    // null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for this layout
    // id. The generic type fixes the return type without a cast at this call.
    return ViewDataBinding.<ActivityWorkoutGoalSettingBinding>inflateInternal(inflater, R.layout.activity_workout_goal_setting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityWorkoutGoalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, but with no parent and no attaching.
    return ViewDataBinding.<ActivityWorkoutGoalSettingBinding>inflateInternal(inflater, R.layout.activity_workout_goal_setting, null, false, component);
  }

  public static ActivityWorkoutGoalSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWorkoutGoalSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind takes the expected layout id, so the result can be cast; it is the binding
    // class registered for activity_workout_goal_setting.
    return (ActivityWorkoutGoalSettingBinding)bind(component, view, R.layout.activity_workout_goal_setting);
  }
}
