/*
 * Abstract data-binding base for card_sleep_nap, exposing the nap list, its container, the title
 * and the tips view as final fields that the generated subclass supplies once to the constructor.
 * It also carries a bindable SleepStaticsViewModel that only the subclass setter writes. Every
 * static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.card_sleep_nap; the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;
import com.dravelio.ring.health.sleep.SleepStaticsViewModel;

/**
 * Data-binding base class for card_sleep_nap. Each view with an id is a final field, assigned once
 * in the constructor; sleepViewModel is set through the abstract setter.
 */
public abstract class CardSleepNapBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvNap;

  @NonNull
  public final RelativeLayout rlNap;

  @NonNull
  public final TextView tvSleepNapTitle;

  @NonNull
  public final View viewTips;

  @Bindable
  protected SleepStaticsViewModel mSleepViewModel;

  protected CardSleepNapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvNap, RelativeLayout rlNap, TextView tvSleepNapTitle, View viewTips) {
    // The count passed up is the number of observable locals the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvNap = rcvNap;
    this.rlNap = rlNap;
    this.tvSleepNapTitle = tvSleepNapTitle;
    this.viewTips = viewTips;
  }

  public abstract void setSleepViewModel(@Nullable SleepStaticsViewModel sleepViewModel);

  @Nullable
  public SleepStaticsViewModel getSleepViewModel() {
    // Returns null until setSleepViewModel has stored a model.
    return mSleepViewModel;
  }

  @NonNull
  public static CardSleepNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.card_sleep_nap so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<CardSleepNapBinding>inflateInternal(inflater, R.layout.card_sleep_nap, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is not yet in any view
   * hierarchy.
   */
  @NonNull
  public static CardSleepNapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CardSleepNapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardSleepNapBinding>inflateInternal(inflater, R.layout.card_sleep_nap, null, false, component);
  }

  /**
   * The default component is null unless the app has registered one through DataBindingUtil.
   */
  public static CardSleepNapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardSleepNapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from card_sleep_nap.
    return (CardSleepNapBinding)bind(component, view, R.layout.card_sleep_nap);
  }
}
