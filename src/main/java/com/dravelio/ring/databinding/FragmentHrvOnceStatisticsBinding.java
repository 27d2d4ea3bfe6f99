/*
 * Gives typed access to the views of fragment_hrv_once_statistics through the data-binding base
 * class. The inflate overloads build a new view tree and the bind overloads wrap one that already
 * exists. The subclass that inflateInternal or bind creates fills the three view fields through
 * the protected constructor. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads, so every route ends with
 * the same layout id.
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

import com.dravelio.ring.R;

/**
 * Data-binding base class for fragment_hrv_once_statistics. Each view with an id is a final field,
 * assigned once in the constructor.
 */
public abstract class FragmentHrvOnceStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvHrvValue;

  /**
   * Binding of the included last-seven-records layout, kept as a nested binding so its own views
   * are reached through it rather than as a plain View.
   */
  @NonNull
  public final ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observable fields it
   * tracks, and the views are stored exactly as given, with no checks.
   */
  protected FragmentHrvOnceStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDate, TextView tvHrvValue,
      ViewLastSevenTimeRecordBinding viewLastSevenTimeRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvHrvValue = tvHrvValue;
    this.viewLastSevenTimeRecord = viewLastSevenTimeRecord;
  }

  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is whatever component was set through
    // DataBindingUtil, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.fragment_hrv_once_statistics so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<FragmentHrvOnceStatisticsBinding>inflateInternal(inflater, R.layout.fragment_hrv_once_statistics, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHrvOnceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the layout's own root, detached, for the caller
    // to add later.
    return ViewDataBinding.<FragmentHrvOnceStatisticsBinding>inflateInternal(inflater, R.layout.fragment_hrv_once_statistics, null, false, component);
  }

  public static FragmentHrvOnceStatisticsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHrvOnceStatisticsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_hrv_once_statistics.
    return (FragmentHrvOnceStatisticsBinding)bind(component, view, R.layout.fragment_hrv_once_statistics);
  }
}
