/*
 * Holds typed references to the views and included item bindings of the recovery detail layout,
 * plus the two sleep view models that the layout binds. Callers get an instance from one of the
 * static inflate or bind methods. Each of them hands R.layout.fragment_recovery_detail to a
 * ViewDataBinding helper, and that helper creates the concrete subclass. The subclass passes every
 * view reference to the constructor and implements both setters. The getters return whatever the
 * setters last stored, so they return null until a model is set.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.health.sleep.SleepDayViewModel;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

/**
 * Data-binding base class for fragment_recovery_detail. Each view with an id is a final field,
 * assigned once in the constructor; sleepViewModel and sleepDayViewModel are set through the
 * abstract setters.
 */
public abstract class FragmentRecoveryDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAverageStress;

  /**
   * Binding of the included report card; the subclass builds it by calling
   * LayoutRecoveryReportCardBinding.bind on the included root view.
   */
  @NonNull
  public final LayoutRecoveryReportCardBinding includeRecoveryReportCard;

  @NonNull
  public final ImageView ivRestHeartTips;

  @NonNull
  public final LinearLayout llAverageHrvStress;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * The four item bindings are child bindings, not plain views: the subclass pushes the sleep
   * models into recoverySleep and recoverySleepRatio and runs their pending bindings during its
   * own pass.
   */
  @NonNull
  public final ItemRecoveryActivityBinding recoveryActivity;

  @NonNull
  public final ItemRecoverySleepBinding recoverySleep;

  @NonNull
  public final ItemRecoverySleepRatioBinding recoverySleepRatio;

  @NonNull
  public final ItemStressRatioBinding stressRatio;

  @NonNull
  public final TextView tvActivityGoal;

  @NonNull
  public final TextView tvActivitySteps;

  @NonNull
  public final TextView tvHeartAvg;

  @NonNull
  public final TextView tvHeartBpm;

  @NonNull
  public final TextView tvHeartGrade;

  @NonNull
  public final TextView tvHrvAvg;

  @NonNull
  public final TextView tvHrvBpm;

  @NonNull
  public final TextView tvHrvGrade;

  @NonNull
  public final TextView tvSleepQualityGrade;

  @NonNull
  public final TextView tvSleepQualityScore;

  @NonNull
  public final TextView tvStressValue;

  /**
   * Backing field for the sleepViewModel variable; the subclass setter writes it and
   * getSleepViewModel reads it.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  @Bindable
  protected SleepDayViewModel mSleepDayViewModel;

  /**
   * _localFieldCount tells the base class how many observed local fields to track; the subclass
   * passes 4, one for each item binding. Arguments are positional and eleven of them are
   * TextViews, so a swapped argument in the subclass's super call would still compile but put the
   * wrong view in a field.
   */
  protected FragmentRecoveryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flAverageStress,
      LayoutRecoveryReportCardBinding includeRecoveryReportCard, ImageView ivRestHeartTips,
      LinearLayout llAverageHrvStress, NestedScrollView nsvContent,
      ItemRecoveryActivityBinding recoveryActivity, ItemRecoverySleepBinding recoverySleep,
      ItemRecoverySleepRatioBinding recoverySleepRatio, ItemStressRatioBinding stressRatio,
      TextView tvActivityGoal, TextView tvActivitySteps, TextView tvHeartAvg, TextView tvHeartBpm,
      TextView tvHeartGrade, TextView tvHrvAvg, TextView tvHrvBpm, TextView tvHrvGrade,
      TextView tvSleepQualityGrade, TextView tvSleepQualityScore, TextView tvStressValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAverageStress = flAverageStress;
    this.includeRecoveryReportCard = includeRecoveryReportCard;
    this.ivRestHeartTips = ivRestHeartTips;
    this.llAverageHrvStress = llAverageHrvStress;
    this.nsvContent = nsvContent;
    this.recoveryActivity = recoveryActivity;
    this.recoverySleep = recoverySleep;
    this.recoverySleepRatio = recoverySleepRatio;
    this.stressRatio = stressRatio;
    this.tvActivityGoal = tvActivityGoal;
    this.tvActivitySteps = tvActivitySteps;
    this.tvHeartAvg = tvHeartAvg;
    this.tvHeartBpm = tvHeartBpm;
    this.tvHeartGrade = tvHeartGrade;
    this.tvHrvAvg = tvHrvAvg;
    this.tvHrvBpm = tvHrvBpm;
    this.tvHrvGrade = tvHrvGrade;
    this.tvSleepQualityGrade = tvSleepQualityGrade;
    this.tvSleepQualityScore = tvSleepQualityScore;
    this.tvStressValue = tvStressValue;
  }

  /**
   * Implementations store the model, mark it dirty and schedule a rebind; null is accepted and is
   * forwarded to the item bindings like any other value.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  public abstract void setSleepDayViewModel(@Nullable SleepDayViewModel sleepDayViewModel);

  @Nullable
  public SleepDayViewModel getSleepDayViewModel() {
    return mSleepDayViewModel;
  }

  /**
   * Uses the default component from DataBindingUtil; with attachToRoot true the inflated tree is
   * added to root.
   */
  @NonNull
  public static FragmentRecoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.fragment_recovery_detail so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<FragmentRecoveryDetailBinding>inflateInternal(inflater, R.layout.fragment_recovery_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params from a container are not applied and the caller has
   * to attach the root itself.
   */
  @NonNull
  public static FragmentRecoveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecoveryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRecoveryDetailBinding>inflateInternal(inflater, R.layout.fragment_recovery_detail, null, false, component);
  }

  /**
   * Wraps an already inflated tree using the default component; view must be the root of a
   * fragment_recovery_detail inflation.
   */
  public static FragmentRecoveryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecoveryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_recovery_detail.
    return (FragmentRecoveryDetailBinding)bind(component, view, R.layout.fragment_recovery_detail);
  }
}
