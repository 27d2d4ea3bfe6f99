/*
 * Abstract data-binding base for fragment_activity that holds five views from the layout: a
 * history icon, the top bar, a tab bar, a date label and a ViewPager2. It declares no bindable
 * variable. The generated subclass passes each view once to the protected constructor. The static
 * inflate and bind overloads all resolve through ViewDataBinding with R.layout.fragment_activity,
 * and those without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.ring.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Data-binding base class for fragment_activity. Each view with an id is a final field, assigned
 * once in the constructor.
 */
public abstract class FragmentActivityBinding extends ViewDataBinding {
  /**
   * Each field is final and public, so callers reach the views directly; none is reassigned after
   * construction.
   */
  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * The tab bar and the pager below are held side by side; nothing here links them to each other.
   */
  @NonNull
  public final TabLayout tabStepsBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final ViewPager2 vpStepsStatisticsContent;

  /**
   * The subclass supplies the views it has mapped from the inflated tree, in the order declared
   * here.
   */
  protected FragmentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivHistory, RelativeLayout rlTop, TabLayout tabStepsBar, TextView tvDate,
      ViewPager2 vpStepsStatisticsContent) {
    // The count is the number of observable locals the subclass tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHistory = ivHistory;
    this.rlTop = rlTop;
    this.tabStepsBar = tabStepsBar;
    this.tvDate = tvDate;
    this.vpStepsStatisticsContent = vpStepsStatisticsContent;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation goes through inflateInternal with R.layout.fragment_activity so the mapper creates the
    // matching implementation class.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root in a
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent means the root gets no parent layout params from this call.
    return ViewDataBinding.<FragmentActivityBinding>inflateInternal(inflater, R.layout.fragment_activity, null, false, component);
  }

  /**
   * The default component is null unless the app has set one through DataBindingUtil.
   */
  public static FragmentActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_activity.
    return (FragmentActivityBinding)bind(component, view, R.layout.fragment_activity);
  }
}
