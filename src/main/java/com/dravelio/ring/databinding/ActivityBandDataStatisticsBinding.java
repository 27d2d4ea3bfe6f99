/*
 * Declares the typed fields of the band data statistics layout on top of the data-binding base
 * class. Every inflate and bind overload funnels into ViewDataBinding's layout-keyed machinery for
 * R.layout.activity_band_data_statistics. The class is abstract, so the concrete instance comes
 * from that machinery, and bind narrows the result with a cast. Overloads that take no component
 * argument supply DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dravelio.ring.R;

public abstract class ActivityBandDataStatisticsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout activityMain;

  /**
   * The two app bars are included layouts. Each is held as its own binding object rather than as a
   * plain view, so their inner views are reached through these fields.
   */
  @NonNull
  public final LayoutAppbarBinding barTitle;

  @NonNull
  public final LayoutAppbarRecoveryDBinding barTitleRecovery;

  @NonNull
  public final NestedScrollView nsvContent;

  /**
   * _localFieldCount goes to the base class, which sizes its tracking of observed fields from it.
   */
  protected ActivityBandDataStatisticsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout activityMain, LayoutAppbarBinding barTitle,
      LayoutAppbarRecoveryDBinding barTitleRecovery, NestedScrollView nsvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityMain = activityMain;
    this.barTitle = barTitle;
    this.barTitleRecovery = barTitleRecovery;
    this.nsvContent = nsvContent;
  }

  @NonNull
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds, and attachToRoot is forwarded unchanged. With a
    // null root and attachToRoot false, the view is left detached.
    return ViewDataBinding.<ActivityBandDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_band_data_statistics, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBandDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBandDataStatisticsBinding>inflateInternal(inflater, R.layout.activity_band_data_statistics, null, false, component);
  }

  public static ActivityBandDataStatisticsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBandDataStatisticsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by layout ID, and this cast narrows
    // it to this type.
    return (ActivityBandDataStatisticsBinding)bind(component, view, R.layout.activity_band_data_statistics);
  }
}
