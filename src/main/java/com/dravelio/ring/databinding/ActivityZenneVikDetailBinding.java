/*
 * Declares the typed fields of a detail screen with an included app bar, a LinearLayout and a
 * ViewPager2, on top of the data-binding base class. Every inflate and bind overload goes through
 * ViewDataBinding's layout-keyed machinery for R.layout.activity_daily_tag_detail, which resolves
 * the concrete subclass, so bind casts its result. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.dravelio.ring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dravelio.ring.R;

public abstract class ActivityZenneVikDetailBinding extends ViewDataBinding {
  /**
   * The included app bar is held as its own binding object, so its inner views are reached through
   * this field.
   */
  @NonNull
  public final ZenneVikAppbarBinding barTitle;

  @NonNull
  public final LinearLayout llZenneVik;

  @NonNull
  public final ViewPager2 vpDailyTags;

  /**
   * _localFieldCount is passed to the base class, which uses it to size its tracking of observed
   * fields.
   */
  protected ActivityZenneVikDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ZenneVikAppbarBinding barTitle, LinearLayout llZenneVik,
      ViewPager2 vpDailyTags) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barTitle = barTitle;
    this.llZenneVik = llZenneVik;
    this.vpDailyTags = vpDailyTags;
  }

  @NonNull
  public static ActivityZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates and binds. attachToRoot is forwarded unchanged.
    return ViewDataBinding.<ActivityZenneVikDetailBinding>inflateInternal(inflater, R.layout.activity_daily_tag_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityZenneVikDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityZenneVikDetailBinding>inflateInternal(inflater, R.layout.activity_daily_tag_detail, null, false, component);
  }

  public static ActivityZenneVikDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZenneVikDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by layout ID, and the cast narrows it
    // to this type.
    return (ActivityZenneVikDetailBinding)bind(component, view, R.layout.activity_daily_tag_detail);
  }
}
