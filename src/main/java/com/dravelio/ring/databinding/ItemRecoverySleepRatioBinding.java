/*
 * Base binding for item_recovery_sleep_ratio. It exposes the layout's 33 views with ids as final
 * fields: a pie chart, round-rect markers, constraint-layout rows and many text views. It also
 * exposes one bindable statistics view model. Nothing in this class writes to the views; it only
 * stores them and the model. The subclass implements setSleepViewModel. Inflate and bind overloads
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;
import com.dravelio.ring.common.component.RoundRectView;
import com.dravelio.ring.common.component.chart.CrpPieChart;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

/**
 * Data-binding base class for item_recovery_sleep_ratio. Each view with an id is a final field,
 * assigned once in the constructor; sleepViewModel is set through the abstract setter.
 */
public abstract class ItemRecoverySleepRatioBinding extends ViewDataBinding {
  /**
   * One of three RoundRectView fields, together with rvLight and rvRestful.
   */
  @NonNull
  public final RoundRectView ivRem;

  /**
   * llSleepLight, llSleepRem and llSleepRestful are separate ConstraintLayout rows, each held in
   * its own field.
   */
  @NonNull
  public final ConstraintLayout llSleepLight;

  @NonNull
  public final ConstraintLayout llSleepRem;

  @NonNull
  public final ConstraintLayout llSleepRestful;

  /**
   * The only chart in this binding; this class stores the view but never feeds it data.
   */
  @NonNull
  public final CrpPieChart pcSleepRatio;

  /**
   * A ConstraintLayout that is held apart from the three row layouts above.
   */
  @NonNull
  public final ConstraintLayout rlSleepRatio;

  @NonNull
  public final RoundRectView rvLight;

  @NonNull
  public final RoundRectView rvRestful;

  @NonNull
  public final TextView textView;

  /**
   * tvHour1 to tvHour3 and tvMin1 to tvMin3 are six independent TextViews, each assigned once.
   */
  @NonNull
  public final TextView tvHour1;

  @NonNull
  public final TextView tvHour2;

  @NonNull
  public final TextView tvHour3;

  /**
   * The Light, Rem and Restful groups each have hour, minute, percent, percent-no-data and ref
   * text views; only Light and Rem also have a title field.
   */
  @NonNull
  public final TextView tvLightHour;

  @NonNull
  public final TextView tvLightMinute;

  @NonNull
  public final TextView tvLightPercent;

  /**
   * A separate field from tvLightPercent; both stay in the binding, whichever one the layout
   * shows.
   */
  @NonNull
  public final TextView tvLightPercentNoData;

  @NonNull
  public final TextView tvLightRef;

  @NonNull
  public final TextView tvLightTitle;

  @NonNull
  public final TextView tvMin1;

  @NonNull
  public final TextView tvMin2;

  @NonNull
  public final TextView tvMin3;

  @NonNull
  public final TextView tvRemHour;

  @NonNull
  public final TextView tvRemMinute;

  @NonNull
  public final TextView tvRemPercent;

  @NonNull
  public final TextView tvRemPercentNoData;

  @NonNull
  public final TextView tvRemRef;

  @NonNull
  public final TextView tvRemTitle;

  @NonNull
  public final TextView tvRestfulHour;

  @NonNull
  public final TextView tvRestfulMinute;

  @NonNull
  public final TextView tvRestfulPercent;

  @NonNull
  public final TextView tvRestfulPercentNoData;

  @NonNull
  public final TextView tvRestfulRef;

  @NonNull
  public final TextView tvSleepRatioTitle;

  /**
   * Written only through the subclass's setSleepViewModel; getSleepViewModel returns whatever was
   * last set, including null.
   */
  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  /**
   * The 33 view parameters come in alphabetical order of field name, from ivRem to
   * tvSleepRatioTitle; a subclass must pass them in exactly this order, because adjacent
   * parameters share a type and a swap would still compile.
   */
  protected ItemRecoverySleepRatioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundRectView ivRem, ConstraintLayout llSleepLight,
      ConstraintLayout llSleepRem, ConstraintLayout llSleepRestful, CrpPieChart pcSleepRatio,
      ConstraintLayout rlSleepRatio, RoundRectView rvLight, RoundRectView rvRestful,
      TextView textView, TextView tvHour1, TextView tvHour2, TextView tvHour3, TextView tvLightHour,
      TextView tvLightMinute, TextView tvLightPercent, TextView tvLightPercentNoData,
      TextView tvLightRef, TextView tvLightTitle, TextView tvMin1, TextView tvMin2, TextView tvMin3,
      TextView tvRemHour, TextView tvRemMinute, TextView tvRemPercent, TextView tvRemPercentNoData,
      TextView tvRemRef, TextView tvRemTitle, TextView tvRestfulHour, TextView tvRestfulMinute,
      TextView tvRestfulPercent, TextView tvRestfulPercentNoData, TextView tvRestfulRef,
      TextView tvSleepRatioTitle) {
    // The base stores the component, root and slot count before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRem = ivRem;
    this.llSleepLight = llSleepLight;
    this.llSleepRem = llSleepRem;
    this.llSleepRestful = llSleepRestful;
    this.pcSleepRatio = pcSleepRatio;
    this.rlSleepRatio = rlSleepRatio;
    this.rvLight = rvLight;
    this.rvRestful = rvRestful;
    this.textView = textView;
    this.tvHour1 = tvHour1;
    this.tvHour2 = tvHour2;
    this.tvHour3 = tvHour3;
    this.tvLightHour = tvLightHour;
    this.tvLightMinute = tvLightMinute;
    this.tvLightPercent = tvLightPercent;
    this.tvLightPercentNoData = tvLightPercentNoData;
    this.tvLightRef = tvLightRef;
    this.tvLightTitle = tvLightTitle;
    this.tvMin1 = tvMin1;
    this.tvMin2 = tvMin2;
    this.tvMin3 = tvMin3;
    this.tvRemHour = tvRemHour;
    this.tvRemMinute = tvRemMinute;
    this.tvRemPercent = tvRemPercent;
    this.tvRemPercentNoData = tvRemPercentNoData;
    this.tvRemRef = tvRemRef;
    this.tvRemTitle = tvRemTitle;
    this.tvRestfulHour = tvRestfulHour;
    this.tvRestfulMinute = tvRestfulMinute;
    this.tvRestfulPercent = tvRestfulPercent;
    this.tvRestfulPercentNoData = tvRestfulPercentNoData;
    this.tvRestfulRef = tvRestfulRef;
    this.tvSleepRatioTitle = tvSleepRatioTitle;
  }

  /**
   * Implementations store the model and schedule a rebind; the views change on the next pass, not
   * within this call.
   */
  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    return mSleepViewModel;
  }

  /**
   * Uses the default component; with attachToRoot false the caller adds the root itself.
   */
  @NonNull
  public static ItemRecoverySleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoverySleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.item_recovery_sleep_ratio so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<ItemRecoverySleepRatioBinding>inflateInternal(inflater, R.layout.item_recovery_sleep_ratio, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static ItemRecoverySleepRatioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRecoverySleepRatioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecoverySleepRatioBinding>inflateInternal(inflater, R.layout.item_recovery_sleep_ratio, null, false, component);
  }

  /**
   * Wraps an already inflated item_recovery_sleep_ratio tree.
   */
  public static ItemRecoverySleepRatioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRecoverySleepRatioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_recovery_sleep_ratio.
    return (ItemRecoverySleepRatioBinding)bind(component, view, R.layout.item_recovery_sleep_ratio);
  }
}
