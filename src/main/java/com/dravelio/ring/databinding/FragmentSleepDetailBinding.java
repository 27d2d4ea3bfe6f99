/*
 * Holds typed references to the sleep detail layout's views, its included bindings and two
 * bindable view models, and offers static factories that inflate or bind the fragment_sleep_detail
 * layout. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which hand the work to ViewDataBinding. Setting either view model is left
 * to a subclass, while the getters return the protected backing fields.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Every view field is final and set once by the constructor; a subclass supplies the observed
 * local field count to the superclass.
 */
public abstract class FragmentSleepDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivAwake;

  @NonNull
  public final ImageView ivDeepSleep;

  @NonNull
  public final ImageView ivEyeMovement;

  @NonNull
  public final ImageView ivLightSleep;

  @NonNull
  public final LinearLayout llSleepStateDescription;

  @NonNull
  public final LinearLayout llStatisticsData;

  @NonNull
  public final TextView napHour;

  @NonNull
  public final TextView napMinute;

  @NonNull
  public final LinearLayout sleepDaySleeptime;

  @NonNull
  public final HandleView sleepHandleView;

  @NonNull
  public final TextView sleepHour;

  @NonNull
  public final TextView sleepMinute;

  @NonNull
  public final CardSleepNapBinding sleepNap;

  @NonNull
  public final SleepQualityViewBinding sleepQualityView;

  @NonNull
  public final CardSleepRatioBinding sleepRatio;

  @NonNull
  public final SegmentedView sleepSegmentedView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvSleepTimeHour;

  @NonNull
  public final TextView tvSleepTimeMinute;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  @Bindable
  protected SleepDayViewModel mSleepDayViewModel;

  /**
   * Stores each argument as given; _localFieldCount sizes the superclass table of observed fields.
   */
  protected FragmentSleepDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAwake, ImageView ivDeepSleep, ImageView ivEyeMovement, ImageView ivLightSleep,
      LinearLayout llSleepStateDescription, LinearLayout llStatisticsData, TextView napHour,
      TextView napMinute, LinearLayout sleepDaySleeptime, HandleView sleepHandleView,
      TextView sleepHour, TextView sleepMinute, CardSleepNapBinding sleepNap,
      SleepQualityViewBinding sleepQualityView, CardSleepRatioBinding sleepRatio,
      SegmentedView sleepSegmentedView, TextView tvDate, TextView tvMinuteUnit,
      TextView tvSleepTimeHour, TextView tvSleepTimeMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAwake = ivAwake;
    this.ivDeepSleep = ivDeepSleep;
    this.ivEyeMovement = ivEyeMovement;
    this.ivLightSleep = ivLightSleep;
    this.llSleepStateDescription = llSleepStateDescription;
    this.llStatisticsData = llStatisticsData;
    this.napHour = napHour;
    this.napMinute = napMinute;
    this.sleepDaySleeptime = sleepDaySleeptime;
    this.sleepHandleView = sleepHandleView;
    this.sleepHour = sleepHour;
    this.sleepMinute = sleepMinute;
    this.sleepNap = sleepNap;
    this.sleepQualityView = sleepQualityView;
    this.sleepRatio = sleepRatio;
    this.sleepSegmentedView = sleepSegmentedView;
    this.tvDate = tvDate;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvSleepTimeHour = tvSleepTimeHour;
    this.tvSleepTimeMinute = tvSleepTimeMinute;
  }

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
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to the
   * hierarchy.
   */
  @NonNull
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_sleep_detail through DataBindingUtil and returns
    // the binding created for that layout.
    return ViewDataBinding.<FragmentSleepDetailBinding>inflateInternal(inflater, R.layout.fragment_sleep_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentSleepDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null parent and attachToRoot false.
    return ViewDataBinding.<FragmentSleepDetailBinding>inflateInternal(inflater, R.layout.fragment_sleep_detail, null, false, component);
  }

  /**
   * Builds a binding over a view already inflated from fragment_sleep_detail, using the default
   * component.
   */
  public static FragmentSleepDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSleepDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding class registered for R.layout.fragment_sleep_detail and casts the
    // result to this type.
    return (FragmentSleepDetailBinding)bind(component, view, R.layout.fragment_sleep_detail);
  }
}
