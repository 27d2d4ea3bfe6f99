/*
 * Gives typed access to the views of the today layout: an AppBarLayout, a framework Toolbar, a
 * LinearLayout, two TextViews, a SmartRefreshLayout and a RecyclerView. The class declares no
 * variables, so an instance only exposes views. Each static factory passes R.layout.fragment_today
 * to a ViewDataBinding helper, and the concrete subclass it creates calls the constructor.
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelio.ring.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data-binding base class for fragment_today. Each view with an id is a final field, assigned once
 * in the constructor.
 */
public abstract class FragmentTodayBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final RecyclerView rcvBandData;

  /**
   * SmartRefreshLayout comes from the SmartRefreshLayout library, not from AndroidX.
   */
  @NonNull
  public final SmartRefreshLayout swipeBandData;

  /**
   * This field is android.widget.Toolbar, the framework class. Passing it to an API that expects
   * androidx.appcompat.widget.Toolbar does not compile.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvExpandedDate;

  @NonNull
  public final TextView tvExpandedGreeting;

  /**
   * Arguments are positional and two are TextViews, so the subclass must keep tvExpandedDate
   * before tvExpandedGreeting.
   */
  protected FragmentTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, LinearLayout llExpand, RecyclerView rcvBandData,
      SmartRefreshLayout swipeBandData, Toolbar toolbar, TextView tvExpandedDate,
      TextView tvExpandedGreeting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.llExpand = llExpand;
    this.rcvBandData = rcvBandData;
    this.swipeBandData = swipeBandData;
    this.toolbar = toolbar;
    this.tvExpandedDate = tvExpandedDate;
    this.tvExpandedGreeting = tvExpandedGreeting;
  }

  /**
   * Uses the default component; with attachToRoot true the inflated tree is added to root.
   */
  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.fragment_today so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<FragmentTodayBinding>inflateInternal(inflater, R.layout.fragment_today, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller has to attach the root itself.
   */
  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTodayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTodayBinding>inflateInternal(inflater, R.layout.fragment_today, null, false, component);
  }

  /**
   * Wraps an already inflated tree using the default component; view must be the root of a
   * fragment_today inflation.
   */
  public static FragmentTodayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTodayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_today.
    return (FragmentTodayBinding)bind(component, view, R.layout.fragment_today);
  }
}
